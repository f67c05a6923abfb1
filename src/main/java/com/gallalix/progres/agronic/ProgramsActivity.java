/*
 * Shows the selected plot's programs as a horizontal bar of numbered tabs and, for the chosen
 * program, one of three panes in a shared container: info, manual state or edition, tracked by
 * showing_selected as 0, 1 or 2. Requests go out through api_service, and the screen is built from
 * the EventBus events handled by the onEvent overloads, which pick a per-model UI factory and then
 * repaint the tab bar. The current program and subprogram live in static fields of
 * SelectionsManager. Java Timers post Runnables onto handler_proc, so every fetch starts on the
 * main thread: the program list repeats every 30 s and the manual state every 60 s. An
 * acknowledged manual order locks the pane behind a snack progress bar that counts through a
 * 30-second window.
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
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.tingyik90.snackprogressbar.SnackProgressBar;
import com.tingyik90.snackprogressbar.SnackProgressBarLayout;
import com.tingyik90.snackprogressbar.SnackProgressBarManager;
import com.gallalix.bus.ManualOrderEvent;
import com.gallalix.bus.ManualProgramPendingEvent;
import com.gallalix.bus.ManualProgramResultEvent;
import com.gallalix.bus.ProgramEdition2500Event;
import com.gallalix.bus.ProgramEdition4000Event;
import com.gallalix.bus.ProgramEdition5500Event;
import com.gallalix.bus.ProgramEdition7000Event;
import com.gallalix.bus.ProgramEditionValueChanged;
import com.gallalix.bus.ProgramInfo2500Event;
import com.gallalix.bus.ProgramInfo4000Event;
import com.gallalix.bus.ProgramInfo4000SubEvent;
import com.gallalix.bus.ProgramInfo5500Event;
import com.gallalix.bus.ProgramInfo7000Event;
import com.gallalix.bus.ProgramManualStateEvent;
import com.gallalix.bus.ProgramsEvent;
import com.gallalix.bus.RequestFailEvent;
import com.gallalix.progres.agronic.delegates.DialogDelegate;
import com.gallalix.progres.agronic.enums.Orders;
import com.gallalix.progres.agronic.managers.SelectionsManager;
import com.gallalix.progres.agronic.model.Plot;
import com.gallalix.progres.agronic.model.Program;
import com.gallalix.progres.agronic.model.ProgramEdition;
import com.gallalix.progres.agronic.model.ProgramManualState;
import com.gallalix.progres.agronic.model.manual.ManualItem;
import com.gallalix.progres.agronic.model.programs.Program2500;
import com.gallalix.progres.agronic.model.programs.Program4000;
import com.gallalix.progres.agronic.model.programs.Program4000Sub0;
import com.gallalix.progres.agronic.model.programs.ProgramInfo5500;
import com.gallalix.progres.agronic.services.CacheManager;
import com.gallalix.progres.agronic.services.EditionManager;
import com.gallalix.progres.agronic.services.ManualService;
import com.gallalix.progres.agronic.services.UIFactory;
import com.gallalix.progres.agronic.services.UIFactory2500;
import com.gallalix.progres.agronic.services.UIFactory4000;
import com.gallalix.progres.agronic.services.UIFactory5500;
import com.gallalix.progres.agronic.services.UIFactory7000;
import com.gallalix.progres.agronic.utils.NetworkAvailable;
import com.gallalix.progres.agronic.utils.ScreenUtils;
import com.gallalix.services.CheckManualService;
import com.gallalix.progres.agronic.services.ProgramsManualService;
import com.gallalix.progres.agronic.services.CheckManualStateService;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Fields such as api_service, containerMenuBottom, image_programs, t_programs and
 * selected_programs are not declared here and come from PlotsMenuActivity. The DialogDelegate
 * callback is implemented empty.
 */
public class ProgramsActivity extends PlotsMenuActivity implements DialogDelegate {

    /** Android UI **/
    private View first_subprogram_view= null;
    /**
     * This is the single pane that every mode clears and refills. startSnackProgressBar dims it to
     * half opacity and disables every descendant while a manual order is pending.
     */
    private LinearLayout container_edit = null;

    /**
     * Holds one tab per program. It is emptied and rebuilt on every ProgramsEvent.
     */
    private LinearLayout layout_programs = null;
    /**
     * Holds the subprogram tabs. It is rebuilt with tabs 0 to 12 on every ProgramInfo4000SubEvent.
     */
    private LinearLayout layout_subprograms = null;
    /**
     * Visible only for 4000 plots. onCreate hides it for 2500, BIT, 5500 and 7000 plots, and the
     * manual menu item hides it for 4000 plots as well.
     */
    private LinearLayout container_subprograms = null;

    /**
     * proc_reload_program_info scrolls this view to bring the selected program's tab into sight.
     */
    private HorizontalScrollView s_programs_horizontal_top;

    /**
     * Kept parallel to programs: onEvent(ProgramsEvent) fills both in the same order, so index i
     * of each refers to the same program. refreshProgramsStateBar depends on this.
     */
    private List<View> program_views = null;
    /**
     * The index of each view equals the subprogram number printed on it, because both are filled
     * from the same loop counter.
     */
    private List<View> subprogram_views = null;

    private List<View> program_views_status = null;

    /**
     * Program headers in the order the server sent them. programSelected reads this list by
     * position (id minus one), so it relies on ids running 1..n in that order.
     */
    private List<Program> programs = null;
    private List<Program> programs_states = null;

    /**
     * The program whose tab is highlighted. refreshProgramsStateBar swaps it for the fresh object
     * with the same id after each list refresh.
     */
    private Program currentProgramDisplayed;

    private int previous_action_program_selected = 1;

    private int i = 0;

    /**
     * 0 means info, 1 means manual and 2 means edition. The default of 0 makes info the first pane
     * shown.
     */
    private int showing_selected;
    /**
     * A single dialog is reused throughout. loadingShow shows it again and cancelLoading dismisses
     * it.
     */
    private ProgressDialog loading = null;
    /**
     * Decides whether the end of the edition action mode also finishes the activity. Code that
     * ends the mode on purpose (commit, cancel, tab click) sets it to false first.
     */
    private boolean backButton = true;
    private boolean refresh_edition = true;

    /**
     * These are cached in onCreateOptionsMenu. onOptionsItemSelected resets all three icons, so
     * only the chosen item shows its selected variant.
     */
    private MenuItem item_info, item_manual, item_edition;
    /**
     * Created on the first call to startSnackProgressBar and reused after that.
     */
    private SnackProgressBarManager snackProgressBarManager;
    /**
     * At most one countdown runs at a time. It is cancelled before a new one replaces it, and
     * again when the page is left.
     */
    private CountDownTimer countDownTimer;

    /**
     * Created together with the activity on the main thread, so posted Runnables run on the UI
     * thread even when a background Timer thread posts them.
     */
    private final Handler handler_proc = new Handler();

    /**
     * Drives the program list fetch every 30 s, from refreshPrograms.
     */
    private Timer timer_programs = null;
    private TimerTask timer_task_programs= null;

    private Timer timer_programs_edition = null;
    private TimerTask timer_task_programs_edition = null;

    /**
     * Drives the manual state fetch every 60 s, from refreshProgramsManual.
     */
    private Timer timer_programs_manual             = null;
    private TimerTask timer_task_programs_manual    = null;

    private Timer timer_programs_manual_refresh_state_order             = null;
    private TimerTask timer_task_programs_manual_refresh_state_order    = null;

    /**
     * Hold the latest info replies. refreshSubprogramsState reads program4000sub0 to mark the
     * subprogram that is running.
     */
    private Program2500 program2500;
    private Program4000 program4000;
    private Program4000Sub0 program4000sub0;

    /**
     * Hold the last edition replies. The generate*Edition methods build their forms from these.
     */
    private ProgramEdition visible_edition_2500;
    private ProgramEdition visible_edition_4000;
    /**
     * The last manual state received. It is handed to ProgramsManualService when a manual order is
     * acknowledged.
     */
    private ProgramManualState visible_manual_state;

    @Override
    protected void onStop() {
        // Drops the cached info objects, then stops the snack bar and its countdown so nothing
        // keeps ticking while the screen is hidden.
        super.onStop();
        program2500 = null;
        program4000 = null;
        refresh_edition = true;
        dismissSnackBarLeavingPage();
    }

    /**
     * Timer.cancel stops all future runs, and a cancelled Timer cannot be scheduled again. That is
     * why refreshPrograms builds a new Timer on every start.
     */
    private void pauseRefreshPrograms(){
        if (this.timer_programs != null)
            this.timer_programs.cancel();

        if (this.timer_task_programs != null)
            this.timer_programs.cancel();
    }

    /**
     * Stops the edition Timer if one was created. Both checks cancel the same Timer.
     */
    private void pauseRefreshProgramsEdition(){
        if (this.timer_programs_edition != null)
            this.timer_programs_edition.cancel();

        if (this.timer_task_programs_edition != null)
            this.timer_programs_edition.cancel();
    }

    /**
     * Cancels both the Timer and its task, so a manual fetch that is already posted is the last
     * one until refreshProgramsManual runs again.
     */
    private void pauseRefreshProgramsManual(){
        if (this.timer_programs_manual != null)
            this.timer_programs_manual.cancel();

        if (this.timer_task_programs_manual != null)
            this.timer_task_programs_manual.cancel();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Lights up the programs entry of the bottom menu every time the screen returns.
        this.markCurrentSelection();

        // Clears the editing flag so that no edit from before the pause is treated as still in
        // progress.
        EditionManager.getInstance().setEditing(false);

        // Restarts only the list refresh, with delay 0, so a ProgramsEvent follows soon after
        // resume. Manual polling restarts only when the manual item is chosen again.
        this.refreshPrograms();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismisses the dialog and stops all three refresh timers, so no fetch is posted while the
        // screen is in the background.
        this.cancelLoading();
        this.pauseRefreshPrograms();
        this.pauseRefreshProgramsEdition();
        this.pauseRefreshProgramsManual();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without a selected plot there is nothing to show. The screen sends the user back to the
        // plot list, clears the activities above it and ends here.
        Plot plot = SelectionsManager.getInstance(getBaseContext()).currentPlot();

        if (plot == null){
            Intent intent = new Intent(this, PlotsActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            return;
        }

        /** CacheManager **/
        if (CacheManager.getInstance().getPrograms() != null)
            EventBus.getDefault().unregister(CacheManager.getInstance().getPrograms());

        // Only one instance of this screen stays subscribed. The object stored earlier with
        // setPrograms is unregistered first, then this one registers and takes its place.
        EventBus.getDefault().register(this);

        CacheManager.getInstance().setPrograms(this);

        /** Toolbar **/
        ActionBar actionBar = getSupportActionBar();
        // The up arrow this enables arrives in onOptionsItemSelected as android.R.id.home.
        actionBar.setDisplayHomeAsUpEnabled(true);

        if (plot != null)
            actionBar.setTitle(plot.getName());

        /** Edition container **/
        this.container_edit         = (LinearLayout) this.findViewById(R.id.container_programs_edition);
        // The edition container and the subprogram section are looked up once. Every later pane
        // swap reuses these references.
        this.container_subprograms  = (LinearLayout)this.findViewById(R.id.l_subprograms);

        /** Layouts **/
        this.layout_programs        = (LinearLayout)this.findViewById(R.id.l_programs_elements);
        this.layout_subprograms     = (LinearLayout)this.findViewById(R.id.l_subprograms_elements);

        /** Bars **/
        this.s_programs_horizontal_top = (HorizontalScrollView) this.findViewById(R.id.s_program_horizontal_top);
        // The lists start empty, so the refresh methods can loop over them safely before the first
        // ProgramsEvent arrives.
        this.program_views_status = new ArrayList<>();
        this.program_views = new ArrayList<>();
        this.subprogram_views = new ArrayList<>();
        this.programs_states = new ArrayList<>();
        this.programs = new ArrayList<>();

        // An optional "program_id" extra preselects a program and resets the subprogram to 0. A
        // value of "0" leaves the current selection as it is.
        if ( (getIntent() != null) && (getIntent().getExtras() != null)){

            // Hay un intent con "program_id"
            String intent_program_id = getIntent().getExtras().getString("program_id");

            if (intent_program_id != null){
                // The extra is a String. A non-numeric value makes Integer.valueOf throw
                // NumberFormatException.
                int program_id = Integer.valueOf(intent_program_id);

                if (program_id != 0) {
                    SelectionsManager.programs_program = program_id;
                    SelectionsManager.programs_subprogram = 0;
                }
            }
        }

        // Subprogram tabs apply only to plots outside these four types, which in this screen means
        // 4000 plots.
        if ((plot.is2500()) || (plot.isBIT()) ||(plot.is5500()) || (plot.is7000()))
            this.container_subprograms.setVisibility(View.GONE);
        else
            this.container_subprograms.setVisibility(View.VISIBLE);

        /** ProgressLoading **/
        this.loading = ProgressDialog.show(this, "", getString(R.string.obtener_datos_servidor), true);
        // Shown straight away, before any request returns. Because it is cancelable, the user can
        // close it with back.
        this.loading.setCancelable(true);

        this.s_programs_horizontal_top.scrollTo(650, 0);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The three items are taken by position 0, 1 and 2 in menu_programs, so reordering that
        // menu file would swap info, manual and edition.
        getMenuInflater().inflate(R.menu.menu_programs, menu);

        this.item_info = menu.getItem(0);
        // Info starts as the selected icon, which matches showing_selected starting at 0.
        this.item_info.setIcon(R.drawable.icono_info_select_35);

        this.item_manual = menu.getItem(1);
        this.item_edition = menu.getItem(2);

        Plot plot = SelectionsManager.getInstance().currentPlot();

        // Access level 0 hides all three modes, so the user sees only the tab bar and whatever
        // info pane gets loaded.
        if (plot.nivelAcceso() == 0){

            this.item_info.setVisible(false);
            this.item_manual.setVisible(false);
            this.item_edition.setVisible(false);
        }
        else{
            this.item_info.setVisible(true);
            this.item_manual.setVisible(true);
            this.item_edition.setVisible(true);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Every selection, home included, first resets all icons, shows the bottom menu, stops
        // every refresh timer and restores full opacity. Each branch then restarts only what it
        // needs. This relies on onCreateOptionsMenu having filled the cached items.
        item_info.setIcon(R.drawable.icono_info_35);
        item_manual.setIcon(R.drawable.icono_manual_35);
        item_edition.setIcon(R.drawable.icono_editar_35);

        this.containerMenuBottom.setVisibility(View.VISIBLE);

        // Dejar de refrescar pantalla
        this.pauseRefreshPrograms();
        this.pauseRefreshProgramsEdition();
        this.pauseRefreshProgramsManual();

        // Devolver pantalla a alpha original
        this.container_edit.setAlpha(1);

        switch (item.getItemId()){

            case R.id.item_menu_program_info:
                // selectInfo restarts the list refresh. The following ProgramsEvent posts the info
                // reload, so the info pane is rebuilt after that fetch.
                this.selectInfo();
                dismissSnackBarLeavingPage();
                break;

            case R.id.item_menu_program_manual:
                // The mode is set before the timers start, so the Runnables they post already see
                // manual mode. The manual timer fires at once because its delay is 0.
                this.showing_selected = 1; // Manual
                this.refresh_edition = true;

                if (SelectionsManager.getInstance(getBaseContext()).currentPlot().is4000())
                    this.container_subprograms.setVisibility(View.GONE);

                item.setIcon(R.drawable.icono_manual_select_35);

                this.refreshPrograms();
                this.refreshProgramsManual();

                // If an order is still inside its 30 s window, the progress bar resumes where it
                // stands. For example, an order sent 12.5 s ago gives elapsedSeconds = 12500 /
                // 1000 = 12. A start time of 0 or less counts as not started, and no bar is shown.
                ManualItem m = ManualService.getInstance().currentManualItem();

                if (m != null) {
                    // Wrapping the time in java.sql.Timestamp and calling getTime gives back the
                    // same milliseconds as System.currentTimeMillis().
                    long now = new java.sql.Timestamp(System.currentTimeMillis()).getTime();
                    long elapsed = now - m.getTime();
                    long elapsedSeconds = elapsed / 1000;

                    if (m.getTime() > 0)
                        startSnackProgressBar(elapsedSeconds);
                }
                break;
            case R.id.item_menu_program_edit:

                // Ocultar snackbar
                dismissSnackBarLeavingPage();

                // The bottom menu is hidden while editing, and the branch sets mode 2 before
                // asking for the edition.
                this.containerMenuBottom.setVisibility(View.GONE);

                this.showing_selected = 2; // Edicion
                item.setIcon(R.drawable.icono_editar_select_35);

                // Edición de programas
                Plot plot = SelectionsManager.getInstance(getBaseContext()).currentPlot();

                // The 2500 and BIT request sends only the program number, with no subprogram. The
                // other types also send SelectionsManager.programs_subprogram.
                if ((plot.is2500()) || (plot.isBIT())){
                    this.loadingShow();
                    this.api_service.fetchEdition2500(new Program(SelectionsManager.programs_program, SelectionsManager.getInstance(getBaseContext()).currentPlot()));
                }

                if (plot.is4000()) {
                    this.loadingShow();
                    this.api_service.fetchEdition4000(new Program(SelectionsManager.programs_program, SelectionsManager.programs_subprogram, plot));
                }

                if (plot.is5500()) {
                    // For 5500 and 7000 the pane is cleared and the edit stored in EditionManager
                    // is reset to null before the new fetch.
                    this.container_edit.removeAllViews();

                    this.loadingShow();

                    EditionManager.getInstance().setEdit5500(null);
                    this.api_service.fetchEdition5500(new Program(SelectionsManager.programs_program, SelectionsManager.programs_subprogram, plot));
                }

                if (plot.is7000()) {
                    this.container_edit.removeAllViews();

                    this.loadingShow();

                    EditionManager.getInstance().setEdit7000(null);
                    this.api_service.fetchEdition7000(new Program(SelectionsManager.programs_program, SelectionsManager.programs_subprogram, plot));
                }

                // Shows the subprogram bar again for 4000 plots, after the manual branch may have
                // hidden it.
                if (SelectionsManager.getInstance().currentPlot().is4000())
                    this.container_subprograms.setVisibility(View.VISIBLE);

                break;
            case android.R.id.home:

                this.refresh_edition = true;

                dismissSnackBarLeavingPage();

                // Volver arriba al callee
                Intent intent = new Intent(this, PlotsActivity.class);
                // CLEAR_TASK together with NEW_TASK rebuilds the task with PlotsActivity as its
                // only activity. That removes this screen without an explicit finish.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);

                break;
        }
        // Returns true for every id, so unknown items also count as handled.
        return true;
    }

    protected void markCurrentSelection() {

        // Highlights the programs entry in the bottom bar: icon, green label and selection marker.
        this.image_programs.setImageResource(R.drawable.barrainferior2_icono_programas_on);
        this.t_programs.setTextColor(ContextCompat.getColor(this, R.color.green_basic));
        this.selected_programs.setVisibility(View.VISIBLE);

        int width = ScreenUtils.valueToPX(50, getBaseContext());
        int x = width * (SelectionsManager.programs_program);
    }

    /**
     * Fetch de los programas (cabecaras) desde la API
     */
    public void fetchPrograms(){
        // Asks for the program headers of the current plot. The result is not returned here; the
        // tabs are rebuilt in onEvent(ProgramsEvent).
        Plot plot = SelectionsManager.getInstance().currentPlot();
        this.api_service.fetchPrograms(plot.getId(), plot.getType());
    }

    /**
     * Subprogram 0 stands for the program itself, as in the tab click handler.
     */
    private void fetchProgram(int program){
        this.fetchProgram(program, 0);
    }

    private void fetchProgram(int program, int subprogam){
        Plot plot = SelectionsManager.getInstance(getBaseContext()).currentPlot();

        // Sends the request and returns at once. The pane is filled later by the matching
        // ProgramInfo event handler.
        this.api_service.fetchProgram(program, subprogam, plot);
    }

    /**
     * Fetch del estado Manual/Automático de un programa
     * @param program Programa a chequear
     */
    private void fetchProgramManual(int program){

        Plot plot = SelectionsManager.getInstance(getBaseContext()).currentPlot();

        // Asks for the manual or automatic state of one program. onEvent(ProgramManualStateEvent)
        // handles the reply.
        this.api_service.fetchProgramState(plot.getId(), plot.getType(), program);
    }

    /** UI **/
    private void createSubProgramElement(Program program, int max_subs){
        // The loop runs up to max_subs inclusive, so max_subs = 12 creates 13 tabs labelled 0 to
        // 12. The view for 0 is kept as first_subprogram_view and starts grey.
        for(int i = 0; i <= max_subs; i++) {
            LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The view is inflated with a null parent, so inflation applies no layout params. A
            // fixed width of 50 units through ScreenUtils and full height are set by hand.
            View new_element = inflater.inflate(R.layout.navbar_element, null);

            int width = ScreenUtils.valueToPX(50, this);
            new_element.setLayoutParams(new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));

            if (i == 0){
                first_subprogram_view = new_element;
                new_element.setBackgroundColor(ContextCompat.getColor(getBaseContext(), R.color.action_grey));
            }

            TextView type = (TextView)new_element.findViewById(R.id.t_type);
            type.setText("SUB");

            final TextView number = (TextView)new_element.findViewById(R.id.t_element_number);
            number.setText(String.valueOf(i));
            number.setBackgroundColor(0);

            this.subprogram_views.add(new_element);

            new_element.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The clicked subprogram is read back from the tab's label, so that label must
                    // stay a plain integer.
                    String selected = number.getText().toString();
                    SelectionsManager.programs_subprogram = Integer.valueOf(selected);

                    programSelected(SelectionsManager.programs_program, SelectionsManager.programs_subprogram);

                    // Reflejar el estado actual de la selección en los sub-programas
                    refreshSubprogramsState(Integer.valueOf(selected));
                }
            });
            // Added to the layout in loop order, matching its index in subprogram_views.
            this.layout_subprograms.addView(new_element);
        }
    }

    public void refreshProgramsStateBar()  {

        // Repaints every program tab. It walks program_views and programs by the same index, so
        // the two lists must have the same size and order.
        for(int i = 0; i < this.program_views.size(); i++){
            View new_element = this.program_views.get(i);

            TextView type = (TextView) new_element.findViewById(R.id.t_type);
            TextView number = (TextView) new_element.findViewById(R.id.t_element_number);

            // Lo ponemos todo invariable
            type.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.label_invariable));
            // Every label starts grey, and only the matching tab is recoloured green below.
            number.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.label_invariable));

            View v_state = new_element.findViewById(R.id.v_state);

            // Averiguamos cual es el elemento seleccionado y actualizamos las cosas
            Program current_program = this.programs.get(i);

            // The highlight follows currentProgramDisplayed when it is set. Otherwise it follows
            // SelectionsManager.programs_program, and the match becomes currentProgramDisplayed.
            if (this.currentProgramDisplayed != null){

                if (current_program.getId() == this.currentProgramDisplayed.getId()){
                    type.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.green_basic));
                    number.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.green_basic));

                    // The fresh object from the latest list replaces the old one, so later copies
                    // in refreshSubprogramsState see its current flags.
                    this.currentProgramDisplayed = current_program;

                    new_element.setBackgroundColor(Color.WHITE);
                }
                else
                    new_element.setBackgroundColor(ContextCompat.getColor(getBaseContext(), R.color.action_grey));
            }
            else{

                if (current_program.getId() == SelectionsManager.programs_program){
                    type.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.green_basic));
                    number.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.green_basic));

                    this.currentProgramDisplayed = current_program;
                    new_element.setBackgroundColor(Color.WHITE);
                }
                else
                    new_element.setBackgroundColor(ContextCompat.getColor(getBaseContext(), R.color.action_grey));
            }

            // The state marker shows for any irrigating program. The checks below run in order, so
            // when isManual is true its lilac colour replaces the manual-irrigation drawable.
            if ((current_program.isIrrigating()) || (current_program.isIrrigationAndManual()))
                v_state.setVisibility(View.VISIBLE);
            else
                v_state.setVisibility(View.INVISIBLE);

            if (current_program.isIrrigationAndManual()){
                v_state.setVisibility(View.VISIBLE);
                v_state.setBackgroundResource(R.drawable.riegp_manual);
            }

            if (current_program.isManual()) {
                v_state.setVisibility(View.VISIBLE);
                v_state.setBackgroundColor(ContextCompat.getColor(getBaseContext(), R.color.lila));
            }
        }
    }

    public void refreshSubprogramsState(int subprogram){

        // If nothing is displayed yet, the program whose id matches the selection is used, or
        // failing that the first program in the list.
        if (this.currentProgramDisplayed == null){
            for (Program p: this.programs){
                if (p.getId() == SelectionsManager.programs_program)
                    this.currentProgramDisplayed = p;
            }

            if ( (this.currentProgramDisplayed == null) && (this.programs.size() > 0) )
                this.currentProgramDisplayed = this.programs.get(0);
        }

        // Works on a copy of the displayed program, so the checks below never change the object
        // the tab bar holds.
        Program current_program = this.currentProgramDisplayed.copy();

        // Limpiar
        for (int i = 0; i < this.subprogram_views.size(); i++){
            // Each pass resets the tab to grey, with grey labels and a hidden marker, before the
            // running and selected states are painted on top.
            View new_element = this.subprogram_views.get(i);
            View v_state = new_element.findViewById(R.id.v_state);

            TextView type = (TextView) new_element.findViewById(R.id.t_type);
            TextView number = (TextView) new_element.findViewById(R.id.t_element_number);

            // Lo ponemos todo invariable
            type.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.label_invariable));
            number.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.label_invariable));
            new_element.setBackgroundColor(ContextCompat.getColor(getBaseContext(), R.color.action_grey));
            v_state.setVisibility(View.INVISIBLE);

            // Pon a la vista el subprograma resaltado
            if (this.program4000sub0 != null){

                // The running subprogram sits one tab further on. For example, getSubprogramaOn()
                // returning 2 marks tab 3, and the marker shows only while the program is
                // irrigating.
                if ( (i == this.program4000sub0.getSubprogramaOn()+1) && (current_program.isIrrigating()) ){
                    new_element.setBackgroundColor(ContextCompat.getColor(getBaseContext(), R.color.action_grey));
                    v_state.setVisibility(View.VISIBLE);
                }
            }

            // The selected subprogram gets a white background and green labels. Its marker is
            // shown again only if it is also the running one.
            if (SelectionsManager.programs_subprogram == i){

                new_element.setBackgroundColor(Color.WHITE);

                type.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.green_basic));
                number.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.green_basic));

                if ( (i == this.program4000sub0.getSubprogramaOn()+1) && (current_program.isIrrigating()) )
                    v_state.setVisibility(View.VISIBLE);
            }
        }
    }

    /* Main UI */
    private void createProgramElement(Program program){
        // Builds one tab for a program and registers its click handler.
        LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View new_element = inflater.inflate(R.layout.navbar_element, null);

        int width = ScreenUtils.valueToPX(50, this);
        new_element.setLayoutParams(new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));

        // Tipo -> 4 primeras letras de "programa"
        TextView type = (TextView)new_element.findViewById(R.id.t_type);
        // The label is the upper-cased string cut to its first four characters. A string of three
        // characters or fewer is used whole, so substring(0, 4) always has enough characters.
        String typeName = getResources().getString(R.string.programa_mayus);

        if (typeName != null){
            typeName = typeName.toUpperCase();

            if (typeName.length() > 3)
                typeName = typeName.substring(0, 4);
        }
        else
            typeName = "PROG";

        type.setText(typeName);

        // Número del elemento
        final TextView number = (TextView)new_element.findViewById(R.id.t_element_number);
        // The tab shows the program id, and the click handler parses it back from this text.
        number.setText(String.valueOf(program.getId()));
        number.setBackgroundColor(0);

        // Added to program_views and to the layout in the same order as programs, which keeps
        // their indexes aligned.
        this.program_views.add(new_element);
        this.layout_programs.addView(new_element);

        // Click listener
        new_element.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Any edit in progress is dropped before switching program.
                EditionManager.getInstance().cancelEdition();

                SelectionsManager.programs_program = Integer.valueOf(number.getText().toString());

                // The program is remembered only while no manual order is running on the current
                // plot.
                if (!ManualService.getInstance().isRunningCurrentPlot()){
                    ProgramsActivity.this.previous_action_program_selected = Integer.valueOf(number.getText().toString());
                }

                // 0 -> Programa selected, sin subprograma
                SelectionsManager.programs_subprogram = 0;

                programSelected(SelectionsManager.programs_program, SelectionsManager.programs_subprogram);

                // backButton is set to false so that onDestroyActionMode does not finish the
                // activity. Clearing mActionMode lets the next value change open a new edition
                // mode.
                if (mActionMode != null) {
                    backButton = false;
                    mActionMode.finish();
                }

                mActionMode = null;

                // Subprogram 0 is marked as selected, matching the reset just above.
                refreshSubprogramsState(0);
            }
        });
    }

    private void programSelected(int program, int subprogram){
        // Stores the selection, points currentProgramDisplayed at the matching list entry and
        // posts the reload for the pane on screen.
        this.refresh_edition = true;

        SelectionsManager.programs_program = program;
        SelectionsManager.programs_subprogram = subprogram;

        // The program is found by position. For example, with 5 programs, id 3 reads index 2; an
        // id above 5 leaves currentProgramDisplayed unchanged.
        if ((this.programs.size() > 0) && (program <= this.programs.size()))
            this.currentProgramDisplayed = this.programs.get(SelectionsManager.programs_program - 1);

        // Posting defers the fetch until the current click handling returns. Only one of the three
        // reloads is posted, chosen by showing_selected.
        if (viewingManual() == true)
            handler_proc.post(proc_reload_program_manual);
        else if (viewingEdition() == true)
            handler_proc.post(proc_reload_program_edition);
        else if (viewingInfo() == true)
            handler_proc.post(proc_reload_program_info);
    }

    /**
     * The mode is checked again when the Runnable runs, because it may have changed between the
     * post and the run.
     */
    final Runnable proc_reload_program_info    = new Runnable() {
        public void run() {

            if (viewingInfo() == true) {

                loadingShow();

                fetchProgram(SelectionsManager.programs_program, SelectionsManager.programs_subprogram);

                int width = ScreenUtils.valueToPX(50, getBaseContext());
                // The scroll offset is one tab width times (id − 1). Program 1 scrolls to 0, and
                // program 4 scrolls to three tab widths.
                int x = width * (SelectionsManager.programs_program - 1);

                s_programs_horizontal_top.scrollTo(x, 0);
            }
        }
    };

    /**
     * Runs without checking the mode. The plot type chooses the fetch, trying 2500/BIT, then 4000,
     * 5500 and 7000. The 2500/BIT request carries no subprogram.
     */
    final Runnable proc_reload_program_edition    = new Runnable() {
        public void run() {

            loadingShow();

            Plot plot = SelectionsManager.getInstance(getBaseContext()).currentPlot();

            int idProgram = SelectionsManager.programs_program;
            int subprogram = SelectionsManager.programs_subprogram;

            // Caso 2000
            if ((plot.is2500()) || (plot.isBIT()))
                api_service.fetchEdition2500(new Program(idProgram, plot));

            // Caso 4000
            else if (plot.is4000())
                api_service.fetchEdition4000(new Program(idProgram, subprogram, plot));

            // Caso 5500
            else if (plot.is5500())
                api_service.fetchEdition5500(new Program(idProgram, subprogram, plot));

            // Caso 7000
            else if (plot.is7000())
                api_service.fetchEdition7000(new Program(idProgram, subprogram, plot));
        }
    };

    /**
     * The loading dialog shows only in info mode, so the background list refresh every 30 s does
     * not cover the manual or edition panes.
     */
    final Runnable proc_reload_programs = new Runnable() {
        @Override
        public void run() {

            if (viewingInfo() == true)
                loadingShow();

            fetchPrograms();
        }
    };

    final Runnable proc_reload_program_manual    = new Runnable() {
        public void run() {

            // Skipped while no program is selected (id 0), so no dialog appears and no request is
            // sent.
            if (SelectionsManager.programs_program > 0) {

                loadingShow();

                fetchProgramManual(SelectionsManager.programs_program);
            }
        }
    };

    private boolean viewingInfo(){
        return this.showing_selected == 0;
    }

    private boolean viewingEdition(){
        return this.showing_selected == 2;
    }

    private boolean viewingManual(){
        return this.showing_selected == 1;
    }

    public void generate2500Edition(){
        // Builds the 2500/BIT form from visible_edition_2500, which must already hold a reply.
        UIFactory2500.generateEdit2500(this, getSupportFragmentManager(), this.container_edit, this.visible_edition_2500);
    }

    public void generate4000Edition(){
        UIFactory4000.generateEdit4000(this, getSupportFragmentManager(), this.container_edit, this.visible_edition_4000);
    }

    public void generateManualUI(){

        // The 7000 and 5500 factories return a view that replaces the pane. The general UIFactory
        // fills container_edit itself.
        if (SelectionsManager.getInstance(getBaseContext()).currentPlot().is7000()) {
            this.container_edit.removeAllViews();

            View v = UIFactory7000.generateManual7000(getBaseContext(), getSupportFragmentManager(), this.visible_manual_state);
            this.container_edit.addView(v);
        }
        else if (SelectionsManager.getInstance(getBaseContext()).currentPlot().is5500()) {
            this.container_edit.removeAllViews();

            View v = UIFactory5500.generateManual5500(getBaseContext(), getSupportFragmentManager(), this.visible_manual_state);
            this.container_edit.addView(v);
        }
        else
            UIFactory.generateManualUI(getBaseContext(),getSupportFragmentManager(), container_edit, this.visible_manual_state);

        // When a manual order is still running on this plot, every control in the new pane is
        // disabled straight away.
        if (ManualService.getInstance().isRunningCurrentPlot())
            enableEnableControls(false, container_edit);
    }

    private void loadingShow(){

        // The dialog is reused when it exists. The isFinishing check avoids showing a dialog on an
        // activity that is going away, which Android rejects.
        if (this.loading != null){

            if (! this.isFinishing())
                this.loading.show();
        }
        else{
            this.loading = ProgressDialog.show(this, "", getString(R.string.obtener_datos_servidor), true);
            this.loading.setCancelable(true);
        }
    }

    public void cancelLoading(){
        // Dismissing a dialog that is already hidden does nothing, so every reply handler can call
        // this without checks.
        if (this.loading != null)
            this.loading.dismiss();
    }

    /** ManageEvents **/
    private int requestHttpFailedInternet = 0;

    /**
     * The "no internet" toast appears once per offline run; the counter resets when a failure
     * happens while the network is up. For example, three offline failures give one toast and a
     * count of 3. A later failure while online shows the server toast and resets the count to 0.
     */
    public void onEvent(RequestFailEvent e){

        // Es problema red o es otra cosa
        if (NetworkAvailable.isNetworkAvailable(getBaseContext())){
            requestHttpFailedInternet = 0;
            Toast.makeText(getBaseContext(), getString(R.string.obtener_datos_servidor_fail), Toast.LENGTH_LONG).show();
        }
        else{

            if (requestHttpFailedInternet == 0)
                Toast.makeText(getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();

            requestHttpFailedInternet++;
        }

        this.cancelLoading();

        // Failures also clear the running manual order for the plot, so the pane is not left
        // waiting.
        int plot_id = SelectionsManager.getInstance().currentPlot().getId();
        ManualService.getInstance().cancelRunning(plot_id);
    }

    public void onEvent(ManualOrderEvent e){

        // Only these seven program orders react. Any other order value passes through without
        // effect.
        if ( (e.order() == Orders.PROGRAM_INIT.getValue()) ||
             (e.order() == Orders.PROGRAM_MANUAL_ACTIVATIONS.getValue()) ||
             (e.order() == Orders.PROGRAM_MANUAL_FRECUENCIA.getValue()) ||
             (e.order() == Orders.PROGRAM_MANUAL_SUSPEND.getValue()) ||
             (e.order() == Orders.PROGRAM_MANUAL_TIME_BETWEEN_ACTIVATIONS.getValue()) ||
             (e.order() == Orders.PROGRAM_OUT_SERVICE.getValue()) ||
             (e.order() == Orders.PROGRAM_STOP.getValue()) ) {

            // The dialog is built on the activity rather than the base context, because an
            // AlertDialog needs an activity window to show.
            AlertDialog alertDialog = new AlertDialog.Builder(ProgramsActivity.this).create();
            
            alertDialog.setTitle(getString(R.string.app_name));
            alertDialog.setMessage(getBaseContext().getString(R.string.orden_ok_wait));

            alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            alertDialog.show();

            // Two services start. The visible manual state is stored in ProgramsManualService just
            // before the second service starts, so the polling has a baseline.
            Intent intent = new Intent(getBaseContext(), CheckManualService.class);
            intent.putExtra("plot_id", SelectionsManager.getInstance().currentPlot().getId());
            startService(intent);
            // CheckManualStateService polls until the program's state differs from the one shown.
            ProgramsManualService.getInstance().setCurrentProgramManualState(visible_manual_state);
            startService(new Intent(this, CheckManualStateService.class).putExtra("program", SelectionsManager.programs_program));

            // The progress bar picks up from the order's start time. A time of 0 or less shows no
            // bar.
            ManualItem m = ManualService.getInstance().currentManualItem();
            long now = new java.sql.Timestamp(System.currentTimeMillis()).getTime();
            long elapsed = now - m.getTime();
            long elapsedSeconds = elapsed / 1000;

            if (m.getTime() > 0)
                startSnackProgressBar(elapsedSeconds);
        }
    }

    /**
     * MAIN - 2000
     * @param e Evento
     */
    public void onEvent(ProgramInfo2500Event e){

        // Empty data only dismisses the loading dialog. Otherwise the first element is kept as
        // program2500.
        if (e.data().size() > 0){

            this.program2500 = (Program2500) e.data().get(0);

            // Se está mostrando la edición
            if ( (this.visible_edition_2500 != null) && (viewingEdition()) ) {
                // If an edition reply is already held and edition is on screen, the form is
                // rebuilt with the current plot type set on it.
                this.refresh_edition = false;

                this.visible_edition_2500.setPlotType(SelectionsManager.getInstance().currentPlot().getType());

                generate2500Edition();
            }

            // In info mode the info pane is drawn from the new data and the highlighted program.
            if (viewingInfo() )
                UIFactory2500.generate2500(this, this.container_edit, this.program2500, this.currentProgramDisplayed);

            this.refreshProgramsStateBar();
        }

        this.cancelLoading();
    }

    /**
     * MAIN - 5500
     * @param e Evento
     */
    public void onEvent(ProgramInfo5500Event e){

        // The 5500 info view replaces the pane only in info mode. The tab bar is repainted
        // whatever the mode.
        if (e.data().size() > 0){

            if ( (viewingInfo()) ) {
                View view = UIFactory5500.generateInfo5500(this, (ProgramInfo5500) e.data().get(0));

                if (this.container_edit != null) {
                    this.container_edit.removeAllViews();
                    this.container_edit.addView(view);
                }
            }

            this.refreshProgramsStateBar();
        }

        this.cancelLoading();
    }

    /**
     * MAIN - 4000
     * @param e Evento
     */
    public void onEvent(ProgramInfo4000Event e){

        // Keeps the first element as program4000, draws the info pane in info mode, then marks the
        // subprogram it reports as on.
        if (e.data().size() > 0){

            this.program4000 = (Program4000) e.data().get(0);

            if ((viewingInfo()) )
                UIFactory4000.generate4000(this, this.container_edit, this.program4000, this.currentProgramDisplayed);

            this.refreshProgramsStateBar();

            if (this.program4000 != null)
                this.refreshSubprogramsState(this.program4000.getSubprogramOn());
        }

        this.cancelLoading();
    }

    /**
     * MAIN - 7000
     * @param e Evento
     */
    public void onEvent(ProgramInfo7000Event e){

        // Checks data for null instead of size, and hands the whole payload to the 7000 factory.
        if (e.data() != null){

            if ((viewingInfo()) ) {
                this.container_edit.removeAllViews();

                View v = UIFactory7000.generateInfo7000(this, e.data());
                this.container_edit.addView(v);
            }

            this.refreshProgramsStateBar();
        }

        this.cancelLoading();
    }

    /**
     * SUB PROG - 4000
     * @param e Evento
     */
    public void onEvent(ProgramInfo4000SubEvent e){

        // Draws the subprogram pane without checking the mode, then rebuilds the subprogram tabs.
        if (e.data().size() > 0){

            this.program4000sub0 = (Program4000Sub0) e.data().get(0);

            UIFactory4000.generate4000Sub0UI(this, this.container_edit, program4000sub0);

            // removeAllViewsInLayout skips the layout request, which the addView calls that follow
            // trigger anyway.
            if (this.layout_subprograms != null)
                this.layout_subprograms.removeAllViewsInLayout();

            // The views and their list are cleared together, so indexes keep matching the new
            // labels.
            if (this.subprogram_views != null)
                this.subprogram_views.clear();

            // 12 produces 13 tabs, numbered 0 to 12.
            this.createSubProgramElement(this.currentProgramDisplayed, 12);

            this.refreshProgramsStateBar();
            this.refreshSubprogramsState(this.program4000sub0.getSubprogramaOn());
        }

        this.cancelLoading();
    }

    /**
     * EDIT - 2000
     * @param e Evento
     */
    public void onEvent(ProgramEdition2500Event e) {

        // Replies with null data are ignored, including the loading dialog, which stays open.
        if (e.data() != null) {

            this.visible_edition_2500 = e.data();

            // The reply is stored in EditionManager as the current change, so a commit without
            // edits still sends a complete edition.
            EditionManager.getInstance().savingEditionChange(e.data());

            this.cancelLoading();

            // The form is built only while edition is on screen. In other modes the reply is kept
            // for later.
            if ((this.visible_edition_2500 != null) && (viewingEdition())) {
                this.refresh_edition = false;

                int plotType = SelectionsManager.getInstance(getBaseContext()).currentPlot().getType();

                this.visible_edition_2500.setPlotType(plotType);

                generate2500Edition();
            }

            this.refreshProgramsStateBar();
        }
    }

    /**
     * EDIT - 4000
     * @param e Evento
     */
    public void onEvent(ProgramEdition4000Event e) {

        // Stores the reply in EditionManager and builds the 4000 form without checking the mode.
        if (e.data() != null) {

            this.visible_edition_4000 = e.data();

            EditionManager.getInstance().savingEditionChange(e.data());

            this.refresh_edition = false;

            this.visible_edition_4000.setPlotType(SelectionsManager.getInstance().currentPlot().getType());

            generate4000Edition();

            // Ocultar loading
            this.cancelLoading();
        }

        // The tab bar is repainted even when data is null, and the running subprogram is marked
        // again from program4000.
        this.refreshProgramsStateBar();

        // Poner en UI el botón encendido del programa
        if (this.program4000 != null)
            this.refreshSubprogramsState(this.program4000.getSubprogramOn());
    }

    /**
     * EDIT - 5500
     * @param e Evento
     */
    public void onEvent(ProgramEdition5500Event e) {

        if (e.data() != null) {
            // The pane is replaced with the view from the 5500 factory. The loading dialog is
            // dismissed whatever the data.
            this.container_edit.removeAllViews();

            View v = UIFactory5500.generateEdit5500(getBaseContext(), getSupportFragmentManager(), e.data());

            this.container_edit.addView(v);
        }

        this.refreshProgramsStateBar();

        // Ocultar loading
        this.cancelLoading();
    }

    /**
     * EDIT - 7000
     * @param e Evento
     */
    public void onEvent(ProgramEdition7000Event e) {

        if (e.data() != null) {
            // Same as 5500, using the 7000 factory.
            this.container_edit.removeAllViews();

            View v = UIFactory7000.generateEdit7000(getBaseContext(), getSupportFragmentManager(), e.data());
            this.container_edit.addView(v);
        }

        this.refreshProgramsStateBar();

        // Ocultar loading
        this.cancelLoading();
    }

    /**
     * PROGRAMAS - Cabecera (ID)
     * @param e Evento
     */
    public void onEvent(ProgramsEvent e){

        // The list and the tabs are rebuilt from scratch on every refresh, every 30 s.
        // program_views is cleared with programs so their indexes stay aligned.
        if (this.programs == null)
            this.programs = new ArrayList<Program>();
        else
            this.programs.clear();

        if (this.program_views != null)
            this.program_views.clear();

        // Añadir programas al listado
        for (Object elem : e.data())
            this.programs.add((Program)elem);

        // Old tab views are removed before the new ones are added.
        if(layout_programs!=null)
            this.layout_programs.removeAllViews();

        for(Program program : this.programs){
            this.createProgramElement(program);
        }

        // Si hay programas pues ya mostramos alguno
        if (this.programs.size() > 0 && this.currentProgramDisplayed == null && SelectionsManager.programs_program == 0) {
            // Defaults to the first program only when nothing was chosen before: no displayed
            // program and a selection of 0.
            this.currentProgramDisplayed = this.programs.get(0);
            SelectionsManager.programs_program = this.currentProgramDisplayed.getId();
        }

        this.cancelLoading();

        // Posted after every list refresh. Because it runs only in info mode, the info pane also
        // refreshes every 30 s.
        this.handler_proc.post(this.proc_reload_program_info);

        this.refreshProgramsStateBar();
    }

    /**
     * EDIT - Un valor de un elemento del programa ha cambiado -> Iniciar el modo de edición
     * @param e Evento
     */
    public void onEvent(ProgramEditionValueChanged e){

        // The first value change opens the edition action mode. Later changes are ignored while
        // the mode is open.
        if (this.mActionMode == null)
            this.mActionMode = startActionMode(this.mActionModeCallback);
    }

    /**
     * MANUAL - Estado Manual del programa seleccionado (si tiene o no)
     * @param e Evento
     */
    public void onEvent(ProgramManualStateEvent e){

        // A configured value of 1 builds the manual pane in manual mode. Otherwise manual mode
        // clears the pane and shows a toast. Empty data only dismisses the loading dialog.
        if (e.data().size() > 0) {
            this.visible_manual_state = (ProgramManualState) e.data().get(0);

            // Cancelar loading
            this.cancelLoading();

            // Mostrar manual
            if ((this.visible_manual_state.getConfigurated() == 1) && (viewingManual()))
                generateManualUI();
            else if (viewingManual()){ // No tiene manual y lo quiere mostrar
                this.container_edit.removeAllViews();
                Toast.makeText(getBaseContext(), getString(R.string.no_manual), Toast.LENGTH_SHORT).show();
            }

            this.refreshProgramsStateBar();
        }

        this.cancelLoading();
    }

    public void onEvent(ManualProgramPendingEvent e){
        // Restarts the progress bar from the current order's start time.
        ManualItem m = ManualService.getInstance().currentManualItem();
        long now = new java.sql.Timestamp(System.currentTimeMillis()).getTime();
        long elapsed = now - m.getTime();
        long elapsedSeconds = elapsed / 1000;

        this.startSnackProgressBar(elapsedSeconds);
    }

    public void onEvent(ManualProgramResultEvent e){
        ManualItem m = ManualService.getInstance().currentManualItem();

        // No current order means there is no window to show.
        if (m == null)
            return;

        long now = new java.sql.Timestamp(System.currentTimeMillis()).getTime();
        long elapsed = now - m.getTime();
        long elapsedSeconds = elapsed / 1000;

        this.startSnackProgressBar(elapsedSeconds);
    }

    @Override
    public void selected(boolean wasSelected) {}

    /**
     * A new task and a new Timer are built each time, because a cancelled Timer cannot be reused.
     * The first run is immediate, then every 30000 ms. The Timer thread only posts to
     * handler_proc, so the fetch itself runs on the main thread.
     */
    private void refreshPrograms(){
        this.timer_task_programs = new TimerTask() {
            @Override
            public void run() {
                if (ProgramsActivity.this.handler_proc != null)
                    ProgramsActivity.this.handler_proc.post(ProgramsActivity.this.proc_reload_programs);
            }
        };

        this.timer_programs = new Timer();
        this.timer_programs.scheduleAtFixedRate(this.timer_task_programs, 0, 30000L);
    }

    /**
     * Works like refreshPrograms, with a 60000 ms period for the manual state.
     */
    private void refreshProgramsManual(){
        this.timer_task_programs_manual = new TimerTask() {
            @Override
            public void run() {

                ProgramsActivity.this.handler_proc.post(ProgramsActivity.this.proc_reload_program_manual);
            }
        };

        this.timer_programs_manual = new Timer();
        this.timer_programs_manual.scheduleAtFixedRate(timer_task_programs_manual, 0, 60000L);
    }

    /**
     * Gives activity_programs as this screen's layout resource.
     */
    protected int getLayoutResourceId() {
        return R.layout.activity_programs;
    }

    protected AppCompatActivity getCurrentActivity() {
        return this;
    }

    /** ActionBar **/
    private ActionMode mActionMode;
    /**
     * Drives the contextual bar that opens on the first edited value and offers commit and cancel.
     */
    private ActionMode.Callback mActionModeCallback = new ActionMode.Callback() {

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu){

            // The bar is titled with the edition string and takes its items from menu_editing.
            MenuInflater inflater = mode.getMenuInflater();

            mode.setTitle(getString(R.string.edicion));
            inflater.inflate(R.menu.menu_editing, menu);

            return true;
        }

        // Returning false tells the framework that the menu needed no update.
        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) { return false;}

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item){

            switch (item.getItemId()) {

                case R.id.item_menu_commit:
                    // For 2500, 4000 and BIT plots, the edition held in EditionManager gets the
                    // plot, program and subprogram, is saved back and then sent. 5500 and 7000
                    // plots send by program number only.
                    ProgramsActivity.this.backButton = false;

                    Toast.makeText(getBaseContext(), ProgramsActivity.this.getBaseContext().getString(R.string.guardando_edicion), Toast.LENGTH_SHORT).show();

                    if ( (SelectionsManager.getInstance(getBaseContext()).currentPlot().is2500()) || (SelectionsManager.getInstance(getBaseContext()).currentPlot().is4000()) || (SelectionsManager.getInstance(getBaseContext()).currentPlot().isBIT())  ) {
                        ProgramEdition edition = EditionManager.getInstance().currentEditionChange();

                        // Without a held edition nothing is sent, but the mode still closes.
                        if (edition != null){

                            edition.setPlotID(SelectionsManager.getInstance(getBaseContext()).currentPlot().getId());
                            edition.setProgram(SelectionsManager.programs_program);
                            edition.setSubprogam(SelectionsManager.programs_subprogram);

                            EditionManager.getInstance().savingEditionChange(edition);

                            // Caso 4000
                            if (SelectionsManager.getInstance(getBaseContext()).currentPlot().is4000())
                                EditionManager.getInstance().sendEdit4000(edition, ProgramsActivity.this.getBaseContext());
                            else
                            if (SelectionsManager.getInstance(getBaseContext()).currentPlot().is2500() || SelectionsManager.getInstance(getBaseContext()).currentPlot().isBIT())
                                EditionManager.getInstance().sendEdit2500(edition, ProgramsActivity.this.getBaseContext());
                        }
                    }
                    else {
                        // 5500
                        if (SelectionsManager.getInstance().currentPlot().is5500())
                            EditionManager.getInstance().sendEdit5500(SelectionsManager.programs_program, ProgramsActivity.this.getBaseContext());
                        else if (SelectionsManager.getInstance().currentPlot().is7000())
                            EditionManager.getInstance().sendEdit7000(SelectionsManager.programs_program, ProgramsActivity.this.getBaseContext());
                    }

                    // backButton is false at this point, so closing the mode keeps the screen
                    // open.
                    mode.finish();
                    return true;

                case R.id.item_menu_cancel:
                    // Keeps the activity open when the mode closes.
                    ProgramsActivity.this.backButton = false;
                    // Fetched again, so the form and the held edition drop the cancelled changes.
                    handler_proc.post(proc_reload_program_edition);
                    mode.finish();
                    return true;

                case android.R.id.home:
                    // Leaving through the bar's own up action closes the whole screen.
                    ProgramsActivity.this.backButton = true;
                    mode.finish();
                    return true;

                default:
                    return false;
            }
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Runs on every end of the mode, including mode.finish() and the system close button.
            // backButton decides whether the activity finishes as well.
            getSupportActionBar().setHomeButtonEnabled(true);
            mActionMode = null;

            if (ProgramsActivity.this.backButton) {
                ProgramsActivity.this.finish();
            }
        }
    };

    private void selectInfo(){
        // Marks info as selected and sets mode 0. The list refresh restarts, and its ProgramsEvent
        // posts the info reload.
        this.item_info.setIcon(R.drawable.icono_info_select_35);
        this.item_manual.setIcon(R.drawable.icono_manual_35);
        this.item_edition.setIcon(R.drawable.icono_editar_35);
        this.showing_selected = 0;

        if (SelectionsManager.getInstance().currentPlot().is4000())
            this.container_subprograms.setVisibility(View.VISIBLE);

        this.refreshPrograms();
    }

    /*************************   SnackBar Manager   ***********************/
    private void startSnackProgressBar(long elapsed){
        // The pane is dimmed to half opacity and all its controls are disabled for the whole 30 s
        // window.
        this.container_edit.setAlpha((float) 0.5);

        enableEnableControls(false, this.container_edit);

        // The plot id is captured here, so onFinish clears the running flag for the plot that
        // started the bar even if the selection changes.
        final int plot_id = SelectionsManager.getInstance().currentPlot().getId();

        View coordinatorView = findViewById(R.id.view_programs);

        if (this.snackProgressBarManager == null) {
            // Created once and anchored to view_programs. The display listener methods are empty.
            this.snackProgressBarManager =
                    new SnackProgressBarManager(coordinatorView, this)
                            .setProgressBarColor(R.color.colorAccent)

                            .setBackgroundColor(SnackProgressBarManager.BACKGROUND_COLOR_DEFAULT)
                            .setTextSize(14)
                            .setMessageMaxLines(2)
                            .setOnDisplayListener(new SnackProgressBarManager.OnDisplayListener() {
                                @Override
                                public void onLayoutInflated(@NonNull SnackProgressBarLayout snackProgressBarLayout,
                                                             @NonNull FrameLayout topView, @NonNull SnackProgressBar snackProgressBar, int onDisplayId) {
                                }

                                @Override
                                public void onDismissed(@NonNull SnackProgressBar snackProgressBar, int onDismissId) {
                                }

                                @Override
                                public void onShown(@NonNull SnackProgressBar snackProgressBar, int onDismissId) {
                                }
                            });
        }

        ManualItem m = ManualService.getInstance().currentManualItem();
        long now = new java.sql.Timestamp(System.currentTimeMillis()).getTime();

        // The window is 30 s. For example, an order sent 12.5 s ago gives elapsedSeconds = 12 and
        // remainingSeconds = 18, which replace "#1" and "#2" in the message.
        long remainingSeconds = (30 - ((now - m.getTime()) / 1000 ));
        long elapsedSeconds = (now - m.getTime()) / 1000;

        String msg = ProgramsActivity.this.getString(R.string.orden_enviada_segundos);
        String msg_show = msg.replace("#1", "" + elapsedSeconds).replace("#2", "" + remainingSeconds);

        // 200 is the key this bar is stored, shown, fetched and updated under. Progress runs from
        // 0 to 100.
        SnackProgressBar snackProgressBar = new SnackProgressBar(200, msg_show).setIsIndeterminate(false).setProgressMax(100);
        snackProgressBar.setAllowUserInput(true).setShowProgressPercentage(true);

        this.snackProgressBarManager.put(snackProgressBar, 200);
        this.snackProgressBarManager.show(200, SnackProgressBarManager.LENGTH_INDEFINITE);

        // Cuenta atrás hasta completar los 30 segundos de la orden
        if (this.countDownTimer != null)
            this.countDownTimer.cancel();
        // The countdown lasts 1000 × (30 − elapsed) ms, with a tick each second. An elapsed of 12
        // gives 18000 ms. A duration of 0 or less makes CountDownTimer call onFinish as soon as it
        // starts.
        this.countDownTimer = new CountDownTimer( 1000L * (30L - elapsed), 1000) {
            int i = 0;

            public void onTick(long millisUntilFinished) {
                i++;

                // The order is read again on each tick. If it is gone, the elapsed time counts as
                // 0.
                ManualItem m = ManualService.getInstance().currentManualItem();

                long now = new java.sql.Timestamp(System.currentTimeMillis()).getTime();
                long elapsed = now - ( (m!=null)?m.getTime():new java.sql.Timestamp(System.currentTimeMillis()).getTime() );

                long remainingSeconds = (30 - (elapsed / 1000));
                long elapsedSeconds = elapsed / 1000;

                String msg = ProgramsActivity.this.getString(R.string.orden_enviada_segundos);
                String msg_show = msg.replace("#1", "" + elapsedSeconds).replace("#2", "" + remainingSeconds);

                // Progress is the percentage of the window used. For example, 12 s gives (12 / 30)
                // × 100 = 40.
                ProgramsActivity.this.snackProgressBarManager.setProgress((int) ((elapsedSeconds / 30.f) * 100));
                ProgramsActivity.this.snackProgressBarManager.getSnackProgressBar(200).setMessage(msg_show);
                ProgramsActivity.this.snackProgressBarManager.updateTo(200);

            }

            public void onFinish() {
                // Restores opacity and controls, hides the bar and clears the running order of the
                // captured plot.
                ProgramsActivity.this.container_edit.setAlpha((float) 1);
                enableEnableControls(true, ProgramsActivity.this.container_edit);

                ProgramsActivity.this.snackProgressBarManager.dismiss();

                ManualService.getInstance().cancelRunning(plot_id);
            }
        };

        this.countDownTimer.start();
    }

    private void enableEnableControls(boolean enable, ViewGroup v) {

        // ViewGroup.setEnabled does not reach a group's children, so the method recurses
        // depth-first and sets every descendant, nested groups included.
        for (int i = 0; i < v.getChildCount(); i++) {

            View child = v.getChildAt(i);
            child.setEnabled(enable);

            if (child instanceof ViewGroup)
                enableEnableControls(enable, (ViewGroup) child);
            else
                child.setEnabled(enable);
        }
    }

    private void dismissSnackBarLeavingPage(){
        // Cancelling a CountDownTimer does not run onFinish. The opacity, the disabled controls
        // and the running flag in ManualService are therefore not restored here.
        if (this.snackProgressBarManager != null)
            this.snackProgressBarManager.dismiss();

        if (this.countDownTimer != null)
            this.countDownTimer.cancel();
    }
}
