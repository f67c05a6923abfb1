/*
 * Shows the pivot irrigation machines of the current plot in three panes, info, edit and manual,
 * and lets the user change settings or send manual orders. A timer posts a reload to the main
 * thread every 15 seconds. The reload requests the selected pivot and the status of every pivot
 * through RetrofitManager. The onEvent methods, registered on the EventBus between onStart and
 * onStop, receive those results and rebuild the tab strip and the rows through ViewFactory. In
 * edit mode, row changes reach editValueListener, go into an edit copy and are saved from an
 * action mode. In manual mode, buttons chosen by the pivot's state open confirmation dialogs that
 * send orders through ManualService, followed by a 30-second progress bar. Shared state such as
 * the 1-based pivotTabSelected, mBehaviour and the single mActionMode ties these paths together.
 */
package com.gallalix.progres.agronic;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.tingyik90.snackprogressbar.SnackProgressBar;
import com.tingyik90.snackprogressbar.SnackProgressBarLayout;
import com.tingyik90.snackprogressbar.SnackProgressBarManager;
import com.gallalix.bus.EditManualMarchaEvent;
import com.gallalix.bus.EditManualParoEvent;
import com.gallalix.bus.ManualOrderEvent;
import com.gallalix.bus.ManualProgramPendingEvent;
import com.gallalix.bus.PivotEditEvent;
import com.gallalix.bus.PivotEvent;
import com.gallalix.bus.PivotPostEvent;
import com.gallalix.bus.PivotStatusEvent;
import com.gallalix.bus.ProgramEditionValueChanged;
import com.gallalix.bus.RequestFailEvent;
import com.gallalix.progres.agronic.callbacks.PivotStatusCallback;
import com.gallalix.progres.agronic.callbacks.PivotsCallback;
import com.gallalix.progres.agronic.callbacks.PivotsEditCallback;
import com.gallalix.progres.agronic.callbacks.PivotsPostCallback;
import com.gallalix.progres.agronic.dialogs.SimpleDialog;
import com.gallalix.progres.agronic.enums.Orders;
import com.gallalix.progres.agronic.factory.ViewFactory;
import com.gallalix.progres.agronic.factory.edit.EditSelectionListener;
import com.gallalix.progres.agronic.managers.PivotManager;
import com.gallalix.progres.agronic.managers.SelectionsManager;
import com.gallalix.progres.agronic.model.Aree;
import com.gallalix.progres.agronic.model.AreesItem;
import com.gallalix.progres.agronic.model.General;
import com.gallalix.progres.agronic.model.GeneralEdit;
import com.gallalix.progres.agronic.model.Pivot;
import com.gallalix.progres.agronic.model.PivotEdit;
import com.gallalix.progres.agronic.model.PivotStatus;
import com.gallalix.progres.agronic.model.Plot;
import com.gallalix.progres.agronic.model.manual.ManualItem;
import com.gallalix.progres.agronic.retrofit.RetrofitManager;
import com.gallalix.progres.agronic.services.APIService;
import com.gallalix.progres.agronic.services.ManualService;
import com.gallalix.progres.agronic.utils.DateUtils;
import com.gallalix.progres.agronic.utils.NetworkAvailable;
import com.gallalix.progres.agronic.utils.RowType;
import com.gallalix.progres.agronic.utils.ScreenUtils;
import com.gallalix.services.CheckManualService;

import de.greenrobot.event.EventBus;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import static com.gallalix.progres.agronic.utils.RowType.DOUBLE_ROW_VALUE;
import static com.gallalix.progres.agronic.utils.RowType.SINGLE_ROW_DAY_EDIT;
import static com.gallalix.progres.agronic.utils.RowType.SINGLE_ROW_EDIT_VALUE;
import static com.gallalix.progres.agronic.utils.RowType.SINGLE_ROW_TITLE_VALUE;
import static com.gallalix.progres.agronic.utils.RowType.SINGLE_ROW_VALUE;
import static com.gallalix.progres.agronic.utils.RowType.SINGLE_ROW_VALUE_IMAGE;
import static com.gallalix.progres.agronic.utils.RowType.SWITCH_ROW_EDIT;

/**
 * Supplies its layout and itself to PlotsMenuActivity through the getLayoutResourceId and
 * getCurrentActivity overrides, and marks the pivots entry of the inherited bottom bar in
 * markCurrentSelection. Views are never built inside the request methods; they are built in the
 * onEvent handlers when results arrive.
 */
public class PivotsActivity extends PlotsMenuActivity {

    /**
     * One instance serves the pivot, status, edit and save requests. Each request enqueues its own
     * callback, so several can be in flight at once, for example the pivot and status requests
     * that the refresh runnable starts together.
     */
    private final RetrofitManager retrofitManager = new RetrofitManager();

    /**
     * Created by the first loadingShow call and then shown and hidden again and again. Because
     * there is a single dialog, any handler that calls cancelLoading hides it for every pending
     * request.
     */
    protected ProgressDialog loading = null;

    /**
     * Captured in onCreateOptionsMenu. onOptionsItemSelected uses them to swap between normal and
     * selected icons. They stay null until the menu has been created.
     */
    private MenuItem item_info;
    private MenuItem item_edit;
    private MenuItem item_manual;

    private LinearLayout lyPivotsInfo;
    private LinearLayout lyPivotsEdit;
    private LinearLayout lyPivotsManual;
    private LinearLayout lyPivotNoConfig;
    private LinearLayout lyPivotElements;
    private LinearLayout lyPivotsTop;
    private HorizontalScrollView scrollHorizontal;
    private LinearLayout lyEditManual;
    private TextView tvManualSate;
    private TextView tvStateTime;
    private ImageView ivState;
    private Button btManual1;
    private Button btManual2;
    private Button btManual3;
    private Button btManual4;
    private Button btManual5;
    private Button btManual6;

    /**
     * Read when the edit action mode is destroyed: true finishes the whole activity, false only
     * closes the mode. The home item leaves it true. Commit, cancel and both manual modes set it
     * to false before closing.
     */
    private boolean backButton = true;
    /**
     * True from the creation of a manual marcha or paro action mode until one of its items is
     * chosen or the mode is destroyed. While it is set, onEvent(PivotEvent) keeps the manual
     * button pane hidden, so the periodic refresh does not reveal the buttons over the open form.
     */
    private boolean isManualEdition = false;
    /**
     * Counts failed requests made while the device is offline, so the no-internet toast appears
     * only for the first failure of a run. A failure that happens while the network is available
     * resets it to zero.
     */
    private int requestHttpFailedInternet = 0;
    /**
     * Only one action mode is open at a time. Listeners start a new one only when this is null,
     * and every callback's onDestroyActionMode clears it again.
     */
    private ActionMode mActionMode;
    /**
     * The current pane, chosen from the options menu. onEvent(PivotEvent), onEvent(PivotPostEvent)
     * and the tab click handler branch on it to decide which request to make and which views to
     * rebuild.
     */
    private Behaviour mBehaviour = Behaviour.INFO;

    private HashMap<String, String> hashCategory;
    /**
     * onEvent(PivotEditEvent) sets this to the same object as pivotEdit, so listener changes also
     * alter pivotEdit. While it is null, listener changes go to the manual order maps instead.
     * Cancel discards changes by fetching the edit data again.
     */
    private PivotEdit pivotEditPost;
    private PivotEdit pivotEdit;
    /**
     * Holds the last pivot received for each tab, keyed by the 1-based tab position.
     * setUpEditManual reads it, so a manual form can only open for a tab whose pivot has already
     * arrived.
     */
    private HashMap<Integer,Pivot>pivotHashMap= new HashMap<>();
    /**
     * One entry per tab, in tab order. It is replaced on each status response and serves both to
     * build the tabs and as the loop bound when recolouring them.
     */
    private List<PivotStatus>statusPivots;
    /**
     * Holds the tab views in the same order as statusPivots, so index i is the tab for position i
     * + 1.
     */
    private List<View> pivotViewTabs = new ArrayList<>();
    private PivotManager pivotManager= PivotManager.getInstance();
    private Pivot pivot;
    /**
     * Order parameters for the manual marcha and paro forms, under keys p1 to p5. p1 is set to the
     * tab position when a form opens, and the listener adds the others as rows change. Opening the
     * paro form sets the marcha map to null, which the listener uses to route HoraInicio.
     */
    private Map<String, Integer> paramsManualMarchaEdit;
    private Map<String, Integer> paramsManualParoEdit;
    /**
     * The 1-based position of the selected pivot, sent as the position of every request and as p1
     * of every manual order. Clicking the tab at list index i sets it to i + 1.
     */
    private int pivotTabSelected = 1;

    /**
     * Timer and task for the periodic reload. The task only posts reloadPivotsRunnable to
     * handlerInfo, so the reload itself runs on the main thread, where views can be touched.
     */
    private Timer pivotInfoTimer;
    private TimerTask pivotInfoTask;
    private Handler handlerInfo = null;

    /**
     * Drives the 30-second progress display after a manual order. startSnackProgressBar replaces
     * it each time it runs, cancelling the previous one first.
     */
    private CountDownTimer countDownTimer;
    private SnackProgressBarManager snackProgressBarManager;

    /**
     * Set while the info rows are built when the pivot is irrigating, then read after the key loop
     * to choose between the area list and the plain secondary rows.
     */
    private boolean riego;

    private enum Behaviour {INFO, EDIT, MANUAL}

    /**
     * Action mode for the edit pane, opened by editValueListener on the first change or by
     * ProgramEditionValueChanged. Its commit and cancel items decide whether the edit copy is sent
     * or reloaded.
     */
    private ActionMode.Callback mActionModeCallback = new ActionMode.Callback() {

        // Called when the action mode is created; startActionMode() was called
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {

            // Inflate a menu resource providing context menu items
            MenuInflater inflater = mode.getMenuInflater();
            inflater.inflate(R.menu.menu_editing, menu);

            mode.setTitle(getString(R.string.pivot));
            return true;
        }

        // Called each time the action mode is shown. Always called after onCreateActionMode, but
        // may be called multiple times if the mode is invalidated.
        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return true; // Return false if nothing is done
        }

        // Called when the user selects a contextual menu item
        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            switch (item.getItemId()) {
                case android.R.id.home:
                    // Home closes the mode with backButton true, so onDestroyActionMode also
                    // finishes the activity and unsaved edits are dropped.
                    backButton = true;
                    mode.finish();
                    return true;
                case R.id.item_menu_commit:
                    // backButton goes false first so that finishing the mode leaves the activity
                    // open. The save request sends pivotEditPost as it stands at this moment.
                    backButton = false;
                    postPivotEdit();
                    mActionMode.finish();
                    return true;
                case R.id.item_menu_cancel:
                    backButton = false;
                    // Asks for the edit data again. When it arrives, onEvent(PivotEditEvent)
                    // replaces pivotEdit and pivotEditPost and rebuilds the rows, which undoes
                    // local changes.
                    getPivotEditApi(pivotTabSelected);
                    mActionMode.finish();
                    return true;
                default:
                    return false;
            }
        }

        // Called when the user exits the action mode
        @Override
        public void onDestroyActionMode(ActionMode mode) {
            //noinspection ConstantConditions
            getSupportActionBar().setHomeButtonEnabled(true);
            mActionMode = null;
            // Only the home item leaves backButton true, so only that path closes the activity
            // along with the mode.
            if (backButton) {
                finish();
            }
        }
    };

    /**
     * Receives every value change from the row views as a map with "key" and "value1". Keys are
     * compared case-insensitively. While pivotEditPost is set, the change goes into the edit copy
     * and opens the edit action mode. Otherwise it fills the manual order parameters.
     * pivotEditPost is assigned in onEvent(PivotEditEvent) and cleared when the manual pane opens,
     * so the manual forms fill the order parameters.
     */
    private EditSelectionListener editValueListener = data -> {

        // Only "key" and "value1" are read. value1 is cast to int for every field except Nombre,
        // so a numeric row must send an Integer or the cast throws.
        String key = (String) data.get("key");

        if (pivotEditPost != null) {

            if (key != null && key.equalsIgnoreCase("HoraInicio")) {
                int hour = (int) data.get("value1");
                pivotEditPost.getGeneral().setHoraInicio(hour);
            }

            if (key != null && key.equalsIgnoreCase("Nombre")) {
                String nombre = (String) data.get("value1");
                pivotEditPost.getGeneral().setNombre(nombre);
            }

            if (key != null && key.equalsIgnoreCase("Direccion")) {
                int direccion = (int) data.get("value1");
                pivotEditPost.getGeneral().setDireccion(direccion);
            }

            if (key != null && key.equalsIgnoreCase("Pasadas")) {
                int pasadas = (int) data.get("value1");
                pivotEditPost.getGeneral().setPasadas(pasadas);
            }

            if (key != null && key.equalsIgnoreCase("TiempoDeRiego")) {
                int tiempoRiego = (int) data.get("value1");
                pivotEditPost.getGeneral().setTiempoDeRiego(tiempoRiego);
            }

            if (key != null && key.equalsIgnoreCase("RetornoSinRiego")) {
                int retornoSinRiego = (int) data.get("value1");
                pivotEditPost.getGeneral().setRetornoSinRiego(retornoSinRiego);
            }

            if (key != null && key.equalsIgnoreCase("Lunes")) {
                int laboralType = (int) data.get("value1");
                pivotEditPost.getGeneral().setLunes(laboralType);
            }

            if (key != null && key.equalsIgnoreCase("Martes")) {
                int laboralType = (int) data.get("value1");
                pivotEditPost.getGeneral().setMartes(laboralType);
            }

            if (key != null && key.equalsIgnoreCase("Miercoles")) {
                int laboralType = (int) data.get("value1");
                pivotEditPost.getGeneral().setMiercoles(laboralType);
            }

            if (key != null && key.equalsIgnoreCase("Jueves")) {
                int laboralType = (int) data.get("value1");
                pivotEditPost.getGeneral().setJueves(laboralType);
            }

            if (key != null && key.equalsIgnoreCase("Viernes")) {
                int laboralType = (int) data.get("value1");
                pivotEditPost.getGeneral().setViernes(laboralType);
            }

            if (key != null && key.equalsIgnoreCase("Sabado")) {
                int laboralType = (int) data.get("value1");
                pivotEditPost.getGeneral().setSabado(laboralType);
            }

            if (key != null && key.equalsIgnoreCase("Domingo")) {
                int laboralType = (int) data.get("value1");
                pivotEditPost.getGeneral().setDomingo(laboralType);
            }

            if (key != null && key.equalsIgnoreCase("DiasFrecuencia")) {
                int diasFrec = (int) data.get("value1");
                pivotEditPost.getGeneral().setDiasFrecuencia(diasFrec);
            }

            if (key != null && key.equalsIgnoreCase("RiegoEnPorteria")) {
                int riegoEnPorteria = (int) data.get("value1");
                pivotEditPost.getGeneral().setRiegoEnPorteria(riegoEnPorteria);
            }

            if (key != null && key.equalsIgnoreCase("PorteriaVirtualInicio")) {
                int porteriaVirtualInicio = (int) data.get("value1");
                pivotEditPost.getGeneral().setPorteriaVirtualInicio(porteriaVirtualInicio);
            }

            if (key != null && key.equalsIgnoreCase("PorteriaVirtualFinal")) {
                int porteriaVirtualFinal = (int) data.get("value1");
                pivotEditPost.getGeneral().setPorteriaVirtualFinal(porteriaVirtualFinal);
            }

            // Area rows send keys such as "AreaVelocidad_3". Splitting on the prefix gives "" and
            // "3", so idx is 3 and the area at list index 2 changes. Area IDs must therefore match
            // list positions counted from 1, or the wrong area, or none, is reached.
            if (key != null && key.contains("AreaVelocidad_")) {
                String[] split = key.split("AreaVelocidad_");
                if (split.length == 2) {
                    int idx = Integer.parseInt(split[1]);
                    int velocidadArea = (int) data.get("value1");
                    pivotEditPost.getArees().get(idx - 1).setVelocidad(velocidadArea);
                }
            }

            // Same area-key scheme as the speed row: "ActivarRiego_2" updates the irrigation
            // switch of the second area in the list.
            if (key != null && key.contains("ActivarRiego_")) {
                String[] split = key.split("ActivarRiego_");
                if (split.length == 2) {
                    int idx = Integer.parseInt(split[1]);
                    int activarRiego = (int) data.get("value1");
                    pivotEditPost.getArees().get(idx - 1).setActivarRiego(activarRiego);
                }
            }

            // Same scheme for the fertilizer switch: "ActivarFertilizante_1" changes the first
            // area.
            if (key != null && key.contains("ActivarFertilizante_")) {
                String[] split = key.split("ActivarFertilizante_");
                if (split.length == 2) {
                    int idx = Integer.parseInt(split[1]);
                    int activarFert = (int) data.get("value1");
                    pivotEditPost.getArees().get(idx - 1).setActivarFertilizante(activarFert);
                }
            }

            // The first change opens the edit action mode. Later changes find it already open and
            // only update the copy, so commit and cancel stay available until the user picks one.
            if (mActionMode == null) {
                mActionMode = startActionMode(mActionModeCallback);
            }

        } else {
            // In the manual marcha form, the direction switch becomes p3. The marcha map must be
            // non-null here, which holds while the marcha form is open.
            if (key != null && key.equalsIgnoreCase("Direccion")) {
                int args = (int) data.get("value1");
                paramsManualMarchaEdit.put("p3", args);
            }

            if (key != null && key.equalsIgnoreCase("HoraInicio")) {
                int args = (int) data.get("value1");
                // HoraInicio is the only field of the paro form. Opening the paro form drops the
                // marcha map, so it goes to the paro map while that form is open.
                if (paramsManualMarchaEdit == null) {
                    paramsManualParoEdit.put("p2", args);
                } else {
                    paramsManualMarchaEdit.put("p2", args);
                }
            }

            // Uses contains rather than equals, so any key with this text fills p4. The marcha
            // form sends plain "AreaVelocidad".
            if (key != null && key.contains("AreaVelocidad")) {
                int args = (int) data.get("value1");
                paramsManualMarchaEdit.put("p4", args);
            }

            // The final virtual gate spinner of the marcha form fills p5.
            if (key != null && key.equalsIgnoreCase("PorteriaVirtualFinal")) {
                int args = (int) data.get("value1");
                paramsManualMarchaEdit.put("p5", args);
            }
        }
    };

    /**
     * Action mode shown while the manual marcha form is open. Both its home and commit items ask
     * for confirmation of the marcha order through EditManualMarchaEvent.
     */
    private ActionMode.Callback mManualMarchaEditCallback = new ActionMode.Callback() {

        // Called when the action mode is created; startActionMode() was called
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            // Set before the form is built, so a pivot refresh that arrives meanwhile does not
            // show the button pane.
            isManualEdition = true;
            // Inflate a menu resource providing context menu items
            MenuInflater inflater = mode.getMenuInflater();
            inflater.inflate(R.menu.menu_edit_manual, menu);

            mode.setTitle("Manual Marcha");
            return true;
        }

        // Called each time the action mode is shown. Always called after onCreateActionMode, but
        // may be called multiple times if the mode is invalidated.
        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return false; // Return false if nothing is done
        }

        // Called when the user selects a contextual menu item
        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            // Home and commit do the same thing here. Each posts the event that opens the
            // confirmation dialog with paramsManualMarchaEdit, restores the normal layout and
            // closes the mode. The dialog still lets the user decline the order.
            isManualEdition = false;
            switch (item.getItemId()) {
                case android.R.id.home:
                    isManualEdition = false;
                    EventBus.getDefault().post(new EditManualMarchaEvent());
                    backButton = false;
                    getEditManualLayout();
                    mActionMode.finish();
                    return true;
                case R.id.item_menu_commit:
                    isManualEdition = false;
                    EventBus.getDefault().post(new EditManualMarchaEvent());
                    backButton = false;
                    getEditManualLayout();
                    mActionMode.finish();
                    return true;
                default:
                    return false;
            }
        }

        // Called when the user exits the action mode
        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Runs however the mode closes, including the system back, and puts the tabs, the top
            // bar and the button pane back.
            isManualEdition = false;
            //noinspection ConstantConditions
            getSupportActionBar().setHomeButtonEnabled(true);
            getEditManualLayout();
            mActionMode = null;
        }
    };

    /**
     * Paro counterpart of the marcha mode. Its items post EditManualParoEvent, which asks to
     * confirm a manual paro order with paramsManualParoEdit.
     */
    private ActionMode.Callback mManualParoEditCallback = new ActionMode.Callback() {

        // Called when the action mode is created; startActionMode() was called
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            isManualEdition = true;
            // Inflate a menu resource providing context menu items
            MenuInflater inflater = mode.getMenuInflater();
            inflater.inflate(R.menu.menu_edit_manual, menu);

            mode.setTitle("Manual Paro");
            return true;
        }

        // Called each time the action mode is shown. Always called after onCreateActionMode, but
        // may be called multiple times if the mode is invalidated.
        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return false; // Return false if nothing is done
        }

        // Called when the user selects a contextual menu item
        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            // As in the marcha mode, home and commit both lead to the confirmation dialog before
            // the layout is restored.
            isManualEdition = false;
            switch (item.getItemId()) {
                case android.R.id.home:
                    isManualEdition = false;
                    EventBus.getDefault().post(new EditManualParoEvent());
                    backButton = false;
                    getEditManualLayout();
                    mActionMode.finish();
                    return true;
                case R.id.item_menu_commit:
                    isManualEdition = false;
                    EventBus.getDefault().post(new EditManualParoEvent());
                    backButton = false;
                    getEditManualLayout();
                    mActionMode.finish();
                    return true;
                default:
                    return false;
            }
        }

        // Called when the user exits the action mode
        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Restores the normal manual layout on every exit path, so the form never stays on
            // screen after the mode ends.
            isManualEdition = false;
            //noinspection ConstantConditions
            getSupportActionBar().setHomeButtonEnabled(true);
            getEditManualLayout();
            mActionMode = null;
        }
    };

    /**
     * Bound to the "Salir fuera de servicio" buttons: the out-of-service order with p2 = 0 for the
     * selected tab, sent only after confirmation.
     */
    private View.OnClickListener manualOutServiceListener = view -> {
        Map<String, Integer> args = new HashMap<>();
        args.put("p1", pivotTabSelected);
        args.put("p2", 0);
        showDialogManual(getString(R.string.quiere_ejecutar_orden), Orders.PIVOT_FORA_SERVEI, args);
    };

    /**
     * Bound to the "Entrar fuera de servicio" buttons: the same order as above, with p2 = 1.
     */
    private View.OnClickListener manualEnterOutServiceListener = view -> {
        Map<String, Integer> args = new HashMap<>();
        args.put("p1", pivotTabSelected);
        args.put("p2", 1);
        showDialogManual(getString(R.string.quiere_ejecutar_orden), Orders.PIVOT_FORA_SERVEI, args);
    };

    /**
     * Start order carrying only p1. showDialogManual sends 0 for every other parameter.
     */
    private View.OnClickListener manualIniciarListener = view -> {
        Map<String, Integer> args = new HashMap<>();
        args.put("p1", pivotTabSelected);
        showDialogManual(getString(R.string.quiere_ejecutar_orden), Orders.PIVOT_INICI, args);
    };

    /**
     * Stop order for a running automatic pivot, again carrying only p1.
     */
    private View.OnClickListener pararListener = view -> {
        Map<String, Integer> args = new HashMap<>();
        args.put("p1", pivotTabSelected);
        showDialogManual(getString(R.string.quiere_ejecutar_orden), Orders.PIVOT_PARO, args);
    };

    /**
     * Opens the paro form only when no action mode is open. It then replaces both maps: the marcha
     * map becomes null so the listener routes HoraInicio into the paro map, which starts with p1
     * set to the tab.
     */
    private View.OnClickListener manualStopListener = view -> {
        if (mActionMode == null) {
            mActionMode = startActionMode(mManualParoEditCallback);
            setUpEditManual(pivotTabSelected, "ManualParo");
        }
        paramsManualMarchaEdit = null;
        paramsManualParoEdit = new HashMap<>();
        paramsManualParoEdit.put("p1", pivotTabSelected);
    };

    /**
     * Opens the marcha form and starts a fresh map holding only p1. The listener adds p2 to p5 as
     * the user changes rows, and any left unchanged are sent as 0.
     */
    private View.OnClickListener manualMarchaListener = view -> {
        if (mActionMode == null) {
            mActionMode = startActionMode(mManualMarchaEditCallback);
            setUpEditManual(pivotTabSelected, "ManualMarcha");
        }
        paramsManualMarchaEdit = new HashMap<>();
        paramsManualMarchaEdit.put("p1", pivotTabSelected);
    };

    /**
     * Manual paro order sent directly, without a form, so p2 is 0.
     */
    private View.OnClickListener manualPararListener = view -> {
        Map<String, Integer> args = new HashMap<>();
        args.put("p1", pivotTabSelected);
        showDialogManual(getString(R.string.quiere_ejecutar_orden), Orders.PIVOT_MANUAL_PARO, args);
    };

    /**
     * Returns the pivot to automatic. Only p1 is set.
     */
    private View.OnClickListener manualAutomaticListener = view -> {
        Map<String, Integer> args = new HashMap<>();
        args.put("p1", pivotTabSelected);
        showDialogManual(getString(R.string.quiere_ejecutar_orden), Orders.PIVOT_MANUAL_AUTOMATIC, args);
    };

    /**
     * The button shown during manual marcha opens the same form as the marcha button and resets
     * the map the same way.
     */
    private View.OnClickListener manualEditMarchaListener = view -> {
        if (mActionMode == null) {
            mActionMode = startActionMode(mManualMarchaEditCallback);
            setUpEditManual(pivotTabSelected, "ManualMarcha");
        }
        paramsManualMarchaEdit = new HashMap<>();
        paramsManualMarchaEdit.put("p1", pivotTabSelected);
    };

    /**
     * Runs on the main thread through handlerInfo, once at start and then every 15 seconds. It
     * requests both the selected pivot and the status list that rebuilds the tab strip.
     */
    final Runnable reloadPivotsRunnable = new Runnable() {
        public void run() {
            if (lyPivotsInfo.getVisibility() == View.VISIBLE) {
                loadingShow();
            }
            getPivotApi(pivotTabSelected);
            getPivotStatus();
        }
    };

    /**
     * Shows the loader, binds views, titles the bar with the current plot name and starts on the
     * info pane. The refresh timer starts with no delay, but its runnable is posted to the main
     * thread, so it runs only after onCreate returns and hashCategory is filled.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shown before the views are bound, so it covers the screen until the first pivot or
        // status handler dismisses it.
        loadingShow();
        findViews();

        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);

        // The title is set only when a plot is selected. The request methods later call
        // currentPlot().getId() without a null check, so a selected plot is required.
        Plot plot = SelectionsManager.getInstance(getBaseContext()).currentPlot();
        if (plot != null) {
            ab.setTitle(plot.getName());
        }

        lyPivotsInfo.setVisibility(View.VISIBLE);
        lyPivotsEdit.setVisibility(View.GONE);
        lyPivotsManual.setVisibility(View.GONE);

        // Records tab 1 as current, so a click on the same tab does not request it again.
        pivotManager.setPivotPosition(pivotTabSelected);
        initRefreshPivotInfo();
        initHashCategory();

        // Delayed by 100 ms so the layout pass has placed the pivots tab before its left edge is
        // read to scroll the bottom bar.
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            RelativeLayout rl = (RelativeLayout) findViewById(R.id.l_plots_tab_pivots);
            scrollHorizontal.scrollTo(rl.getLeft(), 0);
        }, 100);
    }

    /**
     * Cancels any running task and timer before scheduling a new one, so calling this again from
     * the menu never leaves two reload loops. A cancelled Timer cannot be scheduled again, so a
     * new Timer is built each time.
     */
    private void initRefreshPivotInfo() {
        if (pivotInfoTask != null) {
            pivotInfoTask.cancel();
        }
        if (pivotInfoTimer != null) {
            pivotInfoTimer.cancel();
        }
        if (handlerInfo == null) {
            handlerInfo = new Handler();
        }
        pivotInfoTask = new TimerTask() {
            @Override
            public void run() {
                if (handlerInfo != null) {
                    handlerInfo.post(reloadPivotsRunnable);
                }
            }
        };
        pivotInfoTimer = new Timer();
        // Delay 0 and period 15000 ms: the first reload is queued at once, then another every 15
        // seconds at a fixed rate.
        pivotInfoTimer.scheduleAtFixedRate(pivotInfoTask, 0, 15000);
    }

    /**
     * Stops the refresh and hides the loader when the screen loses focus.
     */
    @Override
    protected void onPause() {
        super.onPause();
        cancelLoading();
        stopInfoRefreshTask();
    }

    /**
     * Besides cancelling the timer, this drops a reload that was posted but has not yet run, so no
     * request starts after the pause.
     */
    private void stopInfoRefreshTask() {
        if (pivotInfoTimer != null) {
            pivotInfoTimer.cancel();
        }
        if (pivotInfoTask != null) {
            pivotInfoTask.cancel();
        }
        pivotInfoTask = null;
        if (handlerInfo != null) {
            handlerInfo.removeCallbacks(reloadPivotsRunnable);
        }
    }

    /**
     * Registering here and unregistering in onStop limits event delivery to the time the activity
     * is visible.
     */
    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        markCurrentSelection();
        showProgresBar();
    }

    /**
     * Also dismisses the snack bar, so it does not remain attached to a stopped screen.
     */
    @Override
    protected void onStop() {
        super.onStop();
        cancelLoading();
        EventBus.getDefault().unregister(this);
        if (snackProgressBarManager != null) {
            snackProgressBarManager.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Items are taken by index, so the menu resource must list info, manual and edit in that
     * order. Info starts with the selected icon because the screen opens on the info pane.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_conditionants, menu);

        item_info = menu.getItem(0);
        item_info.setIcon(R.drawable.icono_info_select_35);

        item_manual = menu.getItem(1);
        item_edit = menu.getItem(2);
        
        Plot plot = SelectionsManager.getInstance().currentPlot();
        // With no current plot, or access level 0, all three pane switches are hidden and the user
        // stays on the pane already shown.
        if (plot == null || plot.nivelAcceso() == 0) {
            item_info.setVisible(false);
            item_manual.setVisible(false);
            item_edit.setVisible(false);
        } else {
            item_info.setVisible(true);
            item_manual.setVisible(true);
            item_edit.setVisible(true);
        }

        return true;
    }

    /**
     * Every choice first resets the three icons and hides the three panes. The matching case then
     * shows one pane and its selected icon. item_info and its siblings must already have been set
     * by onCreateOptionsMenu.
     */
    public boolean onOptionsItemSelected(MenuItem item) {

        item_info.setIcon(R.drawable.icono_info_35);
        item_manual.setIcon(R.drawable.icono_manual_35);
        item_edit.setIcon(R.drawable.icono_editar_35);

        lyPivotsInfo.setVisibility(View.GONE);
        lyPivotsEdit.setVisibility(View.GONE);
        lyPivotsManual.setVisibility(View.GONE);

        switch (item.getItemId()) {

            case R.id.item_menu_conditionant_info:
                lyPivotsInfo.setVisibility(View.VISIBLE);
                mBehaviour = Behaviour.INFO;
                item_info.setIcon(R.drawable.icono_info_select_35);
                // Leaving for the info pane hides any order progress and stops its countdown.
                dismissSnackBarLeavingPage();
                initRefreshPivotInfo();
                break;
            case R.id.item_menu_conditionant_manual:
                mBehaviour = Behaviour.MANUAL;
                // Clearing the edit copy sends later listener changes to the manual order maps
                // rather than to the pivot edit.
                pivotEditPost = null;
                lyPivotsManual.setVisibility(View.VISIBLE);
                lyPivotNoConfig.setVisibility(View.GONE);
                item_manual.setIcon(R.drawable.icono_manual_select_35);
                // The manual buttons are built by onEvent(PivotEvent), so the pane fills when the
                // first reload of this new timer returns.
                initRefreshPivotInfo();
                showProgresBar();
                break;

            case R.id.item_menu_conditionant_edit:
                // The periodic refresh stops while editing. The edit pane is rebuilt only from the
                // edit request made next.
                stopInfoRefreshTask();
                lyPivotsEdit.setVisibility(View.VISIBLE);
                mBehaviour = Behaviour.EDIT;
                item_edit.setIcon(R.drawable.icono_editar_select_35);
                getPivotEditApi(pivotTabSelected);
                dismissSnackBarLeavingPage();
                break;
            
            // finish only schedules the close, so the lines after it still run on the closing
            // activity.
            case android.R.id.home:
                finish();
                lyPivotsInfo.setVisibility(View.VISIBLE);
                mBehaviour = Behaviour.INFO;
                item_info.setIcon(R.drawable.icono_info_select_35);
                dismissSnackBarLeavingPage();
                initRefreshPivotInfo();
                break;
        }
        return true;
    }

    @Override
    protected AppCompatActivity getCurrentActivity() {
        return this;
    }

    @Override
    protected void markCurrentSelection() {
        image_pivots.setImageResource(R.drawable.barrainferior2_icono_pivot_on);
        t_pivots.setTextColor(ContextCompat.getColor(this, R.color.green_basic));
        selected_pivots.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_pivot;
    }

    /**
     * Binds the panes, the state views and the six manual buttons. It must run before anything
     * touches these fields, which is why onCreate calls it before the refresh starts.
     */
    private void findViews() {
        lyPivotsManual = (LinearLayout) findViewById(R.id.ly_pivots_manual);
        lyPivotsInfo = (LinearLayout) findViewById(R.id.ly_pivots_info);
        lyPivotsEdit = (LinearLayout) findViewById(R.id.ly_pivots_edit);
        lyPivotNoConfig = (LinearLayout) findViewById(R.id.ly_pivot_no_config);
        lyPivotElements = (LinearLayout) findViewById(R.id.l_pivot_elements);
        lyEditManual = (LinearLayout) findViewById(R.id.lyContainerEditManual);
        lyPivotsTop = (LinearLayout) findViewById(R.id.l_pivots_top);
        tvManualSate = (TextView) findViewById(R.id.tv_manual_state);
        scrollHorizontal = (HorizontalScrollView) findViewById(R.id.l_home_generales_tabs);
        tvStateTime = (TextView) findViewById(R.id.tvStateTime);
        ivState = (ImageView) findViewById(R.id.ivState);
        btManual1 = (Button) findViewById(R.id.btManual1);
        btManual2 = (Button) findViewById(R.id.btManual2);
        btManual3 = (Button) findViewById(R.id.btManual3);
        btManual4 = (Button) findViewById(R.id.btManual4);
        btManual5 = (Button) findViewById(R.id.btManual5);
        btManual6 = (Button) findViewById(R.id.btManual6);
    }

    /**
     * Maps row keys to localized titles. getSingleRowView and getDoubleRowView look titles up
     * here, so a key with no entry gives a row with a null title. The keys ending in "Manual"
     * serve the manual forms.
     */
    private void initHashCategory() {

        hashCategory = new HashMap<>();
        hashCategory.put("Nombre", getString(R.string.pivots_nombre));
        hashCategory.put("XRiego", getString(R.string.pivots_riego));
        hashCategory.put("XEstado", getString(R.string.pivots_pivot));
        hashCategory.put("HoraInicio", getString(R.string.pivots_inicio_riego));
        hashCategory.put("RiegoPorPasadasTiempo", getString(R.string.pivots_pasadas));
        hashCategory.put("TiempoDeRiego", getString(R.string.pivots_tiempo_riego));
        hashCategory.put("XTiempoRiego", getString(R.string.pivots_regado));
        hashCategory.put("XTiempoFinRiego", getString(R.string.pivots_pendiente));
        hashCategory.put("FrecuenciaDeDias", getString(R.string.pivots_dias));
        hashCategory.put("XAreaRiego", getString(R.string.pivots_posicion));
        hashCategory.put("XSector", getString(R.string.pivots_sector_asociado));
        hashCategory.put("Direccion", getString(R.string.pivots_direccion));
        hashCategory.put("XDireccion", getString(R.string.pivots_direccion));
        hashCategory.put("RetornoSinRiego", getString(R.string.pivots_retorno_seco));
        hashCategory.put("XFertilizante", getString(R.string.pivots_fertilizante));
        hashCategory.put("XPrecipitacion", getString(R.string.pivots_precipitacion));
        hashCategory.put("XVelocidad", getString(R.string.pivots_velocidad));
        hashCategory.put("AreaVelocidad", getString(R.string.pivots_velocidad));
        hashCategory.put("HoraInicioManual", getString(R.string.pivots_duracion));
        hashCategory.put("Lectura", getString(R.string.pivots_lectura));
        hashCategory.put("PorteriaVirtualInicio", getString(R.string.pivots_inicio));
        hashCategory.put("PorteriaVirtualFinal", getString(R.string.pivots_final));
        hashCategory.put("PorteriaVirtualFinalManual", getString(R.string.pivots_mover_hasta));
        hashCategory.put("ActivarRiego", getString(R.string.pivots_regar));
        hashCategory.put("ActivarFertilizante", getString(R.string.pivots_fertilizar));
        hashCategory.put("RiegoEnPorteria", getString(R.string.pivots_riego_porteria));
        hashCategory.put("Avance", getString(R.string.pivots_avance));
        hashCategory.put("XPistola", getString(R.string.pivots_pistola));
        hashCategory.put("XAlero", getString(R.string.pivots_alero));
        hashCategory.put("Pasadas", getString(R.string.pivots_pasadas));
        hashCategory.put("TiempoDeRiego", getString(R.string.pivots_tiempo_riego));
        hashCategory.put("sector_asociado", getString(R.string.pivots_sector_asociado));
    }

    /**
     * Sends the plot id, the plot type as system id, and the 1-based position. The position is
     * also handed to the callback. currentPlot must be non-null here.
     */
    private void getPivotApi(int position) {
        loadingShow();
        int plot_id = SelectionsManager.getInstance().currentPlot().getId();
        int system_id = SelectionsManager.getInstance().currentPlot().getType();
        retrofitManager.getPivot(system_id, position, 0, "API_KEY_PLACEHOLDER", plot_id)
                .enqueue(new PivotsCallback(position));
    }

    /**
     * Fetches the state of every pivot of the plot in one request. Its handler rebuilds the tab
     * strip.
     */
    private void getPivotStatus() {
        loadingShow();
        int plot_id = SelectionsManager.getInstance().currentPlot().getId();
        int system_id = SelectionsManager.getInstance().currentPlot().getType();
        retrofitManager.getStatusPivots(system_id, "API_KEY_PLACEHOLDER", plot_id)
                .enqueue(new PivotStatusCallback());
    }

    /**
     * Requests the editable settings for one position. onEvent(PivotEditEvent) stores them as the
     * edit copy.
     */
    private void getPivotEditApi(int position) {
        loadingShow();
        int plot_id = SelectionsManager.getInstance().currentPlot().getId();
        int system_id = SelectionsManager.getInstance().currentPlot().getType();
        retrofitManager.getPivotEdit(system_id, position, "API_KEY_PLACEHOLDER", plot_id).enqueue(new PivotsEditCallback());
    }

    /**
     * Sends pivotEditPost for the selected tab. The toast appears before the request is queued,
     * and onEvent(PivotPostEvent) handles the outcome.
     */
    private void postPivotEdit() {
        String postEdit = this.getBaseContext().getString(R.string.guardando_edicion);
        Toast.makeText(this.getBaseContext(), postEdit, Toast.LENGTH_SHORT).show();
        int plot_id = SelectionsManager.getInstance().currentPlot().getId();
        int system_id = SelectionsManager.getInstance().currentPlot().getType();
        retrofitManager.postPivotGuardar(system_id, pivotTabSelected, "API_KEY_PLACEHOLDER", plot_id, pivotEditPost)
                .enqueue(new PivotsPostCallback());
    }
    /**
     * Reuses the dialog once it exists. The isFinishing check guards only that reuse path; the
     * first creation always shows it.
     */
    private void loadingShow() {

        if (loading != null) {

            if (!isFinishing()) {
                loading.show();
            }

        } else {
            loading = ProgressDialog.show(this, "", this.getString(R.string.obtener_datos_servidor), true);
        }
    }

    /**
     * Only hides the dialog. The instance is kept for later calls.
     */
    private void cancelLoading() {

        if (loading != null) {
            loading.dismiss();
        }
    }

    /**
     * The pivot is stored under the position its request was made for, which may differ from the
     * tab selected by the time it arrives. In info mode the rows are rebuilt. In manual mode the
     * buttons are rebuilt unless a manual form is open, in which case the manual layout stays
     * hidden. In edit mode only the not-configured view is reset. An unconfigured pivot hides all
     * three mode layouts. A response for a tab no longer selected is only stored.
     */
    public void onEvent(PivotEvent pivotEvent) {

        int posicion = pivotEvent.position();
        // Stored before the position check, so a late response for another tab still updates the
        // cache that setUpEditManual reads.
        pivotHashMap.put(posicion,pivotEvent.data());

        if (posicion != pivotTabSelected) {
            return;
        }

        lyPivotNoConfig.setVisibility(View.GONE);

        if (pivotEvent.data().isConfigurated()) {
            if(mBehaviour== Behaviour.INFO) {
                lyPivotsInfo.setVisibility(View.VISIBLE);
                inflateViews(posicion);
            }
            else if(mBehaviour==Behaviour.MANUAL){

                if(isManualEdition){
                    lyPivotsManual.setVisibility(View.GONE);
                }
                else {
                    lyPivotsManual.setVisibility(View.VISIBLE);
                    pivot = pivotHashMap.get(posicion);
                    loadManualUX();
                }
            }
        } else {

            lyPivotsInfo.setVisibility(View.GONE);
            lyPivotsManual.setVisibility(View.GONE);
            lyPivotsEdit.setVisibility(View.GONE);
            lyPivotNoConfig.setVisibility(View.VISIBLE);
        }

        cancelLoading();
    }
    /**
     * Posted by the manual marcha action mode. The dialog uses the map as the form filled it, so
     * only changed fields carry values.
     */
    public void onEvent(EditManualMarchaEvent editManualMarchaEvent) {
        showDialogManual(getString(R.string.quiere_ejecutar_orden), Orders.PIVOT_MANUAL_MARXA, paramsManualMarchaEdit);
    }

    /**
     * Paro counterpart, using paramsManualParoEdit.
     */
    public void onEvent(EditManualParoEvent editManualParoEvent) {
        showDialogManual(getString(R.string.quiere_ejecutar_orden), Orders.PIVOT_MANUAL_PARO, paramsManualParoEdit);
    }

    /**
     * Replaces the status list and rebuilds all tabs, which also reapplies the selected-tab
     * colouring.
     */
    public void onEvent(PivotStatusEvent pivotStatusEvent){
        this.statusPivots= pivotStatusEvent.data();
        inflateScrollPivots();
        cancelLoading();
    }
    /**
     * The edit copy and the received data become one object. A configured pivot gets its edit rows
     * rebuilt. An unconfigured one hides all three panes and shows the not-configured view.
     */
    public void onEvent(PivotEditEvent pivotEditEvent) {

        pivotEdit = pivotEditEvent.data();
        this.pivotEditPost = pivotEdit;
        lyPivotNoConfig.setVisibility(View.GONE);

        if (pivotEditEvent.data().isConfigurated()) {

            inflateEditView();

        } else {

            lyPivotsInfo.setVisibility(View.GONE);
            lyPivotsManual.setVisibility(View.GONE);
            lyPivotsEdit.setVisibility(View.GONE);
            lyPivotNoConfig.setVisibility(View.VISIBLE);
        }

        cancelLoading();
    }

    /**
     * On failure only a toast appears. On success the edit pane reloads its data, while any other
     * pane reloads the pivot so the info rows or manual buttons show the new state.
     */
    public void onEvent(PivotPostEvent pivotPostEvent) {

        if (!pivotPostEvent.data()) {
            Toast.makeText(this.getBaseContext(), this.getString(R.string.accion_fallo), Toast.LENGTH_LONG).show();
        } else {
            if(mBehaviour == Behaviour.EDIT){
                Toast.makeText(this.getBaseContext(), this.getString(R.string.accion_exito), Toast.LENGTH_LONG).show();
                Toast.makeText(this.getBaseContext(), this.getString(R.string.accion_exito), Toast.LENGTH_LONG).show();
                getPivotEditApi(pivotTabSelected);
            }
            else {
                getPivotApi(pivotTabSelected);
            }
        }

        cancelLoading();
    }

    /**
     * A failure with network shows a server error and resets the offline counter. Without network,
     * only the first failure of a run shows a toast. In both cases the loader hides and the plot's
     * manual order lock is released, so isRunningInPlot no longer blocks a new order.
     */
    public void onEvent(RequestFailEvent requestFailEvent) {

        if (NetworkAvailable.isNetworkAvailable(this.getBaseContext())) {

            requestHttpFailedInternet = 0;
            Toast.makeText(this.getBaseContext(), this.getString(R.string.obtener_datos_servidor_fail), Toast.LENGTH_LONG).show();

        } else {

            if (requestHttpFailedInternet == 0) {
                Toast.makeText(this.getBaseContext(), this.getString(R.string.no_internet), Toast.LENGTH_LONG).show();
            }
            requestHttpFailedInternet++;
        }
        cancelLoading();
        int plotId = SelectionsManager.getInstance().currentPlot().getId();
        ManualService.getInstance().cancelRunning(plotId);
    }

    /**
     * After an order is accepted, the user is told to wait, CheckManualService starts with the
     * plot id, and the progress bar appears for the order's 30-second window.
     */
    public void onEvent(ManualOrderEvent manualOrderEvent) {

        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle(this.getString(R.string.app_name));
        alertDialog.setMessage(getBaseContext().getString(R.string.orden_ok_wait));
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        alertDialog.show();

        Intent serviceIntent = new Intent(getBaseContext(), CheckManualService.class);
        serviceIntent.putExtra("plot_id", SelectionsManager.getInstance().currentPlot().getId());
        startService(serviceIntent);

        cancelLoading();
        showProgresBar();
    }

    /**
     * Opens the edit action mode directly and replaces its title with "Edición".
     */
    public void onEvent(ProgramEditionValueChanged event) {
        mActionMode = startActionMode(mActionModeCallback);
        mActionMode.setTitle("Edición");
    }

    /**
     * Both the view list and the container are cleared first, so pivotViewTabs indices line up
     * with statusPivots. The recolour pass then reads both by the same index.
     */
    private void inflateScrollPivots(){
        pivotViewTabs.clear();
        lyPivotElements.removeAllViews();
        int size=statusPivots.size();
        for ( int i=0; i < size; i++) {
            createPivotElement(statusPivots.get(i), i);
        }
        refreshPivotScrollView();
    }

    /**
     * Builds one tab 50 units wide, converted to pixels by ScreenUtils. The tab is labelled with
     * the upper-case pivot word and its 1-based number, and tagged with its 0-based index.
     */
    private void createPivotElement(PivotStatus status, final int position) {

        LayoutInflater layoutInflater = (LayoutInflater) this.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View inflatedView = layoutInflater.inflate(R.layout.navbar_element, null);

        inflatedView.setTag(position);
        int size = ScreenUtils.valueToPX(50,this);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(size, ViewGroup.LayoutParams.MATCH_PARENT);
        inflatedView.setLayoutParams(params);

        String type = getString(R.string.pivot);

        TextView tvPivotType = (TextView) inflatedView.findViewById(R.id.t_type);
        String upperString = type!=null?type.toUpperCase():type;
        tvPivotType.setText(upperString);

        TextView tv = (TextView) inflatedView.findViewById(R.id.t_element_number);
        tv.setText(String.valueOf(position + 1));
        tv.setBackgroundColor((Color.TRANSPARENT));
        tv.setTextColor(this.getResources().getColor(R.color.grey_basic));

        ManualService.getInstance().context = getApplicationContext();

        View v = inflatedView.findViewById(R.id.v_state);

        int pivotState = status.getxEstado();
        int pivotRiego = status.getxRiego();

        // Colour of the state strip, using the codes that setPivotState names. State 1 (automatic
        // running) or 14 (irrigating at the gate), with XRiego 1, gets the irrigation colour.
        if (((pivotState == 1)||(pivotState == 14)) && pivotRiego == 1) {
            v.setBackgroundColor((ContextCompat.getColor(getBaseContext(), R.color.general_irrigation)));

        } else if(((pivotState == 1) && pivotRiego == 0)
                || (pivotState == 10)|| (pivotState == 11)
                || (pivotState == 12)|| (pivotState == 13)){
            // Yellow covers state 1 without irrigation and states 10 to 13: parking, leaving park,
            // waiting for pressure and motor timing.
            v.setBackgroundColor((ContextCompat.getColor(getBaseContext(), R.color.yellow)));

        } else if(pivotState == 2 && pivotRiego == 1) {
            // State 2, manual marcha with time, while irrigating, uses a drawable instead of a
            // flat colour.
            v.setBackgroundResource(R.drawable.riegp_manual);

        } else if ( pivotState ==3 ||pivotState ==4 || pivotState ==9 || (pivotState ==2 && pivotRiego==0)){
            // Lila covers states 3, 4 and 9, and state 2 without irrigation.
            v.setBackgroundColor(ContextCompat.getColor(getBaseContext(), R.color.lila));

        }else {

            // Any other state, including 0 (stopped), hides the strip but keeps its space.
            v.setVisibility(View.INVISIBLE);
        }

        lyPivotElements.addView(inflatedView);

        // A click sets the 1-based selection. A request is made only if PivotManager holds a
        // different position, so repeated clicks on the same tab make no request. The request
        // matches the current pane.
        inflatedView.setOnClickListener(v1 -> {

            pivotTabSelected = position + 1;
            if(pivotManager.currentPivotPosition()!=pivotTabSelected) {
                switch (mBehaviour) {
                    case INFO:
                        getPivotApi(pivotTabSelected);
                        break;
                    case EDIT:
                        getPivotEditApi(pivotTabSelected);
                        break;
                    case MANUAL:
                        // The manual pane is hidden until the new pivot arrives. Otherwise buttons
                        // built for the previous pivot's state would send orders with the new tab
                        // as p1.
                        lyPivotsManual.setVisibility(View.GONE);
                        getPivotApi(pivotTabSelected);
                        break;
                }
                pivotManager.setPivotPosition(pivotTabSelected);
            }
            // Recolours on every click, even when no request was made.
            refreshPivotScrollView();
        });

        pivotViewTabs.add(inflatedView);
    }

    /**
     * Loops over statusPivots but reads pivotViewTabs, so both lists must have the same length,
     * which inflateScrollPivots ensures. With pivotTabSelected 2, for example, the tab at index 1
     * turns white with green text and the others turn grey.
     */
    private void refreshPivotScrollView() {
        for (int i = 0; i < statusPivots.size(); i++) {
            View view = pivotViewTabs.get(i);
            TextView tvNumber = (TextView) view.findViewById(R.id.t_element_number);
            TextView tvTitle = (TextView) view.findViewById(R.id.t_type);
            tvNumber.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.label_invariable));
            tvTitle.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.label_invariable));

            if ((pivotTabSelected - 1) == i) {
                tvNumber.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.green_basic));
                tvTitle.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.green_basic));
                view.setBackgroundColor(Color.WHITE);
            } else {
                view.setBackgroundColor(ContextCompat.getColor(getBaseContext(), R.color.action_grey));
            }
        }
    }

    /**
     * Builds the info pane for one position from the cached pivot. General is turned into JSON
     * with Gson so its fields can be read by their serialized names. Rows are built only when
     * SalidaVelocidad is above 0; otherwise the pane ends up empty.
     */
    private void inflateViews(int position) {

        pivot = pivotHashMap.get(position);

        ViewFactory viewFactory = new ViewFactory();

        ArrayList<View> itemLists = new ArrayList<>();

        // Keys in display order. The switch adds rows in this order, and some keys add more than
        // one row.
        ArrayList<String> keysGeneralParameters = new ArrayList<>(
                Arrays.asList("Nombre", "XRiego", "XEstado", "HoraInicio", "RiegoPorPasadasTiempo",
                        "FrecuenciaDeDias", "XAreaRiego", "Lectura"));

        ArrayList<String> keysSecondaryParametersCase1 = new ArrayList<>(
                Arrays.asList("Direccion", "RetornoSinRiego", "XFertilizante", "XVelocidad",
                        "XPrecipitacion"));

        ArrayList<String> keysSecondaryParametersCase2 = new ArrayList<>(
                Arrays.asList("Direccion", "RetornoSinRiego"));

        String value;
        General general = pivot.getGeneral();
        String response = new Gson().toJson(general);
        JSONObject json;
        try {

            json = new JSONObject(response);
            // Values are cast to int, so each of these JSON fields must hold an integer number.
            int velocidad = (int) json.get("SalidaVelocidad");

            if (velocidad > 0) {
                for (String key : keysGeneralParameters) {
                    switch (key) {
                        case "XEstado":
                            value = setPivotState(key, json);
                            itemLists.add(getSingleRowView(key, viewFactory, SINGLE_ROW_VALUE, value, false));
                            break;
                        case "XRiego":
                            // Irrigating means state 1, 12 or 14 with XRiego 1. State 12 with
                            // XRiego 1 shows "Regando", while state 1 with XRiego 0 shows "No
                            // riego". The result also selects the secondary layout after the loop.
                            riego = false;
                            value = "No riego";

                            int estado = json.getInt("XEstado");
                            int riegoPivot = json.getInt("XRiego");
                            if ((((estado == 1)||(estado == 12)||(estado == 14)) && riegoPivot == 1)) {

                                riego = true;
                                value = "Regando";
                            }
                            itemLists.add(getSingleRowView(key, viewFactory, SINGLE_ROW_VALUE_IMAGE, value, true));
                            break;
                        case "Nombre":
                            value = setValueRow(key, json);
                            itemLists.add(getSingleRowView(key, viewFactory, SINGLE_ROW_VALUE, value, false));
                            break;

                        case "HoraInicio":
                            // HoraInicio is held in minutes. minutesToHHMM turns it into clock
                            // text.
                            value = DateUtils.minutesToHHMM((int) json.get(key));
                            itemLists.add(getSingleRowView(key, viewFactory, SINGLE_ROW_VALUE, value, false));
                            break;

                        case "FrecuenciaDeDias":
                            int freq = (int) json.get(key);
                            // With FrecuenciaDeDias 1, the row reads "Cada N dias" from
                            // DiasFrecuencia. Any other value lists the enabled weekdays instead.
                            if (freq == 1) {
                                value = String.format("Cada %s dias", json.get("DiasFrecuencia"));
                                itemLists.add(getSingleRowView(key, viewFactory, SINGLE_ROW_VALUE, value, false));
                            } else {
                                value = getIrrigationDaysValue(json);
                                itemLists.add(getSingleRowView(key, viewFactory, SINGLE_ROW_VALUE, value, false));
                            }
                            break;

                        case "RiegoPorPasadasTiempo":
                            int campoAlt = (int) json.get(key);
                            // 0 means irrigation by passes, shown as done/total: XPasada 2 and
                            // Pasadas 5 give "2/5". Otherwise the total time row is shown, plus
                            // elapsed and remaining time while the pivot irrigates.
                            if (campoAlt == 0) {
                                value = String.format("%s/%s", json.get("XPasada"), json.get("Pasadas"));
                                itemLists.add(getSingleRowView(key, viewFactory, SINGLE_ROW_VALUE, value, false));
                            } else {
                                value = DateUtils.minutesToHH_MM(json.getInt("TiempoDeRiego"));
                                itemLists.add(getSingleRowView("TiempoDeRiego", viewFactory, SINGLE_ROW_VALUE, value, false));
                                estado = json.getInt("XEstado");
                                riegoPivot = json.getInt("XRiego");
                                if ((((estado == 1)||(estado == 12)||(estado == 14)) && riegoPivot == 1)) {
                                    String tiempoRiego = DateUtils.minutesToHH_MM(json.getInt("XTiempoRiego"));
                                    String tiempoPendiente = DateUtils.minutesToHH_MM(json.getInt("XTiempoFinRiego"));
                                    itemLists.add(getDoubleRowView(viewFactory, "XTiempoRiego", tiempoRiego, "XTiempoFinRiego", tiempoPendiente));
                                }
                            }
                            break;

                        case "XAreaRiego":
                            // The area row is followed by the sector of the area whose ID equals
                            // XAreaRiego. If no area matches, the sector row is empty; if several
                            // match, the last one wins.
                            value = String.format("Área %s", json.get("XAreaRiego"));
                            itemLists.add(getSingleRowView(key, viewFactory, SINGLE_ROW_VALUE, value, false));
                            value = "";
                            List<Aree> areas = pivot.getArees();
                            for (int i = 0; i < areas.size(); i++) {
                                Aree singleArea = areas.get(i);
                                int posicion = json.getInt("XAreaRiego");
                                if (singleArea.getID() == posicion) {
                                    value = "Sector " + singleArea.getIDSector();
                                }
                            }
                            itemLists.add(getSingleRowView("sector_asociado", viewFactory, SINGLE_ROW_VALUE, value, false));
                            break;

                        case "Lectura":
                            // The reading row shows XPosicion, not a field named Lectura.
                            value = String.format("%s", json.get("XPosicion"));
                            itemLists.add(getSingleRowView(key, viewFactory, SINGLE_ROW_VALUE, value, false));
                            break;
                    }
                }

                // While irrigating, the direction and dry-return rows are followed by one
                // collapsible row per area. The area being irrigated is marked as selected, and
                // each area's children come from generateChilds.
                if (riego) {
                    for (String key : keysSecondaryParametersCase2) {
                        switch (key) {
                            case "Direccion":
                                // XDireccion 0 shows "Derecha" and any other value "Izquierda",
                                // under the "Avance" title.
                                value = ((int) json.get("XDireccion")) == 0 ? "Derecha" : "Izquierda";
                                itemLists.add(getSingleRowView("Avance", viewFactory, SINGLE_ROW_VALUE, value, false));
                                break;
                            case "RetornoSinRiego":
                                value = ((int) json.get("RetornoSinRiego")) == 0 ? "No" : "Si";
                                itemLists.add(getSingleRowView(key, viewFactory, SINGLE_ROW_VALUE, value, false));

                                break;
                        }
                    }

                    // The area list must hold at least NumAreasRiego entries, because it is read
                    // by index up to that count.
                    int numAreas = (int) json.get("NumAreasRiego");

                    List<Aree> areaList = pivot.getArees();
                    for (int i = 0; i < numAreas; i++) {
                        Aree singleArea = areaList.get(i);
                        List<View> childList = generateChilds(singleArea, json, viewFactory, general);
                        if (singleArea.getID() == general.getXAreaRiego()) {
                            itemLists.add(getSingleTitleRowView(viewFactory, SINGLE_ROW_TITLE_VALUE, String.valueOf(singleArea.getID()), true, childList));
                        } else {
                            itemLists.add(getSingleTitleRowView(viewFactory, SINGLE_ROW_TITLE_VALUE, String.valueOf(singleArea.getID()), false, childList));

                        }
                    }
                } else {
                    // When not irrigating, only the direction and dry-return rows are added, plus
                    // the speed row in states 1 and 2.
                    for (String key : keysSecondaryParametersCase1) {
                        setValueRow(key, json);
                        int estado = json.getInt("XEstado");
                        switch (key) {
                            case "Direccion":
                                value = ((int) json.get("XDireccion")) == 0 ? "Derecha" : "Izquierda";
                                itemLists.add(getSingleRowView("Avance", viewFactory, SINGLE_ROW_VALUE, value, false));
                                break;
                            case "RetornoSinRiego":
                                value = ((int) json.get("RetornoSinRiego")) == 0 ? "No" : "Si";
                                itemLists.add(getSingleRowView(key, viewFactory, SINGLE_ROW_VALUE, value, false));
                                break;
                            case "XVelocidad":
                                // Speed appears as a percentage, for example "80 %", and only for
                                // states 1 and 2.
                                if (estado == 1 || estado == 2) {
                                    value = json.get("XVelocidad") + " %";
                                    itemLists.add(getSingleRowView(key, viewFactory, SINGLE_ROW_VALUE, value, false));
                                }
                                break;
                            case "XSector":
                                if ((int) json.get("XSector") != 0) {
                                    value = String.format("Sector %s", json.get("IDSector"));
                                    itemLists.add(getSingleRowView(key, viewFactory, SINGLE_ROW_VALUE, value, false));
                                }
                                break;
                        }
                    }
                }
            }
        } catch (JSONException e) {
            // A JSON error stops row building, but the rows made so far still replace the pane
            // below.
            e.printStackTrace();
        }

        // The pane is cleared before it is refilled, so repeated refreshes do not stack rows.
        if (lyPivotsInfo.getChildCount() > 0) {
            lyPivotsInfo.removeAllViews();
        }

        if (!itemLists.isEmpty()) {
            for (View view : itemLists) {
                lyPivotsInfo.addView(view);
            }
        }
    }

    /**
     * The attribute only selects the title from hashCategory. The shown value comes from auxValue.
     */
    private View getSingleRowView(String attribute, ViewFactory viewFactory, RowType type, String auxValue, boolean isSelected) {
        String title = hashCategory.get(attribute);
        return viewFactory.getViewInfo(type).createView(this, title, auxValue, isSelected);
    }

    /**
     * The label is always "Área", and the title argument, an area ID, becomes the value. The child
     * rows are nested under it.
     */
    private View getSingleTitleRowView(ViewFactory viewFactory, RowType type, String title,
            boolean isSelected, List<View> childView) {

        String nom = "Área";
        return viewFactory.getViewInfo(type).createTitleView(this, nom, title, isSelected, childView);
    }

    /**
     * Two title and value pairs in one row. Both titles are looked up in hashCategory.
     */
    private View getDoubleRowView(ViewFactory viewFactory, String title_one, String value_one, String title_two, String value_two) {

        String titleOne = hashCategory.get(title_one);
        String titleTwo = hashCategory.get(title_two);


        return viewFactory.getViewInfo(DOUBLE_ROW_VALUE).createDoubleView(this, titleOne, value_one, titleTwo, value_two);
    }

    /**
     * The area being irrigated lists fertilizer, speed, precipitation, wing and gun. Other areas
     * list speed, irrigation and fertilizer. A switch value of 1 shows "SI", anything else "NO".
     */
    private List<View> generateChilds(Aree area, JSONObject json, ViewFactory viewFactory, General general) throws JSONException {

        ArrayList<String> keys;
        String value;
        if (area.getID() == general.getXAreaRiego()) {

            keys = new ArrayList<>(Arrays.asList("XFertilizante",
                    "AreaVelocidad", "XPrecipitacion", "XAlero", "XPistola"));

        } else {

            keys = new ArrayList<>(Arrays.asList("AreaVelocidad", "XRiego", "XFertilizante"));
        }

        List<View> viewList = new ArrayList<>();
        for (String key : keys) {
            switch (key) {
                case "XRiego":
                    value = area.getActivarRiego() == 1 ? "SI" : "NO";
                    viewList.add(getSingleRowView(key, viewFactory, SINGLE_ROW_VALUE, value, false));
                    break;
                case "XFertilizante":
                    value = area.getActivarFertilizante()== 1 ? "SI" : "NO";
                    viewList.add(getSingleRowView(key, viewFactory, SINGLE_ROW_VALUE, value, false));
                    break;
                case "AreaVelocidad":
                    value = area.getVelocidad() + " %";
                    viewList.add(getSingleRowView(key, viewFactory, SINGLE_ROW_VALUE, value, false));
                    break;
                case "XPrecipitacion":
                    // Precipitation comes from the pivot-wide JSON, not from the area.
                    value = String.format("%s mm", json.get("XPrecipitacion"));
                    viewList.add(getSingleRowView(key, viewFactory, SINGLE_ROW_VALUE, value, false));
                    break;
                case "XPistola":
                    value = json.getInt("XPistola") == 1 ? "SI" : "NO";
                    if (general.getXAreaRiego() == area.getID()) {
                        viewList.add(getSingleRowView(key, viewFactory, SINGLE_ROW_VALUE, value, false));
                    }
                    break;
                case "XAlero":
                    value = json.getInt("XAlero") == 1 ? "SI" : "NO";
                    if (general.getXAreaRiego() == area.getID()) {
                        viewList.add(getSingleRowView(key, viewFactory, SINGLE_ROW_VALUE, value, false));
                    }
                    break;
            }
        }
        return viewList;
    }

    /**
     * Appends each enabled weekday followed by " | ", then drops the last three characters. For
     * Lunes and Jueves it builds "Lu | Jue | " and returns "Lu | Jue". With no day enabled it
     * returns "Ningun dia seleccionado". A JSON error keeps the days read so far.
     */
    private String getIrrigationDaysValue(JSONObject json) {
        String value = "";
        try {
            if ((int) json.get("Lunes") == 1) value += "Lu | ";
            if ((int) json.get("Martes") == 1) value += "Ma | ";
            if ((int) json.get("Miercoles") == 1) value += "Mie | ";
            if ((int) json.get("Jueves") == 1) value += "Jue | ";
            if ((int) json.get("Viernes") == 1) value += "Vie | ";
            if ((int) json.get("Sabado") == 1) value += "Sab | ";
            if ((int) json.get("Domingo") == 1) value += "Do | ";

        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (value.isEmpty()) {
            return "Ningun dia seleccionado";
        }

        value = value.substring(0, value.length() - 3);

        return value;
    }

    /**
     * Only Nombre yields text. Every other key returns an empty string.
     */
    private String setValueRow(String key, JSONObject json) throws JSONException {

        String value = "";

        switch (key) {
            case "Nombre":
                value = String.valueOf(json.get(key));
                break;
        }

        return value;
    }

    /**
     * Maps state codes 0 to 15 to labels. Any other code gives an empty string.
     */
    private String setPivotState(String key, JSONObject json) throws JSONException {
        String value = "";
        switch ((int) json.get(key)) {
            case 0:
                value = "Parado";
                break;
            case 1:
                value = "Automàtico en marcha";
                break;
            case 2:
                value = "Manual marcha con tiempo";
                break;
            case 3:
                value = "Manual paro con tiempo";
                break;
            case 4:
                value = "Manual marcha sin tiempo";
                break;
            case 5:
                value = "Manual paro sin tiempo";
                break;
            case 6:
                value = "Ajornado en espera";
                break;
            case 7:
                value = "Riego ajornado";
                break;
            case 8:
                value = "Paro definitivo";
                break;
            case 9:
                value = "Fuera de servicio";
                break;
            case 10:
                value = "Aparca el pivot";
                break;
            case 11:
                value = "Sale de aparcado";
                break;
            case 12:
                value = "Riego abierto sin movimiento, espera pressión";
                break;
            case 13:
                value = "Temporiza avance motor 1";
                break;
            case 14:
                value = "Regando en porteria";
                break;
            case 15:
                value = "SIN USAR";
                break;
        }
        return value;
    }

    /**
     * Estimates millimetres for one edit area. Missing fields stay 0, and a RetornoSinRiego of 0
     * returns 0 at once. An even pass count n becomes n / 2 + 1 and an odd count of 3 or more
     * becomes n / 2, so 4 gives 3 and 5 gives 2; 0 and 1 stay as they are.
     */
    private float calculatePrecipitation(AreesItem area, JSONObject json) {

        int longPivot = 0;
        int caudalPivot = 0;
        int velocidadPivot = 0;
        int pasadas = 0;
        int activoRiego = 0;

        try {
            longPivot = (int) json.get("LongitudTotal");
            caudalPivot = (int) json.get("Caudal");
            velocidadPivot = (int) json.get("Velocidad");
            pasadas = (int) json.get("Pasadas");
            activoRiego = (int) json.get("RetornoSinRiego");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (activoRiego == 0) return 0;

        if (pasadas >= 2) {
            if (pasadas % 2 == 0) pasadas = (pasadas / 2) + 1;
            else pasadas = pasadas / 2;
        }

        // Fraction of the circle covered by the area, taken from its final position in degrees: 90
        // gives 0.25.
        double radPerc = area.getPosicionFinal() / 360.0;

        int lineumm = caudalPivot * 16;

        double perimet = 2 * Math.PI * longPivot;     // perimetro total
        double supTotal = (Math.pow(longPivot, 2)) * Math.PI;   // superficie total

        double perimSec = perimet * radPerc;
        double supSec = supTotal * radPerc;

        // Flow times 16, times sector arc over effective speed, divided by sector surface, times
        // passes. The fraction cancels, leaving 32 × Caudal × passes / (L × v), where v =
        // Velocidad × area speed / 100. With L 100, Caudal 10, Velocidad 50, area speed 100 and
        // one pass: 160 × 628.3 / 50 / 31415.9 = 0.064. Float division means a zero speed gives
        // Infinity rather than an exception.
        return lineumm * ((float) perimSec / (float) (velocidadPivot * (area.getVelocidad() / 100.0)))
                / (float) supSec * pasadas;
    }

    /**
     * Builds the edit pane from pivotEdit, again through its Gson JSON. Each row gets a key
     * matching the names editValueListener compares, a title, and a settings string that selects
     * the picker. The keys "pasadas" and "tiempoDeRiego" still match because the listener compares
     * case-insensitively.
     */
    private void inflateEditView() {

        ViewFactory viewFactory = new ViewFactory();

        ArrayList<View> itemLists = new ArrayList<>();

        // Edit keys in display order. The virtual gate rows come last, before the area sections.
        ArrayList<String> keysGeneralParameters = new ArrayList<>(
                Arrays.asList("Nombre", "HoraInicio", "FrecuenciaDeDias", "RiegoPorPasadasTiempo",
                        "Direccion", "RetornoSinRiego", "RiegoEnPorteria",
                        "PorteriaVirtualInicio", "PorteriaVirtualFinal"));

        String response;
        GeneralEdit general = pivotEdit.getGeneral();
        response = new Gson().toJson(general);
        JSONObject jo;
        String value;
        try {
            jo = new JSONObject(response);

            for (String key : keysGeneralParameters) {
                switch (key) {
                    case "Nombre":
                        value = String.valueOf(jo.get(key));
                        itemLists.add(getSingleEditRowView(key, hashCategory.get(key), "EDIT_TXT", viewFactory, SINGLE_ROW_EDIT_VALUE, value));
                        break;
                    case "HoraInicio":
                        value = DateUtils.minutesToHHMM((int) jo.get(key));
                        itemLists.add(getSingleEditRowView(key, hashCategory.get(key), "HH:MM", viewFactory, SINGLE_ROW_EDIT_VALUE, value));
                        break;
                    case "FrecuenciaDeDias":
                        int freq = (int) jo.get(key);
                        // With day frequency, the row edits DiasFrecuencia. Otherwise a weekday
                        // picker receives the seven values keyed by day name, the same names the
                        // listener maps back to the Lunes to Domingo setters.
                        if (freq == 1) {
                            value = String.format("%s", jo.get("DiasFrecuencia"));
                            itemLists.add(getSingleEditRowView("DiasFrecuencia", hashCategory.get(key), "DAYS", viewFactory, SINGLE_ROW_EDIT_VALUE, value));
                        } else {
                            HashMap<String, Integer> diasLaborables = new HashMap<>();
                            diasLaborables.put("Lunes", (int) jo.get("Lunes"));
                            diasLaborables.put("Martes", (int) jo.get("Martes"));
                            diasLaborables.put("Miercoles", (int) jo.get("Miercoles"));
                            diasLaborables.put("Jueves", (int) jo.get("Jueves"));
                            diasLaborables.put("Viernes", (int) jo.get("Viernes"));
                            diasLaborables.put("Sabado", (int) jo.get("Sabado"));
                            diasLaborables.put("Domingo", (int) jo.get("Domingo"));
                            itemLists.add(getDayEditRowView(key, viewFactory, SINGLE_ROW_DAY_EDIT, diasLaborables));
                        }
                        break;
                    case "RiegoPorPasadasTiempo":
                        int campoAlt = (int) jo.get(key);
                        // As in the info pane, 0 means passes, so the row edits the pass count;
                        // any other value edits the irrigation time.
                        if (campoAlt == 0) {
                            value = String.format("%s", jo.get("Pasadas"));
                            itemLists.add(getSingleEditRowView("pasadas", hashCategory.get("Pasadas"), "PASADAS", viewFactory, SINGLE_ROW_EDIT_VALUE, value));
                        } else {
                            value = String.valueOf(jo.get("TiempoDeRiego"));
                            itemLists.add(getSingleEditRowView("tiempoDeRiego", hashCategory.get("TiempoDeRiego"), "TIEMPO_RIEGO", viewFactory, SINGLE_ROW_EDIT_VALUE, value));
                        }
                        break;
                    case "Direccion":
                        value = String.format("%s", jo.get("Direccion"));
                        itemLists.add(getSwitchEdit(key, hashCategory.get(key), "SIMPLE", viewFactory, SWITCH_ROW_EDIT, value, editValueListener));
                        break;
                    case "RetornoSinRiego":
                        value = String.format("%s", jo.get("RetornoSinRiego"));
                        itemLists.add(getSwitchEdit(key, hashCategory.get(key), "COMPACT", viewFactory, SWITCH_ROW_EDIT, value, editValueListener));
                        break;
                    case "RiegoEnPorteria":
                        value = String.valueOf(jo.get(key));
                        itemLists.add(getSingleEditRowView(key, hashCategory.get(key), "MMSS", viewFactory, SINGLE_ROW_EDIT_VALUE, value));
                        break;

                    // A section title is inserted before the first virtual gate row. Gate values
                    // are sent as "position_areaCount", for example "2_4", which tells the spinner
                    // how many areas it offers.
                    case "PorteriaVirtualInicio":

                        LayoutInflater inflater = (LayoutInflater) AgronicApplication.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View inflatedView = inflater.inflate(R.layout.row_title, null);
                        TextView tvTitle = (TextView) inflatedView.findViewById(R.id.tv_title);
                        tvTitle.setText("Porterías virtuales");
                        itemLists.add(inflatedView);

                        value = String.format("%s_%s", jo.get("PorteriaVirtualInicio"), jo.get("NumAreasRiego"));
                        itemLists.add(getSingleEditRowView(key, hashCategory.get(key), "SPINNER_TXT", viewFactory, SINGLE_ROW_EDIT_VALUE, value));
                        break;

                    case "PorteriaVirtualFinal":
                        value = String.format("%s_%s", jo.get("PorteriaVirtualFinal"), jo.get("NumAreasRiego"));
                        itemLists.add(getSingleEditRowView(key, hashCategory.get(key), "SPINNER_TXT", viewFactory, SINGLE_ROW_EDIT_VALUE, value));
                        break;
                }
            }

            // Adds one title row "Área n" per area, followed by its child rows. The edit area list
            // must hold at least NumAreasRiego entries.
            int numAreas = (int) jo.get("NumAreasRiego");

            List<AreesItem> areaList = pivotEdit.getArees();
            for (int i = 0; i < numAreas; i++) {
                AreesItem singleArea = areaList.get(i);

                List<View> childList = generateChildsEdit(singleArea, jo, viewFactory);

                LayoutInflater inflater = (LayoutInflater) AgronicApplication.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View inflatedView = inflater.inflate(R.layout.row_title, null);
                TextView tvTitle = (TextView) inflatedView.findViewById(R.id.tv_title);
                tvTitle.setText(String.format("Área %d", singleArea.getID()));
                itemLists.add(inflatedView);

                for (View child : childList) {
                    itemLists.add(child);
                }
            }

        } catch (JSONException e) {
            // A JSON error stops building, and whatever rows were made still replace the pane.
            e.printStackTrace();
        }

        if (lyPivotsEdit.getChildCount() > 0) {
            lyPivotsEdit.removeAllViews();
        }

        // The pane is shown and the not-configured view hidden only when at least one row was
        // built.
        if (!itemLists.isEmpty()) {
            lyPivotsEdit.setVisibility(View.VISIBLE);
            lyPivotNoConfig.setVisibility(View.GONE);
            for (View view : itemLists) {
                lyPivotsEdit.addView(view);
            }
        }
    }

    /**
     * Each area gets precipitation, speed and two switches, keyed with the area ID, such as
     * "AreaVelocidad_3", so editValueListener can find the area again. Precipitation is calculated
     * and formatted to two decimals: 0.064 becomes "0.06 mm".
     */
    private List<View> generateChildsEdit(AreesItem area, JSONObject json, ViewFactory viewFactory) {

        ArrayList<String> keys = new ArrayList<>(
                Arrays.asList("XPrecipitacion", "AreaVelocidad",
                        "ActivarRiego", "ActivarFertilizante"));

        List<View> viewList = new ArrayList<>();
        int areaNumber = area.getID();
        for (String key : keys) {
            String value;
            switch (key) {
                case "AreaVelocidad":
                    value = String.valueOf(area.getVelocidad());
                    viewList.add(getSingleEditRowView(String.format("%s_%d", key, areaNumber), hashCategory.get(key), "VEL", viewFactory, SINGLE_ROW_EDIT_VALUE, value));
                    break;

                case "ActivarFertilizante":
                    value = String.valueOf(area.getActivarFertilizante());
                    viewList.add(getSwitchEdit(String.format("%s_%d", key, areaNumber), hashCategory.get(key), "COMPACT", viewFactory, SWITCH_ROW_EDIT, value, editValueListener));
                    break;
                case "ActivarRiego":
                    value = String.valueOf(area.getActivarRiego());
                    viewList.add(getSwitchEdit(String.format("%s_%d", key, areaNumber), hashCategory.get(key), "COMPACT", viewFactory, SWITCH_ROW_EDIT, value, editValueListener));
                    break;
                case "XPrecipitacion":
                    value = String.format("%.2f mm", calculatePrecipitation(area, json));
                    viewList.add(getSingleEditRowView(String.format("%s_%d", key, areaNumber), hashCategory.get(key), "PRECP", viewFactory, SINGLE_ROW_EDIT_VALUE, value));
                    break;
            }
        }
        return viewList;
    }

    /**
     * The value text must be a whole number such as "0" or "1"; otherwise Integer.valueOf throws
     * NumberFormatException.
     */
    private View getSwitchEdit(String key, String description, String settings, ViewFactory viewFactory, RowType type, String value, EditSelectionListener listener) {
        return viewFactory.getViewEdit(type).createSwitchPicker(this, key, description, Integer.valueOf(value), settings, listener);
    }

    /**
     * The day picker gets no key argument but is given editValueListener, whose day-name keys
     * Lunes to Domingo update the edit copy.
     */
    private View getDayEditRowView(String attribute, ViewFactory viewFactory, RowType type, HashMap<String, Integer> dias_laborales) {
        String title = hashCategory.get(attribute);
        return viewFactory.getViewEdit(type).createDayValuePicker(this, title, dias_laborales, editValueListener);
    }

    /**
     * Every single-value row reports through editValueListener and gets the support fragment
     * manager for any dialog it opens.
     */
    private View getSingleEditRowView(String key, String attName, String values, ViewFactory viewFactory, RowType type, String value) {

        return viewFactory.getViewEdit(type).createSingleValueView(this, key, attName, value, values,
editValueListener,getSupportFragmentManager());
    }

    /**
     * Hides every manual button, the time and the state image, then shows those that fit the
     * pivot's state. Nothing appears if no pivot is loaded. loadManualState is called before any
     * of the state checks.
     */
    private void loadManualUX() {

        btManual1.setVisibility(View.GONE);
        btManual2.setVisibility(View.GONE);
        btManual3.setVisibility(View.GONE);
        btManual4.setVisibility(View.GONE);
        btManual5.setVisibility(View.GONE);
        btManual6.setVisibility(View.GONE);
        tvStateTime.setVisibility(View.GONE);
        ivState.setVisibility(View.GONE);

        if (pivot != null) {

            pivot.loadManualState();

            // Definitive stop or out of service shows a single button. XEstado 1 offers leaving
            // out of service; any other state offers entering it.
            if (pivot.isParoDefFS()) {   // Paro Definitivo o Fuera Servicio

                tvManualSate.setText(getString(R.string.paro_def));
                btManual1.setVisibility(View.VISIBLE);

                if (pivot.getGeneral().getXEstado() == 1) {
                    btManual1.setText("Salir fuera de servicio");
                    btManual1.setOnClickListener(manualOutServiceListener);
                } else {
                    btManual1.setText("Entrar fuera de servicio");
                    btManual1.setOnClickListener(manualEnterOutServiceListener);
                }

            } else {

                // An automatic pivot gets four buttons. The first starts or stops depending on
                // isActiu; the others open the manual forms or enter out of service.
                if (pivot.isAutomatic()) {      // Automatic

                    tvManualSate.setText(getString(R.string.automatico));
                    ivState.setVisibility(View.VISIBLE);
                    ivState.setImageResource(R.drawable.estado_automatico);
                    btManual1.setVisibility(View.VISIBLE);
                    btManual2.setVisibility(View.VISIBLE);
                    btManual3.setVisibility(View.VISIBLE);
                    btManual4.setVisibility(View.VISIBLE);

                    if (!pivot.isActiu()) {   // Paro

                        btManual1.setText(getString(R.string.iniciar));
                        btManual1.setOnClickListener(manualIniciarListener);

                        btManual2.setText(getString(R.string.manual_paro));
                        btManual2.setOnClickListener(manualStopListener);

                        btManual3.setText(getString(R.string.manual_marcha));
                        btManual3.setOnClickListener(manualMarchaListener);

                        btManual4.setText("Entrar fuera de servicio");
                        btManual4.setOnClickListener(manualEnterOutServiceListener);

                    } else {    // Marcha

                        btManual1.setText("Parar");
                        btManual1.setOnClickListener(pararListener);

                        btManual2.setText("Manual Paro");
                        btManual2.setOnClickListener(manualStopListener);

                        btManual3.setText("Manual Marcha");
                        btManual3.setOnClickListener(manualMarchaListener);

                        btManual4.setText("Entrar fuera de servicio");
                        btManual4.setOnClickListener(manualEnterOutServiceListener);
                    }

                } else {     // Manual

                    // A manual pivot gets four buttons and the time spent in manual mode.
                    // ParoMarxa 0 means manual paro and 1 manual marcha; in marcha, the second
                    // button edits the running marcha instead of starting one.
                    btManual1.setVisibility(View.VISIBLE);
                    btManual2.setVisibility(View.VISIBLE);
                    btManual3.setVisibility(View.VISIBLE);
                    btManual4.setVisibility(View.VISIBLE);
                    tvStateTime.setVisibility(View.VISIBLE);

                    if (pivot.getParoMarxa() == 0) {    // Manual paro

                        tvManualSate.setText("Manual Paro");
                        ivState.setImageResource(R.drawable.estado_paro);

                        btManual1.setText("Automatico");
                        btManual1.setOnClickListener(manualAutomaticListener);

                        btManual2.setText("Manual Marcha");
                        btManual2.setOnClickListener(manualMarchaListener);

                        btManual3.setText("Manual Paro");
                        btManual3.setOnClickListener(manualStopListener);

                        btManual4.setText("Entrar fuera de servicio");
                        btManual4.setOnClickListener(manualEnterOutServiceListener);
                    }

                    if (pivot.getParoMarxa() == 1) {    // Manual marcha

                        tvManualSate.setText("Manual Marcha");
                        btManual4.setVisibility(View.VISIBLE);

                        btManual1.setText("Automatico");
                        btManual1.setOnClickListener(manualAutomaticListener);

                        btManual2.setText("Editar Manual Marcha");
                        btManual2.setOnClickListener(manualEditMarchaListener);

                        btManual3.setText("Manual Paro");
                        btManual3.setOnClickListener(manualStopListener);

                        btManual4.setText("Entrar fuera de servicio");
                        btManual4.setOnClickListener(manualEnterOutServiceListener);
                    }

                    // XTiempoEnManual is in minutes and is shown as clock text.
                    int timeMM = pivot.getGeneral().getXTiempoEnManual();
                    String hhmm = DateUtils.minutesToHHMM(timeMM);
                    tvStateTime.setText(hhmm);
                }
            }

            // Checked after the branches above, so an out-of-service pivot overrides their label,
            // image and first button.
            if (pivot.isFueraServicio()) {

                tvStateTime.setVisibility(View.GONE);
                ivState.setVisibility(View.VISIBLE);
                tvManualSate.setText("Fuera de servicio");
                ivState.setImageResource(R.drawable.estado_fueraservicio);

                btManual1.setText("Salir fuera de servicio");
                btManual1.setOnClickListener(manualOutServiceListener);
            }
        }
    }

    /**
     * The listener is set after show, which works because a click can only come later. Answer 1
     * confirms and any other answer closes the dialog. If a manual order is already running in the
     * plot, only ManualProgramPendingEvent is posted and nothing is sent.
     */
    private void showDialogManual(String message, final Orders orderCode, final Map<String, Integer> args) {

        final SimpleDialog simpleDialog = new SimpleDialog();
        simpleDialog.setMessage(message);
        simpleDialog.show(getSupportFragmentManager(), "");

        simpleDialog.setOnSimpleDialogClickedListener(new SimpleDialog.OnSimpleDialogClickedListener() {

            @Override
            public void onDialogClicked(int position) {
                if (position == 1) {

                    Plot plot = SelectionsManager.getInstance().currentPlot();
                    if (ManualService.getInstance().isRunningInPlot(plot.getId())) {
                        EventBus.getDefault().post(new ManualProgramPendingEvent());

                    } else {
                        // The buttons stay disabled and the pane dimmed until the countdown's
                        // onFinish re-enables them.
                        lyPivotsManual.setAlpha((float) 0.5);
                        btManual1.setEnabled(false);
                        btManual2.setEnabled(false);
                        btManual3.setEnabled(false);
                        btManual4.setEnabled(false);
                        btManual5.setEnabled(false);
                        btManual6.setEnabled(false);
                        Integer p1 = args.get("p1");
                        Integer p2 = args.get("p2");
                        Integer p3 = args.get("p3");
                        Integer p4 = args.get("p4");
                        Integer p5 = args.get("p5");
                        Integer p6 = args.get("p6");
                        Integer p7 = args.get("p7");
                        Integer p6manual = args.get("p6");
                        // Missing parameters become 0. p6 is read twice and passed as both p6 and
                        // p6manual.
                        p1 = p1 == null ? 0 : p1;
                        p2 = p2 == null ? 0 : p2;
                        p3 = p3 == null ? 0 : p3;
                        p4 = p4 == null ? 0 : p4;
                        p5 = p5 == null ? 0 : p5;
                        p6 = p6 == null ? 0 : p6;
                        p7 = p7 == null ? 0 : p7;
                        p6manual = p6manual == null ? 0 : p6manual;
                        Map<String, Integer> argManual = APIService.generateParamsForOrders(p1, p2, p3, p4, p5, p6, p7, p6manual);
                        ManualService.getInstance().executeOrder(orderCode, argManual);

                        // args may be one of these maps, so they are cleared only after their
                        // values were copied into argManual. The next form then starts from an
                        // empty map.
                        if (paramsManualMarchaEdit != null && !paramsManualMarchaEdit.isEmpty())
                            paramsManualMarchaEdit.clear();

                        if (paramsManualParoEdit != null && !paramsManualParoEdit.isEmpty())
                            paramsManualParoEdit.clear();

                    }
                } else {
                    simpleDialog.dismiss();
                }
            }
        });
    }

    /**
     * Replaces the tabs, the top bar and the manual buttons with a form for the pivot cached at
     * this position. That pivot must be in pivotHashMap, or getGeneral fails. The fields show
     * current values, but the order maps only receive the fields the user changes.
     */
    private void setUpEditManual(int position, String manualType) {

        Pivot pivot = pivotHashMap.get(position);
        General general = pivot.getGeneral();
        String response = new Gson().toJson(general);
        lyPivotsManual.setVisibility(View.GONE);
        lyEditManual.setVisibility(View.VISIBLE);
        scrollHorizontal.setVisibility(View.GONE);
        lyPivotsTop.setVisibility(View.GONE);
        ViewFactory viewFactory = new ViewFactory();
        List<View> viewList = new ArrayList<>();
        JSONObject jo;
        try {
            jo = new JSONObject(response);
            ArrayList<String> keys = null;
            // Marcha form: direction from XDireccion, time from XTiempoEnManual under the manual
            // duration title, speed from XVelocidad, and a final gate spinner that starts at 0
            // with the area count, such as "0_4".
            if (manualType.equals("ManualMarcha")) {
                keys = new ArrayList<>(Arrays.asList(
                        "Direccion", "HoraInicio", "AreaVelocidad", "PorteriaVirtualFinal"));
            } else if (manualType.equals("ManualParo")) {

                // Paro form: only the time row, whose changes the listener routes to
                // paramsManualParoEdit.
                keys = new ArrayList<>(Collections.singletonList("HoraInicio"));
            }

            if (keys != null)
                for (String key : keys) {
                    String value;
                    switch (key) {

                        case "Direccion":
                            value = general.getXDireccion() + "";
                            viewList.add(getSwitchEdit(key, hashCategory.get(key), "SIMPLE",
                                    viewFactory, SWITCH_ROW_EDIT, value, editValueListener));
                            break;

                        case "HoraInicio":
                            value = general.getXTiempoEnManual() + "";
                            viewList.add(getSingleEditRowView(key, hashCategory.get(key + "Manual"), "HHMM",
                                    viewFactory, SINGLE_ROW_EDIT_VALUE, value));
                            break;

                        case "AreaVelocidad":
                            value = general.getXVelocidad() + "";
                            viewList.add(getSingleEditRowView(key, hashCategory.get(key), "VEL",
                                    viewFactory, SINGLE_ROW_EDIT_VALUE, value));
                            break;

                        case "PorteriaVirtualFinal":
                            value = String.format("%s_%s", "0", jo.get("NumAreasRiego"));
                            viewList.add(getSingleEditRowView(key, hashCategory.get(key + "Manual"), "SPINNER_TXT",
                                    viewFactory, SINGLE_ROW_EDIT_VALUE, value));
                            break;
                    }
                }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Cleared before refilling, so switching between the two forms does not stack rows.
        if (lyEditManual.getChildCount() > 0) {
            lyEditManual.removeAllViews();
        }

        for (View view : viewList) {
            lyEditManual.addView(view);
        }
    }

    /**
     * Undoes the layout changes of setUpEditManual. The manual action mode callbacks call it on
     * every exit.
     */
    private void getEditManualLayout() {
        lyPivotsManual.setVisibility(View.VISIBLE);
        lyEditManual.setVisibility(View.GONE);
        scrollHorizontal.setVisibility(View.VISIBLE);
        lyPivotsTop.setVisibility(View.VISIBLE);
    }

    /**
     * Acts only when ManualService holds a current order. The seconds elapsed since that order's
     * time decide where the bar starts.
     */
    private void showProgresBar() {
        ManualService mManualService = ManualService.getInstance();
        ManualItem mManualItem = mManualService.currentManualItem();

        if (mManualItem != null) {
            final long timeMem = mManualItem.getTime();
            long timeInSeconds = (System.currentTimeMillis() - timeMem) / 1000;
            startSnackProgressBar(timeInSeconds);
        }
    }

    /**
     * Shows snack bar 200 with progress over a 30-second window. The manager is built once per
     * activity and reused. For an order sent 12 s ago, progress is 12 / 30 × 100 = 40, and the
     * message fills #1 with 12 and #2 with 18.
     */
    private void startSnackProgressBar(long timeInSeconds) {
        final int plotId = SelectionsManager.getInstance().currentPlot().getId();
        View parent_view = findViewById(R.id.view_pivots);

        if (snackProgressBarManager == null) {
            snackProgressBarManager =
                    new SnackProgressBarManager(parent_view, this)
                            .setProgressBarColor(R.color.colorAccent)
                            .setBackgroundColor(SnackProgressBarManager.BACKGROUND_COLOR_DEFAULT)
                            .setTextSize(14)
                            .setMessageMaxLines(2)
                            .setOnDisplayListener(new SnackProgressBarManager.OnDisplayListener() {
                                @Override
                                public void onLayoutInflated(SnackProgressBarLayout snackProgressBarLayout, FrameLayout overlayView,
                                        SnackProgressBar snackProgressBar, int onDisplayId) {
                                }

                                @Override
                                public void onShown(SnackProgressBar snackProgressBar, int onDisplayId) {
                                }

                                @Override
                                public void onDismissed(SnackProgressBar snackProgressBar, int onDisplayId) {
                                }
                            });
        }

        ManualService mManualService = ManualService.getInstance();
        ManualItem manualItem = mManualService.currentManualItem();
        // manualItem is non-null here, because showProgresBar calls this method only when an item
        // exists.
        long mTimeInSeconds = (new Timestamp(System.currentTimeMillis()).getTime() - manualItem.getTime()) / 1000;
        String msgFormat = getString(R.string.orden_enviada_segundos);
        String msg = msgFormat.replace("#1", "" + mTimeInSeconds).replace("#2", "" + (30 - mTimeInSeconds));

        SnackProgressBar snackProgressBar =
                new SnackProgressBar(200, msg)
                        .setIsIndeterminate(false)
                        .setProgressMax(100)
                        .setAllowUserInput(true)
                        .setShowProgressPercentage(true);

        // Registered under id 200, the same id that getSnackProgressBar and updateTo use on each
        // tick.
        snackProgressBarManager.put(snackProgressBar, 200);
        // The percentage is truncated to an int: 7 s gives 23.
        int intDivision = (int) ((((float) timeInSeconds) / 30) * 100);
        snackProgressBarManager.setProgress(intDivision);
        snackProgressBarManager.show(200, -2);

        // The previous countdown is cancelled, so only one timer updates the bar.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Runs for the remaining seconds, 18000 ms in the example above, ticking once a second.
        countDownTimer = new CountDownTimer((1000) * (30 - timeInSeconds), 1000) {

            int ticks = 0;

            public void onTick(long millisUntilFinished) {
                ticks = ticks + 1;

                ManualService mManualService = ManualService.getInstance();
                ManualItem manualItem = mManualService.currentManualItem();
                // Each tick recomputes elapsed time from the order's time. If the order is gone,
                // elapsed time is 0.
                long mTimeInSeconds = (new Timestamp(System.currentTimeMillis()).getTime() - (manualItem != null ? manualItem.getTime() : new Timestamp(System.currentTimeMillis()).getTime())) / 1000;
                String msgFormat = getString(R.string.orden_enviada_segundos);
                String msg = msgFormat.replace("#1", "" + mTimeInSeconds).replace("#2", "" + (30 - mTimeInSeconds));
                snackProgressBarManager.setProgress((int) ((((float) mTimeInSeconds) / 30) * 100));
                snackProgressBarManager.getSnackProgressBar(200)
                                       .setMessage(msg);
                snackProgressBarManager.updateTo(200);
            }

            // When the window ends, the bar is dismissed, the plot's manual lock released, and the
            // buttons that showDialogManual disabled are enabled again.
            public void onFinish() {
                snackProgressBarManager.dismiss();
                ManualService.getInstance().cancelRunning(plotId);
                lyPivotsManual.setAlpha(1f);
                btManual1.setEnabled(true);
                btManual2.setEnabled(true);
                btManual3.setEnabled(true);
                btManual4.setEnabled(true);
                btManual5.setEnabled(true);
                btManual6.setEnabled(true);
            }
        }.start();
    }

    /**
     * Hides the bar and cancels the countdown, so its onFinish does not run after the user leaves
     * the manual pane.
     */
    private void dismissSnackBarLeavingPage() {
        if (snackProgressBarManager != null) {
            snackProgressBarManager.dismiss();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

}
