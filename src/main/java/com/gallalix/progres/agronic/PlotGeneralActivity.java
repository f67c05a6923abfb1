/*
 * Shows the status of the selected plot in three panes, info, manual and edit, which the options
 * menu switches between, and sends manual orders and edits to the server. Requests go out through
 * the inherited api_service and through ManualService, and the views are filled by onEvent
 * handlers for the bus events that carry results, so the activity joins EventBus in onStart and
 * leaves it in onStop. Main-thread Handlers repeat the info, historial and manual-state fetches on
 * fixed delays, and a null handler field marks a loop as stopped. While ManualService reports an
 * order pending for the plot, the manual controls send nothing and a 30-second countdown bar dims
 * and disables the manual pane. Name and coordinate edits are held locally and sent only when the
 * contextual action mode is committed.
 */
package com.gallalix.progres.agronic;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import com.tingyik90.snackprogressbar.SnackProgressBar;
import com.tingyik90.snackprogressbar.SnackProgressBarLayout;
import com.tingyik90.snackprogressbar.SnackProgressBarManager;
import com.gallalix.RequestOkEvent;
import com.gallalix.bus.ManualOrderEvent;
import com.gallalix.bus.ManualProgramPendingEvent;
import com.gallalix.bus.ManualResultEvent;
import com.gallalix.bus.PlotGeneralEvent;
import com.gallalix.bus.PlotManualEvent;
import com.gallalix.bus.RequestFailEvent;
import com.gallalix.progres.agronic.dialogs.Input2TextDialog;
import com.gallalix.progres.agronic.dialogs.SimpleDialog;
import com.gallalix.progres.agronic.enums.Orders;
import com.gallalix.progres.agronic.managers.SelectionsManager;
import com.gallalix.progres.agronic.managers.UserManager;
import com.gallalix.progres.agronic.model.GeneralHistorial;
import com.gallalix.progres.agronic.model.Plot;
import com.gallalix.progres.agronic.model.PlotGeneral;
import com.gallalix.progres.agronic.model.PlotGeneralHistorialRiego;
import com.gallalix.progres.agronic.model.PlotState;
import com.gallalix.progres.agronic.model.manual.ManualItem;
import com.gallalix.progres.agronic.services.APIService;
import com.gallalix.progres.agronic.services.ManualService;
import com.gallalix.progres.agronic.utils.DateUtils;
import com.gallalix.progres.agronic.utils.NetworkAvailable;
import com.gallalix.services.CheckManualService;
import com.gallalix.progres.agronic.services.PlotManualService;
import com.gallalix.progres.agronic.services.CheckStateService;

import de.greenrobot.event.EventBus;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.sql.Timestamp;
import java.util.Calendar;
import java.util.List;

/**
 * Fields such as api_service, containerMenuBottom, image_general, t_general and selected_general
 * are not declared here and come from PlotsMenuActivity. This class supplies that parent's hooks:
 * markCurrentSelection, getLayoutResourceId and getCurrentActivity.
 */
public class PlotGeneralActivity extends PlotsMenuActivity {

    /**
     * Holds the one progress dialog shown by fetchData or fetchManual. Each of them dismisses the
     * previous dialog before replacing this reference, so repeated polls do not stack dialogs.
     */
    private ProgressDialog loading = null;
    /**
     * tClockTime and tClockDate are Buttons whose text holds the clock as HH:mm and dd-MM-yyyy,
     * written by refreshManualUI and parsed back by their picker listeners.
     */
    private Button bPlotName,tClockTime,tClockDate,bStop,bAlarm,bDeleteCoordinates;
    private TextView tPlotName, tHa, tStateTop, tState, tIrrigationToday, tIrrigationYesterday,tAveria,tAnomalia,tSerie,tDate,tVersion,tStop,tOut,tEnd;
    private ImageView iStateImage;
    /**
     * Main-thread handlers for the polling loops. A null value means the loop is stopped, and the
     * runnables test for null before reposting. hRefresInfo carries both the info runnable and the
     * historial runnable.
     */
    private Handler hRefresInfo,hRefresManual;
    /**
     * Last info snapshot, stored by printInfoData. The clock pickers read its date string, the
     * name dialog edits its name, and commit sends that name. It is null until the first info
     * reply.
     */
    private PlotGeneral currentPlotGeneral;
    private LinearLayout lAverias,lHa,lAnomalias,lbgState,lGridSectors,lGridPrograms,lContainerPrograms,lContainerSectors,lContainerHoy,lAlarm;

    private LinearLayout lInfo,lManual,lEdit;

    private MenuItem itemInfo,itemManual,itemEdit;
    /**
     * refreshManualUI sets these switches from the polled state. sOutService and sStop send orders
     * after confirmation, while sEnd only relabels and is read when bStop sends its order.
     */
    private SwitchCompat sStop,sOutService,sEnd;
    /**
     * Counts request failures seen while the device is offline, so that only the first failure in
     * an offline run shows the no-internet toast.
     */
    private int requestHttpFailedInternet;
    /**
     * Coordinates-removal flag for the edit pane. bDeleteCoordinates toggles it, commit sends it,
     * and cancel resets it to false.
     */
    private boolean removeCoordinates;

    private ImageView imageState;

    /**
     * Set by the action mode's home item. onDestroyActionMode finishes the activity while this is
     * true.
     */
    private boolean backButton;
    /**
     * Countdown behind the snack progress bar. startSnackProgressBar cancels the previous timer
     * before creating a new one.
     */
    private CountDownTimer countDownTimer;
    /**
     * Created on first use in startSnackProgressBar and then reused. A null value means no
     * countdown has been shown yet.
     */
    private SnackProgressBarManager snackProgressBarManager;
    private View child;
    /**
     * Last PlotState passed to refreshManualUI. The out-of-service and stop listeners take their
     * order parameter from it rather than from the switch, and onEvent(ManualOrderEvent) hands it
     * to PlotManualService.
     */
    private PlotState currentState;

    /**
     * The edit action mode currently open. onDestroyActionMode clears it.
     */
    private ActionMode mActionMode;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump, so views inflated for this activity pass through
        // ViewPump's interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Restarts the polling that onStop and onOptionsItemSelected cancel, and redraws the countdown
     * when the manual pane is visible with an order still pending. initInfoHandler posts its loop
     * only when the handler is null. A resume that follows a pause without a stop therefore
     * refetches once and does not start a second loop.
     */
    @Override
    protected void onResume() {
        super.onResume();
        markCurrentSelection();
        // This call must come before initInfoHistorialHandler. If that call created the handler
        // first, initInfoHandler would find it non-null and skip posting the info loop.
        initInfoHandler();
        // hRefresInfo is shared with info polling. The historial runnable is posted on it every
        // time.
        initInfoHistorialHandler();
        // showProgresBar does nothing unless lManual is visible and ManualService has a current
        // item.
        showProgresBar();
    }

    /**
     * Registering here and unregistering in onStop bounds delivery. Bus events posted while the
     * activity is stopped do not reach it, so replies that arrive during that time are not shown
     * on this screen.
     */
    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Unregisters, hides the countdown and stops both polling loops. dismissSnackBarLeavingPage
     * also re-enables the manual pane, so on return onResume's showProgresBar disables it again
     * only if the order is still pending.
     */
    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        dismissSnackBarLeavingPage();
        cancelInfoHandler();
        cancelManualHandler();
    }

    /**
     * Sets the starting values of the dialog reference, the edit flags and the offline-failure
     * counter. Views are not available until onCreate.
     */
    public PlotGeneralActivity(){
        this.loading = null;
        this.removeCoordinates = false;
        this.backButton = false;
        this.requestHttpFailedInternet = 0;
    }

    /**
     * Without a selected plot, the activity opens PlotsActivity, with CLEAR_TOP closing any
     * screens above an existing instance in the task. It then finishes before any view is looked
     * up, and the framework goes straight to onDestroy without running onStart or onResume.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Plot currentPlot = SelectionsManager.getInstance(getBaseContext()).currentPlot();

        if (currentPlot == null){
            Intent intent = new Intent(this,PlotsActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            return;
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
            if (currentPlot != null){
                actionBar.setTitle(currentPlot.getName());
            }
        }
        // loadListeners attaches to the views that loadLayoutReferences finds, so these two calls
        // must run in this order.
        loadLayoutReferences();
        this.loadListeners();
    }

    /**
     * Takes the three items by position, so the menu resource must list info, manual and edit in
     * that order. Info starts selected to match the pane that loadLayoutReferences shows. An
     * access level (nivelAcceso) of 0 hides all three items. Requires a selected plot, which
     * onCreate checked.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.menu_general, menu);
        this.itemInfo = menu.getItem(0);
        this.itemManual = menu.getItem(1);
        this.itemEdit = menu.getItem(2);
        this.itemInfo.setIcon(R.drawable.icono_info_select_35);
        this.itemManual.setIcon(R.drawable.icono_manual_35);
        this.itemEdit.setIcon(R.drawable.icono_editar_35);
        if (SelectionsManager.getInstance().currentPlot().nivelAcceso() == 0) {
            this.itemInfo.setVisible(false);
            this.itemManual.setVisible(false);
            this.itemEdit.setVisible(false);
        }else {
            this.itemInfo.setVisible(true);
            this.itemManual.setVisible(true);
            this.itemEdit.setVisible(true);
        }
        return true;
    }

    /**
     * Each selection first stops both polling loops and resets the three icons. The chosen case
     * then restarts only what its pane needs: info restarts info polling, manual starts manual
     * polling, edit runs no polling and hides the bottom bar, and home finishes. The historial
     * loop removed by cancelInfoHandler is not posted again here; onResume restarts it. Requires
     * onCreateOptionsMenu to have set the item fields.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        cancelManualHandler();
        cancelInfoHandler();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.itemInfo.setIcon(R.drawable.icono_info_35);
        this.itemManual.setIcon(R.drawable.icono_manual_35);
        this.itemEdit.setIcon(R.drawable.icono_editar_35);
        this.containerMenuBottom.setVisibility(View.VISIBLE);
        switch (item.getItemId()){
            case R.id.item_menu_general_info:
                this.lInfo.setVisibility(View.VISIBLE);
                this.lManual.setVisibility(View.GONE);
                this.lEdit.setVisibility(View.GONE);
                this.itemInfo.setIcon(R.drawable.icono_info_select_35);
                initInfoHandler();
                // Leaving the manual pane hides the countdown and re-enables its controls.
                dismissSnackBarLeavingPage();
                break;

            case R.id.item_menu_general_manual:
                this.lInfo.setVisibility(View.GONE);
                this.lEdit.setVisibility(View.GONE);
                this.lManual.setVisibility(View.VISIBLE);
                this.itemManual.setIcon(R.drawable.icono_manual_select_35);
                initManualHandler();
                // If an order for this plot is still pending, the countdown resumes from the
                // elapsed seconds instead of starting from zero.
                if (ManualService.getInstance().isRunningCurrentPlot())
                    showProgresBar();
                break;

            case R.id.item_menu_general_edit:
                // Edit is the only pane that hides the bottom menu; the lines above make it
                // visible again for every other choice.
                this.containerMenuBottom.setVisibility(View.GONE);
                this.lInfo.setVisibility(View.GONE);
                this.lManual.setVisibility(View.GONE);
                this.lEdit.setVisibility(View.VISIBLE);
                this.itemEdit.setIcon(R.drawable.icono_editar_select_35);
                dismissSnackBarLeavingPage();
                break;

            // Up navigation closes the activity. Both polling loops were already cancelled at the
            // top of this method.
            case android.R.id.home:
                finish();
        }
        return true;
    }

    /**
     * Highlights the general entry of the inherited bottom bar by setting its icon, text colour
     * and selection marker.
     */
    @Override
    protected void markCurrentSelection() {
        this.image_general.setImageResource(R.drawable.barrainferior2_icono_general_on);
        this.t_general.setTextColor(ContextCompat.getColor(this, R.color.green_basic));
        this.selected_general.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_new_general;
    }

    @Override
    protected AppCompatActivity getCurrentActivity() {
        return this;
    }

    /**
     * Looks up and caches each view this activity updates, then sets the starting state. The info
     * pane is visible, manual and edit are hidden, and the alarm row shows only for a plot whose
     * isBIT() is true. The info state icon is imageState (i_image_state), while iStateImage holds
     * the manual indicator (i_manual).
     */
    private void loadLayoutReferences(){
        this.imageState = (ImageView) findViewById(R.id.i_image_state);
        this.lInfo = (LinearLayout) findViewById(R.id.l_container_info);
        this.lManual = (LinearLayout) findViewById(R.id.l_container_manual);
        this.lEdit = (LinearLayout) findViewById(R.id.l_container_edit);
        this.lAverias = (LinearLayout) findViewById(R.id.l_averias);
        this.lHa = (LinearLayout) findViewById(R.id.l_ha);
        this.lAnomalias = (LinearLayout) findViewById(R.id.l_anomalias);
        this.lbgState = (LinearLayout) findViewById(R.id.l_state_bg);


        this.lGridSectors = (LinearLayout) findViewById(R.id.sector_grid_container);
        this.lGridPrograms = (LinearLayout) findViewById(R.id.programs_grid_container);
        this.lContainerPrograms = (LinearLayout) findViewById(R.id.container_programs);
        this.lContainerSectors = (LinearLayout) findViewById(R.id.container_sectores);
        this.lContainerHoy = (LinearLayout) findViewById(R.id.container_hoy);
        this.lAlarm = (LinearLayout) findViewById(R.id.lAlarm);


        this.tHa = (TextView) findViewById(R.id.t_ha);
        this.tPlotName = (TextView) findViewById(R.id.t_plot_name);
        this.tStateTop = (TextView) findViewById(R.id.t_state);
        this.tState = (TextView) findViewById(R.id.t_state_value);
        this.tClockDate = (Button) findViewById(R.id.b_clock_date_value);
        this.tClockTime = (Button) findViewById(R.id.b_clock_time_value);
        this.tIrrigationToday = (TextView) findViewById(R.id.t_irrigation_today_value);
        this.tIrrigationYesterday = (TextView) findViewById(R.id.t_irrigation_yesterday_value);
        this.tAveria = (TextView) findViewById(R.id.t_averia);
        this.tAnomalia = (TextView) findViewById(R.id.t_anomalia);
        this.tSerie = (TextView) findViewById(R.id.t_plot_serie_value);
        this.tDate = (TextView) findViewById(R.id.t_date_value);
        this.tVersion = (TextView) findViewById(R.id.t_plot_version_value);
        this.iStateImage = (ImageView) findViewById(R.id.i_manual);
        this.tEnd = (TextView) findViewById(R.id.end_irrigation_value);
        this.tStop = (TextView) findViewById(R.id.stop_value);
        this.tOut = (TextView) findViewById(R.id.out_of_service_value);
        this.bDeleteCoordinates = (Button) findViewById(R.id.b_delete_coordinates);


        this.bPlotName = (Button) findViewById(R.id.b_manual_name_value);
        this.bAlarm = (Button) findViewById(R.id.bAlarm);

        this.bStop = (Button) findViewById(R.id.b_stop);

        this.sOutService = (SwitchCompat) findViewById(R.id.s_out_service);
        this.sStop = (SwitchCompat) findViewById(R.id.s_stop);
        this.sEnd = (SwitchCompat) findViewById(R.id.s_end_irrigation);

        this.lInfo.setVisibility(View.VISIBLE);
        this.lManual.setVisibility(View.GONE);
        this.lEdit.setVisibility(View.GONE);

        Plot currentPlot = SelectionsManager.getInstance(getBaseContext()).currentPlot();
        if(currentPlot != null) {
            if (!currentPlot.isBIT()) {
                this.lAlarm.setVisibility(View.GONE);
            } else {
                this.lAlarm.setVisibility(View.VISIBLE);
            }
        }

        this.tStateTop.setText(this.getString(R.string.estado_mayus).toUpperCase());
    }

    private void loadListeners(){

        // Each click flips the flag, swaps the button background to show it and opens the edit
        // action mode. Nothing is sent until commit.
        this.bDeleteCoordinates.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeCoordinates = ! removeCoordinates;
                if (removeCoordinates){
                    bDeleteCoordinates.setBackgroundResource(R.drawable.boto_select);
                }else {
                    bDeleteCoordinates.setBackgroundResource(R.drawable.boto);
                }
                notifyEdition();
            }
        });

        // Opens a text dialog prefilled with the name shown. Entered text updates the button and
        // the info snapshot and opens the action mode, but the server learns of it only on commit.
        // If no snapshot exists yet, the typed name reaches only the button, and commit then sends
        // nothing.
        this.bPlotName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentPlotGeneral != null){
                    currentPlotGeneral.getName();
                }
                Input2TextDialog d = new Input2TextDialog(getBaseContext());
                d.setContent(bPlotName.getText().toString());
                d.setInputCallback2(new Input2TextDialog.InputCallback2() {
                    @Override
                    public void textEntered(String text) {
                        notifyEdition();
                        bPlotName.setText(text);
                        if (currentPlotGeneral != null) currentPlotGeneral.setName(text);
                    }
                });
                d.show(getSupportFragmentManager(),PlotGeneralActivity.this.getBaseContext().getString(R.string.suspender));
            }
        });


        // The switch listeners are fields so that refreshManualUI can detach and reattach the same
        // instances around its setChecked calls.
        this.sOutService.setOnCheckedChangeListener(this.sOutListener);
        this.sStop.setOnCheckedChangeListener(this.sStopListener);
        this.sEnd.setOnCheckedChangeListener(this.sEndListener);
        // Confirmation for ending stops. Button 1 sends the order unless an order for this plot is
        // still pending; in that case it only posts ManualProgramPendingEvent so the countdown
        // shows. The first order parameter is 1 when sEnd is checked and 0 otherwise. Any other
        // button dismisses the dialog and refetches the manual state.
        this.bStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final SimpleDialog d = new SimpleDialog();
                d.setMessage(PlotGeneralActivity.this.getBaseContext().getString(R.string.quiere_ejecutar_orden));
                d.show(getSupportFragmentManager(),"");
                d.setOnSimpleDialogClickedListener(new SimpleDialog.OnSimpleDialogClickedListener() {
                    @Override
                    public void onDialogClicked(int button) {
                        if (button == 1) {
                            if (ManualService.getInstance().isRunningCurrentPlot()) {
                                EventBus.getDefault().post(new ManualProgramPendingEvent());
                            } else {
                                if (!sEnd.isChecked()){
                                    ManualService.getInstance().executeOrder(Orders.PLOT_EQUIP_FINALIZAR_PAROS, APIService.generateParamsForOrders(0, 0, 0, 0, 0, 0, 0, 0));
                                } else{
                                    ManualService.getInstance().executeOrder(Orders.PLOT_EQUIP_FINALIZAR_PAROS, APIService.generateParamsForOrders(1, 0, 0, 0, 0, 0, 0, 0));
                                }
                            }
                        }else{
                            d.dismiss();
                            fetchManual();
                        }
                    }
                });
            }
        });

        // Stopping the alarm takes two confirmations. The outer dialog checks for a pending order,
        // and a second dialog tagged out_plot sends BIT_PARAR_ALARMA, with all parameters 0, on
        // button 1. Declining the inner dialog does nothing more, while declining the outer one
        // refetches the manual state.
        this.bAlarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final SimpleDialog d = new SimpleDialog();
                d.setMessage(PlotGeneralActivity.this.getBaseContext().getString(R.string.quiere_ejecutar_orden));
                d.show(getSupportFragmentManager(),"");
                d.setOnSimpleDialogClickedListener(new SimpleDialog.OnSimpleDialogClickedListener() {
                    @Override
                    public void onDialogClicked(int button) {
                        if (button == 1) {
                            if (ManualService.getInstance().isRunningCurrentPlot()) {
                                EventBus.getDefault().post(new ManualProgramPendingEvent());
                            } else {
                                final SimpleDialog d = new SimpleDialog();
                                d.setMessage(getString(R.string.quiere_ejecutar_orden));
                                d.show(getSupportFragmentManager(),"out_plot");
                                d.setOnSimpleDialogClickedListener(new SimpleDialog.OnSimpleDialogClickedListener() {
                                    @Override
                                    public void onDialogClicked(int button) {
                                        if (button == 1) {
                                            ManualService.getInstance().executeOrder(Orders.BIT_PARAR_ALARMA, APIService.generateParamsForOrders(0, 0, 0, 0, 0, 0, 0, 0));
                                        }
                                    }
                                });

                            }
                        }else{
                            d.dismiss();
                            fetchManual();
                        }
                    }
                });

            }
        });
        // Seeds the date picker from the button text that refreshManualUI wrote as dd-MM-yyyy:
        // piece 0 is the day, piece 1 the month and piece 2 the year. DatePickerDialog counts
        // months from 0, so the month is passed minus one. A label with month 3 opens the picker
        // at index 2.
        this.tClockDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String value = tClockDate.getText().toString();
                String[] parts = value.split("-");
                String[] d = String.valueOf(parts[0]).split("-");
                int mYear = Integer.valueOf(parts[2]);
                int mMonth = Integer.valueOf(parts[1]);
                int mDay = Integer.valueOf(parts[0]);

                DatePickerDialog mDatePicker = new DatePickerDialog(PlotGeneralActivity.this, new DatePickerDialog.OnDateSetListener() {
                    // The order needs a full clock, so hour and minute come from the snapshot's
                    // date string. The code takes its second space-separated piece, drops anything
                    // after a '-', and splits the rest on ':'. Nothing is sent without a snapshot,
                    // and a pending order only shows the countdown.
                    public void onDateSet(DatePicker selectedDate, int year, int monthOfYear, int dayOfMonth) {
                        if (ManualService.getInstance().isRunningCurrentPlot()) {
                            EventBus.getDefault().post(new ManualProgramPendingEvent());
                        } else if (currentPlotGeneral != null) {
                            String date = currentPlotGeneral.getDate().split(" ")[1]; //0 día 1 hora.
                            String[] parts = String.valueOf(date.split("-")[0]).split(":");
                            int mMinute = Integer.valueOf(parts[1]);
                            int mHour = Integer.valueOf(parts[0]);
                            Calendar c = Calendar.getInstance();
                            // The picker's month is already 0-based, as Calendar expects. Only
                            // DAY_OF_WEEK is read, which runs from 1 for Sunday to 7 for Saturday.
                            c.set(year, monthOfYear, dayOfMonth);
                            int day = c.get(Calendar.DAY_OF_WEEK);

                            // Keeps the third and fourth characters of the year, so a four-digit
                            // year is sent as its last two digits.
                            String y = String.valueOf(year).substring(2, 4);
                            // Parameter order for the clock order, shared with the time picker:
                            // weekday, 0, minute, hour, day of month, 1-based month, two-digit
                            // year, 0.
                            ManualService.getInstance().executeOrder(getBaseContext(), Orders.PLOT_EQUIP_RELLOTGE, APIService.generateParamsForOrders(day, 0, mMinute, mHour, dayOfMonth, monthOfYear + 1, Integer.valueOf(y), 0));
                        }
                    }
                }, mYear, mMonth - 1, mDay);
                mDatePicker.show();
            }
        });
        // Seeds the 24-hour time picker from the HH:mm button text, hour first.
        this.tClockTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String value = tClockTime.getText().toString();
                String[] parts = value.split(":");


                int mHour = Integer.valueOf(parts[0]);
                int mMinute = Integer.valueOf(parts[1]);


                TimePickerDialog mTimePicker = new TimePickerDialog(PlotGeneralActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker selectedTime, int hourOfDay, int selectedMinute) {
                        if (ManualService.getInstance().isRunningCurrentPlot()) {
                            EventBus.getDefault().post(new ManualProgramPendingEvent());
                        } else if (currentPlotGeneral != null) {
                            // The date comes from the snapshot. Its first space-separated piece is
                            // split on '-' into day, month and year, and the year is reduced by
                            // 2000 to match the two-digit year that the date path sends.
                            String[] parts = currentPlotGeneral.getDate().split(" ");
                            String date = parts[0];

                            String[] dateParts = date.split("-");
                            int year = Integer.valueOf(dateParts[2]) - 2000;
                            int month = Integer.valueOf(dateParts[1]);
                            int mDay = Integer.valueOf(dateParts[0]);
                            Calendar c = Calendar.getInstance();
                            // 2000 is added back and the month made 0-based only so that Calendar
                            // can give the weekday. The order itself receives the 1-based month.
                            c.set(year + 2000, month - 1, mDay);
                            int day = c.get(Calendar.DAY_OF_WEEK);

                            ManualService.getInstance().executeOrder(getBaseContext(), Orders.PLOT_EQUIP_RELLOTGE, APIService.generateParamsForOrders(day, 0, selectedMinute, hourOfDay, mDay, month, year, 0));
                        }
                    }
                }, mHour, mMinute, true);//Yes 24 hour time
                mTimePicker.show();

            }
        });
    }

    /**
     * Only shows the switch state in its on/off label and sends nothing. bStop reads this switch
     * when it sends its order.
     */
    final CompoundButton.OnCheckedChangeListener sEndListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton csbutton, boolean b) {
            if (sEnd.isChecked()){
                tEnd.setText(PlotGeneralActivity.this.getString(R.string.on));
            }else {
                tEnd.setText(PlotGeneralActivity.this.getString(R.string.off));
            }
        }
    };

    /**
     * The switch has already flipped when this runs, and the confirmation comes afterwards. With
     * an order pending, the flip is undone with the listener detached, so the undo neither reopens
     * the dialog nor sends anything. Otherwise the parameter follows currentState, not the switch:
     * 0 when the plot is reported out of service and 1 when it is not. Without a currentState
     * nothing is sent. Declining leaves the switch flipped and refetches the manual state.
     */
    final CompoundButton.OnCheckedChangeListener sOutListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton csbutton, boolean b) {

            final SimpleDialog d = new SimpleDialog();
            d.setMessage(PlotGeneralActivity.this.getBaseContext().getString(R.string.quiere_ejecutar_orden));
            d.show(getSupportFragmentManager(),"");
            d.setOnSimpleDialogClickedListener(new SimpleDialog.OnSimpleDialogClickedListener() {
                @Override
                public void onDialogClicked(int button) {
                    if (button == 1){
                        if (ManualService.getInstance().isRunningCurrentPlot()){
                            sOutService.setOnCheckedChangeListener(null);
                            sOutService.setChecked(! sOutService.isChecked());
                            sOutService.setOnCheckedChangeListener(sOutListener);
                            EventBus.getDefault().post(new ManualProgramPendingEvent());
                        }else{
                            if (currentState != null) {
                                if (currentState.isOut()) {
                                    ManualService.getInstance().executeOrder(Orders.PLOT_EQUIP_FORA_SERVEI, APIService.generateParamsForOrders(0, 0, 0, 0, 0, 0, 0, 0));
                                } else {
                                    ManualService.getInstance().executeOrder(Orders.PLOT_EQUIP_FORA_SERVEI, APIService.generateParamsForOrders(1, 0, 0, 0, 0, 0, 0, 0));
                                }
                                if (sOutService.isChecked()) {
                                    PlotGeneralActivity.this.tOut.setText(PlotGeneralActivity.this.getString(R.string.on));
                                } else {
                                    PlotGeneralActivity.this.tOut.setText(PlotGeneralActivity.this.getString(R.string.off));
                                }
                            }
                        }
                    } else {
                        d.dismiss();
                        fetchManual();
                    }
                }
            });

        }
    };

    /**
     * Same pattern as sOutListener, applied to the stop switch. A pending order undoes the flip
     * with the listener detached. Otherwise the label follows the switch, and the PLOT_EQUIP_STOP
     * parameter follows currentState: 0 when it reports stopped and 1 when it does not. Here the
     * label changes before the order is sent, and neither happens without a currentState.
     */
    final CompoundButton.OnCheckedChangeListener sStopListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton csbutton, boolean b) {
            final SimpleDialog d = new SimpleDialog();
            d.setMessage(PlotGeneralActivity.this.getBaseContext().getString(R.string.quiere_ejecutar_orden));
            d.show(getSupportFragmentManager(),"");
            d.setOnSimpleDialogClickedListener(new SimpleDialog.OnSimpleDialogClickedListener() {
                @Override
                public void onDialogClicked(int button) {
                    if (button == 1){
                        if (ManualService.getInstance().isRunningCurrentPlot()){
                            sStop.setOnCheckedChangeListener(null);
                            sStop.setChecked(! sStop.isChecked());
                            sStop.setOnCheckedChangeListener(sStopListener);
                            EventBus.getDefault().post(new ManualProgramPendingEvent());
                        }else{
                            if (currentState != null) {
                                if (sStop.isChecked()) {
                                    PlotGeneralActivity.this.tStop.setText(PlotGeneralActivity.this.getString(R.string.on));
                                } else {
                                    PlotGeneralActivity.this.tStop.setText(PlotGeneralActivity.this.getString(R.string.off));
                                }
                                if (currentState.isStopped()) {
                                    ManualService.getInstance().executeOrder(Orders.PLOT_EQUIP_STOP, APIService.generateParamsForOrders(0, 0, 0, 0, 0, 0, 0, 0));
                                } else {
                                    ManualService.getInstance().executeOrder(Orders.PLOT_EQUIP_STOP, APIService.generateParamsForOrders(1, 0, 0, 0, 0, 0, 0, 0));
                                }
                            }
                        }
                    } else {
                        d.dismiss();
                        fetchManual();
                    }
                }
            });

        }
    };

    /**
     * Requires nothing from earlier calls. Without a selected plot it only logs, leaving the
     * cancelable dialog up until the user closes it.
     */
    private void fetchData(){
        // The dialog stays until hideLoading, which runs when plot info arrives or a request
        // fails. Setting it cancelable lets the user close it if no reply comes.
        hideLoading();
        this.loading = ProgressDialog.show(this, "", getString(R.string.obtener_datos_servidor), true);
        this.loading.setCancelable(true);
        Plot currentPlot = SelectionsManager.getInstance(getBaseContext()).currentPlot();
        if (currentPlot != null) {
            this.api_service.fetchGeneralPlot(currentPlot, UserManager.currentUser());
        }else {
            Log.i("AGRONIC", "Current Plot is NULL, app won't fetch any data");
        }
    }

    /**
     * Background refresh of the today and yesterday totals, shown without a loading dialog.
     * onEvent(PlotGeneralHistorialRiego) puts them on screen.
     */
    private void fetchDataHistorial(){
        this.api_service.fetchGeneralHistorialRiegoPlot(SelectionsManager.getInstance(getBaseContext()).currentPlot(),UserManager.currentUser());
    }

    /**
     * Same dialog handling as fetchData, but it passes the plot's id and type. Requires a selected
     * plot.
     */
    private void fetchManual(){
        hideLoading();
        this.loading = ProgressDialog.show(this, "", getString(R.string.obtener_datos_servidor), true);
        this.loading.setCancelable(true);
        Plot currentPlot = SelectionsManager.getInstance(getBaseContext()).currentPlot();
        this.api_service.fetchPlotState(currentPlot.getId(),currentPlot.getType());
    }

    /**
     * EventBus 2 finds subscriber methods by the name onEvent and their parameter type, so these
     * handlers must keep that name. Each runs on the thread that posted. This event is posted by
     * this activity's own controls when an order is still pending, and it only shows the
     * countdown.
     */
    public void onEvent(ManualProgramPendingEvent ev){
        showProgresBar();
    }

    /**
     * Resumes the countdown from the age of the pending item. For an item created 12,000 ms ago,
     * seconds is 12, the bar starts at 40% and the timer runs 18 more seconds. Item times are
     * treated as epoch milliseconds.
     */
    private void showProgresBar(){
        if (this.lManual.getVisibility() == View.VISIBLE) {
            ManualItem item = ManualService.getInstance().currentManualItem();
            if (item != null) {
                Timestamp now = new Timestamp(System.currentTimeMillis());
                long seconds = (now.getTime() - item.getTime()) / 1000;
                startSnackProgressBar(seconds);
            }
        }
    }
    /**
     * An event without data only dismisses the loading dialog. With data, printInfoData renders it
     * and dismisses the dialog as well.
     */
    public void onEvent(PlotGeneralEvent info){
        if (info.getData() != null) {
            PlotGeneral data = info.getData();
            printInfoData(data);
        }
        hideLoading();
    }

    /**
     * Fills the today and yesterday totals from one or two entries; any other count leaves both
     * labels as they were. With one entry, a getDay() of 0 puts it in the yesterday label and
     * marks today as without irrigation, and any other day does the reverse. With two entries,
     * entry 0 is yesterday and entry 1 today. Each text is the time, a line break, then the volume
     * with m3 appended, so a volume of 12 ends in 12m3.
     */
    public void onEvent(PlotGeneralHistorialRiego ev){
        List<GeneralHistorial> values = ev.getHistorial();
        if (values.size() == 1){

            GeneralHistorial h = values.get(0);
            if (h.getDay() == 0){
                this.tIrrigationToday.setText(this.getString(R.string.sin_riego));
                String text = h.getTime() + "\n" + h.getVolume() + "m3";
                this.tIrrigationYesterday.setText(text);
            } else {
                this.tIrrigationYesterday.setText(this.getString(R.string.sin_riego));
                String text = h.getTime() + "\n" + h.getVolume() + "m3";
                this.tIrrigationToday.setText(text);
            }
        }else if (values.size() == 2){
            GeneralHistorial ayer = values.get(0);
            GeneralHistorial hoy = values.get(1);

            //hay riego hoy y ayer
            String textHoy = hoy.getTime() + "\n" + hoy.getVolume() + "m3";
            String textAyer = ayer.getTime() + "\n" + ayer.getVolume() + "m3";
            this.tIrrigationToday.setText(textHoy);
            this.tIrrigationYesterday.setText(textAyer);
        }
    }

    /**
     * Refreshes the switches and clock from the polled state. A null state changes nothing, but
     * the dialog still closes.
     */
    public void onEvent(PlotManualEvent event){
        this.refreshManualUI(event.getState());
        hideLoading();
    }

    /**
     * Success and failure differ only in their message, and both refresh the manual views from the
     * event's state. startSnackProgressBar(0) then restarts the countdown for a full 30 seconds
     * with the bar at 0%, while its message text uses the pending item's own age.
     */
    public void onEvent(ManualResultEvent event){
        if (event.success()) {
            new AlertDialog.Builder(this)
                    .setTitle(getString(R.string.app_name))
                    .setMessage(this.getString(R.string.orden_manual_ok))
                    .setPositiveButton("OK", null).show();
            this.refreshManualUI(event.getPlotState());
        }else {
            new AlertDialog.Builder(this)
                    .setTitle(getString(R.string.app_name))
                    .setMessage(this.getString(R.string.orden_manual_fail))
                    .setPositiveButton("OK", null).show();
            this.refreshManualUI(event.getPlotState());
        }
        startSnackProgressBar(0);
    }

    /**
     * Closes any loading dialog first. With the network up, it shows the server-failure toast and
     * resets the counter. Offline, only the first failure in a row shows the no-internet toast, so
     * three offline failures give one toast and a counter of 3. Successful replies do not reset
     * the counter; only a failure seen online does.
     */
    public void onEvent(RequestFailEvent event){
        hideLoading();
        if (NetworkAvailable.isNetworkAvailable(getBaseContext())) {
            requestHttpFailedInternet = 0;
            Toast.makeText(getBaseContext(), getString(R.string.obtener_datos_servidor_fail), Toast.LENGTH_LONG).show();
        } else {
            if (requestHttpFailedInternet == 0)
                Toast.makeText(getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
            requestHttpFailedInternet = requestHttpFailedInternet + 1;
        }
    }

    /**
     * Shows a short confirmation toast and refreshes no view.
     */
    public void onEvent(RequestOkEvent event){
        Toast.makeText(getBaseContext(),getString(R.string.orden_manual_ok),Toast.LENGTH_SHORT).show();
    }

    /**
     * An accepted order gets a wait message, and then two services start: CheckManualService with
     * the plot id, and CheckStateService with the order code. The state shown at this moment is
     * handed to PlotManualService before CheckStateService is started. Finally the countdown
     * starts for a full 30 seconds.
     */
    public void onEvent(ManualOrderEvent event){
        android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(this).create();
        alertDialog.setTitle(this.getString(R.string.app_name));
        alertDialog.setMessage(getBaseContext().getString(R.string.orden_ok_wait));

        alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        alertDialog.show();

        Intent intentAlarma = new Intent(getBaseContext(), CheckManualService.class);
        intentAlarma.putExtra("plot_id", SelectionsManager.getInstance().currentPlot().getId());
        this.startService(intentAlarma);
        // CheckStateService polls until the plot's state differs from the one shown when the order was sent.
        PlotManualService.getInstance().setCurrentPlotState(currentState);
        this.startService(new Intent(this, CheckStateService.class).putExtra("order", event.order()));
        startSnackProgressBar(0);
    }

    /**
     * Setting a switch from code fires its listener, which would open the confirmation dialog and
     * could send an order. Each switch is therefore set with its listener detached and then
     * reattached. A nonzero field means on. The clock is converted from yyyy-MM-dd HH:mm:ss to
     * dd-MM-yyyy HH:mm and split at the space into the date and time buttons, whose text the
     * pickers later parse.
     */
    private void refreshManualUI(PlotState s){
        if (s != null){
            // Stored before any view changes, so the switch listeners compare against this state.
            this.currentState = s;
            if (s.getOut() == 0){
                this.sOutService.setOnCheckedChangeListener(null);
                this.sOutService.setChecked(false);
                this.sOutService.setOnCheckedChangeListener(this.sOutListener);
                this.tOut.setText(this.getString(R.string.off));
            } else{
                this.sOutService.setOnCheckedChangeListener(null);
                this.sOutService.setChecked(true);
                this.sOutService.setOnCheckedChangeListener(this.sOutListener);
                this.tOut.setText(this.getString(R.string.on));

            }
            if (s.getStopped() == 0){
                this.sStop.setOnCheckedChangeListener(null);
                this.sStop.setChecked(false);
                this.sStop.setOnCheckedChangeListener(this.sStopListener);
                this.tStop.setText(this.getString(R.string.off));
            } else{
                this.sStop.setOnCheckedChangeListener(null);
                this.sStop.setChecked(true );
                this.sStop.setOnCheckedChangeListener(this.sStopListener);
                this.tStop.setText(this.getString(R.string.on));
            }
            if (s.getEndIrrigation() == 0){
                this.sEnd.setOnCheckedChangeListener(null);
                this.sEnd.setChecked(false );
                this.sEnd.setOnCheckedChangeListener(this.sEndListener);
                this.tEnd.setText(this.getString(R.string.off));
            } else{
                this.sEnd.setOnCheckedChangeListener(null);
                this.sEnd.setChecked(true );
                this.sEnd.setOnCheckedChangeListener(this.sEndListener);
                this.tEnd.setText(this.getString(R.string.on));
            }
            String completeDate = s.getDate();
            String date = DateUtils.getDateFormat(completeDate,"yyyy-MM-dd HH:mm:ss","dd-MM-yyyy HH:mm");
            String[] parts = date.split(" ");
            this.tClockDate.setText(parts[0]);
            this.tClockTime.setText(parts[1]);
        }
    }

    /**
     * Renders one info snapshot and keeps it in currentPlotGeneral for the clock and edit code. It
     * dismisses the loading dialog at the end.
     */
    private void printInfoData(PlotGeneral data){
        this.currentPlotGeneral = data;

        Plot currentPlot = SelectionsManager.getInstance().currentPlot();
        // The model checks run one after another without else. A later true check overwrites an
        // earlier one, and when none is true the label keeps its previous text.
        if (currentPlot != null){
            if (currentPlot.is4000())
                this.tPlotName.setText("Agronic 4000");
            if (currentPlot.is2500())
                this.tPlotName.setText("Agronic 2500");
            if (currentPlot.isBIT())
                this.tPlotName.setText("Agronic BIT");
            if (currentPlot.is5500())
                this.tPlotName.setText("Agronic 5500");
            if (currentPlot.is7000())
                this.tPlotName.setText("Agronic 7000");
        }

        this.bPlotName.setText(data.getName());
        this.tSerie.setText(String.valueOf(data.getSerie()));
        String date = data.getDateFormat();

        this.tDate.setText(date);

        data.getHistorial();

        // The version arrives scaled by 100, so 215 becomes 2.15 with two decimals. String.format
        // uses the default locale, so the separator may be a comma.
        float version = data.getVersionSoft();
        String versionText = String.format("%.2f",version/100);
        this.tVersion.setText(versionText);

        String ha = this.getString(R.string.home_numero_ha).toLowerCase();
        // Puts sector count and area on one line. With 3 sectors and an area of 4.5, this gives 3,
        // the localized sector word, a wide gap, 4.50 and the lower-cased ha word.
        String haText = String.format("%d %s      %.2f %s",data.getSectors(),this.getString(R.string.sectores),data.getHa(),ha);
        this.tHa.setText(haText);

        if (currentPlot != null)
            if (currentPlot.is4000()){
                this.lContainerHoy.setVisibility(View.GONE);
            }
        // The manual icon is hidden when an update has manual ≠ 1 and shown otherwise.
        if (data.getManual() != 1){
            this.iStateImage.setVisibility(View.INVISIBLE);
        } else {
            this.iStateImage.setVisibility(View.VISIBLE);
        }


        // Both texts are reset to grey before the state branches. Only the irrigating branch turns
        // them white, and without this reset a previous render would leave them white.
        this.tAnomalia.setTextColor(ContextCompat.getColor(this,R.color.general_grey));
        this.tAveria.setTextColor(ContextCompat.getColor(this,R.color.general_grey));

        // INVISIBLE keeps the anomalies row's space in the layout, unlike GONE.
        if (data.getAnomalies()> 0) {
            String anomaliasText = data.getAnomalies() + " " + this.getString(R.string.home_numero_anomalias);
            this.tAnomalia.setText(anomaliasText);
            this.tAnomalia.setVisibility(View.VISIBLE);
            this.lAnomalias.setVisibility(View.VISIBLE);
        }else {
            this.lAnomalias.setVisibility(View.INVISIBLE);
        }
        // The failure row is shown first and hidden only when no flag is set. The first flag equal
        // to 1 picks the text, in this order: general, flow, counter, fertilizer, filter, pH, CE,
        // then permanent stop.
        this.lAverias.setVisibility(View.VISIBLE);
        if (data.getFailureGeneral() == 1){
            this.tAveria.setText(this.getString(R.string.averia_general));
        }else if(data.getFailureFlow() ==1){
            this.tAveria.setText(this.getString(R.string.averia_general));
        }else if(data.getFailureCounter() == 1){
            this.tAveria.setText(this.getString(R.string.averia_contador));
        }else if(data.getFailureFert() == 1){
            this.tAveria.setText(this.getString(R.string.averia_fertilizante));
        }else if(data.getFailureFilter() == 1){
            this.tAveria.setText(this.getString(R.string.averia_filtro));
        }else if(data.getFailurePH() == 1){
            this.tAveria.setText(this.getString(R.string.averia_ph));
        }else if(data.getFailureCE() == 1){
            this.tAveria.setText(this.getString(R.string.averia_ch));
        }else if(data.getStopPermanent() == 1){
            this.tAveria.setText(this.getString(R.string.paro_def));

        }
        else {
            this.lAverias.setVisibility(View.GONE);
        }
        // A positive sector count means irrigating, and it also decides whether the area row
        // shows.
        if (data.getSectors() > 0){
            this.tState.setText(this.getString(R.string.en_riego_mayus));
            this.lHa.setVisibility(View.VISIBLE); //si está en riego también mostramos los ha cultivados
            this.tState.setTextColor(Color.WHITE);
            this.imageState.setImageResource(R.drawable.general_enriego);
            this.tAnomalia.setTextColor(Color.WHITE);
            this.tAveria.setTextColor(Color.WHITE);

        }else {
            this.tState.setText(this.getString(R.string.no_riego));
            this.lHa.setVisibility(View.GONE);//si está en no riego tampoco mostramos los ha
            this.lbgState.setBackgroundColor(ContextCompat.getColor(this,R.color.general_grey_noriego)); //fondo se pone gris clarito
            this.imageState.setImageResource(R.drawable.general_noriego);
            this.tState.setTextColor(ContextCompat.getColor(this,R.color.grey_table));
        }

        // Applied after the irrigating test, so a system stop or out-of-service flag replaces its
        // text, colour and image. System stop wins when both are set, and out of service also
        // hides the anomalies row.
        if (data.getStopSystem() == 1){
            this.tState.setText(this.getString(R.string.paro_sistema));
            this.tState.setTextColor(ContextCompat.getColor(this,R.color.general_grey));
            this.lbgState.setBackgroundColor(ContextCompat.getColor(this,R.color.general_grey_noriego));
            this.imageState.setImageResource(R.drawable.general_parosistema);
        }else if (data.getOutService() == 1){
            this.tState.setText(this.getString(R.string.fuera_de_servicio_mayus));
            this.lAnomalias.setVisibility(View.GONE);
            this.tState.setTextColor(ContextCompat.getColor(this,R.color.general_grey));
            this.lbgState.setBackgroundColor(Color.TRANSPARENT);
            this.imageState.setImageResource(R.drawable.general_fueraservicio);
        }

        // Each list's container is hidden when the list is empty. The grids below are rebuilt on
        // every render.
        if (data.sectors().size() > 0){
            this.lContainerSectors.setVisibility(View.VISIBLE);
        }
        else {
            this.lContainerSectors.setVisibility(View.GONE);
        }

        if (data.programs().size() > 0){
            this.lContainerPrograms.setVisibility(View.VISIBLE);
        } else{
            this.lContainerPrograms.setVisibility(View.GONE);
        }

        createGridSectors(data.sectors());
        createGridPrograms(data.programs());


        this.hideLoading();
    }

    /**
     * Fetches now. When no loop is running, it also creates the handler and posts the first repeat
     * at 20 s, after which runnableFetchData reposts every 45 s, giving fetches at 0, 20, 65 and
     * 110 s. The no-argument Handler binds to the calling thread's Looper, here the main thread.
     */
    private void initInfoHandler(){
        if (this.hRefresInfo == null) {
            this.hRefresInfo = new Handler();
            this.hRefresInfo.postDelayed(this.runnableFetchData, 20*1000);
        }
        this.fetchData();
    }

    /**
     * Removes any earlier post before reposting, so repeated calls keep a single 5-minute cycle.
     * The totals are also fetched at once.
     */
    private void initInfoHistorialHandler() {
        if (this.hRefresInfo == null) {
            this.hRefresInfo = new Handler();
        }
        this.hRefresInfo.removeCallbacks(this.runnableFetchDataHistrial);
        this.hRefresInfo.postDelayed(this.runnableFetchDataHistrial, 5 * 60 * 1000);
        this.fetchDataHistorial();
    }

    /**
     * Same scheme as initInfoHandler, applied to the manual state: fetch now, first repeat at 15
     * s, then every 30 s, giving 0, 15, 45 and 75 s.
     */
    private void initManualHandler(){
        if (this.hRefresManual == null) {
            this.hRefresManual = new Handler();
            this.hRefresManual.postDelayed(this.runnableFetchManual, 15 * 1000);
        }
        this.fetchManual();
    }

    /**
     * Does nothing if info polling is already stopped, so onStop and onOptionsItemSelected can
     * both call it.
     */
    private void cancelInfoHandler(){
        if (this.hRefresInfo != null) {
            this.hRefresInfo.removeCallbacks(this.runnableFetchData);
            // The historial runnable is removed as well, and clearing the handler stops reposting.
            this.hRefresInfo.removeCallbacks(this.runnableFetchDataHistrial);
            this.hRefresInfo =  null;
        }
    }

    /**
     * Does nothing when the manual loop is already stopped.
     */
    private void cancelManualHandler(){
        if (this.hRefresManual != null) {
            this.hRefresManual.removeCallbacks(this.runnableFetchManual);
            this.hRefresManual = null;
        }
    }

    /**
     * Dismisses the dialog without clearing the field; the next fetch overwrites it.
     */
    private void hideLoading(){
        if (this.loading != null) {
            this.loading.dismiss();
        }
    }

    /**
     * Fetches, then reposts only if the loop was not cancelled. Reading the field on each run
     * means it follows whichever handler is current.
     */
    private Runnable runnableFetchData = new Runnable() {
        @Override
        public void run() {
           PlotGeneralActivity.this.fetchData();
           if (PlotGeneralActivity.this.hRefresInfo != null) {
               PlotGeneralActivity.this.hRefresInfo.postDelayed(this, 45 * 1000);
           }
        }
    };

    /**
     * The 5-minute historial cycle shares the info loop's handler, so cancelInfoHandler ends both.
     */
    private Runnable runnableFetchDataHistrial = new Runnable() {
        @Override
        public void run() {
            PlotGeneralActivity.this.fetchDataHistorial();
            if (PlotGeneralActivity.this.hRefresInfo != null) {
                PlotGeneralActivity.this.hRefresInfo.postDelayed(this, 5 * 60 * 1000);
            }
        }
    };

    /**
     * The 30-second manual-state cycle. It stops once cancelManualHandler nulls hRefresManual.
     */
    private Runnable runnableFetchManual = new Runnable() {
        @Override
        public void run() {
           PlotGeneralActivity.this.fetchManual();
           if (PlotGeneralActivity.this.hRefresManual != null) {
               PlotGeneralActivity.this.hRefresManual.postDelayed(this, 30 * 1000);
           }
        }
    };

    /**
     * Rebuilds the sector grid in rows of four cells, each labelled S plus the sector number and
     * opening that sector when tapped. For four or more sectors, a row is inflated at i = 0, 4, 8
     * and so on. Fewer than four use one row from the s < 4 branch, and an empty list leaves the
     * grid empty.
     */
    private void createGridSectors(List<Integer> sectors){
        this.lGridSectors.removeAllViews();
        int s = sectors.size();

        // rows counts full rows. The last-row block below runs only when rowIndex reaches rows,
        // that is, when a partial row exists. With 6 sectors, rows is 1 and the second row gets
        // the block. With 8, rows is 2 and rowIndex stops at 1, so the block never runs.
        int rows = s / 4;
        int rowIndex = 0;
        for (int i = 0; i < s ; i++){
            if (i % 4 == 0 && s >= 4){
                View row = getLayoutInflater().inflate(R.layout.row_grid_sectors, null);
                RelativeLayout s1 = (RelativeLayout) row.findViewById(R.id.s1);
                RelativeLayout s2 = (RelativeLayout) row.findViewById(R.id.s2);
                RelativeLayout s3 = (RelativeLayout) row.findViewById(R.id.s3);
                RelativeLayout s4 = (RelativeLayout) row.findViewById(R.id.s4);

                TextView t1 = (TextView) row.findViewById(R.id.t1);
                TextView t2 = (TextView) row.findViewById(R.id.t2);
                TextView t3 = (TextView) row.findViewById(R.id.t3);
                TextView t4 = (TextView) row.findViewById(R.id.t4);

                if (i < s){
                    final Integer sector1 = sectors.get(i);
                    t1.setText("S" + sector1);
                    s1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startSectorActivity(sector1);
                        }
                    });
                }
                if (i+1< s){
                    final Integer sector2 = sectors.get(i+1);
                    t2.setText("S" + sector2);
                    s2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startSectorActivity(sector2);
                        }
                    });
                }
                if (i+2 < s){
                    final Integer sector3 = sectors.get(i+2);
                    t3.setText("S" + sector3);
                    s3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startSectorActivity(sector3);
                        }
                    });
                }
                if (i+3 < s){
                    final Integer sector4 = sectors.get(i+3);
                    t4.setText("S" + sector4);
                    s4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startSectorActivity(sector4);
                        }
                    });
                }
                // rowIndex is the child position, so rows are added in list order.
                this.lGridSectors.addView(row, rowIndex);

                // Partial last row: rest = s % 4 cells are used and the others hidden. For 6
                // sectors, the second row shows the fifth and sixth entries in cells one and two
                // and hides cells three and four.
                if (rowIndex == rows) {
                    // las ultimas 4
                    int rest = s % 4;

                    if (i < s){
                        final Integer sector1 = sectors.get(i);
                        s1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startSectorActivity(sector1);
                            }
                        });
                    }
                    if (i+1< s){
                        final Integer sector2 = sectors.get(i+1);
                        s2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startSectorActivity(sector2);
                            }
                        });
                    }
                    if (i+2 < s){
                        final Integer sector3 = sectors.get(i+2);
                        s3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startSectorActivity(sector3);
                            }
                        });
                    }
                    if (i+3 < s){
                        final Integer sector4 = sectors.get(i+2);
                        s4.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startSectorActivity(sector4);
                            }
                        });
                    }

                    // 1 sector
                    if (rest == 1) {
                        Integer sector1 = sectors.get(i);
                        t1.setText("S" + sector1);
                        s2.setVisibility(View.GONE);
                        s3.setVisibility(View.GONE);
                        s4.setVisibility(View.GONE);

                    }
                    //2 sectors
                    if (rest == 2) {
                        Integer sector1 = sectors.get(i);
                        Integer sector2 = sectors.get(i + 1);
                        t1.setText("S" + sector1);
                        t2.setText("S" + sector2);
                        s3.setVisibility(View.GONE);
                        s4.setVisibility(View.GONE);
                    }
                    //3 sectors
                    if (rest == 3) {
                        Integer sector1 = sectors.get(i);
                        Integer sector2 = sectors.get(i + 1);
                        Integer sector3 = sectors.get(i + 2);
                        t1.setText("S" + sector1);
                        t2.setText("S" + sector2);
                        t3.setText("S" + sector3);
                        s4.setVisibility(View.GONE);
                    }
                }
                rowIndex = rowIndex +1;
                // Together with the loop's own i++, this moves i forward by four, to the first
                // index of the next row.
                i = i+3;
            }
            // Fewer than four sectors fit in one row. For example, s == 2 fills cells one and two
            // and hides three and four. Setting i to s + 1 ends the loop after one pass.
            if (s<4){
                View row = getLayoutInflater().inflate(R.layout.row_grid_sectors, null);
                RelativeLayout s1 = (RelativeLayout) row.findViewById(R.id.s1);
                RelativeLayout s2 = (RelativeLayout) row.findViewById(R.id.s2);
                RelativeLayout s3 = (RelativeLayout) row.findViewById(R.id.s3);
                RelativeLayout s4 = (RelativeLayout) row.findViewById(R.id.s4);

                TextView t1 = (TextView) row.findViewById(R.id.t1);
                TextView t2 = (TextView) row.findViewById(R.id.t2);
                TextView t3 = (TextView) row.findViewById(R.id.t3);
                TextView t4 = (TextView) row.findViewById(R.id.t4);

                // i is 0 in this branch, so this row becomes the first child.
                this.lGridSectors.addView(row, i);

                // 1 sector
                if (s == 1) {
                    final Integer sector1 = sectors.get(i);
                    t1.setText("S" + sector1);
                    s1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startSectorActivity(sector1);
                        }
                    });
                    s2.setVisibility(View.GONE);
                    s3.setVisibility(View.GONE);
                    s4.setVisibility(View.GONE);
                }
                //2 sectors
                if (s == 2) {
                    final Integer sector1 = sectors.get(i);
                    final Integer sector2 = sectors.get(i + 1);
                    s1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startSectorActivity(sector1);
                        }
                    });
                    s2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startSectorActivity(sector2);
                        }
                    });
                    t1.setText("S" + sector1);
                    t2.setText("S" + sector2);
                    s3.setVisibility(View.GONE);
                    s4.setVisibility(View.GONE);
                }
                //3 sectors
                if (s == 3) {
                    final Integer sector1 = sectors.get(i);
                    final Integer sector2 = sectors.get(i + 1);
                    final Integer sector3 = sectors.get(i + 2);
                    s1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startSectorActivity(sector1);
                        }
                    });
                    s2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startSectorActivity(sector2);
                        }
                    });
                    s3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startSectorActivity(sector3);
                        }
                    });
                    t1.setText("S" + sector1);
                    t2.setText("S" + sector2);
                    t3.setText("S" + sector3);
                    s4.setVisibility(View.GONE);
                }
                i = s + 1;
            }
        }
    }

    /**
     * Uses the same layout and stepping as createGridSectors, but with P labels and program
     * screens. A program number of 0 hides its cell, but only in the short single row and in a
     * partial last row; full rows of four show every entry.
     */
    private void createGridPrograms(List<Integer> programs){
        this.lGridPrograms.removeAllViews();
        int s = programs.size();

        int rows = s / 4;
        int rowIndex = 0;
        for (int i = 0; i < s ; i++){
            if (i % 4 == 0 && s >= 4){
                View row = getLayoutInflater().inflate(R.layout.row_grid_sectors, null);
                RelativeLayout s1 = (RelativeLayout) row.findViewById(R.id.s1);
                RelativeLayout s2 = (RelativeLayout) row.findViewById(R.id.s2);
                RelativeLayout s3 = (RelativeLayout) row.findViewById(R.id.s3);
                RelativeLayout s4 = (RelativeLayout) row.findViewById(R.id.s4);

                TextView t1 = (TextView) row.findViewById(R.id.t1);
                TextView t2 = (TextView) row.findViewById(R.id.t2);
                TextView t3 = (TextView) row.findViewById(R.id.t3);
                TextView t4 = (TextView) row.findViewById(R.id.t4);
                if (i < s){
                    final Integer program1 = programs.get(i);
                    t1.setText("P" + program1);
                    s1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startProgramActivity(program1);
                        }
                    });

                }
                if (i+1< s){
                    final Integer program2 = programs.get(i+1);
                    t2.setText("P" + program2);
                    s2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startProgramActivity(program2);
                        }
                    });

                }
                if (i+2 < s){
                    final Integer program3 = programs.get(i+2);
                    t3.setText("P" + program3);
                    s3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startProgramActivity(program3);
                        }
                    });
                }
                if (i+3 < s){
                    final Integer program4 = programs.get(i+3);
                    t4.setText("P" + program4);
                    s4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startProgramActivity(program4);
                        }
                    });
                }
                this.lGridPrograms.addView(row, rowIndex);
                // For 5 programs, rows is 1, so the second row, holding only the fifth entry, gets
                // this block. rest is 1, so cells two to four are hidden, and cell one is hidden
                // too if that entry is 0.
                if (rowIndex == rows) {
                    // las ultimas 4
                    int rest = s %  4;
                    if (i < s){
                        final Integer program1 = programs.get(i);
                        s1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startProgramActivity(program1);
                            }
                        });

                    }
                    if (i+1< s){
                        final Integer program2 = programs.get(i+1);
                        s2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startProgramActivity(program2);
                            }
                        });

                    }
                    if (i+2 < s){
                        final Integer program3 = programs.get(i+2);
                        s3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startProgramActivity(program3);
                            }
                        });
                    }
                    if (i+3 < s){
                        final Integer program4 = programs.get(i+2);
                        s4.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startProgramActivity(program4);
                            }
                        });
                    }
                    // 1 programa
                    if (rest == 1){
                        Integer program1 = programs.get(i);
                        t1.setText("P" + program1);
                        s2.setVisibility(View.GONE);
                        s3.setVisibility(View.GONE);
                        s4.setVisibility(View.GONE);
                        if (program1==0){
                            s1.setVisibility(View.GONE);
                        }
                    }
                    //2 programas
                    if (rest == 2){
                        Integer program1 = programs.get(i);
                        Integer program2 = programs.get(i + 1);
                        t1.setText("P" + program1);
                        t2.setText("P" + program2);
                        s3.setVisibility(View.GONE);
                        s4.setVisibility(View.GONE);
                        if (program1==0){
                            s1.setVisibility(View.GONE);
                        }
                        if (program2==0){
                            s2.setVisibility(View.GONE);
                        }
                    }
                    //3 programas
                    if (rest == 3){
                        Integer program1 = programs.get(i);
                        Integer program2 = programs.get(i + 1);
                        Integer program3 = programs.get(i + 2);
                        t1.setText("P" + program1);
                        t2.setText("P" + program2);
                        t3.setText("P" + program3);
                        s4.setVisibility(View.GONE);
                        if (program1==0){
                            s1.setVisibility(View.GONE);
                        }
                        if (program2==0){
                            s2.setVisibility(View.GONE);
                        }
                        if (program3==0){
                            s3.setVisibility(View.GONE);
                        }
                    }
                }
                rowIndex = rowIndex +1;
                i = i+3;
            }
            // A short list of one to three programs in a single row. The zero checks below hide
            // cells whose program number is 0, and i = s + 1 ends the loop.
            if (s<4){
                View row = getLayoutInflater().inflate(R.layout.row_grid_sectors, null);
                RelativeLayout s1 = (RelativeLayout) row.findViewById(R.id.s1);
                RelativeLayout s2 = (RelativeLayout) row.findViewById(R.id.s2);
                RelativeLayout s3 = (RelativeLayout) row.findViewById(R.id.s3);
                RelativeLayout s4 = (RelativeLayout) row.findViewById(R.id.s4);

                TextView t1 = (TextView) row.findViewById(R.id.t1);
                TextView t2 = (TextView) row.findViewById(R.id.t2);
                TextView t3 = (TextView) row.findViewById(R.id.t3);
                TextView t4 = (TextView) row.findViewById(R.id.t4);

                this.lGridPrograms.addView(row, i);

                // 1 programa
                if (s == 1){
                    final Integer program1 = programs.get(i);
                    t1.setText("P" + program1);
                    s1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startProgramActivity(program1);
                        }
                    });
                    s2.setVisibility(View.GONE);
                    s3.setVisibility(View.GONE);
                    s4.setVisibility(View.GONE);
                    if (program1==0){
                        s1.setVisibility(View.GONE);
                    }
                }
                //2 programas
                if (s == 2){
                    final Integer program1 = programs.get(i);
                    final Integer program2 = programs.get(i + 1);
                    s1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startProgramActivity(program1);
                        }
                    });
                    s2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startProgramActivity(program2);
                        }
                    });
                    t1.setText("P" + program1);
                    t2.setText("P" + program2);
                    s3.setVisibility(View.GONE);
                    s4.setVisibility(View.GONE);
                    if (program1==0){
                        s1.setVisibility(View.GONE);
                    }
                    if (program2==0){
                        s2.setVisibility(View.GONE);
                    }
                }
                //3 programas
                if (s == 3){
                    final Integer program1 = programs.get(i);
                    final Integer program2 = programs.get(i + 1);
                    final Integer program3 = programs.get(i + 2);
                    s1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startProgramActivity(program1);
                        }
                    });
                    s2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startProgramActivity(program2);
                        }
                    });
                    s3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startProgramActivity(program3);
                        }
                    });
                    t1.setText("P" + program1);
                    t2.setText("P" + program2);
                    t3.setText("P" + program3);
                    s4.setVisibility(View.GONE);
                    if (program1==0){
                        s1.setVisibility(View.GONE);
                    }
                    if (program2==0){
                        s2.setVisibility(View.GONE);
                    }
                    if (program3==0){
                        s3.setVisibility(View.GONE);
                    }
                }
                i = s + 1;
            }
        }
    }



    /**
     * Passes the sector both through the static SelectionsManager.sectors_sector and as a string
     * extra. Starting from the base context, which is not an Activity, requires
     * FLAG_ACTIVITY_NEW_TASK. CLEAR_TOP closes anything above an existing SectorsActivity in the
     * task, and NO_ANIMATION skips the transition.
     */
    private void startSectorActivity(int sector){
        Intent intent = new Intent(getBaseContext(),SectorsActivity.class);
        SelectionsManager.sectors_sector = sector;
        intent.putExtra("sector_id",String.valueOf(sector));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        getBaseContext().startActivity(intent);
    }

    /**
     * Program counterpart of startSectorActivity. It sets SelectionsManager.programs_program and
     * the program_id extra and uses the same flags.
     */
    private void startProgramActivity(int program){
        Intent intent = new Intent(getBaseContext(),ProgramsActivity.class);
        SelectionsManager.programs_program = program;
        intent.putExtra("program_id",String.valueOf(program));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        getBaseContext().startActivity(intent);
    }

    /**
     * Starts the framework action mode with mActionModeCallback and titles it as editing. Called
     * after every name entry and every coordinates toggle.
     */
    public void notifyEdition(){
        this.mActionMode = PlotGeneralActivity.this.startActionMode(mActionModeCallback);
        this.mActionMode.setTitle(getString(R.string.edicion));
    }

    // Called when the user activates the action mode
    private ActionMode.Callback mActionModeCallback = new ActionMode.Callback() {

        // Called when the action mode is created; startActionMode() was called
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            // Inflate a menu resource providing context menu items
            MenuInflater inflater = mode.getMenuInflater();
            inflater.inflate(R.menu.menu_editing, menu);
            return true;
        }

        // Called when the user selects a contextual menu item
        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            switch (item.getItemId()) {
                case R.id.home: {
                    PlotGeneralActivity.this.backButton = true;
                    mode.finish(); // Action picked, so close the CAB
                    dismissSnackBarLeavingPage();
                    return true;
                }
                case R.id.item_menu_cancel: {
                    PlotGeneralActivity.this.removeCoordinates = false;
                    PlotGeneralActivity.this.bDeleteCoordinates.setBackgroundResource(R.drawable.boto);
                    PlotGeneralActivity.this.fetchData();
                    PlotGeneralActivity.this.backButton = false;
                    mode.finish(); // Action picked, so close the CAB
                    return true;
                }
                case R.id.item_menu_commit: {
                    //notify a la api
                    if (PlotGeneralActivity.this.currentPlotGeneral != null){
                        PlotGeneralActivity.this.api_service.changePlotNameAndCoordinates(PlotGeneralActivity.this.currentPlotGeneral.getName(),PlotGeneralActivity.this.removeCoordinates);
                    }
                    PlotGeneralActivity.this.backButton = false;
                    dismissSnackBarLeavingPage();
                    mode.finish(); // Action picked, so close the CAB
                    return true;
                }
                default:
                    return false;
            }
        }

        // Called when the user exits the action mode
        @Override
        public void onDestroyActionMode(ActionMode mode) {
            PlotGeneralActivity.this.getSupportActionBar().setHomeButtonEnabled(true);
            PlotGeneralActivity.this.mActionMode = null;
            if (backButton) PlotGeneralActivity.this.finish();
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return true;
        }
    };

    /**
     * Dims and disables the manual pane, then shows bar 200 and a countdown whose end lifts the
     * block. The manager is built once on view_general and reused. seconds is the time already
     * elapsed: 12 draws the bar at 40% and runs the timer for 18,000 ms. At 30 or more, the
     * duration is zero or negative and CountDownTimer.start calls onFinish at once.
     */
    private void startSnackProgressBar(long seconds) {

        this.lManual.setAlpha(0.5f);
        // plotId is captured now. onFinish therefore cancels the running order of the plot that
        // was selected when the countdown began, even if the selection changes later.
        final int plotId = SelectionsManager.getInstance().currentPlot().getId();
        this.enableEnableControls(false,this.lManual);
        View view = findViewById(R.id.view_general);
        if(snackProgressBarManager == null) {
            this.snackProgressBarManager =
                    new SnackProgressBarManager(view, this)
                            .setProgressBarColor(R.color.colorAccent)
                            .setBackgroundColor(SnackProgressBarManager.BACKGROUND_COLOR_DEFAULT)
                            .setTextSize(14)
                            .setMessageMaxLines(2)
                            .setOnDisplayListener(new SnackProgressBarManager.OnDisplayListener() {
                                @Override
                                public void onLayoutInflated(SnackProgressBarLayout snackProgressBarLayout, FrameLayout frameLayout, SnackProgressBar snackProgressBar, int i) {
                                }

                                @Override
                                public void onShown(SnackProgressBar snackProgressBar, int i) {

                                }

                                @Override
                                public void onDismissed(SnackProgressBar snackProgressBar, int i) {

                                }
                            });
        }

        ManualItem item = ManualService.getInstance().currentManualItem();
        Timestamp now = new Timestamp(System.currentTimeMillis());
        long elapsed = (now.getTime() - item.getTime()) / 1000;
        // #1 becomes the pending item's elapsed seconds and #2 the seconds left of 30. At 12
        // elapsed seconds they read 12 and 18.
        String message = getString(R.string.orden_enviada_segundos).replace("#1", "" + (int) elapsed).replace("#2", "" + (int) (30 - elapsed));

        SnackProgressBar snackProgressBar =
                new SnackProgressBar(
                        200, message)
                        .setIsIndeterminate(false)
                        .setProgressMax(100)
                        .setAllowUserInput(true)
                        .setShowProgressPercentage(true);

        // 200 is the id that show, getSnackProgressBar and updateTo use to find this bar.
        this.snackProgressBarManager.put(snackProgressBar,200);
        // Float division gives the elapsed share of the 30-second window before scaling.
        int progress  = (int) (((float) seconds / 30.0f) * 100f);
        this.snackProgressBarManager.setProgress(progress);
        this.snackProgressBarManager.show(200, SnackProgressBarManager.LENGTH_INDEFINITE);
        if (this.countDownTimer != null)
            this.countDownTimer.cancel();

        // Ticks once per second. Each tick recomputes the elapsed time from the item instead of
        // counting ticks, so the text stays correct if a tick is late. If the item is gone, the
        // elapsed time is 0, which resets the text to 0 and 30 and the bar to 0%.
        this.countDownTimer =   new CountDownTimer((30-seconds) * 1000, 1000) {
            int secondsInFuture = 0;

            public void onTick(long millisUntilFinished) {

                        secondsInFuture++;
                        ManualItem item = ManualService.getInstance().currentManualItem();
                        Timestamp now = new Timestamp(System.currentTimeMillis());
                        long seconds = (now.getTime() - (item!=null?item.getTime():new Timestamp(System.currentTimeMillis()).getTime())) / 1000;
                        String message = getString(R.string.orden_enviada_segundos).replace("#1", "" + (int) seconds).replace("#2", "" + (int) (30 - seconds));

                        int progress = (int) (((float)seconds / 30.0f) * 100f);
                        PlotGeneralActivity.this.snackProgressBarManager.setProgress(progress);
                        PlotGeneralActivity.this.snackProgressBarManager.getSnackProgressBar(200).setMessage(message);
                        PlotGeneralActivity.this.snackProgressBarManager.updateTo(200);
            }

            // Undoes the dimming and disabling, hides the bar and calls
            // ManualService.cancelRunning for the captured plotId.
            public void onFinish() {
                PlotGeneralActivity.this.lManual.setAlpha(1f);
                PlotGeneralActivity.this.snackProgressBarManager.dismiss();
                PlotGeneralActivity.this.enableEnableControls(true, PlotGeneralActivity.this.lManual);
                ManualService.getInstance().cancelRunning(plotId);
            }

        }.start();


    }
    /**
     * Walks the whole subtree: every child is set, and each group is descended into, so nested
     * switches and buttons inside lManual change too. The group passed in is not itself changed.
     */
    private void enableEnableControls(boolean enable, ViewGroup vg){
        for (int i = 0; i < vg.getChildCount(); i++){
            View child = vg.getChildAt(i);
            child.setEnabled(enable);
            if (child instanceof ViewGroup){
                enableEnableControls(enable, (ViewGroup)child);
            } else{
                child.setEnabled(enable);
            }
        }
    }

    /**
     * Called when leaving the manual pane, from the action mode's home and commit items, and in
     * onStop. It keeps the manager and timer references; the next startSnackProgressBar reuses the
     * manager and cancels the old timer again.
     */
    private void dismissSnackBarLeavingPage(){
        if (this.snackProgressBarManager != null)
            this.snackProgressBarManager.dismiss();
        // Cancelling the timer skips onFinish, so the pane is unblocked here; showProgresBar blocks
        // it again on return while the order is still pending. cancelRunning is left to onFinish.
        if (this.countDownTimer != null ) {
            this.countDownTimer.cancel();
            this.lManual.setAlpha(1f);
            this.enableEnableControls(true, this.lManual);
        }
    }
}
