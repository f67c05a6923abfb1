package com.gallalix.progres.agronic.services;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.gallalix.bus.ManualProgramPendingEvent;
import com.gallalix.bus.ProgramEditionValueChanged;
import com.gallalix.progres.agronic.R;
import com.gallalix.progres.agronic.SectorsActivity;
import com.gallalix.progres.agronic.dialogs.ActivationsTimeDialog;
import com.gallalix.progres.agronic.dialogs.SimpleDialog;
import com.gallalix.progres.agronic.dialogs.SimpleNumberDialog;
import com.gallalix.progres.agronic.enums.Orders;
import com.gallalix.progres.agronic.managers.SelectionsManager;
import com.gallalix.progres.agronic.model.Program;
import com.gallalix.progres.agronic.model.ProgramEdition;
import com.gallalix.progres.agronic.model.ProgramManualState;
import com.gallalix.progres.agronic.model.Sector;
import com.gallalix.progres.agronic.utils.DateUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class UIFactory {

    private static void startService(Context context, int value) {
    }

    /**
     * Clears layout, then appends rows in a fixed order: a status row, then a button row to change
     * state, then rows for out of service, suspend, frequency and activations. Each of the last
     * four appears only when its flag in state equals 1. Only state codes 0 to 3 get a status
     * text; any other code leaves the right-hand text as inflated and adds no button row. The
     * listeners capture state and read SelectionsManager.programs_program when they fire, not when
     * the rows are built.
     */
    public static void generateManualUI(final Context context, final FragmentManager fragment_manager, LinearLayout layout, final ProgramManualState state){
        View v;
        // Clearing first lets the method be called again on the same layout to rebuild its rows
        // without stacking a second set below the first.
        layout.removeAllViews();
        LayoutInflater layoutInflater;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The row is inflated with a null parent, so the layout parameters on the row's XML root
        // are not applied; the row gets the defaults of layout when it is added.
        v = layoutInflater.inflate(R.layout.row_info, null);
        TextView textState = (TextView) v.findViewById(R.id.t_left);
        textState.setText(context.getString(R.string.estado_mayus));
        final TextView textStateRight = (TextView) v.findViewById(R.id.t_right);
        if(state.getState() == 1){
            textStateRight.setText(context.getString(R.string.iniciat));
        }else if(state.getState() == 0){
            textStateRight.setText(context.getString(R.string.parado));
        }else if(state.getState() == 2){
            textStateRight.setText(context.getString(R.string.en_espera));
        }else if(state.getState() == 3){
            textStateRight.setText(context.getString(R.string.fuera_de_servicio));
        }
        layout.addView(v);
        // Only codes 1 and 0 get a button row, each offering the other state; codes 2 and 3 show
        // the status row alone.
        if(state.getState() == 1) {
            v = layoutInflater.inflate(R.layout.row_edition_button, null);
            TextView textButton = (TextView) v.findViewById(R.id.t_edition_left);
            textButton.setText(context.getString(R.string.cambiar_estado_a));
            Button button = (Button) v.findViewById(R.id.b_edition_right);
            button.setText(context.getString(R.string.parar));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SimpleDialog d = new SimpleDialog();
                    d.setMessage(context.getString(R.string.parar_el_programa_mayus));
                    d.show(fragment_manager, "PROGRAM_STATE_STOP");
                    d.setOnSimpleDialogClickedListener(new SimpleDialog.OnSimpleDialogClickedListener() {
                        @Override
                        public void onDialogClicked(int which) {
                            // Only which == 1 acts; any other value from the dialog sends nothing.
                            if(which == 1){
                                // While ManualService reports that the current plot is running, no
                                // order is sent and a ManualProgramPendingEvent is posted instead.
                                // The same guard comes before every order sent from this method.
                                if(ManualService.getInstance().isRunningCurrentPlot()){
                                    EventBus.getDefault().post(new ManualProgramPendingEvent());
                                }else {
                                    // The program is recorded on state before the order goes out.
                                    // The stop order carries only the program id, with every other
                                    // parameter 0.
                                    state.setProgram(SelectionsManager.programs_program);
                                    ManualService.getInstance().executeOrder(Orders.PROGRAM_STOP, APIService.generateParamsForOrders(SelectionsManager.programs_program, 0, 0, 0, 0, 0, 0, 0));
                                }
                            }
                        }
                    });
                }
            });
            layout.addView(v);
        }else if(state.getState() == 0){
            v = layoutInflater.inflate(R.layout.row_edition_button, null);
            TextView textButton = (TextView) v.findViewById(R.id.t_edition_left);
            textButton.setText(context.getString(R.string.cambiar_estado_a));
            Button button = (Button) v.findViewById(R.id.b_edition_right);
            button.setText(context.getString(R.string.iniciar));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // On 4000 plots, starting asks for a number through a SimpleNumberDialog built
                    // with 1, 12 and 1, and the picked number becomes the first order value after
                    // the program. On other plots a confirmation SimpleDialog sends that value as
                    // 0.
                    if(SelectionsManager.getInstance().currentPlot().is4000()){
                        SimpleNumberDialog d = new SimpleNumberDialog(context ,1, 12, 1);
                        d.setAlertTitle(context.getString(R.string.indica_el_subprograma));
                        d.setOnSimpleNumberDialogClickedListener(new SimpleNumberDialog.OnSimpleNumberDialogClickedListener() {
                            @Override
                            public void onNumberDialog(int number) {
                                if(ManualService.getInstance().isRunningCurrentPlot()){
                                    EventBus.getDefault().post(new ManualProgramPendingEvent());
                                }else {
                                    state.setProgram(SelectionsManager.programs_program);
                                    ManualService.getInstance().executeOrder(Orders.PROGRAM_INIT, APIService.generateParamsForOrders(SelectionsManager.programs_program, number, 0, 0, 0, 0, 0, 0));
                                }
                            }
                        });
                        d.show(fragment_manager, "STATE");
                    }else {
                        SimpleDialog d = new SimpleDialog();
                        d.setMessage(context.getString(R.string.quieres_iniciar_programa_mayus));
                        d.show(fragment_manager, "PROGRAM_STATE_STOP");
                        d.setOnSimpleDialogClickedListener(new SimpleDialog.OnSimpleDialogClickedListener() {
                            @Override
                            public void onDialogClicked(int which) {
                                if (which == 1) {
                                    if(ManualService.getInstance().isRunningCurrentPlot()){
                                        EventBus.getDefault().post(new ManualProgramPendingEvent());
                                    }else {
                                        state.setProgram(SelectionsManager.programs_program);
                                        ManualService.getInstance().executeOrder(Orders.PROGRAM_INIT, APIService.generateParamsForOrders(SelectionsManager.programs_program, 0, 0, 0, 0, 0, 0, 0));
                                    }
                                }
                            }
                        });
                    }
                }
            });
            layout.addView(v);
        }
        // This row depends only on the out-of-service flag, not on the current state code.
        if(state.getOutService() == 1){
            v = layoutInflater.inflate(R.layout.row_switch, null);
            TextView text = (TextView) v.findViewById(R.id.t_edition_left);
            text.setText(context.getString(R.string.fuera_de_servicio_mayus));
            SwitchCompat sswitch = (SwitchCompat) v.findViewById(R.id.sSwitch);
            // The switch starts checked only for state code 3. setChecked runs before the listener
            // is attached, so this initial position sends no order; only a later toggle does.
            if(state.getState() == 3)
                sswitch.setChecked(true);
            else
                sswitch.setChecked(false);
            sswitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(ManualService.getInstance().isRunningCurrentPlot()){
                        EventBus.getDefault().post(new ManualProgramPendingEvent());
                    }else {
                        int param;
                        // The order parameter follows the switch position: checked sends 1,
                        // unchecked sends 0.
                        if (!isChecked) {
                            param = 0;
                        } else
                            param = 1;
                        int program = SelectionsManager.programs_program;
                        ManualService.getInstance().executeOrder(Orders.PROGRAM_OUT_SERVICE, APIService.generateParamsForOrders(program, param, 0, 0, 0, 0, 0, 0));

                    }
                }
            });
            layout.addView(v);
        }
        if(state.getSuspend() == 1){
            v = layoutInflater.inflate(R.layout.row_edition, null);
            TextView text = (TextView) v.findViewById(R.id.t_edition_left);
            text.setText(context.getString(R.string.suspender));
            final Button b_suspend = (Button) v.findViewById(R.id.b_edition_right);
            // The stored suspension time is divided by 60 and rounded up. For example, 90 gives 90
            // / 60 = 1 with remainder 30, so 2 is shown; 120 shows 2, and 0 shows 0.
            int hours = state.getTimeSuspended() / 60;
            final int hours_selected = (state.getTimeSuspended() % 60 != 0) ? hours + 1 : hours;
            b_suspend.setText(String.valueOf(hours_selected));
            b_suspend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // hours_selected was fixed when the row was built, so this dialog is given
                    // that value even after an earlier pick changed the button text.
                    SimpleNumberDialog sndialog = new SimpleNumberDialog(context, hours_selected, 99, 0);
                    sndialog.setOnSimpleNumberDialogClickedListener(new SimpleNumberDialog.OnSimpleNumberDialogClickedListener() {
                        @Override
                        public void onNumberDialog(int number) {
                            if(ManualService.getInstance().isRunningCurrentPlot()){
                                EventBus.getDefault().post(new ManualProgramPendingEvent());
                            }else {
                                b_suspend.setText(String.valueOf(number));
                                state.setProgram(SelectionsManager.programs_program);
                                // The picked number is multiplied back by 60 before sending, so a
                                // pick of 3 sends 180. This factor matches the division used for
                                // the button text.
                                ManualService.getInstance().executeOrder(Orders.PROGRAM_MANUAL_SUSPEND, APIService.generateParamsForOrders(SelectionsManager.programs_program, number * 60, 0, 0, 0, 0, 0, 0));
                            }
                        }
                    });


                    sndialog.show(fragment_manager, context.getString(R.string.suspender));
                }
            });
            layout.addView(v);
        }
        if(state.getFreqDays() == 1){
            v = layoutInflater.inflate(R.layout.row_edition, null);
            TextView t_freq = (TextView) v.findViewById(R.id.t_edition_left);
            t_freq.setText(context.getString(R.string.frecuencia));
            final Button b_freq = (Button) v.findViewById(R.id.b_edition_right);
            // The day count is shown with a " D" suffix. After a pick the button shows the bare
            // number instead.
            b_freq.setText(String.format("%s D",state.getFreqDaysNumber()));
            b_freq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SimpleNumberDialog sndialog = new SimpleNumberDialog(context, state.getFreqDaysNumber(), 99, 0);
                    sndialog.setOnSimpleNumberDialogClickedListener(new SimpleNumberDialog.OnSimpleNumberDialogClickedListener() {
                        @Override
                        public void onNumberDialog(int number) {
                            if(ManualService.getInstance().isRunningCurrentPlot()){
                                EventBus.getDefault().post(new ManualProgramPendingEvent());
                            }else {
                                b_freq.setText(String.valueOf(number));
                                state.setProgram(SelectionsManager.programs_program);
                                // Frequency is sent as the picked number unchanged, unlike
                                // suspension, which is scaled by 60.
                                ManualService.getInstance().executeOrder(Orders.PROGRAM_MANUAL_FRECUENCIA, APIService.generateParamsForOrders(SelectionsManager.programs_program, number, 0, 0, 0, 0, 0, 0));
                            }
                        }
                    });
                    sndialog.show(fragment_manager, "freq days");
                }});
            layout.addView(v);
        }
        // Adds two rows: the activation count first and the time between activations below it.
        // Both buttons open an ActivationsTimeDialog and send PROGRAM_MANUAL_ACTIVATIONS carrying
        // both the count and the time.
        if(state.getActivations() == 1) {
            v = layoutInflater.inflate(R.layout.row_edition, null);
            TextView t_activations = (TextView) v.findViewById(R.id.t_edition_left);
            t_activations.setText(context.getString(R.string.activaciones_mayus));
            final Button button = (Button) v.findViewById(R.id.b_edition_right);
            // Create another view with the time between activations
            final View v2 = layoutInflater.inflate(R.layout.row_edition, null);
            TextView t_subview = (TextView) v2.findViewById(R.id.t_edition_left);
            t_subview.setText(context.getString(R.string.tiempo_entre_acti_mayus));
            final Button button_time = (Button) v2.findViewById(R.id.b_edition_right);

            // The label text comes from DateUtils.minutesToHHMM, and the split further down
            // depends on that text containing a colon.
            String time = DateUtils.minutesToHHMM(state.getTimeActivations());
            button_time.setText(time);

            button.setText(String.valueOf(state.getActivationsNumber()));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivationsTimeDialog dialog = new ActivationsTimeDialog();
                    dialog.setFManager(fragment_manager);
                    // The dialog is preloaded from state each time it opens. The callbacks update
                    // the button texts and the program on state, but not these two values.
                    dialog.setTime(state.getTimeActivations());
                    dialog.setActivations(state.getActivationsNumber());

                    dialog.setActivationsTimeDialogOnClickListener(new ActivationsTimeDialog.ActivationsTimeDialogOnClickListener() {
                            @Override
                            public void onDialogClicked(int activations, int time) {
                                if (ManualService.getInstance().isRunningCurrentPlot()) {
                                    EventBus.getDefault().post(new ManualProgramPendingEvent());
                                } else {
                                    // This callback refreshes only the count button; the callback
                                    // on the time button refreshes both texts.
                                    button.setText(String.format("%s", activations));
                                    state.setProgram(SelectionsManager.programs_program);
                                    ManualService.getInstance().executeOrder(Orders.PROGRAM_MANUAL_ACTIVATIONS, APIService.generateParamsForOrders(SelectionsManager.programs_program, activations, time, 0, 0, 0, 0, 0));
                                }
                            }
                        });
                    dialog.show(fragment_manager, context.getString(R.string.activaciones_mayus));
            }});
            // v is added here and v2 only after the time listener is set, so the count row sits
            // above the time row.
            layout.addView(v);
            // If the time text has no colon, reading index 1 throws ArrayIndexOutOfBoundsException
            // while the rows are being built.
            String[] hhmm_time = time.split(":");
            int hh = Integer.valueOf(hhmm_time[0]);
            int mm = Integer.valueOf(hhmm_time[1]);
            button_time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivationsTimeDialog dialog = new ActivationsTimeDialog();
                    dialog.setFManager(fragment_manager);
                    dialog.setTime(state.getTimeActivations());
                    dialog.setActivations(state.getActivationsNumber());
                    dialog.show(fragment_manager, context.getString(R.string.activaciones_mayus));
                    dialog.setActivationsTimeDialogOnClickListener(new ActivationsTimeDialog.ActivationsTimeDialogOnClickListener() {
                        @Override
                        public void onDialogClicked(int activations, int time) {
                            if (ManualService.getInstance().isRunningCurrentPlot()) {
                                EventBus.getDefault().post(new ManualProgramPendingEvent());
                            } else {
                                button.setText(String.format("%s", activations));
                                // The picked time goes through the same minutesToHHMM conversion
                                // as the initial label.
                                button_time.setText(DateUtils.minutesToHHMM(time));
                                state.setProgram(SelectionsManager.programs_program);
                                ManualService.getInstance().executeOrder(Orders.PROGRAM_MANUAL_ACTIVATIONS, APIService.generateParamsForOrders(SelectionsManager.programs_program, activations, time, 0, 0, 0, 0, 0));
                            }
                        }
                    });
                }
            });
            layout.addView(v2);
        }
    }


    /**
     * Lays the programs out as a grid with three cells per row, one labelled cell per program
     * whose id is above 0, and returns the outer vertical layout.
     */
    public static View createGridPrograms(final Context context, List<Program> programArrayList) {
        LinearLayout everything = new LinearLayout(context);
        everything.setOrientation(LinearLayout.VERTICAL);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        everything.setLayoutParams(params);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(params);
        // The loop runs over a new ArrayList, so changes to the caller's list during the build do
        // not affect it.
        List<Program> programs = new ArrayList<>(programArrayList);
        for(int j = 0; j < programs.size(); j++){
            final Program sector = programs.get(j);
            // Skipped entries still advance j, so they shift the row breaks. For example, if the
            // program at index 1 has id 0, the first row holds only the cells for indexes 0 and 2.
            if(sector.getId() <= 0 )
                continue;
            LinearLayout cell = new LinearLayout(context);
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            // The size is in pixels. A density of 420 dpi or more gives 120, and any lower density
            // keeps 100, including densities from 401 to 419.
            int size = 100;
            if(metrics.densityDpi >= 420){
                size = 120;
            }else if(metrics.densityDpi <= 400){
                size = 100;
            }
            params = new ViewGroup.LayoutParams(size, size);
            cell.setLayoutParams(params);
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setBackgroundResource(R.drawable.boto_sectores);
            TextView textView = new TextView(context);
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            textView.setLayoutParams(params);
            textView.setText("S" +String.valueOf(sector.getId()));
            textView.setGravity(Gravity.CENTER);

            cell.addView(textView);
            linearLayout.addView(cell);
            // Rows break after the cell is added, so indexes 0 to 2 share the first row, then 3,
            // 4 and 5 form the next, and so on.
            if(((j + 1) % 3 == 0) && (j > 0)){
                everything.addView(linearLayout);
                linearLayout = new LinearLayout(context);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                linearLayout.setLayoutParams(params);
            }

            // The text view fills its cell through MATCH_PARENT, so a tap anywhere on the cell
            // reaches this listener.
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, SectorsActivity.class);
                    SelectionsManager.sectors_sector = sector.getId();
                    intent.putExtra("sector_id", String.valueOf(sector.getId()));
                    // FLAG_ACTIVITY_NEW_TASK lets the launch work from a context that is not an
                    // Activity. CLEAR_TOP brings an existing SectorsActivity in the task forward
                    // by finishing the activities above it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    context.startActivity(intent);
                }
            });
        }
        // The last row is always appended. With exactly three programs, the full row is flushed
        // inside the loop and an empty row is added here after it.
        everything.addView(linearLayout);
        return everything;
    }

    /**
     * Builds a grid of sector cells, four per row, and styles each cell for program p. The
     * subprogram argument is compared with SelectionsManager.programs_subprogram after adding 1.
     */
    public static View createGridSectors(final Context context, List<Sector> sectors, Program p, int subprogram) {
        // objetos de interfaz gráfica
        LinearLayout everything = new LinearLayout(context);
        everything.setOrientation(LinearLayout.VERTICAL);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        everything.setLayoutParams(params);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(params);
        for (int j = 0, _sectors = sectors.size(); j < _sectors; j++) {
            final Sector sector = sectors.get(j);
            if(sector.getId() <= 0 )
                continue;
            View v;
            v = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.square_state_element, null);
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            // The size is in pixels. 420 dpi or more gives 120, 300 to 400 gives 100, and
            // everything else keeps 80, including densities below 300 and from 401 to 419. For
            // example, 320 dpi gives 100 and 410 dpi gives 80.
            int size = 80;
            if(metrics.densityDpi >= 420){
                size = 120;
            }else if(metrics.densityDpi <= 400 && metrics.densityDpi >= 300){
                size = 100;
            }
            params = new ViewGroup.LayoutParams(size, size);
            v.setLayoutParams(params);
            final TextView tv = (TextView) v.findViewById(R.id.t_element_number);
            tv.setText("S" +String.valueOf(sector.getId()));

            tv.setBackgroundColor(Color.TRANSPARENT);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, SectorsActivity.class);
                    SelectionsManager.sectors_sector = sector.getId();
                    intent.putExtra("sector_id", String.valueOf(sector.getId()));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    context.startActivity(intent);
                }
            });
            final ImageView background = (ImageView) v.findViewById(R.id.square_background);
            // Base styling: a sector whose getXNPrograma() equals its own id gets white text on
            // sector_programa_enriego, and every other sector gets general_grey text on
            // sector_programa_noriego.
            if(sector.getXNPrograma() == sector.getId()) {
                tv.setTextColor(Color.WHITE);
                background.setBackgroundResource(R.drawable.sector_programa_enriego);
            }else {
                tv.setTextColor(ContextCompat.getColor(context, R.color.general_grey));
                background.setBackgroundResource(R.drawable.sector_programa_noriego);
            }
            // The checks below can only switch a cell to the white enriego look, never back. On
            // 4000 plots this needs p to be irrigating, or irrigating and manual, and subprogram +
            // 1 to equal the selected subprogram; subprogram 0 matches programs_subprogram 1. On
            // other plots every cell switches whenever either program check is true.
            if(SelectionsManager.getInstance(context).currentPlot().is4000()){
                int subprogram_selected = SelectionsManager.programs_subprogram;
                if(p.isIrrigating() || p.isIrrigationAndManual()){
                    if(subprogram + 1 == subprogram_selected) {
                        tv.setTextColor(Color.WHITE);
                        background.setBackgroundResource(R.drawable.sector_programa_enriego );
                    }
                }
            }else {
                if(p.isIrrigating() || p.isIrrigationAndManual()) {
                    tv.setTextColor(Color.WHITE);
                    background.setBackgroundResource(R.drawable.sector_programa_enriego);
                }
            }
            // The row break comes before the cell is added, so indexes 0 to 3 share the first row
            // and index 4 starts the second. Rows after the first get 10 pixels of top padding.
            // Skipped ids still advance j.
            if((j % 4 == 0)  && j > 0){
                everything.addView(linearLayout);
                linearLayout = new LinearLayout(context);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                linearLayout.setLayoutParams(params);
                linearLayout.setPadding(0,10,0,0);
            }
            linearLayout.addView(v);
        }
        // The final row is appended unconditionally. It is empty only when no cell reached it, as
        // with an empty list or when every remaining sector was skipped.
        everything.addView(linearLayout);
        return everything;

    }

    /**
     * Builds the editable sector grid with the same sizing and four-per-row breaks as
     * createGridSectors. It does not skip ids of 0 or less, and every label is white. Tapping a
     * cell picks a number that is written into the program edition in progress.
     */
    public static View createGridEditSectors(final Context context, final FragmentManager mFragmentManager, List<Sector> sectors) {
        LinearLayout everything = new LinearLayout(context);
        everything.setOrientation(LinearLayout.VERTICAL);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        everything.setLayoutParams(params);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(params);
        linearLayout.setGravity(5);
        for (int j = 0, _sectors = sectors.size(); j < _sectors; j++) {
            final Sector sector = sectors.get(j);
            View v;
            v = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.square_state_element, null);
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            int size = 80;
            if(metrics.densityDpi >= 420){
                size = 120;
            }else if(metrics.densityDpi <= 400 && metrics.densityDpi >= 300){
                size = 100;
            }
            params = new ViewGroup.LayoutParams(size, size);
            v.setLayoutParams(params);
            final TextView tv = (TextView) v.findViewById(R.id.t_element_number);
            tv.setText("S" +String.valueOf(sector.getId()));

            tv.setBackgroundColor(Color.TRANSPARENT);
            tv.setTextColor(Color.WHITE);
            // The list index is captured for the callback, so the value is stored by position, not
            // by sector id. The third cell (j = 2) writes position 3 whatever its id is.
            final int current = j;
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The upper bound follows the plot model: 30 for 2500 and 5500, 20 for BIT, 99
                    // for 4000 and 200 for 7000. These are separate ifs, so when several match,
                    // the last one applied wins; with no current plot, setMax is never called.
                    SimpleNumberDialog sndialog = new SimpleNumberDialog(context, sector.getId());

                    if(SelectionsManager.getInstance().currentPlot() != null){
                        if(SelectionsManager.getInstance().currentPlot().is2500()) {
                            sndialog.setMax(30);
                        }
                        if(SelectionsManager.getInstance().currentPlot().isBIT()){
                            sndialog.setMax(20);
                        }
                        if(SelectionsManager.getInstance().currentPlot().is4000()){
                            sndialog.setMax(99);
                        }
                        if(SelectionsManager.getInstance().currentPlot().is5500()){
                            sndialog.setMax(30);
                        }
                        if(SelectionsManager.getInstance().currentPlot().is7000()){
                            sndialog.setMax(200);
                        }
                    }
                    sndialog.setOnSimpleNumberDialogClickedListener(new SimpleNumberDialog.OnSimpleNumberDialogClickedListener() {
                        @Override
                        public void onNumberDialog(int number) {
                            // The cell now shows the bare number in place of its "S" label,
                            // whether or not an edition exists.
                            tv.setText(String.valueOf(number));
                            ProgramEdition oldP = EditionManager.getInstance().currentEditionChange();
                            // With no edition in progress, nothing is saved or posted. Otherwise
                            // the changed edition is saved back through EditionManager before
                            // ProgramEditionValueChanged is posted.
                            if (oldP != null) {
                                oldP.setSectorValue(current + 1, number);
                                EditionManager.getInstance().savingEditionChange(oldP);
                                EventBus.getDefault().post(new ProgramEditionValueChanged());
                            }
                        }
                    });
                    sndialog.show(mFragmentManager, context.getString(R.string.suspender));
                }
            });
            if((j % 4 == 0) && j > 0){
                everything.addView(linearLayout);
                linearLayout = new LinearLayout(context);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                linearLayout.setLayoutParams(params);
                linearLayout.setPadding(0, 10, 0, 0);
                linearLayout.setGravity(5);
            }
            linearLayout.addView(v);
        }
        linearLayout.setGravity(5);
        everything.addView(linearLayout);
        return everything;
    }
}
