/*
 * Shows the user's crops as a two-column grid and opens a crop's plot detail when plots for a
 * chosen crop arrive. onResume shows a progress dialog and starts a Retrofit request handled by
 * CropsCallback. The activity then reacts to CropsEvent, NewPlotsEvent and RequestFailEvent
 * delivered on the EventBus. It is registered on the bus only between onStart and onStop.
 * CropAdapter reports the chosen crop and its image URL back through the CropDelegate method
 * selected(), and CropDetailActivity later receives them together with the plots. The bottom tabs
 * switch to the dashboard or plots screens and close this one.
 */
package com.gallalix.progres.agronic;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.gallalix.bus.CropsEvent;
import com.gallalix.bus.NewPlotsEvent;
import com.gallalix.bus.RequestFailEvent;
import com.gallalix.progres.agronic.adapters.CropAdapter;
import com.gallalix.progres.agronic.callbacks.CropsCallback;
import com.gallalix.progres.agronic.databinding.ActivityNewCropBinding;
import com.gallalix.progres.agronic.delegates.CropDelegate;
import com.gallalix.progres.agronic.managers.UserManager;
import com.gallalix.progres.agronic.model.Crop;
import com.gallalix.progres.agronic.model.NewPlot;
import com.gallalix.progres.agronic.retrofit.RetrofitManager;
import com.gallalix.progres.agronic.utils.NetworkAvailable;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CropActivity extends AppCompatActivity implements CropDelegate {

    /**
     * Replaced wholesale by each CropsEvent; the adapter is rebuilt around the new list rather
     * than notified of changes.
     */
    private List<Crop> cropsList = new ArrayList<>();
    private MenuItem icon_list;
    private MenuItem icon_map;
    private CropAdapter cropAdapter;
    private ActivityNewCropBinding binding;
    private ProgressDialog loading;
    private String cropImageUrl;

    /**
     * Set only through selected(); read when a NewPlotsEvent opens the detail screen, so it is
     * still null if plots arrive before any crop was chosen.
     */
    private Crop crop_selected;
    /**
     * Counts failures seen while offline so the no-internet toast appears only for the first one;
     * nothing in this class resets it.
     */
    private int requestHttpFailedInternet = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_crop);
        setTitle(getString(R.string.parcelas_mayus));
        setBinding();
        setupActionBar();
        setUpMainBar();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so events posted while the screen is stopped are
        // not delivered here.
        EventBus.getDefault().register( this );
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Requesting in onResume reloads the crops every time the screen comes back to the
        // foreground, for example after returning from CropDetailActivity.
        makeCropRequest();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
    }
    @Override
    protected void onStop() {
        super.onStop();
        // The dialog is dismissed before unregistering, because once stopped the activity no
        // longer receives the event that would normally close it.
        cancelLoading();
        EventBus.getDefault().unregister( this );
    }

    private void makeCropRequest() {
        loadingShow();
        // Sends the current user id from UserManager; the outcome reaches this activity only as
        // EventBus events.
        new RetrofitManager().getCultivos("YOUR_API_KEY", UserManager.user).enqueue(new CropsCallback());
    }

    public void onEvent(CropsEvent event) {
        // Copies the event's list so the grid's data is independent of the list object held by the
        // event.
        cropsList = new ArrayList<>(event.data());
        setDataRecycler();
        cancelLoading();
    }

    public void onEvent(NewPlotsEvent event) {
        // An empty plot list opens nothing; the detail screen starts only when there is at least
        // one plot.
        if (event.data().size() > 0) {
            startCropDetailActivity(event.data());
        }
    }

    private void startCropDetailActivity(List<NewPlot> plots) {
        Intent intent = new Intent(this, CropDetailActivity.class);
        // The cast throws ClassCastException if the List implementation carried by the event is
        // not Serializable.
        intent.putExtra("PLOTS_ID", (Serializable) plots);
        intent.putExtra("CROP_IMAGE_URL", cropImageUrl);
        intent.putExtra("CROP_SELECTED", getCrop_selected());
        startActivity(intent);
    }


    public void onEvent(RequestFailEvent event) {
        // With a network available the failure is treated as a server error and toasted every
        // time; offline failures are toasted only once.
        if (NetworkAvailable.isNetworkAvailable(this.getBaseContext())) {
            Toast.makeText(getBaseContext(), getString(R.string.obtener_datos_servidor_fail), Toast.LENGTH_LONG).show();
        } else {
            if (requestHttpFailedInternet==0){
                Toast.makeText(getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
            }
            requestHttpFailedInternet++;
        }
        cancelLoading();
    }


    private void setDataRecycler() {
        // A new adapter and layout manager are installed on every load, so each refresh starts the
        // grid from scratch.
        cropAdapter = new CropAdapter(this, cropsList, this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        binding.rvCrops.setLayoutManager(gridLayoutManager);
        binding.rvCrops.setAdapter(cropAdapter);
    }

    private void loadingShow() {
        // The dialog is created once and made cancelable; later calls reuse it and skip show()
        // while the activity is finishing.
        if (loading == null) {
            loading = ProgressDialog.show(this, "", getString(R.string.obtener_datos_servidor), true);
            loading.setCancelable(true);
        } else {
            if (!isFinishing())
                loading.show();
        }
    }

    private void cancelLoading() {
        if (loading != null) {
            loading.dismiss();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_map, menu);
        // Relies on the order in the activity_map menu: item 0 is the list toggle and item 1 the
        // map toggle.
        icon_list = menu.getItem(0);
        icon_list.setIcon(R.drawable.icono_llista_select);
        icon_map = menu.getItem(1);
        return true;
    }


     @Override
     public boolean onOptionsItemSelected(MenuItem item) {
        // Both icons are reset first so that only the chosen toggle ends up highlighted; this also
        // happens for the home item.
        icon_list.setIcon(R.drawable.icono_llista);
        icon_map.setIcon(R.drawable.icono_mapa);

         switch (item.getItemId()) {
             case android.R.id.home:
                 finish();
                 break;

             case R.id.menu_llista:
                 this.binding.rvCrops.setVisibility(View.VISIBLE);
                 icon_list.setIcon(R.drawable.icono_llista_select);
                 break;

             case R.id.menu_map:
                 // The map option only hides the grid; choosing the list option makes it visible
                 // again.
                 this.binding.rvCrops.setVisibility(View.GONE);
                 icon_map.setIcon(R.drawable.icono_mapa_select);
                 break;
         }
         return super.onOptionsItemSelected(item);
     }


    private void setUpMainBar() {

        LinearLayout lPlotBar = findViewById(R.id.lPlotBar);
        LinearLayout lMainBar = findViewById(R.id.lMainBar);

        // INVISIBLE hides both bars but keeps their space in the layout, unlike GONE.
        lMainBar.setVisibility(View.INVISIBLE);
        lPlotBar.setVisibility(View.INVISIBLE);

        LinearLayout lHomeTab = findViewById(R.id.l_home_tab_1);
        LinearLayout lPlotsTab = findViewById(R.id.l_home_tab_2);
        TextView cultivoTab = findViewById(R.id.t_cultivo_tab);

        cultivoTab.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.green_basic));
        // Each tab starts its screen without animation and finishes this one, so the tabs replace
        // this screen instead of stacking on top of it.
        lHomeTab.setOnClickListener( view -> {
            Intent newIntent = new Intent(CropActivity.this, DashboardActivity.class);
            newIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(newIntent);
            finish();
        });

        lPlotsTab.setOnClickListener( view -> {
            Intent newIntent = new Intent(CropActivity.this, PlotsActivity.class);
            newIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(newIntent);
            finish();

        });
    }

    private void setupActionBar() {
        ActionBar actionBar;
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setBackgroundDrawable(new ColorDrawable(this.getResources().getColor(R.color.action_grey)));
            actionBar.setDisplayUseLogoEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("");
            actionBar.setLogo(ContextCompat.getDrawable(getBaseContext(), R.drawable.icono_progres_dalt_esquerra));
            actionBar.setIcon(ContextCompat.getDrawable(getBaseContext(), R.drawable.icono_progres_dalt_esquerra));
        }
    }

    private void setBinding() {
        binding = ActivityNewCropBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    public Crop getCrop_selected() {
        return crop_selected;
    }

    /**
     * The crop and its image URL are stored together so the detail screen gets the image that
     * belongs to the crop it shows.
     */
    public void setCrop_selected(Crop crop_selected, String imageurl) {
        this.crop_selected = crop_selected;
        this.cropImageUrl = imageurl;
    }

    @Override
    public void selected(Crop crop, String imageurl) {
        setCrop_selected(crop, imageurl);
    }
}
