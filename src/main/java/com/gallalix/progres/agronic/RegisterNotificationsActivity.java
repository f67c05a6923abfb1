/*
 * Shows a plot's notification settings as two tabs, event records (registry) and conditions, in
 * one ListView, and sends edits back to the server. onCreate wires the tabs and asks APIService
 * for the device settings and the registry events; answers come back as EventBus events, handled
 * by the onEvent methods while the activity is started. An adapter reports an edit through
 * switchChanged, which opens an action mode: commit sends that adapter's pending tuples through
 * saveConfigurations, and cancel reloads the tab. The isRegistry flag is shared by all these
 * paths: it picks which adapter the loaded events fill and which endpoint commit uses.
 */
package com.gallalix.progres.agronic;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.gallalix.bus.ConfigNotiEvent;
import com.gallalix.bus.EventsLoadedEvent;
import com.gallalix.bus.NotificationChangedEvent;
import com.gallalix.bus.OkEvent;
import com.gallalix.bus.RequestFailEvent;
import com.gallalix.progres.agronic.adapters.RegisterNotificationAdapter;
import com.gallalix.progres.agronic.adapters.RegisterNotificationConAdapter;
import com.gallalix.progres.agronic.managers.SelectionsManager;
import com.gallalix.progres.agronic.model.ConditionTuple;
import com.gallalix.progres.agronic.model.ConfigDevice;
import com.gallalix.progres.agronic.model.Event;
import com.gallalix.progres.agronic.model.NotificationTuple;
import com.gallalix.progres.agronic.model.NotificationsModListener;
import com.gallalix.progres.agronic.model.Plot;
import com.gallalix.progres.agronic.services.APIService;
import com.gallalix.progres.agronic.utils.DeviceUtils;
import com.gallalix.progres.agronic.utils.LangUtils;
import com.gallalix.progres.agronic.utils.StringUtils;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;

/**
 * Implements NotificationsModListener so the adapters, which get this activity as their listener,
 * can call switchChanged when the user edits a row.
 */
public class RegisterNotificationsActivity extends AppCompatActivity implements NotificationsModListener {

    private ListView list;
    /**
     * lColor1 and lColor2 are the indicators under the registry and conditions tabs, and exactly
     * one of them is visible at a time (loadLayoutReferences, markTab); lContainerReg and
     * lContainerCon are the clickable tab areas.
     */
    private LinearLayout lColor1, lColor2, lContainerReg, lContainerCon;
    private TextView tReg, tCond, lAlarma;
    /**
     * adapter holds registry events and adapter2 holds conditions; each stays null until its tab's
     * first EventsLoadedEvent and is replaced by a new one on every later load of that tab.
     */
    private RegisterNotificationAdapter adapter;
    private RegisterNotificationConAdapter adapter2;
    /**
     * The current progress dialog; each fetch replaces it with a new one, and cancelLoading closes
     * whichever is held here when events arrive.
     */
    private ProgressDialog dialog;
    /**
     * True while the registry tab is marked, false for conditions; set by markTab and read when
     * events arrive and when committing.
     */
    private boolean isRegistry = true;
    /**
     * Stays null until a ConfigNotiEvent arrives; while null, committing registry edits sends them
     * but shows no device prompt.
     */
    private ConfigDevice configDataDevice;
    private TextView notiInfo;

    @Override
    protected void onResume() {super.onResume();}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_notifications);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setIcon(getResources().getDrawable(R.drawable.icono_p_progres_endarrera2));
        notiInfo = (TextView) findViewById(R.id.notis_info);
        notiInfo.setText(StringUtils.html(getString(R.string.notis_text)));
        // Must run before anything that uses the view fields; it also shows the first progress
        // dialog, which the first EventsLoadedEvent closes.
        loadLayoutReferences();
        String imei = DeviceUtils.getImei(getBaseContext());
        // Requests the device's settings; configDataDevice is only filled when a ConfigNotiEvent
        // is delivered.
        APIService.getInstance().checkDevice(imei);

        Plot plot = SelectionsManager.getInstance().currentPlot();
        // With no current plot the title keeps its default and both tabs stay enabled.
        if (plot != null) {
            actionBar.setTitle(plot.getName());
            // Disabling alone does not block clicks on the layout; it takes effect because the
            // conditions click listener checks isEnabled first, so the tab becomes inert.
            if (plot.is4000() || plot.is7000()) {
                lContainerCon.setEnabled(false);
            }
            // For a 2500 plot the conditions tab is disabled only when options exist and
            // opcionCondicionantes is 0; with null options it stays enabled.
            if (plot.is2500() && plot.getPlotOptions() != null &&
                    plot.getPlotOptions().getOpcionCondicionantes() == 0) {
                lContainerCon.setEnabled(false);
            }
        }

        // Starting colors match the registry tab, the same result as markTab(true).
        tReg.setTextColor(ContextCompat.getColor(getBaseContext(),R.color.green_basic));
        tCond.setTextColor(ContextCompat.getColor(getBaseContext(),R.color.label_invariable));
        // Marks the registry tab first, then reloads registry events; if the conditions adapter
        // still has pending edits the user confirms before switching.
        lContainerReg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(lContainerReg.isEnabled()) {
                    markTab(true);
                    // adapter2 is null when conditions were never loaded, so the list can only
                    // hold registry events and no fetch is made.
                    if (adapter2 == null) return;
                    if (adapter2.getSendableAttributes() != null) {
                        if (!adapter2.getSendableAttributes().isEmpty()) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(RegisterNotificationsActivity.this);
                            builder.setTitle(getResources().getString(R.string.alert));
                            builder.setMessage(getResources().getString(R.string.you_sure));
                            builder.setPositiveButton(getResources().getString(R.string.si_mayus), new DialogInterface.OnClickListener() {
                                // The parameter dialog here is the confirmation AlertDialog and
                                // shadows the field, so the dismiss below closes the confirmation
                                // while the progress dialog stays open until cancelLoading.
                                public void onClick(final DialogInterface dialog, int id) {
                                    RegisterNotificationsActivity.this.dialog = new ProgressDialog(RegisterNotificationsActivity.this);
                                    RegisterNotificationsActivity.this.dialog.setIcon(R.drawable.ic_72x72);
                                    RegisterNotificationsActivity.this.dialog.setTitle(getString(R.string.app_name));
                                    // This one cannot be closed by the user; it stays until
                                    // cancelLoading runs on the next EventsLoadedEvent.
                                    RegisterNotificationsActivity.this.dialog.setCancelable(false);
                                    RegisterNotificationsActivity.this.dialog.setCanceledOnTouchOutside(false);
                                    RegisterNotificationsActivity.this.dialog.setMessage(getResources().getString(R.string.loading_events));
                                    RegisterNotificationsActivity.this.dialog.show();
                                    int lang = LangUtils.getLanguageAPI(getBaseContext());
                                    // true asks for registry events, matching isRegistry as set by
                                    // markTab(true) above.
                                    APIService.getInstance().fetchEvents(String.valueOf(lang), true);
                                    dialog.dismiss();
                                }
                            });

                            builder.setNegativeButton(getResources().getString(R.string.no_mayus), new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });
                            // Both the No button (through cancel) and the back key land here, and
                            // markTab(false) restores the conditions tab so isRegistry again
                            // matches what the list shows.
                            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                public void onCancel(DialogInterface dialog) {
                                    markTab(false);
                                }
                            });
                            builder.create().show();
                        }else{
                            // No pending conditions edits, so registry events reload without
                            // asking.
                            RegisterNotificationsActivity.this.dialog = new ProgressDialog(RegisterNotificationsActivity.this);
                            RegisterNotificationsActivity.this.dialog.setIcon(R.drawable.ic_72x72);
                            RegisterNotificationsActivity.this.dialog.setTitle(getString(R.string.app_name));
                            RegisterNotificationsActivity.this.dialog.setCancelable(true);
                            RegisterNotificationsActivity.this.dialog.setCanceledOnTouchOutside(true);
                            RegisterNotificationsActivity.this.dialog.setMessage(getResources().getString(R.string.loading_events));
                            RegisterNotificationsActivity.this.dialog.show();
                            int lang = LangUtils.getLanguageAPI(getBaseContext());
                            APIService.getInstance().fetchEvents(String.valueOf(lang), true);
                        }
                    } else {
                        // A null pending list is handled the same as an empty one.
                        RegisterNotificationsActivity.this.dialog = new ProgressDialog(RegisterNotificationsActivity.this);
                        RegisterNotificationsActivity.this.dialog.setIcon(R.drawable.ic_72x72);
                        RegisterNotificationsActivity.this.dialog.setTitle(getString(R.string.app_name));
                        RegisterNotificationsActivity.this.dialog.setCancelable(true);
                        RegisterNotificationsActivity.this.dialog.setCanceledOnTouchOutside(true);
                        RegisterNotificationsActivity.this.dialog.setMessage(getResources().getString(R.string.loading_events));
                        RegisterNotificationsActivity.this.dialog.show();
                        int lang = LangUtils.getLanguageAPI(getBaseContext());
                        APIService.getInstance().fetchEvents(String.valueOf(lang), true);
                    }
                }
            }
        });

        // Mirrors the registry tab: marks conditions, then checks the registry adapter for pending
        // edits; unlike the other tab, a null adapter here still leads to a fetch.
        lContainerCon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(lContainerCon.isEnabled()) {
                    markTab(false);
                    if (adapter != null && adapter.getSendableAttributes() != null) {
                        if (!adapter.getSendableAttributes().isEmpty()) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(RegisterNotificationsActivity.this);
                            builder.setTitle(getResources().getString(R.string.alert));
                            builder.setMessage(getResources().getString(R.string.you_sure));
                            builder.setPositiveButton(getResources().getString(R.string.si_mayus), new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, int id) {
                                    RegisterNotificationsActivity.this.dialog = new ProgressDialog(RegisterNotificationsActivity.this);
                                    RegisterNotificationsActivity.this.dialog.setIcon(R.drawable.ic_72x72);
                                    RegisterNotificationsActivity.this.dialog.setTitle(getString(R.string.app_name));
                                    RegisterNotificationsActivity.this.dialog.setCancelable(true);
                                    RegisterNotificationsActivity.this.dialog.setCanceledOnTouchOutside(true);
                                    RegisterNotificationsActivity.this.dialog.setMessage(getResources().getString(R.string.loading_conditions));
                                    RegisterNotificationsActivity.this.dialog.show();
                                    int lang = LangUtils.getLanguageAPI(getBaseContext());
                                    // false asks for conditions, matching isRegistry after
                                    // markTab(false).
                                    APIService.getInstance().fetchEvents(String.valueOf(lang), false);
                                    dialog.dismiss();
                                    // After a confirmed switch the device settings are requested
                                    // again as well.
                                    String imei = DeviceUtils.getImei(getBaseContext());
                                    APIService.getInstance().checkDevice(imei);
                                }
                            });

                            builder.setNegativeButton(getResources().getString(R.string.no_mayus), new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });
                            // Cancelling the confirmation puts the registry tab back.
                            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                public void onCancel(DialogInterface dialog) {
                                    markTab(true);
                                }
                            });
                            builder.create().show();
                        }else{
                            RegisterNotificationsActivity.this.dialog = new ProgressDialog(RegisterNotificationsActivity.this);
                            RegisterNotificationsActivity.this.dialog.setIcon(R.drawable.ic_72x72);
                            RegisterNotificationsActivity.this.dialog.setTitle(getString(R.string.app_name));
                            RegisterNotificationsActivity.this.dialog.setCancelable(false);
                            RegisterNotificationsActivity.this.dialog.setCanceledOnTouchOutside(false);
                            RegisterNotificationsActivity.this.dialog.setMessage(getResources().getString(R.string.loading_conditions));
                            RegisterNotificationsActivity.this.dialog.show();
                            int lang = LangUtils.getLanguageAPI(getBaseContext());
                            APIService.getInstance().fetchEvents(String.valueOf(lang), false);
                        }
                    } else {
                        RegisterNotificationsActivity.this.dialog = new ProgressDialog(RegisterNotificationsActivity.this);
                        RegisterNotificationsActivity.this.dialog.setIcon(R.drawable.ic_72x72);
                        RegisterNotificationsActivity.this.dialog.setTitle(getString(R.string.app_name));
                        RegisterNotificationsActivity.this.dialog.setCancelable(false);
                        RegisterNotificationsActivity.this.dialog.setCanceledOnTouchOutside(false);
                        RegisterNotificationsActivity.this.dialog.setMessage(getResources().getString(R.string.loading_conditions));
                        RegisterNotificationsActivity.this.dialog.show();
                        int lang = LangUtils.getLanguageAPI(getBaseContext());
                        APIService.getInstance().fetchEvents(String.valueOf(lang), false);
                    }
                }
            }
        });
        // The first load is always registry events; its answer is delivered after onStart
        // registers this activity on the bus.
        isRegistry = true;
        int lang = LangUtils.getLanguageAPI(getBaseContext());
        APIService.getInstance().fetchEvents(String.valueOf(lang),isRegistry);
    }

    @SuppressWarnings("unused")
    public void onEvent(EventsLoadedEvent event) {
        List<Event> items = new ArrayList<>();
        if (event.getData() != null) {
            for (int i = 0; i < event.getData().length(); i++) {
                try {
                    items.add(new Event(event.getData().getJSONObject(i)));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        if(isRegistry) {
            adapter = new RegisterNotificationAdapter(this, android.R.layout.simple_list_item_1, items,this);
            list.setAdapter(adapter);
        } else {
            adapter2 = new RegisterNotificationConAdapter(this, android.R.layout.simple_list_item_1, items,this);
            list.setAdapter(adapter2);
        }
        // Closes the progress dialog of whichever fetch is current.
        cancelLoading();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered on each start, as onStop unregisters; the answers to the requests sent from
        // onCreate arrive after this.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // While stopped no bus events reach this activity, so answers arriving then are not
        // handled here.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Home closes the screen; the result still comes from the superclass.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Starts the editing action mode only if none is open; onDestroyActionMode clears mActionMode
     * so the next edit opens it again.
     */
    @Override
    public void switchChanged() {
        if (mActionMode == null) {
            mActionMode = startActionMode(mActionModeCallback);
        }
    }

    /**
     * Request failures are ignored here; the progress dialog is not closed by this handler.
     */
    @SuppressWarnings("unused")
    public void onEvent(RequestFailEvent event) {
    }

    // Acciones
    private ActionMode mActionMode;
    /**
     * Action mode shown while edits are pending: commit sends them, cancel drops them by reloading
     * the current tab.
     */
    private ActionMode.Callback mActionModeCallback = new ActionMode.Callback() {

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            MenuInflater inflater = mode.getMenuInflater();
            mode.setTitle(getString(R.string.edicion));
            inflater.inflate(R.menu.menu_editing, menu);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return true;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            switch (item.getItemId()) {
                case R.id.item_menu_commit:
                    // Both branches read the current plot for its id and type, which every request
                    // carries.
                    Plot plot = SelectionsManager.getInstance(RegisterNotificationsActivity.this.getBaseContext()).currentPlot();
                    if(isRegistry) {
                        // The endpoint goes into the url field and from there into
                        // saveConfigurations.
                        RegisterNotificationsActivity.this.url = "notificaciones/guardareventos.php";
                        if(RegisterNotificationsActivity.this.adapter.getSendableAttributes() != null) {
                            if(!adapter.getSendableAttributes().isEmpty()) {
                            RequestParams params = new RequestParams();
                            adapter.getSendableAttributes().get(0).getE();

                            List<NotificationTuple> list = adapter.getSendableAttributes();
                            // All registry tuples go in one request, each adding its three
                            // parameter name/value pairs.
                            params.put("parcela", plot.getId());
                            params.put("tipo", plot.getType());
                            params.put("token", "API_TOKEN_PLACEHOLDER");
                            // v ends true if any tuple's event has getAlarma() == 1, and a if any
                            // has getNotification() == 1; they decide the device prompt below.
                            boolean v = false;
                            boolean a = false;

                            for (NotificationTuple t: list) {
                                params.put(t.getParam1(),t.getValue1());
                                params.put(t.getParam2(),t.getValue2());
                                params.put(t.getParam3(),t.getValue3());
                                if(t.getE().getAlarma() == 1){
                                    v = true;
                                }
                                if(t.getE().getNotification() == 1){
                                    a = true;
                                }
                            }
                            // Pending edits are cleared once the parameters are built, so a later
                            // commit only sends newer edits.
                            adapter.getSendableAttributes().clear();
                            saveConfigurations(url, params);
                            if(configDataDevice != null) {
                                // The prompt depends on what the device already receives.
                                // Receiving neither: v and a give (1,1), only a gives (0,1), only
                                // v gives (1,0), and neither gives no prompt. Example: device
                                // alarms 1, notifications 0, and a true asks to enable both (1,1).
                                if (configDataDevice.getRecibirNotificaciones() == 0 && configDataDevice.getRecibirAlarmas() == 0) {
                                    if (v && a) {
                                        showAlertConfig(getString(R.string.noti_alarm_noti_aviso), 1, 1);
                                    } else if (!v && a) {
                                        showAlertConfig(getString(R.string.noti_appnoti_aviso), 0, 1);
                                    } else if (v && !a) {
                                        showAlertConfig(getString(R.string.noti_alarma_aviso), 1, 0);
                                    }
                                } else if (configDataDevice.getRecibirNotificaciones() == 0 && configDataDevice.getRecibirAlarmas() == 1 && a) {
                                    showAlertConfig(getString(R.string.noti_appnoti_aviso), 1, 1);
                                } else if (configDataDevice.getRecibirNotificaciones() == 1 && configDataDevice.getRecibirAlarmas() == 0 && v) {
                                    showAlertConfig(getString(R.string.noti_alarma_aviso), 1, 1);
                                }
                            }
                            }
                        }
                    }else{
                        // Conditions are sent one request per tuple, each carrying that
                        // condition's id plus its three parameter pairs.
                        RegisterNotificationsActivity.this.url = "notificaciones/guardarcondicionante.php";
                        if (RegisterNotificationsActivity.this.adapter2.getSendableAttributes() != null && !RegisterNotificationsActivity.this.adapter2.getSendableAttributes().isEmpty())  {
                            List<ConditionTuple> list = adapter2.getSendableAttributes();
                                for (ConditionTuple t : list) {
                                    RequestParams params = new RequestParams();
                                    params.put("parcela", plot.getId());
                                    params.put("tipo", plot.getType());
                                    params.put("token", "API_TOKEN_PLACEHOLDER");
                                 params.put("condicionante",t.getE().getId()+"");
                                 params.put(t.getParam1(), t.getValue1());
                                 params.put(t.getParam2(), t.getValue2());
                                 params.put(t.getParam3(), t.getValue3());
                                 saveConfigurations(url, params);
                            }
                            // Cleared only after the loop has built and sent every request.
                            RegisterNotificationsActivity.this.adapter2.getSendableAttributes().clear();
                        }
                    }
                    // Finishing the mode calls onDestroyActionMode, which allows a new one to
                    // open.
                    mode.finish();
                    return true;
                case R.id.item_menu_cancel:
                    // Reloading the current tab replaces its adapter, and with it the pending
                    // edits list.
                    mode.finish();
                    int lang = LangUtils.getLanguageAPI(getBaseContext());
                    APIService.getInstance().fetchEvents(String.valueOf(lang),isRegistry);
                    return true;
                default:
                    return false;
            }

        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            ActionBar actionBar = getSupportActionBar();
            // Clearing the field lets switchChanged and notifyChangedEditionElement start a new
            // action mode.
            actionBar.setHomeButtonEnabled(true);
            mActionMode = null;
        }
    };

    /*****************************************************************************
     * Accessory methods
     *****************************************************************************/
    private void loadLayoutReferences(){
        // Only looks up views and shows the first loading dialog; it sets no listeners, so
        // onCreate attaches them after this call.
        list = (ListView) findViewById(R.id.registerNotificationsList);
        lColor1 = (LinearLayout) findViewById(R.id.l_color1);
        lColor2 = (LinearLayout) findViewById(R.id.l_color2);
        lContainerReg = (LinearLayout) findViewById(R.id.l_container_registros);
        lContainerCon = (LinearLayout) findViewById(R.id.l_container_condi);
        tReg = (TextView) findViewById(R.id.tReg);
        tCond = (TextView) findViewById(R.id.tCond);
        lAlarma = (TextView) findViewById(R.id.labelAlarma);
        dialog = new ProgressDialog(this);
        dialog.setIcon(R.drawable.ic_72x72);
        dialog.setTitle(getString(R.string.app_name));
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setMessage(getResources().getString(R.string.loading_events));
        dialog.show();
        lColor2.setVisibility(View.INVISIBLE);
        lColor1.setVisibility(View.VISIBLE);
    }

    /**
     * Endpoint of the latest commit, set in onActionItemClicked before saveConfigurations reads
     * it.
     */
    private String url;

    /**
     * Sends the parameters to the given endpoint through APIService.get and reports the outcome
     * with a toast; the response body is decoded as UTF-8 only for the log. A failure shows a
     * toast only, and the pending edits were already cleared by the caller.
     */
    private void saveConfigurations(String url, RequestParams params){
        Log.i("AGRONIC", url);
        APIService.get(url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String strResponse = null;
                try {
                    strResponse = new String(responseBody, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                Log.e("AGRONIC", getResources().getString(R.string.accion_exito) + statusCode + " " + strResponse);
                Toast.makeText(getBaseContext(),getResources().getString(R.string.accion_exito),Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                Toast.makeText(getBaseContext(),getResources().getString(R.string.accion_fallo),Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** Marks the registry tab (true) or the conditions tab (false) as the one shown. */
    private void markTab(boolean registry) {
        // Only updates the flag and the tab visuals; the caller decides whether to fetch.
        isRegistry = registry;
        lColor1.setVisibility(registry ? View.VISIBLE : View.INVISIBLE);
        lColor2.setVisibility(registry ? View.INVISIBLE : View.VISIBLE);
        tReg.setTextColor(ContextCompat.getColor(getBaseContext(), registry ? R.color.green_basic : R.color.label_invariable));
        tCond.setTextColor(ContextCompat.getColor(getBaseContext(), registry ? R.color.label_invariable : R.color.green_basic));
    }

    /**
     * Both cancel and dismiss are called on the current dialog.
     */
    private void cancelLoading() {
        if (dialog != null) {
            dialog.cancel();
            dialog.dismiss();
        }
    }

    /**
     * Asks whether to enable device-level delivery; the positive button passes alarm and notis as
     * given to changeDevice, and the negative button does nothing.
     */
    private void showAlertConfig(String message, final int alarm, final int notis) {
        AlertDialog alertDialog = new AlertDialog.Builder(RegisterNotificationsActivity.this).create();
        alertDialog.setTitle(getString(R.string.agronic_name));
        alertDialog.setMessage(message);
        alertDialog.setIcon(R.drawable.ic_48x48);
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.activar), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String imei = DeviceUtils.getImei(getBaseContext());
                int lang = LangUtils.getLanguageAPI(getBaseContext());
                APIService.getInstance().changeDevice(imei, lang, alarm, notis);
            }
        });
        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancelar), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alertDialog.show();
    }

    /*****************************************************************************
     * EVENTS
     *****************************************************************************/
    @SuppressWarnings("unused")
    private void onEvent(NotificationChangedEvent event) {
        // Has the same effect as switchChanged: opens the editing action mode if none is open.
        notifyChangedEditionElement();
    }

    /**
     * Empty implementation required by NotificationsModListener.
     */
    @Override
    public void onEvent() {
    }

    /**
     * Inicia el Action Mode de la Activity cuando haya un cambio.
     * Este ActionMode contendrá las 2 opciones: commit y cancel.
     */
    private void notifyChangedEditionElement() {
        if (mActionMode == null) {
            mActionMode = startActionMode(mActionModeCallback);
        }
    }

    @SuppressWarnings("unused")
    public void onEvent(ConfigNotiEvent event) {
        // Keeps the latest device settings for the prompt shown after a registry commit.
        configDataDevice = event.data();
    }

    @SuppressWarnings("unused")
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters here as well as in onStop.
        EventBus.getDefault().unregister(this);
    }

    @SuppressWarnings("unused")
    public void onEvent(OkEvent event) {
        // Every OkEvent requests the device settings again, so configDataDevice is refreshed by
        // the ConfigNotiEvent that follows.
        String imei = DeviceUtils.getImei(getBaseContext());
        APIService.getInstance().checkDevice(imei);
    }
}
