/*
 * Signs a user in against the server whose base URL is kept in the "AGRONIC.PREFS" preferences,
 * and lets that server URL be changed from a hidden dialog. On start the stored URL, or
 * APIService.getBaseIp() when none is stored, is pushed into APIService, the credentials from
 * "login_store" are filled in, and the phone-state permission is requested. Tapping the logo
 * repeatedly opens a dialog that probes a typed URL with a test login; only on a JSON-object reply
 * does it store the URL, delete the device token at the previous URL and switch APIService to the
 * new one. The login button sends the user name, hashed password, a persisted device id and
 * tokens; a JSON-object reply without "Error" stores the user id in UserManager and opens the
 * dashboard. The shared ProgressDialog field is replaced by each request and closed through
 * cancelLoading.
 */
package com.gallalix.progres.agronic;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.pixplicity.easyprefs.library.Prefs;
import com.gallalix.progres.agronic.constants.Constants;
import com.gallalix.progres.agronic.dialogs.SimpleOkDialog;
import com.gallalix.progres.agronic.managers.UserManager;
import com.gallalix.progres.agronic.services.APIService;
import com.gallalix.progres.agronic.utils.SecurityUtils;

import java.security.NoSuchAlgorithmException;
import java.util.UUID;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity {

    /**
     * Current progress dialog, reassigned by each request; it stays null until the first one is
     * shown, which is why cancelLoading checks for null.
     */
    private ProgressDialog   loading       = null;
    private Context          context;
    private ImageView        logo;
    /**
     * Tap counter for the logo; the logo listener below explains how it reaches the IP dialog.
     */
    private int              pressToIp     = 1;

    private EditText         login,
                             password;
    private Button           button;

    /**
     * Set to true only when the phone-state permission is granted in requestPermisions.
     */
    private boolean          permissionsGrantted = false;




    private int requestHttpFailedInternet = 0;



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Nothing is added to the menu; returning true only tells the framework to display it.
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);


        logo = (ImageView) (findViewById(R.id.logo));

        pressToIp   = 1;
        logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check runs before the increment: starting from 1, taps one to four raise the
                // counter to 5, the fifth tap opens the dialog, and the reset to 0 followed by the
                // increment leaves 1, so the next dialog again needs five taps (six after a
                // successful login, which sets it to 0).
                if( pressToIp >= 5) {
                    AlertDialog.Builder alert = new AlertDialog.Builder(LoginActivity.this);

                    alert.setTitle(getResources().getString(R.string.escribe_nueva_ip));

                    // Set an EditText view to get user input
                    final EditText input = new EditText(LoginActivity.this);
                    input.setInputType(InputType.TYPE_CLASS_TEXT);

                    alert.setView(input);

                    alert.setPositiveButton(getResources().getString(R.string.aceptar), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            String value = input.getText().toString();

                            if (value.contains("www.") || value.length() > 7) {
                                if (value.charAt(value.length() - 1) != '/') {
                                    value = value.concat("/");
                                }
                                if (!value.contains("http://") && !value.contains("https://")) {
                                    value = "http://".concat(value);
                                }

                                try {
                                    // Shown before the request so every handler below, and the
                                    // catch, has a dialog to close; being cancelable, the user can
                                    // dismiss it while waiting.
                                    loading = ProgressDialog.show(LoginActivity.this, "", getString(R.string.obtener_datos_servidor), true);
                                    loading.setCancelable(true);
                                    // This is the shared APIService client, so the 5-second
                                    // timeout set here stays on it for later requests as well.
                                    AsyncHttpClient client = APIService.asyncClient;

                                    // Final copy of the normalised URL for use inside the handler
                                    // callbacks.
                                    final String url_auxiliar = value;
                                    client.setTimeout(5000);
                                    // The probe calls the login script at the candidate URL with
                                    // fixed test credentials; any JSON-object reply counts as a
                                    // working server, whatever its content.
                                    String url = value + "agronic/v3/login.php?usuario=test&password=test&token=YOUR_API_TOKEN";

                                    System.out.println(url);

                                    client.post(url, null, new JsonHttpResponseHandler() {
                                        @Override
                                        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {

                                            // Mode 0 is MODE_PRIVATE; commit() writes
                                            // synchronously, so the read two lines below already
                                            // returns the URL just stored.
                                            SharedPreferences mSharedPreference = getSharedPreferences("AGRONIC.PREFS", 0);
                                            SharedPreferences.Editor  editor  = mSharedPreference.edit();
                                            editor.putString("ip",  url_auxiliar);
                                            editor.commit();

                                            // The base URL in use before the switch; when it
                                            // differs from the new one, ignoring case, the device
                                            // token is deleted at the old server before APIService
                                            // is pointed at the new URL.
                                            String ip_old           = APIService.getBaseUrl();
                                            String ip_new           = mSharedPreference.getString("ip", APIService.getBaseIp());
                                            if (ip_old != null && ip_new != null && !ip_old.equalsIgnoreCase(ip_new)) {
                                                APIService api = APIService.getInstance();
                                                api.deleteDeviceToken(ip_old, LoginActivity.this.getBaseContext());
                                            }
                                            APIService.setBaseUrl(ip_new);

                                            Toast.makeText(LoginActivity.this.getBaseContext(), getString(R.string.orden_manual_ok) + " > " + url_auxiliar, Toast.LENGTH_LONG).show();
                                            cancelLoading(loading);
                                        }

                                        @Override
                                        public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                                            Toast.makeText(LoginActivity.this.getBaseContext(), getString(R.string.accion_fallo) + " > " + url_auxiliar , Toast.LENGTH_LONG).show();
                                            cancelLoading(loading);
                                        }

                                        @Override
                                        public void onSuccess(int statusCode, Header[] headers, String responseString) {
                                            Toast.makeText(LoginActivity.this.getBaseContext(), getString(R.string.accion_fallo) + " > " + url_auxiliar , Toast.LENGTH_LONG).show();
                                            cancelLoading(loading);
                                        }


                                        @Override
                                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                                            Toast.makeText(LoginActivity.this.getBaseContext(), getString(R.string.accion_fallo) + " > " + url_auxiliar , Toast.LENGTH_LONG).show();
                                            cancelLoading(loading);
                                        }

                                        @Override
                                        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                                            Toast.makeText(LoginActivity.this.getBaseContext(), getString(R.string.accion_fallo) + " > " + url_auxiliar , Toast.LENGTH_LONG).show();
                                            cancelLoading(loading);
                                        }

                                        @Override
                                        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                                            Toast.makeText(LoginActivity.this.getBaseContext(), getString(R.string.accion_fallo) + " > " + url_auxiliar , Toast.LENGTH_LONG).show();
                                            cancelLoading(loading);
                                        }
                                    });
                                }
                                catch (Exception exception) {

                                    // Reached when building or starting the request throws, for
                                    // example on a malformed URL; the dialog is closed and the
                                    // typed value shown.
                                    Toast.makeText(LoginActivity.this.getBaseContext(), getString(R.string.accion_fallo) + " > " + value, Toast.LENGTH_LONG).show();
                                    cancelLoading(loading);
                                }
                            }
                            else {
                                Toast.makeText(LoginActivity.this.getBaseContext(), getString(R.string.accion_fallo) + " > " + value, Toast.LENGTH_LONG).show();
                            }
                        }
                    });


                    alert.setNegativeButton(getResources().getString(R.string.cancelar), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.cancel();

                        }
                    });

                    alert.setNeutralButton(getResources().getString(R.string.restablecer), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Restores the default from APIService.getBaseIp(): it is stored
                            // first, then the device token is deleted at the previous base URL if
                            // that differs, then APIService is switched to the default.
                            SharedPreferences mSharedPreference = getSharedPreferences("AGRONIC.PREFS", 0);
                            SharedPreferences.Editor  editor  = mSharedPreference.edit();
                            editor.putString("ip", APIService.getBaseIp());
                            editor.commit();
                            dialog.cancel();

                            String ip_old     = APIService.getBaseUrl();
                            String ip_new  = mSharedPreference.getString("ip", APIService.getBaseIp());
                            if (ip_old != null && ip_new != null && !ip_old.equalsIgnoreCase(ip_new)) {
                                APIService api = APIService.getInstance();
                                api.deleteDeviceToken(ip_old, LoginActivity.this.getBaseContext());
                            }
                            APIService.setBaseUrl(APIService.getBaseIp());

                            Toast.makeText(LoginActivity.this.getBaseContext(), getString(R.string.ip_default), Toast.LENGTH_LONG).show();
                        }
                    });


                    alert.show();
                    pressToIp = 0;
                }
                pressToIp++;
            }
        });

        ((AgronicApplication) getApplication()).context = this.getBaseContext();

        TextView tv = (TextView) findViewById(R.id.login_register);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the registration page in an external browser.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://app.vendor.example"));
                startActivity(browserIntent);
            }
        });


        // Applies the stored server URL before any request can be made; without a stored value the
        // default from APIService.getBaseIp() is used.
        SharedPreferences mSharedPreference = getSharedPreferences("AGRONIC.PREFS",  MODE_PRIVATE);
        APIService.setBaseUrl(mSharedPreference.getString("ip", APIService.getBaseIp()));

        login       = (EditText) findViewById(R.id.et_login);
        password    = (EditText) findViewById(R.id.et_password);
        button      = (Button) findViewById(R.id.b_login);
        // Credentials saved by the last login attempt are pre-filled, or empty strings when none
        // were saved.
        SharedPreferences prefs =  getSharedPreferences("login_store", MODE_PRIVATE);
        String l = prefs.getString("login","");
        String p = prefs.getString("password","");

        login.setText(l);
        password.setText(p);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shown first so every response handler has a dialog to close.
                loading = ProgressDialog.show(LoginActivity.this, "", getString(R.string.autenticando_usuario), true);
                loading.setCancelable(true);

                String l = login.getText().toString();
                String p = password.getText().toString();

                // Credentials are saved as typed before the request, so they are pre-filled next
                // time whether or not the login succeeds.
                SharedPreferences.Editor editor = getSharedPreferences("login_store", MODE_PRIVATE).edit();
                editor.putString("login",    l);
                editor.putString("password", p);
                editor.commit();

                RequestParams params = new RequestParams();
                params.put("usuario",  l);
                params.put("token"  ,  "YOUR_API_TOKEN");

                // If the hash algorithm is unavailable, the request still goes out, with an empty
                // password.
                try {
                    params.put("password" , SecurityUtils.stringToMD5(p) );
                }
                catch (NoSuchAlgorithmException e) {
                    params.put("password" , "");
                    e.printStackTrace();
                }

                // The device id is made once and then reused: login plus "_" plus a 36-character
                // random UUID is always longer than 28, so it is cut to its first 27 characters;
                // for login "user1" the 42-character string becomes "user1_" followed by 21 UUID
                // characters. Because it is stored under Constants.PREFS_UUID, later logins send
                // the same id even with another login name.
                String      partial_imei = Prefs.getString(Constants.PREFS_UUID,null);

                if (partial_imei == null) {
                    partial_imei = l + "_" + UUID.randomUUID().toString();
                    if (partial_imei.length() > 28) {
                        partial_imei = partial_imei.substring(0, 27);
                    }
                    Prefs.putString(Constants.PREFS_UUID, partial_imei);
                }
                params.put("imei", partial_imei);

                params.put("L", "YOUR_API_TOKEN");

                // Only a JSON-object reply can complete the login; an array reply or an array
                // failure just closes the dialog without a message.
                APIService.get("login.php", params, new JsonHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                        cancelLoading(loading);
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {

                        // Any object whose text contains "Error", wherever that word appears,
                        // counts as rejected credentials.
                        if(response.toString().contains("Error")) {
                            Toast.makeText(LoginActivity.this.getBaseContext(), getString(R.string.credenciales_incorrectas), Toast.LENGTH_SHORT).show();
                            loading.cancel();
                        }
                        else {
                            try {
                                // If "ID" is missing or not an int, the exception is printed and
                                // UserManager.user keeps its previous value, yet the dashboard
                                // still opens.
                                UserManager.user = response.getInt("ID");
                            }
                            catch (JSONException e){
                                e.printStackTrace();
                            }

                            cancelLoading(loading);
                            // Reset to 0, so the IP dialog needs six logo taps if this screen is
                            // shown again.
                            pressToIp   = 0;
                            Intent intent = new Intent(LoginActivity.this, DashboardActivity.class);
                            // With CLEAR_TOP, if the dashboard is already in the task, the
                            // activities above it are closed instead of another copy being stacked
                            // on top.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            LoginActivity.this.startActivity(intent);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        // String and JSON-object failures are both reported as no internet
                        // connection.
                        Toast.makeText(LoginActivity.this.getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                        cancelLoading(loading);

                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                        cancelLoading(loading);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                        Toast.makeText(LoginActivity.this.getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                        cancelLoading(loading);
                    }

                });
            }
        });

        // Called after all listeners are set; the result only sets permissionsGrantted or shows a
        // notice, and login does not wait for it.
        requestPermisions();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void requestPermisions() {
        // Dexter checks READ_PHONE_STATE on the calling thread; a grant sets the flag, a denial
        // shows a one-button dialog with the intro_notis text whose click does nothing further,
        // and the rationale callback is left empty.
        Dexter.withActivity(this)
                .withPermission(Manifest.permission.READ_PHONE_STATE)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        permissionsGrantted = true;
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        SimpleOkDialog dialog = new SimpleOkDialog();
                        dialog.setMessage(getString(R.string.intro_notis));
                        dialog.show(getSupportFragmentManager(), "ok");
                        dialog.setOnSimpleDialogClickedListener(new SimpleOkDialog.OnSimpleDialogClickedListener() {
                            @Override
                            public void onDialogClicked(int buttonClicked) {
                            }
                        });

                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                    }
                }).onSameThread().check();
    }

    private boolean checkReadStatePermisions() {
        // Asks the system directly for the same permission, independently of the flag set by the
        // Dexter callback.
        return ActivityCompat.checkSelfPermission(this, android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
    }

    private void cancelLoading(ProgressDialog loading) {
        // Needed because loading is null until the first dialog has been shown.
        if(loading != null)
            loading.dismiss();
    }
}
