/*
 * Settings screen with a version label, two text views that open web pages in the browser, and a
 * one-row list whose only entry opens a language picker. Picking a language saves its code under
 * "lang" in the AGRONIC.PREFS preferences and sets that locale on the configuration of the base
 * context's resources. The up button returns to DashboardActivity and clears the task.
 */
package com.gallalix.progres.agronic;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.gallalix.progres.agronic.adapters.ConfigAdapter;
import com.gallalix.progres.agronic.utils.InterfaceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ConfigActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(getString(R.string.configuraciones_mayus));
        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setIcon(getResources().getDrawable(R.drawable.icono_p_progres_endarrera2));

        setContentView(R.layout.activity_config);

        TextView imageIrWeb = findViewById(R.id.image_ir_web);
        imageIrWeb.setTypeface(InterfaceUtils.adventB1Font(getAssets()));
        imageIrWeb.setText(getString(R.string.ir_web));

        TextView tvVersionApp = findViewById(R.id.tv_version_app);
        tvVersionApp.setTypeface(InterfaceUtils.adventB1Font(getAssets()));

        // Reads versionName from the installed package; if the lookup fails, the label keeps its
        // layout text and only a stack trace is printed.
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String version = pInfo.versionName;
            tvVersionApp.setText("Agrónic " + version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        TextView tvAvisoLegal = findViewById(R.id.tv_aviso_legal);
        tvAvisoLegal.setTypeface(InterfaceUtils.adventB1Font(getAssets()));
        tvAvisoLegal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            /* Enviar al aviso legal */
                String lang = Locale.getDefault().getLanguage();
                // The page is chosen by the default Locale's language: only "es" and "ca" get the
                // Spanish page, and every other language gets the English one.
                if (lang.equalsIgnoreCase("es") || lang.equalsIgnoreCase("ca")) {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://app.vendor.example/es/p/9-aviso-legal-app"));
                    startActivity(browserIntent);
                } else {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://app.vendor.example/en/p/9-app-legal-advice"));
                    startActivity(browserIntent);
                }
            }
        });

        imageIrWeb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.vendor.example"));
                startActivity(browserIntent);
            }
        });


        // The list holds a single Config row made of an icon and a label, and the click handler
        // below relies on that row sitting at position 0.
        ListView listConfig = (ListView) findViewById(R.id.list_config);
        List<Config> values = new ArrayList<>();
        Config configValue;
        configValue = new Config(R.drawable.idioma, getString(R.string.idioma));
        values.add(configValue);
        ConfigAdapter adapter = new ConfigAdapter(getBaseContext(), R.id.rl_row_plot, values);
        listConfig.setAdapter(adapter);

        listConfig.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only position 0 is handled, so a click on any other row would do nothing.
                if (position == 0) {
                    // Entries map by index to the codes in the chain below (0 to "ca", 1 to "en",
                    // 2 to "es", through 7 to "el"), so reordering or inserting one here must be
                    // matched there.
                    final CharSequence[] items = {"Català", "English", "Español", "Français", "Italiano", "Português", "Türkçe", "Γκρέκο"};

                    AlertDialog.Builder builder = new AlertDialog.Builder(ConfigActivity.this);
                    builder.setTitle("Select");
                    builder.setItems(items, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int item) {

                            SharedPreferences prefs;
                            SharedPreferences.Editor editor;
                            prefs = getSharedPreferences("AGRONIC.PREFS", Context.MODE_PRIVATE);
                            editor = prefs.edit();

                            // Starting from the default means an index outside 0 to 7 writes no
                            // "lang" key and reapplies the current default locale.
                            Locale myLocale = Locale.getDefault();

                            if (item == 0) {
                                myLocale = new Locale("ca");
                                editor.putString("lang", "ca");
                            } else if (item == 1) {
                                myLocale = new Locale("en");
                                editor.putString("lang", "en");
                            } else if (item == 2) {
                                myLocale = new Locale("es");
                                editor.putString("lang", "es");
                            } else if (item == 3) {
                                myLocale = new Locale("fr");
                                editor.putString("lang", "fr");
                            } else if (item == 4) {
                                myLocale = new Locale("it");
                                editor.putString("lang", "it");
                            } else if (item == 5) {
                                myLocale = new Locale("pt");
                                editor.putString("lang", "pt");
                            } else if (item == 6) {
                                myLocale = new Locale("tr");
                                editor.putString("lang", "tr");
                            } else if (item == 7) {
                                myLocale = new Locale("el");
                                editor.putString("lang", "el");
                            }
                            // Sets the picked locale on the base context's resources so strings
                            // looked up through them afterwards use it; for item 2, conf.locale
                            // becomes "es".
                            Resources res = getBaseContext().getResources();
                            DisplayMetrics dm = res.getDisplayMetrics();
                            Configuration conf = res.getConfiguration();
                            conf.locale = myLocale;
                            res.updateConfiguration(conf, dm);

                            // commit writes synchronously, so the "lang" value is stored before
                            // the dialog closes.
                            editor.commit();

                            dialog.dismiss();
                        }
                    });
                    AlertDialog alert = builder.create();
                    alert.show();
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            Intent intent = new Intent(this, DashboardActivity.class);
            // CLEAR_TASK with NEW_TASK finishes every activity in the task before the dashboard
            // starts, so pressing back there leaves the app instead of returning here.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);

        }
        // The super call still runs after the dashboard starts, so the result for home is whatever
        // the base class returns.
        return super.onOptionsItemSelected(item);
    }
}
