/*
 * Shows a controller's general data for the selected plot: model name, software version and serial
 * number. onCreate highlights the general tab, styles the labels and makes one signed GET to
 * general.php. The asynchronous handler writes the response into the views and picks the product
 * image from the plot's own model flags. There is no periodic refresh, so the data is loaded once
 * per creation.
 */
package com.gallalix.progres.agronic;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.gallalix.progres.agronic.managers.SelectionsManager;
import com.gallalix.progres.agronic.model.Plot;
import com.gallalix.progres.agronic.services.APIService;
import com.gallalix.progres.agronic.utils.InterfaceUtils;
import com.gallalix.progres.agronic.utils.SecurityUtils;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class GeneralsActivity extends PlotsMenuActivity {

    /**
     * Created in onCreate; closeLoading cancels it when the request or its parsing fails.
     */
    private ProgressDialog loading;
    private boolean validHttpRequest = false;

    private ImageView image;

    /**
     * Label and value pairs for name, version and serial number; the value views are filled from
     * the response.
     */
    private TextView name, version, serie, name_value, version_value, serie_value;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_generales;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected AppCompatActivity getCurrentActivity() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // currentPlot is also captured by the response handler to choose the image.
        Plot currentPlot = SelectionsManager.getInstance().currentPlot();
        // This uppercase title is replaced further down by the action bar title whenever a plot is
        // selected.
        setTitle(currentPlot.getName().toUpperCase());

        AgronicApplication app = (AgronicApplication) this.getApplication();

        final ActionBar ab = getSupportActionBar();
        ab.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.action_color)));
        ab.setDisplayHomeAsUpEnabled(true);
        // Highlights the general tab icon, marker and text here, because markCurrentSelection only
        // shows the indicator.
        ImageView pro = ((ImageView) findViewById(R.id.l_plots_tab_general_icon));
        pro.setBackgroundResource(R.drawable.barrainferior2_icono_general_on);
        ImageView pro_color = ((ImageView) findViewById(R.id.im_plots_tab_7));
        pro_color.setBackgroundResource(R.drawable.menu_baix_select);
        ((TextView) findViewById(R.id.t_general_text)).setTextColor(this.getResources().getColor(R.color.green_basic));
        loading = new ProgressDialog(getBaseContext());
        loading.setTitle(getString(R.string.loading));
        loading.setCancelable(true);

        name = (TextView) findViewById(R.id.general_name);
        name_value = (TextView) findViewById(R.id.general_name_value);
        version = (TextView) findViewById(R.id.general_version);
        version_value = (TextView) findViewById(R.id.general_version_value);
        serie = (TextView) findViewById(R.id.general_serie);
        serie_value = (TextView) findViewById(R.id.general_serie_value);

        name.setTypeface(InterfaceUtils.adventB1Font(getAssets()));
        name_value.setTypeface(InterfaceUtils.adventB1Font(getAssets()));
        version.setTypeface(InterfaceUtils.adventB1Font(getAssets()));
        version_value.setTypeface(InterfaceUtils.adventB1Font(getAssets()));
        serie.setTypeface(InterfaceUtils.adventB1Font(getAssets()));
        serie_value.setTypeface(InterfaceUtils.adventB1Font(getAssets()));

        image = (ImageView) findViewById(R.id.general_image);

        final HorizontalScrollView scroll = (HorizontalScrollView) findViewById(R.id.l_home_generales_tabs);

        // Delayed by 200 ms so the tab has been laid out before the strip scrolls to its left
        // edge.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                final RelativeLayout view = (RelativeLayout) findViewById(R.id.l_plots_tab_general);
                scroll.scrollTo(view.getLeft(), 0);
            }
        }, 200);

        RequestParams params = new RequestParams();

        Plot currentPlotTitle = SelectionsManager.getInstance().currentPlot();
        if (currentPlotTitle != null) {
            ab.setTitle(currentPlotTitle.getName());
        }

        // The token is generated from the request path followed by the plot id, so plot 12 gives
        // "/agronic/general.php12"; parcela sends the same id.
        params.put("token", SecurityUtils.generateToken("/agronic/general.php" + String.valueOf(currentPlot.getId())));
        params.put("parcela", String.valueOf(currentPlot.getId()));

        APIService.get("general.php", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                validHttpRequest = true;

                try {
                    // VersionSoft and NumSerie are written before TipoEquipo is read. If
                    // TipoEquipo is missing, version and serial still appear, but the failure
                    // toast is shown as well.
                    double version = response.getDouble("VersionSoft");
                    int serie = response.getInt("NumSerie");

                    version_value.setText(String.valueOf(version));
                    serie_value.setText(String.valueOf(serie));
                    int tipo = response.getInt("TipoEquipo");
                    // Codes map as 1 to 2000, 2 to 4000, 3 to 2500 and 4 to Bit; any other code
                    // leaves name_value unchanged.
                    if (tipo == 1) {
                        name_value.setText(getString(R.string.agronic_name) + " 2000");
                    } else if (tipo == 3) {
                        name_value.setText(getString(R.string.agronic_name) + " 2500");
                    } else if (tipo == 2) {
                        name_value.setText(getString(R.string.agronic_name) + " 4000");
                    } else if (tipo == 4) {
                        name_value.setText(getString(R.string.agronic_name) + " Bit");
                    }

                    // The image comes from the plot's model flags, not from TipoEquipo; models
                    // without an image hide the view.
                    if (currentPlot.is2500()) {
                        image.setImageResource(R.drawable.agronic2500);
                    } else if (currentPlot.is4000()) {
                        image.setImageResource(R.drawable.agronic400);
                    } else if (currentPlot.isBIT()) {
                        image.setImageResource(R.drawable.agronicbit);
                    } else {
                        image.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getBaseContext(), getString(R.string.obtener_datos_servidor_fail), Toast.LENGTH_LONG).show();
                    closeLoading();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                Toast.makeText(getBaseContext(), getString(R.string.obtener_datos_servidor_fail), Toast.LENGTH_LONG).show();
                closeLoading();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            // Opens the plot list on a new, cleared task; the item is then still passed to the
            // superclass.
            Intent intent = new Intent(this, PlotsActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void markCurrentSelection() {
        // Only shows the selection indicator; the tab icon and text colour are set in onCreate.
        selected_general.setVisibility(View.VISIBLE);
    }

    private void closeLoading() {
        if (loading != null) {
            loading.cancel();
        }
    }

}
