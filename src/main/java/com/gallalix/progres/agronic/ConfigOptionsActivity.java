/*
 * Builds the settings screen: links to the vendor website and legal notice, the app version, and a
 * list of options for language, alarm notifications, server address and logout. onCreate fills
 * each part in turn, and a tap on a list row opens that option's dialog or screen. The server
 * dialog saves a new address only after a test login against it returns a JSON object. Server
 * address and language are saved in the "AGRONIC.PREFS" preferences, and the running APIService
 * base URL is updated to match. The isAtenea flag hides the web and legal links and changes how
 * list positions map to actions.
 */
package com.gallalix.progres.agronic;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.pixplicity.easyprefs.library.Prefs;
import com.gallalix.progres.agronic.adapters.ConfigAdapter;
import com.gallalix.progres.agronic.services.APIService;
import com.gallalix.progres.agronic.utils.InterfaceUtils;
import com.gallalix.progres.agronic.utils.LocaleHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

public class ConfigOptionsActivity extends AppCompatActivity {

  /**
   * Progress dialog shown while changeIP tests a server; the response callbacks close it, mostly
   * through cancelLoading.
   */
  private ProgressDialog loading;
  /**
   * When true, the web and legal links are hidden, the version shows without the "Agrónic "
   * prefix, and tapped rows map to a three-action layout.
   */
  private boolean isAtenea = false;

  @Override
  protected void onResume() {
    super.onResume();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout must be set before the load methods below, because each of them looks up its
    // views by id.
    setContentView(R.layout.activity_config_options);
    ActionBar actionBar = getSupportActionBar();
    actionBar.setDisplayHomeAsUpEnabled(true);
    actionBar.setIcon(getResources().getDrawable(R.drawable.icono_p_progres_endarrera2));

    loadWeb();
    loadVersion();
    loadLegal();
    loadConfigList();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The Up button goes to DashboardActivity with CLEAR_TASK and NEW_TASK, so the dashboard
    // starts a fresh task and the old back stack is dropped.
    if (item.getItemId() == android.R.id.home) {
      Intent intent = new Intent(this, DashboardActivity.class);
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK |
          Intent.FLAG_ACTIVITY_CLEAR_TASK);
      startActivity(intent);
    }

    return super.onOptionsItemSelected(item);
  }

  private void loadWeb() {
    TextView tv_ir_web = (TextView) findViewById(R.id.image_ir_web);
    tv_ir_web.setTypeface(InterfaceUtils.adventB1Font(getAssets()));
    tv_ir_web.setText(getString(R.string.ir_web));

    if (isAtenea)
      tv_ir_web.setVisibility(View.GONE);

    tv_ir_web.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Opens the vendor site in whatever app handles ACTION_VIEW for the URI, usually a
        // browser.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.vendor.example"));
        startActivity(intent);
      }
    });
  }

  private void loadVersion() {
    TextView tv_version_app = (TextView) findViewById(R.id.tv_version_app);
    tv_version_app.setTypeface(InterfaceUtils.adventB1Font(getAssets()));

    try {
      // If the package lookup fails, the exception is only logged and the version text stays as
      // the layout set it.
      String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
      if (isAtenea)
        tv_version_app.setText(versionName);
      else
        tv_version_app.setText("Agrónic " + versionName);
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
  }

  private void loadLegal() {
    TextView tv_aviso_legal = (TextView) findViewById(R.id.tv_aviso_legal);
    tv_aviso_legal.setTypeface(InterfaceUtils.adventB1Font(getAssets()));
    tv_aviso_legal.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The language is read on each tap, not when the screen is built. Spanish and Catalan get
        // the Spanish page; any other language gets the English one.
        String currentLanguage = Locale.getDefault().getLanguage();
        if (currentLanguage.equalsIgnoreCase("es") || currentLanguage.equalsIgnoreCase("ca")) {
          Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://app.vendor.example/es/p/9-aviso-legal-app"));
          startActivity(intent);
        } else {
          Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://app.vendor.example/en/p/9-app-legal-advice"));
          startActivity(intent);
        }
      }
    });

    if (isAtenea)
      tv_aviso_legal.setVisibility(View.GONE);
  }

  private void loadConfigList() {
    ListView listView = (ListView) findViewById(R.id.list_config);
    List<Config> list = new ArrayList<Config>();

    // Both branches add the same four rows in the same order, so positions 0 to 3 are language,
    // notifications, server and logout.
    Config idioma = new Config(R.drawable.chat, getString(R.string.idioma));
    Config notis = new Config(R.drawable.config_alarmes, getString(R.string.notificaciones_alarma));
    Config configure_server = new Config(R.drawable.options, getString(R.string.configurar_ip));
    Config closeSession = new Config(R.drawable.config_logout, getString(R.string.logout));
    if (isAtenea) {
      list.add(idioma);
      list.add(notis);
      list.add(configure_server);
      list.add(closeSession);
    } else {
      list.add(idioma);
      list.add(notis);
      list.add(configure_server);
      list.add(closeSession);
    }

    ConfigAdapter adapter = new ConfigAdapter(getBaseContext(), R.id.rl_row_plot, list);
    listView.setAdapter(adapter);
    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // In the isAtenea layout, position 2 runs logout and position 3 does nothing. Otherwise
        // the four positions match the four rows.
        if (isAtenea) {
          if (i == 0)
            changeLang();
          if (i == 1)
            configNotis();
          if (i == 2)
            logout();
        } else {
          if (i == 0)
            changeLang();
          if (i == 1)
            configNotis();
          if (i == 2)
            changeIP();
          if (i == 3)
            logout();
        }
      }
    });
  }

  /**
   * Asks for confirmation first; the dialog can be dismissed with Back because it is cancelable.
   */
  private void logout() {
    String message = getString(R.string.ask_exit);

    AlertDialog.Builder builder = new AlertDialog.Builder(ConfigOptionsActivity.this);
    builder.setMessage(message);
    builder.setCancelable(true);

    builder.setPositiveButton(getString(R.string.si_mayus), new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        // The token defaults to an empty string if none is saved. Logout is requested from
        // APIService, then LoginActivity is started with NEW_TASK and CLEAR_TOP.
        String APP_TOKEN = Prefs.getString("APP_TOKEN", "");
        APIService.getInstance().logout(APP_TOKEN, getBaseContext());
        Intent intent = new Intent(getBaseContext(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
      }
    });

    builder.setNegativeButton(getString(R.string.no_mayus), new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
      }
    });

    AlertDialog dialog = builder.create();
    dialog.show();
  }

  private void configNotis() {
    Intent intent = new Intent(getBaseContext(), ConfigNotifications.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
    startActivity(intent);
  }

  private void changeIP() {
    final AlertDialog.Builder builder = new AlertDialog.Builder(ConfigOptionsActivity.this);
    builder.setTitle(getResources().getString(R.string.escribe_nueva_ip));

    final EditText input = new EditText(ConfigOptionsActivity.this);
    input.setInputType(InputType.TYPE_CLASS_TEXT);
    builder.setView(input);

    builder.setPositiveButton(getResources().getString(R.string.aceptar), new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        String ip = input.getText().toString();
        if (ip.contains("www.") || ip.length() > 7) {
          if (ip.charAt(ip.length() - 1) != '/')
            ip = ip.concat("/");
          if (!ip.contains("http://") && !ip.contains("https://"))
            ip = "http://".concat(ip);

          try {
            // Test login against the new server before saving it
            loading = ProgressDialog.show(ConfigOptionsActivity.this, "", getString(R.string.obtener_datos_servidor), true);
            // The 5000 ms timeout is set on the shared static client, not on this request alone.
            APIService.asyncClient.setTimeout(5000);
            final String url = ip;
            // Probes the candidate server with a login call; only a JSON object reply is taken as
            // proof of a compatible server.
            APIService.asyncClient.post(url + "agronic/v3/login.php?usuario=test&password=test&token=YOUR_API_TOKEN", null, new JsonHttpResponseHandler() {
              @Override
              public void onSuccess(int statusCode, Header[] headers, String responseBody) {
                Toast.makeText(getBaseContext(), getString(R.string.accion_fallo) + " > " + url, Toast.LENGTH_LONG).show();
                cancelLoading(loading);
              }

              @Override
              public void onSuccess(int statusCode, Header[] headers, JSONArray responseBody) {
                Toast.makeText(getBaseContext(), getString(R.string.accion_fallo) + " > " + url, Toast.LENGTH_LONG).show();
                cancelLoading(loading);
              }

              @Override
              public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                // commit writes synchronously, so the new address is stored before it is read back
                // below.
                SharedPreferences prefs = getSharedPreferences("AGRONIC.PREFS", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("ip", url);
                editor.commit();

                // When the server really changes, the device token is deleted on the previous
                // server. The comparison ignores case.
                String oldIp = APIService.getBaseUrl();
                if (oldIp != null && !oldIp.equalsIgnoreCase(url))
                  APIService.getInstance().deleteDeviceToken(oldIp, getBaseContext());

                // Reads the saved value back, falling back to APIService.getBaseIp(), and makes it
                // the live base URL.
                String newIp = prefs.getString("ip", APIService.getBaseIp());
                APIService.setBaseUrl(newIp);
                Toast.makeText(getBaseContext(), getString(R.string.reload_app), Toast.LENGTH_LONG).show();

                // Calls dismiss directly, unlike the other callbacks, which go through
                // cancelLoading.
                loading.dismiss();
              }

              @Override
              public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Toast.makeText(getBaseContext(), getString(R.string.accion_fallo) + " > " + url, Toast.LENGTH_LONG).show();
                cancelLoading(loading);
              }

              @Override
              public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                Toast.makeText(getBaseContext(), getString(R.string.accion_fallo) + " > " + url, Toast.LENGTH_LONG).show();
                cancelLoading(loading);
              }

              @Override
              public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                Toast.makeText(getBaseContext(), getString(R.string.accion_fallo) + " > " + url, Toast.LENGTH_LONG).show();
                cancelLoading(loading);
              }
            });
          } catch (Exception e) {
            Toast.makeText(getBaseContext(), getString(R.string.accion_fallo) + " > " + ip, Toast.LENGTH_LONG).show();
            cancelLoading(loading);
          }
        } else
          Toast.makeText(getBaseContext(), getString(R.string.accion_fallo) + " > " + ip, Toast.LENGTH_LONG).show();
      }
    });

    builder.setNegativeButton(getResources().getString(R.string.cancelar), new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
      }
    });

    builder.setNeutralButton(getResources().getString(R.string.restablecer), new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        // The current URL is captured before the reset overwrites the preference, so the old and
        // new servers can be compared.
        String oldIp = APIService.getBaseUrl();

        SharedPreferences prefs = getSharedPreferences("AGRONIC.PREFS", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Restores the default address from APIService.getBaseIp() and commits it at once.
        editor.putString("ip", APIService.getBaseIp());
        editor.commit();
        dialog.cancel();

        String newIp = prefs.getString("ip", APIService.getBaseIp());
        // The device token on the old server is deleted only when both addresses exist and differ,
        // ignoring case.
        if (oldIp != null && newIp != null && !oldIp.equalsIgnoreCase(newIp))
          APIService.getInstance().deleteDeviceToken(oldIp, getBaseContext());
        APIService.setBaseUrl(APIService.getBaseIp());
        Toast.makeText(getBaseContext(), getString(R.string.ip_default), Toast.LENGTH_LONG).show();
      }
    });

    builder.show();
  }

  private void changeLang() {
    // The order of these labels must match the index-to-code branches below: 0 is "ca", 1 is "en",
    // through 7, which is "el".
    final CharSequence[] items = {"Català", "English", "Español", "Français", "Italiano", "Português", "Türkçe", "Γκρέκο"
    };

    AlertDialog.Builder builder = new AlertDialog.Builder(ConfigOptionsActivity.this);
    builder.setTitle(getResources().getString(R.string.agronic_name));
    builder.setItems(items, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int item) {
        SharedPreferences prefs = getSharedPreferences("AGRONIC.PREFS", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        // Starts from the default locale, so an index outside 0 to 7 keeps the current language
        // and saves no code.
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

        // Commits synchronously so the chosen code is stored before the activity restarts.
        editor.commit();
        String myLang = myLocale.getLanguage();
        // The language is applied through LocaleHelper, and the returned context's resources are
        // then updated with the new locale and current display metrics.
        Context context = LocaleHelper.setLocale(ConfigOptionsActivity.this, myLang);
        Resources res = context.getResources();

        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);

        dialog.dismiss();
        // Restarts the activity with its own intent so every view is rebuilt with strings in the
        // new language.
        Intent refresh = getIntent();
        finish();
        startActivity(refresh);
      }
    });
    AlertDialog alert = builder.create();
    alert.show();
  }

  @Override
  protected void attachBaseContext(Context newBase) {
    // The incoming context is passed through LocaleHelper.onAttach before the activity attaches
    // it.
    super.attachBaseContext(LocaleHelper.onAttach(newBase));
  }

  /**
   * Checks for null because the progress dialog may not exist if showing it threw before the
   * assignment.
   */
  private void cancelLoading(ProgressDialog loading) {
    if (loading != null)
      loading.dismiss();
  }
}
