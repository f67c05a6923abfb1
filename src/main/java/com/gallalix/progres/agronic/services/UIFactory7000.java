/*
 * Builds three Android views for a 7000 program: a read-only status panel with a two-column sector
 * grid, an editor whose controls open dialogs, and a manual panel that sends orders.
 * generateInfo7000 binds static widget fields, lets loadInfoData fill them, then sets them back to
 * null. generateEdit7000 first stores the program in programEdit7000 and passes it to
 * EditionManager; most dialog callbacks then fetch currentEdition7000(), write one value, call
 * updateEdit7000 and setEditing(true), and post ProgramEditionValueChanged. generateManual7000
 * sends orders through ManualService, or posts ManualProgramPendingEvent when
 * isRunningCurrentPlot() is true. Tapping a sector icon in the status panel opens SectorsActivity.
 */
package com.gallalix.progres.agronic.services;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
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
import com.gallalix.progres.agronic.dialogs.DecimalDialog;
import com.gallalix.progres.agronic.dialogs.DoubleTimeDialog;
import com.gallalix.progres.agronic.dialogs.Input2TextDialog;
import com.gallalix.progres.agronic.dialogs.MinuteSecondlDialog;
import com.gallalix.progres.agronic.dialogs.SimpleDialog;
import com.gallalix.progres.agronic.dialogs.SimpleNumberDialog;
import com.gallalix.progres.agronic.dialogs.TimePickerFragment;
import com.gallalix.progres.agronic.enums.Orders;
import com.gallalix.progres.agronic.managers.SelectionsManager;
import com.gallalix.progres.agronic.model.ProgramManualState;
import com.gallalix.progres.agronic.model.programs.ProgramEdit7000;
import com.gallalix.progres.agronic.model.programs.ProgramEdit7000Fertilizer;
import com.gallalix.progres.agronic.model.programs.ProgramEdit7000Sector;
import com.gallalix.progres.agronic.model.programs.ProgramInfo5500Sector;
import com.gallalix.progres.agronic.model.programs.ProgramInfo7000;
import com.gallalix.progres.agronic.utils.DateUtils;
import com.gallalix.progres.agronic.utils.StringUtils;

import de.greenrobot.event.EventBus;

/**
 * All members are static and there is no instance state. The widget and program references below
 * are shared by every view this class builds, so at any moment they hold whatever the most recent
 * generate call assigned to them.
 */
public class UIFactory7000 {

    /**
     * Optional sections of the status panel (pre-irrigation, post-irrigation and activations).
     * loadInfoData shows or hides them from the program's display flags; generateInfo7000 assigns
     * them just before the load and clears them right after.
     */
    private static LinearLayout containerPreRiego;
    private static LinearLayout containerPostRiego;
    private static LinearLayout containerAct;
    private static LinearLayout containerFreqDias;
    private static LinearLayout containerFertUnits;
    private static LinearLayout containerFertCE;
    /**
     * Parent for the sector rows of the status panel; loadInfoData empties it and then adds one
     * row for every pair of sectors, plus a half row when the count is odd.
     */
    private static LinearLayout infoSectors;
    /**
     * Value fields of the status panel. Each one is non-null only while generateInfo7000 is
     * running loadInfoData, so calling loadInfoData at any other moment would dereference a null
     * field.
     */
    private static TextView infoName;
    private static TextView infoState;
    private static TextView infoPreIrrigation;
    private static TextView infoPostIrrigation;
    private static TextView infoFactIrrigation;
    private static TextView infoFactFertUds;
    private static TextView infoFactCE;
    private static TextView infoActPend;
    private static TextView infoFreqAct;
    private static TextView infoFactFreq;
    private static Button manualParo;
    private static Button manualMarcha;
    private static Button manualOutService;
    /**
     * The program shown by the editor. generateEdit7000 sets it before wiring any listener, and
     * many listeners read it when tapped rather than when built, so a later generateEdit7000 call
     * changes what the controls of an earlier editor view read.
     */
    private static ProgramEdit7000 programEdit7000;


    /**
     * Inflates the status layout, points the static fields at its widgets, fills them from data
     * through loadInfoData and returns the detached view for the caller to attach. data must be
     * non-null and must return a sector list from getSectors().
     */
    public static View generateInfo7000(final Context context, ProgramInfo7000 data) {
        // The inflater comes from the context's system service; the same context is captured by
        // the sector click listeners to start SectorsActivity later.
        LayoutInflater inflater= (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

        // Passing null as the parent returns an unattached view, so the root's layout parameters
        // only take effect once the caller adds it to a container.
        final View v =inflater.inflate(R.layout.view_info_7000, null);

        // Every lookup here must run before loadInfoData, which reads each field without a null
        // check; findViewById returns null for any id that view_info_7000 does not contain.
        infoName=v.findViewById(R.id.t_name_value);
        infoState=v.findViewById(R.id.t_state_value);
        infoActPend=v.findViewById(R.id.t_activations_value);
        infoFreqAct=v.findViewById(R.id.t_freq_value);
        infoPreIrrigation= v.findViewById(R.id.t_pre_irrigation_value);
        infoPostIrrigation= v.findViewById(R.id.t_post_irrigation_value);
        infoFactIrrigation= v.findViewById(R.id.t_fact_irrigation_value);
        infoFactFertUds= v.findViewById(R.id.t_fact_fert_uds_value);
        infoFactCE= v.findViewById(R.id.t_fact_ce_value);
        infoFactFreq= v.findViewById(R.id.t_fact_freq_value);
        infoSectors= v.findViewById(R.id.l_container_7000_info_sectors);
        containerAct= v.findViewById(R.id.l_programs_act_container);
        containerPreRiego= v.findViewById(R.id.l_programs_preirrigation_container);
        containerPostRiego= v.findViewById(R.id.l_programs_postirrigation_container);

        // Fills the widgets looked up above; the reset that follows relies on this call having
        // finished using them.
        loadInfoData(context,data);

        // The widgets are only needed while loading, so the view is not held after returning.
        infoName=infoState=infoActPend=infoFreqAct=infoPreIrrigation=infoPostIrrigation=null;
        infoFactIrrigation=infoFactFertUds=infoFactCE=infoFactFreq=null;
        infoSectors=containerAct=containerPreRiego=containerPostRiego=null;

        return v;
    }

    /**
     * Shows or hides the optional sections, writes the text values and builds the sector grid. Its
     * only precondition is that generateInfo7000 has just assigned all the static widget fields it
     * reads.
     */
    private static void loadInfoData(final Context context, ProgramInfo7000 data){

        // Display flags use 0 for hidden and any other value for shown, so 1 and 2 would both make
        // the activations section visible.
        if(data.getMostrarActivaciones()==0){
            containerAct.setVisibility(View.GONE);
        }else {
            containerAct.setVisibility(View.VISIBLE);
        }

        data.getMostrarFrecuenciaDias();

        // The pre-irrigation section follows the same rule: 0 hides it, any other value shows it.
        if(data.getMostrarPreRiego()==0){
            containerPreRiego.setVisibility(View.GONE);
        }else {
            containerPreRiego.setVisibility(View.VISIBLE);
        }

        // Post-irrigation likewise; the three flags are independent, so any combination of
        // sections can be visible.
        if(data.getMostrarPostRiego()==0){
            containerPostRiego.setVisibility(View.GONE);
        }else {
            containerPostRiego.setVisibility(View.VISIBLE);
        }

        // Name and status go to setText exactly as the model returns them, with no formatting
        // added here.
        infoName.setText(data.getNombre());
        infoState.setText(data.getStatusValue());
        // The pre- and post-irrigation counts go through String.valueOf because
        // TextView.setText(int) would treat a bare int as a string resource id and look it up.
        infoPreIrrigation.setText(String.valueOf(data.getXPreRiego()));
        infoPostIrrigation.setText(String.valueOf(data.getXPostRiego()));
        infoFactIrrigation.setText(data.getRiego());
        infoFactCE.setText(data.getCE());
        infoFactFertUds.setText(data.getFertilizante());
        infoFactFreq.setText(data.getFrequencia());
        // The pending activations and their time are numeric as well, hence the same
        // String.valueOf conversion before setText.
        infoActPend.setText(String.valueOf(data.getXActivaciones()));
        infoFreqAct.setText(String.valueOf(data.getXTiempoActivaciones()));

        // Clears any children that view_info_7000 declares for this container, so only the rows
        // generated below appear in it.
        infoSectors.removeAllViews();

        //In the info we always show 2 columns, the last row can have only 1
        int counter=0;
        // Read once and used both as the loop bound and to detect the final odd sector. An empty
        // list adds no rows at all and leaves the container empty.
        final int totalSectors=data.getSectors().size();
        // Steps by two because each row holds two sectors: with 5 sectors the loop visits 0, 2 and
        // 4, giving two full rows and one half row.
        for (int index=0; index < totalSectors; index+=2){

            // A fresh row is inflated on every pass; with a null parent it stays detached until
            // addView at the end of the pass attaches it.
            LayoutInflater inflater= (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            View row=inflater.inflate(R.layout.row_info_5500_sectors, null);

            // The two cells of the row with their state icons, value texts and S-number labels;
            // cell 1 takes the sector at index and cell 2 the one at index+1.
            final LinearLayout sector1=row.findViewById(R.id.l_sectores_in_5500_1);
            final LinearLayout sector2=row.findViewById(R.id.l_sectores_in_5500_2);
            final ImageView sectorI1=row.findViewById(R.id.i_sector_5500_state1);
            final ImageView sectorI2=row.findViewById(R.id.i_sector_5500_state2);
            final TextView sectorT1=row.findViewById(R.id.t_sector_5500_v1);
            final TextView sectorT2=row.findViewById(R.id.t_sector_5500_v2);
            final TextView sectorTV1=row.findViewById(R.id.t_sector_5500_state1);
            final TextView sectorTV2=row.findViewById(R.id.t_sector_5500_state2);

            // True when a partner exists at index+1: for 5 sectors, index 2 passes because 2 < 4,
            // while index 4 fails because 4 < 4 is false and falls to the odd case below.
            if(index < totalSectors - 1){

                // Final locals so that the click listeners below can capture these two sectors.
                final ProgramInfo5500Sector ps1= data.getSectors().get(index);
                final ProgramInfo5500Sector ps2= data.getSectors().get(index+1);

                //Sectors with state 0 are shown greyed out
                if (ps1.getEstado()==0){
                    // Only state 0 changes the text colour and the icon; any other state keeps the
                    // look that row_info_5500_sectors defines.
                    sectorTV1.setTextColor(Color.GRAY);
                    sectorI1.setImageResource(R.drawable.sector_programa_noriego);
                }
                if (ps2.getEstado()==0){
                    sectorTV2.setTextColor(Color.GRAY);
                    sectorI2.setImageResource(R.drawable.sector_programa_noriego);
                }

                // The value text is taken as the model returns it, with no unit or formatting
                // added.
                sectorT1.setText(ps1.getValor());
                sectorT2.setText(ps2.getValor());
                // Labels are the sector number with an S prefix, so sector 12 shows S12.
                sectorTV1.setText("S"+String.valueOf(ps1.getSector()));
                sectorTV2.setText("S"+String.valueOf(ps2.getSector()));

                // Only the state icon is clickable; it opens SectorsActivity with the sector's own
                // number, not its position in the list.
                sectorI1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startSectorActivity(ps1.getSector(), context);
                    }
                });

                sectorI2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startSectorActivity(ps2.getSector(), context);
                    }
                });

            }

            //If the total is odd this will happen (last iteration)
            if(index == totalSectors - 1){
                // Reached only when index is the very last position, which the even stepping
                // allows only for an odd count, e.g. index 4 of 5; the lone sector fills cell 1.
                final ProgramInfo5500Sector psNotPair= data.getSectors().get(index);
                sectorT1.setText(psNotPair.getValor());
                sectorTV1.setText("S"+String.valueOf(psNotPair.getSector()));

                if (psNotPair.getEstado()==0){
                    sectorTV1.setTextColor(Color.GRAY);
                    sectorI1.setImageResource(R.drawable.sector_programa_noriego);
                }
                // INVISIBLE rather than GONE keeps the empty second cell's space, so the lone
                // sector keeps the same column width as the paired rows above it.
                if(totalSectors%2 !=0) {
                    sector2.setVisibility(View.INVISIBLE);
                }

                // The lone sector's icon opens SectorsActivity in the same way a paired cell does.
                sectorI1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startSectorActivity(psNotPair.getSector(), context);
                    }
                });
            }

            // counter equals the number of rows already added, so each row is appended after the
            // previous one; the third row goes in at position 2.
            infoSectors.addView(row, counter);
            counter++;
        }
    }

    /**
     * Inflates the editor layout and binds every control to a dialog that edits one field of the
     * program. data becomes the static programEdit7000 and is passed to EditionManager before any
     * listener exists. The fertilizer texts below index getFertilizantes() from 0 to 7
     * unconditionally, so data must hold at least eight fertilizers.
     */
    public static View generateEdit7000(Context context, final FragmentManager fManager , final ProgramEdit7000 data) {

        //update obj
        programEdit7000=data;
        // Runs before any listener is set, so every later callback that calls currentEdition7000()
        // runs after data has been passed to updateEdit7000.
        EditionManager.getInstance().updateEdit7000(programEdit7000);

        // Final because the add-sector listener keeps inflating rows with it long after this
        // method has returned.
        final LayoutInflater inflater= (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        final View v =inflater.inflate(R.layout.view_edit_7000, null);

        // The six start-time buttons; each is filled and wired separately below with its own
        // captured hour and minute.
        final Button bInicio1=v.findViewById(R.id.b_edit_7000_inicio1_value);
        final Button bInicio2=v.findViewById(R.id.b_edit_7000_inicio2_value);
        final Button bInicio3=v.findViewById(R.id.b_edit_7000_inicio3_value);
        final Button bInicio4=v.findViewById(R.id.b_edit_7000_inicio4_value);
        final Button bInicio5=v.findViewById(R.id.b_edit_7000_inicio5_value);
        final Button bInicio6=v.findViewById(R.id.b_edit_7000_inicio6_value);
        // The seven day icons and their labels, from lunes to domingo; each icon toggles its own
        // day flag.
        final ImageView iLunes=v.findViewById(R.id.i_lunes);
        final ImageView imageMartes=v.findViewById(R.id.i_martes);
        final ImageView imageMiercoles=v.findViewById(R.id.i_miercoles);
        final ImageView imageJueves=v.findViewById(R.id.i_jueves);
        final ImageView imageViernes=v.findViewById(R.id.i_viernes);
        final ImageView imageSabado=v.findViewById(R.id.i_sabado);
        final ImageView imageDomingo=v.findViewById(R.id.i_domingo);
        final TextView labelLunes=v.findViewById(R.id.t_lunes);
        final TextView labelMartes=v.findViewById(R.id.t_martes);
        final TextView labelMiercoles=v.findViewById(R.id.t_miercoles);
        final TextView labelJueves=v.findViewById(R.id.t_jueves);
        final TextView labelViernes=v.findViewById(R.id.t_viernes);
        final TextView labelSabado=v.findViewById(R.id.t_sabado);
        final TextView labelDomingo=v.findViewById(R.id.t_domingo);
        final Button bFactorManual=v.findViewById(R.id.b_edit_7000_factor);
        final Button bPostRiego=v.findViewById(R.id.b_edit_7000_post);
        final Button bRefPH=v.findViewById(R.id.b_edit_7000_ph);
        final Button bRefCE1=v.findViewById(R.id.b_edit_7000_ce1);
        final Button bRefCE2=v.findViewById(R.id.b_edit_7000_ce2);
        final Button bPuntoCEEntrada1=v.findViewById(R.id.b_edit_7000_ce_entrada1);
        final Button bPuntoCEEntrada2=v.findViewById(R.id.b_edit_7000_ce_entrada2);
        // Receives a row for each existing sector with a value above 0 and each row added later by
        // the add-sector button.
        final LinearLayout lSectorsAddContainer=v.findViewById(R.id.l_sectores_edit_7000_add);
        final Button addSector=v.findViewById(R.id.b_edit_7000_add_sector);
        final Button bFreqDias=v.findViewById(R.id.b_edit_7000_freq_dias);
        final Button bName=v.findViewById(R.id.b_edit_7000_name);
        // lDays and lFreq are alternatives: only one of them stays visible, chosen by
        // getPorDiasPausa below.
        final LinearLayout lDays=v.findViewById(R.id.l_container_edit_7000_days);
        final LinearLayout lFreq=v.findViewById(R.id.l_edit_7000_freq_dias);

        // The name button shows the current program name and is the only source of the name
        // dialog's starting text.
        bName.setText(data.getNombre());

        //Nombre
        bName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog starts from the button text, so after an accepted change it reopens
                // with the new name rather than the original.
                final Input2TextDialog dialog = new Input2TextDialog(context);

                dialog.setContent(bName.getText().toString());
                dialog.setInputCallback2(new Input2TextDialog.InputCallback2() {
                    @Override
                    public void textEntered(String text) {
                        // Surrounding spaces are removed before the length check, so padded input
                        // counts only its trimmed characters.
                        String aux=text.trim();
                        // The edition is fetched when the user confirms rather than when the view
                        // is built, so the change lands on whatever edition EditionManager holds
                        // at that moment.
                        ProgramEdit7000 program7000 = EditionManager.getInstance().currentEdition7000();
                        // The button and the program name change only when the trimmed text is 9
                        // characters or fewer. Longer text leaves the stored name as it was.
                        if(aux.length() <= 9) {
                            bName.setText(aux);
                            program7000.setNombre(aux);
                            notify7000ValueChanged();
                            // Most editor callbacks follow this order: write the field on the
                            // edition, pass the edition to updateEdit7000, set the editing flag
                            // and post the change event last.
                            EditionManager.getInstance().updateEdit7000(program7000);
                            EditionManager.getInstance().setEditing(true);
                            notify7000ValueChanged();
                        }
                    }
                });

                // The string is the fragment tag the FragmentManager registers this dialog under.
                dialog.show(fManager, "nombre 7000");
            }
        });

        //Show either the week days or the frequency in days
        if (programEdit7000.getPorDiasPausa()==1){
            lDays.setVisibility(View.GONE);
        }else {
            lFreq.setVisibility(View.GONE);
        }

        // Shows the frequency in days as a plain number with no suffix.
        bFreqDias.setText(String.valueOf(data.getDiasFrecuencia()));
        bFreqDias.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Number dialog bounded 0 to 99, starting from data.getDiasFrecuencia() as read at
                // each tap.
                final SimpleNumberDialog dialog = new SimpleNumberDialog(context, Integer.valueOf(data.getDiasFrecuencia()), 99, 0);
                dialog.setOnSimpleNumberDialogClickedListener(new SimpleNumberDialog.OnSimpleNumberDialogClickedListener() {
                    @Override
                    public void onNumberDialog(int number) {
                        // The picked number, e.g. 7, is shown on the button at once and written
                        // with setDiasFrecuencia.
                        bFreqDias.setText(String.valueOf(number));
                        ProgramEdit7000 program7000 = EditionManager.getInstance().currentEdition7000();
                        program7000.setDiasFrecuencia(number);
                        EditionManager.getInstance().updateEdit7000(program7000);
                        EditionManager.getInstance().setEditing(true);
                        notify7000ValueChanged();
                    }
                });

                dialog.show(fManager,"Freq dias");
            }
        });


        // Start times are held as minutes from midnight and shown through DateUtils.minutesToHHMM.
        bInicio1.setText(DateUtils.minutesToHHMM(data.getInicio1()));

        //forma de los horarios de los inicios
        final String inicio1=DateUtils.minutesToHHMM(data.getInicio1());
        bInicio1.setText(inicio1);
        // The split expects minutesToHHMM to separate hours and minutes with a colon; "06:30"
        // splits into "06" and "30", which Integer.valueOf reads as 6 and 30.
        final String [] time1=inicio1.split(":");
        // hour1 and minute1 are fixed when the view is built, so the picker always opens at the
        // initial start time even after a new one has been picked.
        final int hour1=Integer.valueOf(time1[0]);
        final int minute1=Integer.valueOf(time1[1]);
        bInicio1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new picker is created on each tap and seeded with the captured time before it
                // is shown.
                final TimePickerFragment dialog = new TimePickerFragment();
                dialog.setInitialHourMin(hour1, minute1);
                dialog.setTimePickerListener(new TimePickerFragment.TimePickerListener() {
                    @Override
                    public void result(int h, int m) {
                        // Converts the picked time back to minutes from midnight: 7:45 gives
                        // 7*60+45 = 465.
                        int timeMinutes= h*60+m;

                        // The edition is fetched and written before the button text changes, and
                        // the change event is posted last.
                        ProgramEdit7000 edit7000 = EditionManager.getInstance().currentEdition7000();
                        edit7000.setInicio1(timeMinutes);
                        EditionManager.getInstance().updateEdit7000(edit7000);
                        EditionManager.getInstance().setEditing(true);

                        // The button text is rebuilt from the stored minutes, so it uses the same
                        // format as the initial text.
                        final String p1= DateUtils.minutesToHHMM(timeMinutes);
                        bInicio1.setText(p1);

                        notify7000ValueChanged();
                    }
                });
                dialog.show(fManager, "inicio1");
            }
        });

        // The second start time is handled like the first but is written with setInicio2.
        bInicio2.setText(DateUtils.minutesToHHMM(data.getInicio2()));

        //forma de los horarios de los inicios
        final String inicio2=DateUtils.minutesToHHMM(data.getInicio2());
        bInicio2.setText(inicio2);
        // "14:05" would split into 14 and 5, the picker's starting position for this button.
        final String [] time2=inicio2.split(":");
        // Captured once at build time, like hour1 and minute1, so later picks do not move the
        // starting position.
        final int hour2=Integer.valueOf(time2[0]);
        final int minute2=Integer.valueOf(time2[1]);
        bInicio2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final TimePickerFragment dialog = new TimePickerFragment();
                dialog.setInitialHourMin(hour2, minute2);
                dialog.setTimePickerListener(new TimePickerFragment.TimePickerListener() {
                    @Override
                    public void result(int h, int m) {
                        // The largest time a picker can return, 23:59, gives 23*60+59 = 1439
                        // minutes.
                        int timeMinutes= h*60+m;

                        ProgramEdit7000 edit7000 = EditionManager.getInstance().currentEdition7000();
                        edit7000.setInicio2(timeMinutes);
                        EditionManager.getInstance().updateEdit7000(edit7000);
                        EditionManager.getInstance().setEditing(true);

                        final String p1= DateUtils.minutesToHHMM(timeMinutes);
                        bInicio2.setText(p1);

                        notify7000ValueChanged();
                    }
                });
                dialog.show(fManager, "inicio2");
            }
        });

        // The third start time, written with setInicio3.
        bInicio3.setText(DateUtils.minutesToHHMM(data.getInicio3()));

        //forma de los horarios de los inicios
        final String inicio3=DateUtils.minutesToHHMM(data.getInicio3());
        bInicio3.setText(inicio3);
        // "00:00" splits into 0 and 0, which seeds the picker at midnight.
        final String [] time3=inicio3.split(":");
        final int hour3=Integer.valueOf(time3[0]);
        final int minute3=Integer.valueOf(time3[1]);
        bInicio3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final TimePickerFragment dialog = new TimePickerFragment();
                dialog.setInitialHourMin(hour3, minute3);
                dialog.setTimePickerListener(new TimePickerFragment.TimePickerListener() {
                    @Override
                    public void result(int h, int m) {
                        // 12:00 gives 12*60+0 = 720 minutes.
                        int timeMinutes= h*60+m;

                        ProgramEdit7000 edit7000 = EditionManager.getInstance().currentEdition7000();
                        edit7000.setInicio3(timeMinutes);
                        EditionManager.getInstance().updateEdit7000(edit7000);
                        EditionManager.getInstance().setEditing(true);

                        final String p1= DateUtils.minutesToHHMM(timeMinutes);
                        bInicio3.setText(p1);

                        notify7000ValueChanged();
                    }
                });
                dialog.show(fManager, "inicio3");
            }
        });

        // The fourth start time, written with setInicio4.
        bInicio4.setText(DateUtils.minutesToHHMM(data.getInicio4()));

        //forma de los horarios de los inicios
        final String inicio4=DateUtils.minutesToHHMM(data.getInicio4());
        bInicio4.setText(inicio4);
        // "01:01" gives hour 1 and minute 1 for the picker.
        final String [] time4=inicio4.split(":");
        final int hour4=Integer.valueOf(time4[0]);
        final int minute4=Integer.valueOf(time4[1]);
        bInicio4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final TimePickerFragment dialog = new TimePickerFragment();
                dialog.setInitialHourMin(hour4, minute4);
                dialog.setTimePickerListener(new TimePickerFragment.TimePickerListener() {
                    @Override
                    public void result(int h, int m) {
                        // 1:01 gives 61 minutes, which minutesToHHMM turns back into the button
                        // text.
                        int timeMinutes= h*60+m;

                        ProgramEdit7000 edit7000 = EditionManager.getInstance().currentEdition7000();
                        edit7000.setInicio4(timeMinutes);
                        EditionManager.getInstance().updateEdit7000(edit7000);
                        EditionManager.getInstance().setEditing(true);

                        final String p1= DateUtils.minutesToHHMM(timeMinutes);
                        bInicio4.setText(p1);

                        notify7000ValueChanged();
                    }
                });
                dialog.show(fManager, "inicio4");
            }
        });

        // The fifth start time, written with setInicio5.
        bInicio5.setText(DateUtils.minutesToHHMM(data.getInicio5()));

        //forma de los horarios de los inicios
        final String inicio5=DateUtils.minutesToHHMM(data.getInicio5());
        bInicio5.setText(inicio5);
        // Same colon split as the other start times; the parts seed this button's picker.
        final String [] time5=inicio5.split(":");
        final int hour5=Integer.valueOf(time5[0]);
        final int minute5=Integer.valueOf(time5[1]);
        bInicio5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final TimePickerFragment dialog = new TimePickerFragment();
                dialog.setInitialHourMin(hour5, minute5);
                dialog.setTimePickerListener(new TimePickerFragment.TimePickerListener() {
                    @Override
                    public void result(int h, int m) {
                        // 18:20 gives 18*60+20 = 1100 minutes.
                        int timeMinutes= h*60+m;

                        ProgramEdit7000 edit7000 = EditionManager.getInstance().currentEdition7000();
                        edit7000.setInicio5(timeMinutes);
                        EditionManager.getInstance().updateEdit7000(edit7000);
                        EditionManager.getInstance().setEditing(true);

                        final String p1= DateUtils.minutesToHHMM(timeMinutes);
                        bInicio5.setText(p1);

                        notify7000ValueChanged();
                    }
                });
                dialog.show(fManager, "inicio5");
            }
        });

        // The sixth and last start time, written with setInicio6.
        bInicio6.setText(DateUtils.minutesToHHMM(data.getInicio6()));

        //forma de los horarios de los inicios
        final String inicio6=DateUtils.minutesToHHMM(data.getInicio6());
        bInicio6.setText(inicio6);
        // Same colon split; the captured parts stay fixed for the life of this view.
        final String [] time6=inicio6.split(":");
        final int hour6=Integer.valueOf(time6[0]);
        final int minute6=Integer.valueOf(time6[1]);
        bInicio6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final TimePickerFragment dialog = new TimePickerFragment();
                dialog.setInitialHourMin(hour6, minute6);
                dialog.setTimePickerListener(new TimePickerFragment.TimePickerListener() {
                    @Override
                    public void result(int h, int m) {
                        // 9:15 gives 9*60+15 = 555 minutes.
                        int timeMinutes= h*60+m;

                        ProgramEdit7000 edit7000 = EditionManager.getInstance().currentEdition7000();
                        edit7000.setInicio6(timeMinutes);
                        EditionManager.getInstance().updateEdit7000(edit7000);
                        EditionManager.getInstance().setEditing(true);

                        final String p1= DateUtils.minutesToHHMM(timeMinutes);
                        bInicio6.setText(p1);

                        notify7000ValueChanged();
                    }
                });
                dialog.show(fManager, "inicio6");
            }
        });

        //Days, I paint the view depending on the status and add listeners
        if (programEdit7000.getLunes()==1){
            iLunes.setImageResource(R.drawable.dies_actiu);
            labelLunes.setTextColor(Color.WHITE);
        }else{
            iLunes.setImageResource(R.drawable.dies_no_actiu);
            labelLunes.setTextColor(ContextCompat.getColor(context, R.color.label_invariable));
        }

        // The other six days use the same 1-means-active rule with their own getter.
        if (programEdit7000.getMartes()==1){
            imageMartes.setImageResource(R.drawable.dies_actiu);
            labelMartes.setTextColor(Color.WHITE);
        }else{
            imageMartes.setImageResource(R.drawable.dies_no_actiu);
            labelMartes.setTextColor(ContextCompat.getColor(context, R.color.label_invariable));
        }

        if (programEdit7000.getMiercoles()==1){
            imageMiercoles.setImageResource(R.drawable.dies_actiu);
            labelMiercoles.setTextColor(Color.WHITE);
        }else{
            imageMiercoles.setImageResource(R.drawable.dies_no_actiu);
            labelMiercoles.setTextColor(ContextCompat.getColor(context, R.color.label_invariable));
        }

        if (programEdit7000.getJueves()==1){
            imageJueves.setImageResource(R.drawable.dies_actiu);
            labelJueves.setTextColor(Color.WHITE);
        }else{
            imageJueves.setImageResource(R.drawable.dies_no_actiu);
            labelJueves.setTextColor(ContextCompat.getColor(context, R.color.label_invariable));
        }

        if (programEdit7000.getViernes()==1){
            imageViernes.setImageResource(R.drawable.dies_actiu);
            labelViernes.setTextColor(Color.WHITE);
        }else{
            imageViernes.setImageResource(R.drawable.dies_no_actiu);
            labelViernes.setTextColor(ContextCompat.getColor(context, R.color.label_invariable));
        }

        if (programEdit7000.getSabado()==1){
            imageSabado.setImageResource(R.drawable.dies_actiu);
            labelSabado.setTextColor(Color.WHITE);
        }else{
            imageSabado.setImageResource(R.drawable.dies_no_actiu);
            labelSabado.setTextColor(ContextCompat.getColor(context, R.color.label_invariable));
        }

        if (programEdit7000.getDomingo()==1){
            imageDomingo.setImageResource(R.drawable.dies_actiu);
            labelDomingo.setTextColor(Color.WHITE);
        }else{
            imageDomingo.setImageResource(R.drawable.dies_no_actiu);
            labelDomingo.setTextColor(ContextCompat.getColor(context, R.color.label_invariable));
        }

        // Final aliases of the first day's icon and label, used inside the listener below.
        final ImageView iLunesFinal =iLunes;
        final TextView lLunesLabel=labelLunes;
        iLunes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The edition to write is fetched at tap time.
                ProgramEdit7000 edit7000 = EditionManager.getInstance().currentEdition7000();
                // The toggle direction comes from the static programEdit7000, while the new flag
                // is written to the fetched edition: a flag of 1 becomes 0 with the inactive look,
                // any other value becomes 1 with the active look.
                if (programEdit7000.getLunes()==1){
                    iLunesFinal.setImageResource(R.drawable.dies_no_actiu);
                    lLunesLabel.setTextColor(ContextCompat.getColor(context, R.color.label_invariable));
                    edit7000.setLunes(0);
                }else{
                    iLunesFinal.setImageResource(R.drawable.dies_actiu);
                    lLunesLabel.setTextColor(Color.WHITE);
                    edit7000.setLunes(1);
                }

                // The edition goes back to EditionManager before the change event is posted.
                EditionManager.getInstance().updateEdit7000(edit7000);
                EditionManager.getInstance().setEditing(true);

                notify7000ValueChanged();
            }
        });

        final TextView lMartesLabel=labelMartes;
        final ImageView iMartesFinal =imageMartes;
        imageMartes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ProgramEdit7000 edit7000 = EditionManager.getInstance().currentEdition7000();
                // The second day toggles the same way, with getMartes choosing the direction and
                // setMartes receiving the new flag.
                if (programEdit7000.getMartes()==1){
                    iMartesFinal.setImageResource(R.drawable.dies_no_actiu);
                    lMartesLabel.setTextColor(ContextCompat.getColor(context, R.color.label_invariable));
                    edit7000.setMartes(0);
                }else{
                    iMartesFinal.setImageResource(R.drawable.dies_actiu);
                    lMartesLabel.setTextColor(Color.WHITE);
                    edit7000.setMartes(1);
                }

                EditionManager.getInstance().updateEdit7000(edit7000);
                EditionManager.getInstance().setEditing(true);

                notify7000ValueChanged();
            }
        });

        final TextView lMiercolesLabel=labelMiercoles;
        final ImageView iMiercolesFinal =imageMiercoles;
        imageMiercoles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ProgramEdit7000 edit7000 = EditionManager.getInstance().currentEdition7000();
                // With getMiercoles at 0 a tap writes 1 and shows the active icon; with 1 it
                // writes 0.
                if (programEdit7000.getMiercoles()==1){
                    iMiercolesFinal.setImageResource(R.drawable.dies_no_actiu);
                    lMiercolesLabel.setTextColor(ContextCompat.getColor(context, R.color.label_invariable));
                    edit7000.setMiercoles(0);
                }else{
                    iMiercolesFinal.setImageResource(R.drawable.dies_actiu);
                    lMiercolesLabel.setTextColor(Color.WHITE);
                    edit7000.setMiercoles(1);
                }

                EditionManager.getInstance().updateEdit7000(edit7000);
                EditionManager.getInstance().setEditing(true);

                notify7000ValueChanged();
            }
        });

        final TextView lJuevesLabel=labelJueves;
        final ImageView iJuevesFinal =imageJueves;
        imageJueves.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProgramEdit7000 edit7000 = EditionManager.getInstance().currentEdition7000();
                // getJueves decides the direction here; the written value is always the opposite
                // of what it returned.
                if (programEdit7000.getJueves()==1){
                    iJuevesFinal.setImageResource(R.drawable.dies_no_actiu);
                    lJuevesLabel.setTextColor(ContextCompat.getColor(context, R.color.label_invariable));
                    edit7000.setJueves(0);
                }else{
                    iJuevesFinal.setImageResource(R.drawable.dies_actiu);
                    lJuevesLabel.setTextColor(Color.WHITE);
                    edit7000.setJueves(1);
                }

                EditionManager.getInstance().updateEdit7000(edit7000);
                EditionManager.getInstance().setEditing(true);

                notify7000ValueChanged();
            }
        });


        final TextView lViernesLabel=labelViernes;
        final ImageView iViernesFinal =imageViernes;
        imageViernes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProgramEdit7000 edit7000 = EditionManager.getInstance().currentEdition7000();
                // The fifth day follows the same rule through getViernes and setViernes.
                if (programEdit7000.getViernes()==1){
                    iViernesFinal.setImageResource(R.drawable.dies_no_actiu);
                    lViernesLabel.setTextColor(ContextCompat.getColor(context, R.color.label_invariable));
                    edit7000.setViernes(0);
                }else{
                    iViernesFinal.setImageResource(R.drawable.dies_actiu);
                    lViernesLabel.setTextColor(Color.WHITE);
                    edit7000.setViernes(1);
                }

                EditionManager.getInstance().updateEdit7000(edit7000);
                EditionManager.getInstance().setEditing(true);

                notify7000ValueChanged();
            }
        });


        final TextView lSabadoLabel=labelSabado;
        final ImageView iSabadoFinal =imageSabado;
        imageSabado.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProgramEdit7000 edit7000 = EditionManager.getInstance().currentEdition7000();
                // The sixth day toggles through getSabado and setSabado.
                if (programEdit7000.getSabado()==1){
                    iSabadoFinal.setImageResource(R.drawable.dies_no_actiu);
                    lSabadoLabel.setTextColor(ContextCompat.getColor(context, R.color.label_invariable));
                    edit7000.setSabado(0);
                }else{
                    iSabadoFinal.setImageResource(R.drawable.dies_actiu);
                    lSabadoLabel.setTextColor(Color.WHITE);
                    edit7000.setSabado(1);
                }

                EditionManager.getInstance().updateEdit7000(edit7000);
                EditionManager.getInstance().setEditing(true);

                notify7000ValueChanged();
            }
        });


        final TextView lDomingoLabel=labelDomingo;
        final ImageView iDomingoFinal =imageDomingo;
        imageDomingo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProgramEdit7000 edit7000 = EditionManager.getInstance().currentEdition7000();
                // The last day toggles through getDomingo and setDomingo, then posts the change
                // event like the others.
                if (programEdit7000.getDomingo()==1){
                    iDomingoFinal.setImageResource(R.drawable.dies_no_actiu);
                    lDomingoLabel.setTextColor(ContextCompat.getColor(context, R.color.label_invariable));
                    edit7000.setDomingo(0);
                }else{
                    iDomingoFinal.setImageResource(R.drawable.dies_actiu);
                    lDomingoLabel.setTextColor(Color.WHITE);
                    edit7000.setDomingo(1);
                }

                EditionManager.getInstance().updateEdit7000(edit7000);
                EditionManager.getInstance().setEditing(true);

                notify7000ValueChanged();
            }
        });


        // Positive factors get an explicit plus sign: 15 shows +15%, -10 shows -10% and 0 shows
        // 0%.
        if (programEdit7000.getFactorManual()>0){
            bFactorManual.setText("+" + programEdit7000.getFactorManual() + "%");
        }else{
            bFactorManual.setText(String.valueOf(programEdit7000.getFactorManual()) + "%");
        }

        // Final alias of the factor button for use in the dialog callback.
        final Button bFactorManualFinal= bFactorManual;
        bFactorManual.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog starts at the factor read from programEdit7000 at tap time and
                // accepts values from -999 to 999.
                int factor=programEdit7000.getFactorManual();
                final SimpleNumberDialog dialog = new SimpleNumberDialog(context, factor , 999 , -999);
                dialog.setOnSimpleNumberDialogClickedListener(new SimpleNumberDialog.OnSimpleNumberDialogClickedListener() {
                    @Override
                    public void onNumberDialog(int number) {

                        ProgramEdit7000 edit7000 = EditionManager.getInstance().currentEdition7000();
                        // After an edit the text is the number followed by a percent sign, e.g. 20
                        // shows 20%.
                        bFactorManualFinal.setText(number+"%");

                        edit7000.setFactorManual(number);

                        EditionManager.getInstance().updateEdit7000(edit7000);
                        EditionManager.getInstance().setEditing(true);

                        notify7000ValueChanged();
                    }
                });

                dialog.show(fManager,"fert 3");
            }
        });

        // The post-irrigation text comes already formatted from getPostRiegoValue; how it is
        // parsed back depends on the irrigation units chosen below.
        bPostRiego.setText(programEdit7000.getPostRiegoValue());
        bPostRiego.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time; sectorVal, the integer parsed after StringUtils.onlyNumbers,
                // seeds only the cubic-metre and litre dialogs.
                final String theValue=programEdit7000.getPostRiegoValue();
                final int sectorVal=Integer.valueOf(StringUtils.onlyNumbers(theValue));

                // getUnidadesRiego selects the dialog: 0 hours and minutes, 1 two-part
                // minute/second input, 2 cubic metres, 3 litres; any other value opens nothing.
                // Unit 0 seeds the picker from the button text, so "01:30" opens at 1:30.
                if(data.getUnidadesRiego()==0){
                    final String [] time=bPostRiego.getText().toString().split(":");
                    final TimePickerFragment dialog = new TimePickerFragment();
                    dialog.setInitialHourMin(Integer.valueOf(time[0]), Integer.valueOf(time[1]));
                    dialog.setTimePickerListener(new TimePickerFragment.TimePickerListener() {
                        @Override
                        public void result(int h, int m) {

                            // 1:30 is stored as 1*60+30 = 90 and shown through minutesToHHMM.
                            int timeMinutes= h*60+m;

                            final String p1= DateUtils.minutesToHHMM(timeMinutes);
                            bPostRiego.setText(p1);

                            ProgramEdit7000 edit7000 = EditionManager.getInstance().currentEdition7000();
                            edit7000.setPostRiego(timeMinutes);
                            EditionManager.getInstance().updateEdit7000(edit7000);
                            EditionManager.getInstance().setEditing(true);

                            notify7000ValueChanged();
                        }
                    });
                    dialog.show(fManager, "s hh:mm");
                }else if(data.getUnidadesRiego()==1){
                    final MinuteSecondlDialog dialog = new MinuteSecondlDialog();
                    // StringUtils.mmssUnits splits the current value into two parts, which are
                    // read as integers to seed the dialog.
                    String[] time=StringUtils.mmssUnits(theValue);
                    dialog.setValue(Integer.valueOf(time[0]),Integer.valueOf(time[1]));
                    dialog.setCallback(new MinuteSecondlDialog.MMSSTimeCallback() {
                        @Override
                        public void resultValue(int hours, int minutes) {
                            // Whatever the parameter names, the two values are shown with ' and "
                            // marks and stored as first*60+second: 2 and 15 give 135.
                            bPostRiego.setText(hours + "' " + minutes + "\"");
                            ProgramEdit7000 edit7000 = EditionManager.getInstance().currentEdition7000();
                            int val=hours*60;
                            edit7000.setPostRiego(val+minutes);
                            EditionManager.getInstance().updateEdit7000(edit7000);
                            EditionManager.getInstance().setEditing(true);
                            notify7000ValueChanged();
                        }
                    });
                    dialog.show(fManager, "hh mm");

                }else if(data.getUnidadesRiego()==2){
                    // Cubic metres from 0 to 9999, seeded with sectorVal; a confirmed 40 shows as
                    // 40 m3 and is stored as 40.
                    final SimpleNumberDialog dialog = new SimpleNumberDialog(context, sectorVal, 9999, 0);
                    dialog.setOnSimpleNumberDialogClickedListener(new SimpleNumberDialog.OnSimpleNumberDialogClickedListener() {
                        @Override
                        public void onNumberDialog(int number) {
                            bPostRiego.setText(String.valueOf(number)+ " m3");
                            ProgramEdit7000 edit7000 = EditionManager.getInstance().currentEdition7000();
                            edit7000.setPostRiego(number);
                            EditionManager.getInstance().updateEdit7000(edit7000);
                            EditionManager.getInstance().setEditing(true);
                            notify7000ValueChanged();
                        }
                    });
                    dialog.show(fManager, "nums");
                }else if(data.getUnidadesRiego()==3){
                    // Litres use the same 0 to 9999 range; the value is stored as entered and the
                    // button shows e.g. 500 l.
                    final SimpleNumberDialog dialog = new SimpleNumberDialog(context, sectorVal, 9999, 0);
                    dialog.setOnSimpleNumberDialogClickedListener(new SimpleNumberDialog.OnSimpleNumberDialogClickedListener() {
                        @Override
                        public void onNumberDialog(int number) {
                            bPostRiego.setText(String.valueOf(number)+ " l");
                            ProgramEdit7000 edit7000 = EditionManager.getInstance().currentEdition7000();
                            edit7000.setPostRiego(number);
                            EditionManager.getInstance().updateEdit7000(edit7000);
                            EditionManager.getInstance().setEditing(true);
                            notify7000ValueChanged();
                        }
                    });
                    dialog.show(fManager, "nums2");
                }

            }
        });

        // The pH reference is shown with a pH suffix appended to the model's text.
        final String phRef=programEdit7000.getRefPhValue() + " pH";
        bRefPH.setText(phRef);

        bRefPH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final DecimalDialog dialog = new DecimalDialog();

                // The text may use a comma or a dot as separator; both become a dot before the
                // split, so "6,5" gives the parts 6 and 5 that seed the dialog.
                String [] s=programEdit7000.getRefPhValue().replace(",",".").split("\\.");

                dialog.setEnterAndDecimal(2, 1,Integer.valueOf(s[0]),Integer.valueOf(s[1]));

                dialog.setCallback(new DecimalDialog.DecimalDialogClickListener() {
                    @Override
                    public void resultValue(String value, int entero, int decimal) {
                        // The dialog's value string is shown as returned, with the pH suffix
                        // added.
                        bRefPH.setText(value + " pH");
                        ProgramEdit7000 edit7000 = EditionManager.getInstance().currentEdition7000();
                        //for like 7.1
                        int refValue=Integer.valueOf(value.replace(",",""));
                        // refValue removes commas and parses the rest, so a value of 6,5 is stored
                        // as 65, keeping one implied decimal.
                        edit7000.setReferenchaPH(refValue);
                        EditionManager.getInstance().updateEdit7000(edit7000);
                        EditionManager.getInstance().setEditing(true);

                        notify7000ValueChanged();
                    }
                });
                dialog.show(fManager, "Ph");
            }
        });

        // The two CE references and two CE input points show strings built by the program, each
        // parsed back from the button text when tapped.
        final String ref1=data.getPuntoReferenciaEntrada1String();
        bRefCE1.setText(ref1);

        final String ref2=data.getPuntoReferenciaEntrada2String();
        bRefCE2.setText(ref2);

        final String cePoint1=data.getPuntoEntrada1String();
        bPuntoCEEntrada1.setText(cePoint1);

        final String cePoint2=data.getPuntoEntrada2String();
        bPuntoCEEntrada2.setText(cePoint2);

        bRefCE1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog is seeded from the button text: " mS" is stripped and a comma becomes
                // a dot, so "2,5 mS" gives the parts 2 and 5.
                String val=bRefCE1.getText().toString().replace(" mS","").replace(",",".");

                String [] s=val.split("\\.");

                final DecimalDialog dialog = new DecimalDialog();
                // Text without a separator, e.g. "3", seeds the dialog with 3 and a decimal part
                // of 0.
                if (s.length > 1) {
                    dialog.setEnterAndDecimal(2, 1, Integer.valueOf(s[0]), Integer.valueOf(s[1]));
                }else{
                    dialog.setEnterAndDecimal(2, 1, Integer.valueOf(val), 0);
                }

                dialog.setCallback(new DecimalDialog.DecimalDialogClickListener() {
                    @Override
                    public void resultValue(String value, int entero, int decimal) {
                        // The returned value is shown with the mS suffix, which the next tap
                        // strips again.
                        bRefCE1.setText(value + " mS");
                        ProgramEdit7000 edit7000 = EditionManager.getInstance().currentEdition7000();
                        //for like 7.1
                        int refValue=Integer.valueOf(value.replace(",",""));
                        // Stored without the comma, so 2,5 becomes 25.
                        edit7000.setPuntoReferencia1(refValue);
                        EditionManager.getInstance().updateEdit7000(edit7000);
                        EditionManager.getInstance().setEditing(true);

                        notify7000ValueChanged();
                    }
                });
                dialog.show(fManager,"ref ce 1");
            }
        });

        // The second CE reference uses the same parsing as the first and is written with
        // setPuntoReferencia2.
        bRefCE2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String val=bRefCE2.getText().toString().replace(" mS","").replace(",",".");

                String [] s=val.split("\\.");

                final DecimalDialog dialog = new DecimalDialog();
                if (s.length > 1) {
                    dialog.setEnterAndDecimal(2, 1, Integer.valueOf(s[0]), Integer.valueOf(s[1]));
                }else{
                    dialog.setEnterAndDecimal(2, 1, Integer.valueOf(val), 0);
                }

                dialog.setCallback(new DecimalDialog.DecimalDialogClickListener() {
                    @Override
                    public void resultValue(String value, int entero, int decimal) {
                        bRefCE2.setText(value + " mS");
                        ProgramEdit7000 edit7000 = EditionManager.getInstance().currentEdition7000();
                        //for like 7.1
                        int refValue=Integer.valueOf(value.replace(",",""));
                        edit7000.setPuntoReferencia2(refValue);
                        EditionManager.getInstance().updateEdit7000(edit7000);
                        EditionManager.getInstance().setEditing(true);

                        notify7000ValueChanged();
                    }
                });
                dialog.show(fManager,"ref ce 2");
            }
        });


        // The first CE input point is parsed from its button text like the references and is
        // written with setPuntoEntrada1.
        bPuntoCEEntrada1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                String val=bPuntoCEEntrada1.getText().toString().replace(" mS","").replace(",",".");

                String [] s=val.split("\\.");

                final DecimalDialog dialog = new DecimalDialog();
                if (s.length > 1) {
                    dialog.setEnterAndDecimal(2, 1, Integer.valueOf(s[0]), Integer.valueOf(s[1]));
                }else{
                    dialog.setEnterAndDecimal(2, 1, Integer.valueOf(val), 0);
                }

                dialog.setCallback(new DecimalDialog.DecimalDialogClickListener() {
                    @Override
                    public void resultValue(String value, int entero, int decimal) {
                        bPuntoCEEntrada1.setText(value + " mS");
                        ProgramEdit7000 edit7000 = EditionManager.getInstance().currentEdition7000();
                        //for like 7.1
                        int refValue=Integer.valueOf(value.replace(",",""));
                        edit7000.setPuntoEntrada1(refValue);
                        EditionManager.getInstance().updateEdit7000(edit7000);
                        EditionManager.getInstance().setEditing(true);

                        notify7000ValueChanged();
                    }
                });
                dialog.show(fManager,"ref punto ce 1");
            }
        });

        // Second CE input point: "1,2 mS" seeds the dialog with 1 and 2, and a confirmed 1,2 is
        // stored as 12 through setPuntoEntrada2.
        bPuntoCEEntrada2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String val=bPuntoCEEntrada2.getText().toString().replace(" mS","").replace(",",".");

                String [] s=val.split("\\.");

                final DecimalDialog dialog = new DecimalDialog();
                if (s.length > 1) {
                    dialog.setEnterAndDecimal(2, 1, Integer.valueOf(s[0]), Integer.valueOf(s[1]));
                }else{
                    dialog.setEnterAndDecimal(2, 1, Integer.valueOf(val), 0);
                }

                dialog.setCallback(new DecimalDialog.DecimalDialogClickListener() {
                    @Override
                    public void resultValue(String value, int entero, int decimal) {
                        bPuntoCEEntrada2.setText(value + " mS");
                        ProgramEdit7000 edit7000 = EditionManager.getInstance().currentEdition7000();
                        //for like 7.1
                        int refValue=Integer.valueOf(value.replace(",",""));
                        edit7000.setPuntoEntrada2(refValue);
                        EditionManager.getInstance().updateEdit7000(edit7000);
                        EditionManager.getInstance().setEditing(true);

                        notify7000ValueChanged();
                    }
                });
                dialog.show(fManager,"ref punto ce 2");
            }
        });



        final LinearLayout lCe1=v.findViewById(R.id.l_edit_container_7000_ce_entrada1);
        final LinearLayout lCe2=v.findViewById(R.id.l_edit_container_7000_ce_entrada2);
        final LinearLayout lCe3=v.findViewById(R.id.l_edit_container_7000_ce2);

        //if 0 no ce then hide those
        if (data.getRegularEntradaCE()==0){
            lCe1.setVisibility(View.GONE);
            lCe2.setVisibility(View.GONE);
            lCe3.setVisibility(View.GONE);
        }else {
            // Any nonzero getRegularEntradaCE, e.g. 1 or 2, shows all three CE containers
            // together.
            lCe1.setVisibility(View.VISIBLE);
            lCe2.setVisibility(View.VISIBLE);
            lCe3.setVisibility(View.VISIBLE);
        }

        // Only sectors whose value is above 0 get a row, so a sector with value 0 is neither shown
        // nor editable here.
        for (ProgramEdit7000Sector ps:data.getSectors()) {
            if(ps.getValor() > 0) {
                // One row per sector with three buttons: sector number, value and pre-irrigation.
                View row = inflater.inflate(R.layout.row_edit_7000_sectors, null);

                final Button bFactorValueSector1 = row.findViewById(R.id.b_edit_7000_factor_value1);
                final Button bFactorValueSector2 = row.findViewById(R.id.b_edit_7000_factor_value2);
                final Button bFactorValueSector3 = row.findViewById(R.id.b_edit_7000_factor_value3);

                bFactorValueSector1.setText(String.valueOf(ps.getSector()));
                // The value and pre-irrigation texts are formatted by the program from the raw
                // integers.
                bFactorValueSector2.setText(data.getSectorValue(Integer.valueOf(ps.getValor())));
                bFactorValueSector3.setText(data.getSectorPreRegValue(Integer.valueOf(ps.getPreRiego())));

                lSectorsAddContainer.addView(row);

                bFactorValueSector1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Sector-number dialog bounded 0 to 200, starting from the sector's
                        // current number.
                        final SimpleNumberDialog dialog = new SimpleNumberDialog(context, Integer.valueOf(ps.getSector()), 200, 0);
                        dialog.setOnSimpleNumberDialogClickedListener(new SimpleNumberDialog.OnSimpleNumberDialogClickedListener() {
                            @Override
                            public void onNumberDialog(int number) {
                                ProgramEdit7000 edit7000 = EditionManager.getInstance().currentEdition7000();
                                bFactorValueSector1.setText(String.valueOf(number));

                                // ps is the object from data's sector list; it is changed in place
                                // and then passed to updateSector on the current edition.
                                ps.setSector(number);

                                edit7000.updateSector(ps);

                                EditionManager.getInstance().updateEdit7000(edit7000);
                                EditionManager.getInstance().setEditing(true);

                                notify7000ValueChanged();
                            }
                        });

                        // The tag includes the sector number, e.g. num7 for sector 7.
                        dialog.show(fManager,"num" + ps.getSector());
                    }
                });

                bFactorValueSector2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Read at tap time, so it reflects earlier edits made through this button.
                        final int sectorVal=Integer.valueOf(ps.getValor());

                        // The units decide the editor: 0 a DoubleTimeDialog, 1 a two-part
                        // minute/second dialog, 2 cubic metres, 3 litres; other values open
                        // nothing.
                        if(data.getUnidadesRiego()==0){

                            //dialog with hh:mm
                            final DoubleTimeDialog dialog = new DoubleTimeDialog();
                            dialog.setCallback(new DoubleTimeDialog.DoubleTimeDialogClickListener() {
                                @Override
                                public void resultValue(String value, int minutes) {
                                    // The dialog returns both a display string and a minute count;
                                    // the count is stored and the string shown on the button as
                                    // returned.
                                    ProgramEdit7000 edit7000 = EditionManager.getInstance().currentEdition7000();

                                    ps.setValor(minutes);

                                    edit7000.updateSector(ps);

                                    EditionManager.getInstance().updateEdit7000(edit7000);
                                    EditionManager.getInstance().setEditing(true);

                                    bFactorValueSector2.setText(value);
                                    notify7000ValueChanged();

                                }
                            });
                            // The start value is handed over after show, through
                            // setValue(sectorVal).
                            dialog.show(fManager,"s hh:mm");
                            dialog.setValue(sectorVal);

                        }else if(data.getUnidadesRiego()==1){
                            final MinuteSecondlDialog dialog = new MinuteSecondlDialog();

                            int val=ps.getValor();
                            // The stored value is split by 60 into two parts: 150 gives 2 and 30.
                            dialog.setValue(Integer.valueOf(val)/60 ,Integer.valueOf(val)%60);
                            dialog.setCallback(new MinuteSecondlDialog.MMSSTimeCallback() {
                                @Override
                                public void resultValue(int hours, int minutes) {
                                    ProgramEdit7000 edit7000 = EditionManager.getInstance().currentEdition7000();

                                    // Recombined as first*60+second, so 2 and 30 give back 150.
                                    ps.setValor(hours*60+minutes);

                                    edit7000.updateSector(ps);
                                    bFactorValueSector2.setText(hours + "' " + minutes + "\"");

                                    EditionManager.getInstance().updateEdit7000(edit7000);
                                    EditionManager.getInstance().setEditing(true);
                                    notify7000ValueChanged();
                                }
                            });
                            dialog.show(fManager, "hh mm");
                        }else if(data.getUnidadesRiego()==2){
                            // Range 0 to 9999, seeded with the sector's value and shown with an m3
                            // suffix.
                            final SimpleNumberDialog dialog = new SimpleNumberDialog(context, Integer.valueOf(ps.getValor()), 9999, 0);
                            dialog.setOnSimpleNumberDialogClickedListener(new SimpleNumberDialog.OnSimpleNumberDialogClickedListener() {
                                @Override
                                public void onNumberDialog(int number) {
                                    bFactorValueSector2.setText(String.valueOf(number)+ " m3");
                                    ProgramEdit7000 edit7000 = EditionManager.getInstance().currentEdition7000();
                                    ps.setValor(number);
                                    edit7000.updateSector(ps);
                                    EditionManager.getInstance().updateEdit7000(edit7000);
                                    EditionManager.getInstance().setEditing(true);
                                    notify7000ValueChanged();
                                }
                            });
                            dialog.show(fManager, "num" + ps.getSector());
                        }else if(data.getUnidadesRiego()==3){
                            // Same range for litres, shown with an l suffix.
                            final SimpleNumberDialog dialog = new SimpleNumberDialog(context, Integer.valueOf(ps.getValor()), 9999, 0);
                            dialog.setOnSimpleNumberDialogClickedListener(new SimpleNumberDialog.OnSimpleNumberDialogClickedListener() {
                                @Override
                                public void onNumberDialog(int number) {
                                    bFactorValueSector2.setText(String.valueOf(number)+ " l");
                                    ProgramEdit7000 edit7000 = EditionManager.getInstance().currentEdition7000();
                                    ps.setValor(number);
                                    edit7000.updateSector(ps);
                                    EditionManager.getInstance().updateEdit7000(edit7000);
                                    EditionManager.getInstance().setEditing(true);
                                    notify7000ValueChanged();
                                }
                            });
                            dialog.show(fManager, "num" + ps.getSector());
                        }

                    }
                });

                // Pre-irrigation for this sector, with the same unit switch as the value button
                // but written through setPreRiego.
                bFactorValueSector3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(data.getUnidadesRiego()==0){

                            //dialog with hh:mm
                            final DoubleTimeDialog dialog = new DoubleTimeDialog();
                            dialog.setCallback(new DoubleTimeDialog.DoubleTimeDialogClickListener() {
                                @Override
                                public void resultValue(String value, int minutes) {
                                    ProgramEdit7000 edit7000 = EditionManager.getInstance().currentEdition7000();

                                    ps.setPreRiego(minutes);

                                    edit7000.updateSector(ps);

                                    EditionManager.getInstance().updateEdit7000(edit7000);
                                    EditionManager.getInstance().setEditing(true);

                                    bFactorValueSector3.setText(value);
                                    notify7000ValueChanged();

                                }
                            });
                            dialog.show(fManager,"s hh:mm preriego");
                            // As with the value button, the start value is passed after show.
                            dialog.setValue(ps.getPreRiego());

                        }else if(data.getUnidadesRiego()==1){
                            final MinuteSecondlDialog dialog = new MinuteSecondlDialog();

                            int val=ps.getPreRiego();
                            // 45 gives 0 and 45 for the two fields.
                            dialog.setValue(val/60 ,val%60);
                            dialog.setCallback(new MinuteSecondlDialog.MMSSTimeCallback() {
                                @Override
                                public void resultValue(int hours, int minutes) {
                                    ProgramEdit7000 edit7000 = EditionManager.getInstance().currentEdition7000();

                                    // 0 and 45 recombine to 45.
                                    ps.setPreRiego(hours*60+minutes);

                                    edit7000.updateSector(ps);
                                    bFactorValueSector3.setText(hours + "' " + minutes + "\"");

                                    EditionManager.getInstance().updateEdit7000(edit7000);
                                    EditionManager.getInstance().setEditing(true);
                                    notify7000ValueChanged();
                                }
                            });
                            dialog.show(fManager, "mm ss");
                        }else if(data.getUnidadesRiego()==2){
                            // Pre-irrigation in cubic metres, 0 to 9999, seeded with the current
                            // pre-irrigation.
                            final SimpleNumberDialog dialog = new SimpleNumberDialog(context, ps.getPreRiego(), 9999, 0);
                            dialog.setOnSimpleNumberDialogClickedListener(new SimpleNumberDialog.OnSimpleNumberDialogClickedListener() {
                                @Override
                                public void onNumberDialog(int number) {
                                    bFactorValueSector3.setText(String.valueOf(number)+ " m3");
                                    ProgramEdit7000 edit7000 = EditionManager.getInstance().currentEdition7000();
                                    ps.setPreRiego(number);
                                    edit7000.updateSector(ps);
                                    EditionManager.getInstance().updateEdit7000(edit7000);
                                    EditionManager.getInstance().setEditing(true);
                                    notify7000ValueChanged();
                                }
                            });
                            dialog.show(fManager, "num" + ps.getSector());
                        }else if(data.getUnidadesRiego()==3){
                            // Pre-irrigation in litres with the same bounds.
                            final SimpleNumberDialog dialog = new SimpleNumberDialog(context, ps.getPreRiego(), 9999, 0);
                            dialog.setOnSimpleNumberDialogClickedListener(new SimpleNumberDialog.OnSimpleNumberDialogClickedListener() {
                                @Override
                                public void onNumberDialog(int number) {
                                    bFactorValueSector3.setText(String.valueOf(number)+ " l");
                                    ProgramEdit7000 edit7000 = EditionManager.getInstance().currentEdition7000();
                                    ps.setPreRiego(number);
                                    edit7000.updateSector(ps);
                                    EditionManager.getInstance().updateEdit7000(edit7000);
                                    EditionManager.getInstance().setEditing(true);
                                    notify7000ValueChanged();
                                }
                            });
                            dialog.show(fManager, "num" + ps.getSector());
                        }
                    }
                });
            }
        }

        // Adds an empty row for a new sector, limited by the number of sectors that already have a
        // value.
        addSector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ProgramEdit7000 edit7000 = EditionManager.getInstance().currentEdition7000();
                //count the sectors already in use, at most 32
                int countSectors=0;
                // Counts only sectors with a value above 0, the same test that decided which rows
                // were built.
                for (ProgramEdit7000Sector ps:edit7000.getSectors()) {
                    if(ps.getValor() > 0) {
                        countSectors++;
                    }
                }

                // With 32 or more such sectors the tap does nothing; with 31 one more row is
                // added.
                if (countSectors < 32 ) {

                    // The new row's buttons keep the texts defined in row_edit_7000_sectors until
                    // a dialog sets them.
                    View row = inflater.inflate(R.layout.row_edit_7000_sectors, null);

                    // The new sector's id is one more than the list size, e.g. 6 when the edition
                    // holds 5 sectors. It is not placed in the edition here; it is handed over
                    // only when a dialog below calls addOrUpdateSector.
                    ProgramEdit7000Sector ps = new ProgramEdit7000Sector();
                    ps.setId(edit7000.getSectors().size() + 1 );

                    // The row appears at once, while the sector lives only in this listener's
                    // local ps until a value is confirmed.
                    lSectorsAddContainer.addView(row);

                    final Button bFactorValueSector1 = row.findViewById(R.id.b_edit_7000_factor_value1);

                    bFactorValueSector1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Sector number 0 to 200, seeded with ps.getSector().
                            final SimpleNumberDialog dialog = new SimpleNumberDialog(context, Integer.valueOf(ps.getSector()), 200, 0);
                            dialog.setOnSimpleNumberDialogClickedListener(new SimpleNumberDialog.OnSimpleNumberDialogClickedListener() {
                                @Override
                                public void onNumberDialog(int number) {
                                    bFactorValueSector1.setText(String.valueOf(number));

                                    ps.setSector(number);

                                    // Each confirmation on this row passes the same ps object to
                                    // addOrUpdateSector.
                                    edit7000.addOrUpdateSector(ps);

                                    EditionManager.getInstance().updateEdit7000(edit7000);
                                    EditionManager.getInstance().setEditing(true);

                                    notify7000ValueChanged();
                                }
                            });

                            dialog.show(fManager,"num" + ps.getSector());

                        }
                    });

                    final int sectorVal=Integer.valueOf(ps.getValor());
                    final Button bFactorValueSector2 = row.findViewById(R.id.b_edit_7000_factor_value2);

                    bFactorValueSector2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Read at tap time so the dialog reflects values already entered on
                            // this row.
                            final int sectorVal=Integer.valueOf(ps.getValor());

                            // Unit 0 uses a time picker seeded from the button text.
                            if(data.getUnidadesRiego()==0){
                                final TimePickerFragment dialog = new TimePickerFragment();
                                final String [] time=bFactorValueSector2.getText().toString().split(":");
                                // The placeholder "---" seeds the picker at 00:00; any other text
                                // must be hours and minutes separated by a colon, e.g. "00:45"
                                // gives 0 and 45.
                                if(bFactorValueSector2.getText().toString().equalsIgnoreCase("---")) {
                                    final String [] time00=("00:00").split(":");
                                    dialog.setInitialHourMin(Integer.valueOf(time00[0]), Integer.valueOf(time00[1]));
                                }else{
                                    dialog.setInitialHourMin(Integer.valueOf(time[0]), Integer.valueOf(time[1]));
                                }

                                dialog.setTimePickerListener(new TimePickerFragment.TimePickerListener() {
                                    @Override
                                    public void result(int h, int m) {

                                        // 5:30 gives 330 minutes, stored as the value and shown
                                        // through minutesToHHMM.
                                        int timeMinutes= h*60+m;

                                        ProgramEdit7000 edit7000 = EditionManager.getInstance().currentEdition7000();

                                        ps.setValor(timeMinutes);

                                        edit7000.addOrUpdateSector(ps);

                                        EditionManager.getInstance().updateEdit7000(edit7000);
                                        EditionManager.getInstance().setEditing(true);


                                        final String p1= DateUtils.minutesToHHMM(timeMinutes);
                                        bFactorValueSector2.setText(p1);

                                        notify7000ValueChanged();
                                    }
                                });

                                dialog.show(fManager, "s hh:mm");

                            }else if(data.getUnidadesRiego()==1){
                                final MinuteSecondlDialog dialog = new MinuteSecondlDialog();

                                int val=ps.getValor();
                                // 100 gives 1 and 40 for the two fields.
                                dialog.setValue(val/60 ,val%60);
                                dialog.setCallback(new MinuteSecondlDialog.MMSSTimeCallback() {
                                    @Override
                                    public void resultValue(int hours, int minutes) {

                                        ProgramEdit7000 edit7000 = EditionManager.getInstance().currentEdition7000();

                                        // 1 and 40 recombine to 100.
                                        ps.setValor(hours*60+minutes);

                                        edit7000.addOrUpdateSector(ps);
                                        bFactorValueSector2.setText(hours + "' " + minutes + "\"");

                                        EditionManager.getInstance().updateEdit7000(edit7000);
                                        EditionManager.getInstance().setEditing(true);
                                        notify7000ValueChanged();
                                    }
                                });
                                dialog.show(fManager, "hh mm");
                            }else if(data.getUnidadesRiego()==2){
                                // Cubic metres, 0 to 9999, shown with an m3 suffix.
                                final SimpleNumberDialog dialog = new SimpleNumberDialog(context, Integer.valueOf(ps.getValor()), 9999, 0);
                                dialog.setOnSimpleNumberDialogClickedListener(new SimpleNumberDialog.OnSimpleNumberDialogClickedListener() {
                                    @Override
                                    public void onNumberDialog(int number) {
                                        bFactorValueSector2.setText(String.valueOf(number)+ " m3");
                                        ProgramEdit7000 edit7000 = EditionManager.getInstance().currentEdition7000();
                                        ps.setValor(number);
                                        edit7000.addOrUpdateSector(ps);
                                        EditionManager.getInstance().updateEdit7000(edit7000);
                                        EditionManager.getInstance().setEditing(true);
                                        notify7000ValueChanged();
                                    }
                                });
                                dialog.show(fManager, "num" + ps.getSector());
                            }else if(data.getUnidadesRiego()==3){
                                // Litres, 0 to 9999, shown with an l suffix.
                                final SimpleNumberDialog dialog = new SimpleNumberDialog(context, Integer.valueOf(ps.getValor()), 9999, 0);
                                dialog.setOnSimpleNumberDialogClickedListener(new SimpleNumberDialog.OnSimpleNumberDialogClickedListener() {
                                    @Override
                                    public void onNumberDialog(int number) {
                                        bFactorValueSector2.setText(String.valueOf(number)+ " l");
                                        ProgramEdit7000 edit7000 = EditionManager.getInstance().currentEdition7000();
                                        ps.setValor(number);
                                        edit7000.addOrUpdateSector(ps);
                                        EditionManager.getInstance().updateEdit7000(edit7000);
                                        EditionManager.getInstance().setEditing(true);
                                        notify7000ValueChanged();
                                    }
                                });
                                dialog.show(fManager, "num" + ps.getSector());
                            }
                        }
                    });


                    final Button bFactorValueSector3 = row.findViewById(R.id.b_edit_7000_factor_value3);

                    bFactorValueSector3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Pre-irrigation read at tap time; for unit 0 it is split into hours
                            // and minutes to seed the picker, e.g. 95 gives 1 and 35.
                            final int sectorVal=ps.getPreRiego();

                            if(data.getUnidadesRiego()==0){
                                final TimePickerFragment dialog = new TimePickerFragment();
                                //pre-irrigation is stored in minutes
                                dialog.setInitialHourMin(sectorVal/60, sectorVal%60);
                                dialog.setTimePickerListener(new TimePickerFragment.TimePickerListener() {
                                    @Override
                                    public void result(int h, int m) {

                                        // 2:05 gives 125 minutes for setPreRiego.
                                        int timeMinutes= h*60+m;

                                        ProgramEdit7000 edit7000 = EditionManager.getInstance().currentEdition7000();

                                        ps.setPreRiego(timeMinutes);

                                        edit7000.addOrUpdateSector(ps);

                                        EditionManager.getInstance().updateEdit7000(edit7000);
                                        EditionManager.getInstance().setEditing(true);


                                        final String p1= DateUtils.minutesToHHMM(timeMinutes);
                                        bFactorValueSector3.setText(p1);

                                        notify7000ValueChanged();
                                    }
                                });

                                dialog.show(fManager, "s hh:mm");

                            }else if(data.getUnidadesRiego()==1){
                                final MinuteSecondlDialog dialog = new MinuteSecondlDialog();

                                int val=ps.getPreRiego();
                                // 75 gives 1 and 15 for the two fields.
                                dialog.setValue(val/60 ,val%60);
                                dialog.setCallback(new MinuteSecondlDialog.MMSSTimeCallback() {
                                    @Override
                                    public void resultValue(int hours, int minutes) {

                                        ProgramEdit7000 edit7000 = EditionManager.getInstance().currentEdition7000();

                                        ps.setPreRiego(hours*60+minutes);

                                        edit7000.addOrUpdateSector(ps);
                                        bFactorValueSector3.setText(hours + "' " + minutes + "\"");

                                        EditionManager.getInstance().updateEdit7000(edit7000);
                                        EditionManager.getInstance().setEditing(true);
                                        notify7000ValueChanged();
                                    }
                                });
                                dialog.show(fManager, "hh mm");
                            }else if(data.getUnidadesRiego()==2){
                                // Pre-irrigation in cubic metres for the new sector.
                                final SimpleNumberDialog dialog = new SimpleNumberDialog(context, ps.getPreRiego(), 9999, 0);
                                dialog.setOnSimpleNumberDialogClickedListener(new SimpleNumberDialog.OnSimpleNumberDialogClickedListener() {
                                    @Override
                                    public void onNumberDialog(int number) {
                                        bFactorValueSector3.setText(String.valueOf(number)+ " m3");
                                        ProgramEdit7000 edit7000 = EditionManager.getInstance().currentEdition7000();
                                        ps.setPreRiego(number);
                                        edit7000.addOrUpdateSector(ps);
                                        EditionManager.getInstance().updateEdit7000(edit7000);
                                        EditionManager.getInstance().setEditing(true);
                                        notify7000ValueChanged();
                                    }
                                });
                                dialog.show(fManager, "num" + ps.getSector());
                            }else if(data.getUnidadesRiego()==3){
                                // Pre-irrigation in litres for the new sector.
                                final SimpleNumberDialog dialog = new SimpleNumberDialog(context, ps.getPreRiego(), 9999, 0);
                                dialog.setOnSimpleNumberDialogClickedListener(new SimpleNumberDialog.OnSimpleNumberDialogClickedListener() {
                                    @Override
                                    public void onNumberDialog(int number) {
                                        bFactorValueSector3.setText(String.valueOf(number)+ " l");
                                        ProgramEdit7000 edit7000 = EditionManager.getInstance().currentEdition7000();
                                        ps.setPreRiego(number);
                                        edit7000.addOrUpdateSector(ps);
                                        EditionManager.getInstance().updateEdit7000(edit7000);
                                        EditionManager.getInstance().setEditing(true);
                                        notify7000ValueChanged();
                                    }
                                });
                                dialog.show(fManager, "num" + ps.getSector());
                            }
                        }
                    });

                }


            }
        });


        // EMV CONTROL
        final LinearLayout l_edit_7000_ce_cont1=v.findViewById(R.id.l_edit_7000_ce_cont1);
        // Rows holding the CE proportion buttons; the code reveals row 1 from 1 fertilizer, row 2
        // from 4 and row 3 from 7.
        final LinearLayout l_edit_7000_ce_cont2=v.findViewById(R.id.l_edit_7000_ce_cont2);
        final LinearLayout l_edit_7000_ce_cont3=v.findViewById(R.id.l_edit_7000_ce_cont3);


        final Button b_edit_7000_fert_prop1=v.findViewById(R.id.b_edit_7000_fert_prop1);
        final Button b_edit_7000_fert_prop2=v.findViewById(R.id.b_edit_7000_fert_prop2);
        final Button b_edit_7000_fert_prop3=v.findViewById(R.id.b_edit_7000_fert_prop3);
        final Button b_edit_7000_fert_prop4=v.findViewById(R.id.b_edit_7000_fert_prop4);
        final Button b_edit_7000_fert_prop5=v.findViewById(R.id.b_edit_7000_fert_prop5);
        final Button b_edit_7000_fert_prop6=v.findViewById(R.id.b_edit_7000_fert_prop6);
        final Button b_edit_7000_fert_prop7=v.findViewById(R.id.b_edit_7000_fert_prop7);
        final Button b_edit_7000_fert_prop8=v.findViewById(R.id.b_edit_7000_fert_prop8);

        // Texts are set for all eight fertilizers regardless of how many are in use, so
        // getFertilizantes() must hold at least eight entries; a proportion of 40 shows 3 - 40% on
        // the third button.
        b_edit_7000_fert_prop1.setText("1 - "+programEdit7000.getFertilizantes().get(0).getProporcionCE()+"%");
        b_edit_7000_fert_prop2.setText("2 - "+programEdit7000.getFertilizantes().get(1).getProporcionCE()+"%");
        b_edit_7000_fert_prop3.setText("3 - "+programEdit7000.getFertilizantes().get(2).getProporcionCE()+"%");
        b_edit_7000_fert_prop4.setText("4 - "+programEdit7000.getFertilizantes().get(3).getProporcionCE()+"%");
        b_edit_7000_fert_prop5.setText("5 - "+programEdit7000.getFertilizantes().get(4).getProporcionCE()+"%");
        b_edit_7000_fert_prop6.setText("6 - "+programEdit7000.getFertilizantes().get(5).getProporcionCE()+"%");
        b_edit_7000_fert_prop7.setText("7 - "+programEdit7000.getFertilizantes().get(6).getProporcionCE()+"%");
        b_edit_7000_fert_prop8.setText("8 - "+programEdit7000.getFertilizantes().get(7).getProporcionCE()+"%");

        // Every button starts INVISIBLE, keeping its space, and every row GONE; the blocks below
        // reveal as many as getNumFertilizantesCE() allows. With 5, rows 1 and 2 and buttons 1 to
        // 5 become visible while button 6 stays invisible.
        b_edit_7000_fert_prop1.setVisibility(View.INVISIBLE);
        b_edit_7000_fert_prop2.setVisibility(View.INVISIBLE);
        b_edit_7000_fert_prop3.setVisibility(View.INVISIBLE);
        b_edit_7000_fert_prop4.setVisibility(View.INVISIBLE);
        b_edit_7000_fert_prop5.setVisibility(View.INVISIBLE);
        b_edit_7000_fert_prop6.setVisibility(View.INVISIBLE);
        b_edit_7000_fert_prop7.setVisibility(View.INVISIBLE);
        b_edit_7000_fert_prop8.setVisibility(View.INVISIBLE);

        l_edit_7000_ce_cont1.setVisibility(View.GONE);
        l_edit_7000_ce_cont2.setVisibility(View.GONE);
        l_edit_7000_ce_cont3.setVisibility(View.GONE);


        // A count of 0 leaves the whole section hidden; 1 or more reveals row 1 and the first
        // button.
        if(programEdit7000.getNumFertilizantesCE() >=1) {

            l_edit_7000_ce_cont1.setVisibility(View.VISIBLE);
            b_edit_7000_fert_prop1.setVisibility(View.VISIBLE);

            b_edit_7000_fert_prop1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Proportion read from programEdit7000 at tap time; the dialog accepts 0 to
                    // 99.
                    int fertProp=programEdit7000.getFertilizantes().get(0).getProporcionCE();
                    final SimpleNumberDialog dialog = new SimpleNumberDialog(context, fertProp , 99 , 0);
                    dialog.setOnSimpleNumberDialogClickedListener(new SimpleNumberDialog.OnSimpleNumberDialogClickedListener() {
                        @Override
                        public void onNumberDialog(int number) {

                            // After an edit the text reads e.g. 1 - 35 % for a proportion of 35.
                            b_edit_7000_fert_prop1.setText("1" + " - " + number+ " %");

                            ProgramEdit7000 edit7000 = EditionManager.getInstance().currentEdition7000();
                            // The fertilizer comes from programEdit7000's list, is changed in
                            // place, and is passed to updateFert on the current edition.
                            ProgramEdit7000Fertilizer fertilizer =programEdit7000.getFertilizantes().get(0);

                            fertilizer.setProporcionCE(number);

                            edit7000.updateFert(fertilizer);

                            EditionManager.getInstance().updateEdit7000(edit7000);
                            EditionManager.getInstance().setEditing(true);

                            notify7000ValueChanged();
                        }
                    });
                    dialog.show(fManager,"fert prop " +1);

                }
            });
        }

        // No row is revealed here; row 1 was already shown by the first block for any count of 2
        // or more.
        if(programEdit7000.getNumFertilizantesCE() >=2) {

            b_edit_7000_fert_prop2.setVisibility(View.VISIBLE);

            b_edit_7000_fert_prop2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    int fertProp=programEdit7000.getFertilizantes().get(1).getProporcionCE();
                    final SimpleNumberDialog dialog = new SimpleNumberDialog(context, fertProp , 99 , 0);
                    dialog.setOnSimpleNumberDialogClickedListener(new SimpleNumberDialog.OnSimpleNumberDialogClickedListener() {
                        @Override
                        public void onNumberDialog(int number) {

                            b_edit_7000_fert_prop2.setText("2" + " - " + number+ " %");

                            ProgramEdit7000 edit7000 = EditionManager.getInstance().currentEdition7000();
                            ProgramEdit7000Fertilizer fertilizer =programEdit7000.getFertilizantes().get(1);

                            fertilizer.setProporcionCE(number);

                            edit7000.updateFert(fertilizer);

                            EditionManager.getInstance().updateEdit7000(edit7000);
                            EditionManager.getInstance().setEditing(true);

                            notify7000ValueChanged();
                        }
                    });
                    dialog.show(fManager,"fert prop " + 2);

                }
            });
        }

        // Third button, index 2 in the fertilizer list.
        if(programEdit7000.getNumFertilizantesCE() >=3) {

            b_edit_7000_fert_prop3.setVisibility(View.VISIBLE);

            b_edit_7000_fert_prop3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    int fertProp=programEdit7000.getFertilizantes().get(2).getProporcionCE();
                    final SimpleNumberDialog dialog = new SimpleNumberDialog(context, fertProp , 99 , 0);
                    dialog.setOnSimpleNumberDialogClickedListener(new SimpleNumberDialog.OnSimpleNumberDialogClickedListener() {
                        @Override
                        public void onNumberDialog(int number) {

                            b_edit_7000_fert_prop3.setText("3" + " - " + number+ " %");

                            ProgramEdit7000 edit7000 = EditionManager.getInstance().currentEdition7000();
                            ProgramEdit7000Fertilizer fertilizer =programEdit7000.getFertilizantes().get(2);

                            fertilizer.setProporcionCE(number);

                            edit7000.updateFert(fertilizer);

                            EditionManager.getInstance().updateEdit7000(edit7000);
                            EditionManager.getInstance().setEditing(true);

                            notify7000ValueChanged();
                        }
                    });
                    dialog.show(fManager,"fert prop " + 3);

                }
            });
        }

        // A count of 4 or more also reveals row 2.
        if(programEdit7000.getNumFertilizantesCE() >=4) {

            l_edit_7000_ce_cont2.setVisibility(View.VISIBLE);
            b_edit_7000_fert_prop4.setVisibility(View.VISIBLE);

            b_edit_7000_fert_prop4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    int fertProp=programEdit7000.getFertilizantes().get(3).getProporcionCE();
                    final SimpleNumberDialog dialog = new SimpleNumberDialog(context, fertProp , 99 , 0);
                    dialog.setOnSimpleNumberDialogClickedListener(new SimpleNumberDialog.OnSimpleNumberDialogClickedListener() {
                        @Override
                        public void onNumberDialog(int number) {

                            b_edit_7000_fert_prop4.setText("4" + " - " + number+ " %");

                            ProgramEdit7000 edit7000 = EditionManager.getInstance().currentEdition7000();
                            ProgramEdit7000Fertilizer fertilizer =programEdit7000.getFertilizantes().get(3);

                            fertilizer.setProporcionCE(number);

                            edit7000.updateFert(fertilizer);

                            EditionManager.getInstance().updateEdit7000(edit7000);
                            EditionManager.getInstance().setEditing(true);

                            notify7000ValueChanged();
                        }
                    });
                    dialog.show(fManager,"fert prop " + 4);

                }
            });

            }

        // Fifth button, index 4 in the fertilizer list.
        if(programEdit7000.getNumFertilizantesCE() >=5) {

            b_edit_7000_fert_prop5.setVisibility(View.VISIBLE);

            b_edit_7000_fert_prop5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    int fertProp=programEdit7000.getFertilizantes().get(4).getProporcionCE();
                    final SimpleNumberDialog dialog = new SimpleNumberDialog(context, fertProp , 99 , 0);
                    dialog.setOnSimpleNumberDialogClickedListener(new SimpleNumberDialog.OnSimpleNumberDialogClickedListener() {
                        @Override
                        public void onNumberDialog(int number) {

                            b_edit_7000_fert_prop5.setText("5" + " - " + number+ " %");

                            ProgramEdit7000 edit7000 = EditionManager.getInstance().currentEdition7000();
                            ProgramEdit7000Fertilizer fertilizer =programEdit7000.getFertilizantes().get(4);

                            fertilizer.setProporcionCE(number);

                            edit7000.updateFert(fertilizer);

                            EditionManager.getInstance().updateEdit7000(edit7000);
                            EditionManager.getInstance().setEditing(true);

                            notify7000ValueChanged();
                        }
                    });
                    dialog.show(fManager,"fert prop " + 5);

                }
            });
        }

        // Sixth button, index 5 in the fertilizer list.
        if(programEdit7000.getNumFertilizantesCE() >=6) {

            b_edit_7000_fert_prop6.setVisibility(View.VISIBLE);

            b_edit_7000_fert_prop6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    int fertProp=programEdit7000.getFertilizantes().get(5).getProporcionCE();
                    final SimpleNumberDialog dialog = new SimpleNumberDialog(context, fertProp , 99 , 0);
                    dialog.setOnSimpleNumberDialogClickedListener(new SimpleNumberDialog.OnSimpleNumberDialogClickedListener() {
                        @Override
                        public void onNumberDialog(int number) {

                            b_edit_7000_fert_prop6.setText("6" + " - " + number+ " %");

                            ProgramEdit7000 edit7000 = EditionManager.getInstance().currentEdition7000();
                            ProgramEdit7000Fertilizer fertilizer =programEdit7000.getFertilizantes().get(5);

                            fertilizer.setProporcionCE(number);

                            edit7000.updateFert(fertilizer);

                            EditionManager.getInstance().updateEdit7000(edit7000);
                            EditionManager.getInstance().setEditing(true);

                            notify7000ValueChanged();
                        }
                    });
                    dialog.show(fManager,"fert prop " + 6);

                }
            });
        }

        // A count of 7 or more also reveals row 3.
        if(programEdit7000.getNumFertilizantesCE() >=7) {

            l_edit_7000_ce_cont3.setVisibility(View.VISIBLE);
            b_edit_7000_fert_prop7.setVisibility(View.VISIBLE);

            b_edit_7000_fert_prop7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    int fertProp=programEdit7000.getFertilizantes().get(6).getProporcionCE();
                    final SimpleNumberDialog dialog = new SimpleNumberDialog(context, fertProp , 99 , 0);
                    dialog.setOnSimpleNumberDialogClickedListener(new SimpleNumberDialog.OnSimpleNumberDialogClickedListener() {
                        @Override
                        public void onNumberDialog(int number) {

                            b_edit_7000_fert_prop7.setText("7" + " - " + number+ " %");

                            ProgramEdit7000 edit7000 = EditionManager.getInstance().currentEdition7000();
                            ProgramEdit7000Fertilizer fertilizer =programEdit7000.getFertilizantes().get(6);

                            fertilizer.setProporcionCE(number);

                            edit7000.updateFert(fertilizer);

                            EditionManager.getInstance().updateEdit7000(edit7000);
                            EditionManager.getInstance().setEditing(true);

                            notify7000ValueChanged();
                        }
                    });
                    dialog.show(fManager,"fert prop " + 7);

                }
            });
        }

        // Eighth and last button; a count above 8 reveals nothing more.
        if(programEdit7000.getNumFertilizantesCE() >=8) {

            b_edit_7000_fert_prop8.setVisibility(View.VISIBLE);

            b_edit_7000_fert_prop8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    int fertProp=programEdit7000.getFertilizantes().get(7).getProporcionCE();
                    final SimpleNumberDialog dialog = new SimpleNumberDialog(context, fertProp , 99 , 0);
                    dialog.setOnSimpleNumberDialogClickedListener(new SimpleNumberDialog.OnSimpleNumberDialogClickedListener() {
                        @Override
                        public void onNumberDialog(int number) {

                            b_edit_7000_fert_prop8.setText("8" + " - " + number+ " %");

                            ProgramEdit7000 edit7000 = EditionManager.getInstance().currentEdition7000();
                            ProgramEdit7000Fertilizer fertilizer =programEdit7000.getFertilizantes().get(7);

                            fertilizer.setProporcionCE(number);

                            edit7000.updateFert(fertilizer);

                            EditionManager.getInstance().updateEdit7000(edit7000);
                            EditionManager.getInstance().setEditing(true);

                            notify7000ValueChanged();
                        }
                    });
                    dialog.show(fManager,"fert prop " + 8);

                }
            });

        }


        // Units CONTROL
        final LinearLayout l_edit_7000_unit_cont1=v.findViewById(R.id.l_edit_7000_unit_cont1);
        // Rows for the fertilizer unit buttons, revealed at 1, 4 and 7 like the CE rows.
        final LinearLayout l_edit_7000_unit_cont2=v.findViewById(R.id.l_edit_7000_unit_cont2);
        final LinearLayout l_edit_7000_unit_cont3=v.findViewById(R.id.l_edit_7000_unit_cont3);


        final Button b_edit_7000_fert_unit1=v.findViewById(R.id.b_edit_7000_fert_unit1);
        final Button b_edit_7000_fert_unit2=v.findViewById(R.id.b_edit_7000_fert_unit2);
        final Button b_edit_7000_fert_unit3=v.findViewById(R.id.b_edit_7000_fert_unit3);
        final Button b_edit_7000_fert_unit4=v.findViewById(R.id.b_edit_7000_fert_unit4);
        final Button b_edit_7000_fert_unit5=v.findViewById(R.id.b_edit_7000_fert_unit5);
        final Button b_edit_7000_fert_unit6=v.findViewById(R.id.b_edit_7000_fert_unit6);
        final Button b_edit_7000_fert_unit7=v.findViewById(R.id.b_edit_7000_fert_unit7);
        final Button b_edit_7000_fert_unit8=v.findViewById(R.id.b_edit_7000_fert_unit8);

        //Assigning values and hiding those not used
        if(programEdit7000.getNumFertilizantes() >= 1) {
            // Only buttons within getNumFertilizantes() get a text from valueFertilizerUnit; the
            // rest keep the layout text and are hidden below.
            b_edit_7000_fert_unit1.setText("1" + " - " + programEdit7000.valueFertilizerUnit(0));
        }

        if(programEdit7000.getNumFertilizantes() >= 2) {
            b_edit_7000_fert_unit2.setText("2" + " - " + programEdit7000.valueFertilizerUnit(1));
        }

        if(programEdit7000.getNumFertilizantes() >= 3) {
            b_edit_7000_fert_unit3.setText("3" + " - " + programEdit7000.valueFertilizerUnit(2));
        }

        if(programEdit7000.getNumFertilizantes() >= 4) {
            b_edit_7000_fert_unit4.setText("4" + " - " + programEdit7000.valueFertilizerUnit(3));
        }

        if(programEdit7000.getNumFertilizantes() >= 5) {
            b_edit_7000_fert_unit5.setText("5" + " - " + programEdit7000.valueFertilizerUnit(4));
        }

        if(programEdit7000.getNumFertilizantes() >= 6) {
            b_edit_7000_fert_unit6.setText("6" + " - " + programEdit7000.valueFertilizerUnit(5));
        }

        if(programEdit7000.getNumFertilizantes() >= 7) {
            b_edit_7000_fert_unit7.setText("7" + " - " + programEdit7000.valueFertilizerUnit(6));
        }

        if(programEdit7000.getNumFertilizantes() >= 8) {
            b_edit_7000_fert_unit8.setText("8" + " - " + programEdit7000.valueFertilizerUnit(7));
        }

        // Same reveal scheme as the CE section: hide everything, then show up to
        // getNumFertilizantes() buttons and their rows.
        b_edit_7000_fert_unit1.setVisibility(View.INVISIBLE);
        b_edit_7000_fert_unit2.setVisibility(View.INVISIBLE);
        b_edit_7000_fert_unit3.setVisibility(View.INVISIBLE);
        b_edit_7000_fert_unit4.setVisibility(View.INVISIBLE);
        b_edit_7000_fert_unit5.setVisibility(View.INVISIBLE);
        b_edit_7000_fert_unit6.setVisibility(View.INVISIBLE);
        b_edit_7000_fert_unit7.setVisibility(View.INVISIBLE);
        b_edit_7000_fert_unit8.setVisibility(View.INVISIBLE);

        l_edit_7000_unit_cont1.setVisibility(View.GONE);
        l_edit_7000_unit_cont2.setVisibility(View.GONE);
        l_edit_7000_unit_cont3.setVisibility(View.GONE);


        // A count of 1 or more reveals row 1 and the first unit button.
        if(programEdit7000.getNumFertilizantes() >=1) {

            l_edit_7000_unit_cont1.setVisibility(View.VISIBLE);
            b_edit_7000_fert_unit1.setVisibility(View.VISIBLE);

            b_edit_7000_fert_unit1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Fertilizer 1 is fetched from programEdit7000 at tap time.
                    final ProgramEdit7000Fertilizer f=programEdit7000.getFertilizantes().get(0);

                    //if proporcional is enabled the user enters the irrigation/fertilizer proportion
                    if(programEdit7000.getProporcional()==1){
                        // With getProporcional() 1 the user enters a pair of numbers: an
                        // irrigation part and a fertilizer part.
                        final DecimalDialog dialog = new DecimalDialog();

                        // The dialog is seeded with the fertilizer's current irrigation and
                        // fertilizer proportions.
                        dialog.setEnterAndDecimal(3,3,f.getProporcionRiego(),f.getProporcionFert());

                        dialog.setCallback(new DecimalDialog.DecimalDialogClickListener() {
                            @Override
                            public void resultValue(String value, int entero, int decimal) {
                                if (value != "") {

                                    String[] t=value.split(",");

                                    ProgramEdit7000 edit7000 = EditionManager.getInstance().currentEdition7000();


                                    // The integer part becomes the irrigation proportion and the
                                    // decimal part the fertilizer proportion, shown as a ratio: 10
                                    // and 2 show 10/2.
                                    f.setProporcionRiego(entero);
                                    f.setProporcionFert(decimal);
                                    programEdit7000.updateFert(f);

                                    b_edit_7000_fert_unit1.setText(entero + "/" + decimal);

                                    // The fertilizer was updated through
                                    // programEdit7000.updateFert; edit7000 is then passed to
                                    // updateEdit7000 as fetched.
                                    EditionManager.getInstance().updateEdit7000(edit7000);
                                    EditionManager.getInstance().setEditing(true);

                                    notify7000ValueChanged();
                                }
                            }
                        });
                        dialog.show(fManager, "Ph");

                    }else {

                        // Without proportional mode, getUnidadesFertilizante picks the editor: 0
                        // hours and minutes, 1 minutes and seconds, 2 litres, 3 centilitres; other
                        // values open nothing.
                        int fertProp=programEdit7000.getUnidadesFertilizante();

                        //tiempo
                        if(fertProp==0){

                            final TimePickerFragment dialog = new TimePickerFragment();
                            // The text from valueFertilizerUnit(0), after StringUtils.cleanString,
                            // must split on a colon into two integers.
                            final String [] time=(StringUtils.cleanString(programEdit7000.valueFertilizerUnit(0))).toString().split(":");

                            dialog.setInitialHourMin(Integer.valueOf(time[0]), Integer.valueOf(time[1]));
                            dialog.setTimePickerListener(new TimePickerFragment.TimePickerListener() {
                                @Override
                                public void result(int h, int m) {

                                    ProgramEdit7000 edit7000 = EditionManager.getInstance().currentEdition7000();

                                    // Stored as h*60+m but shown unpadded: 1:05 is stored as 65
                                    // and shown as 1:5.
                                    f.setProporcionFert(h * 60 + m);

                                    programEdit7000.updateFert(f);
                                    b_edit_7000_fert_unit1.setText(String.valueOf(h + ":" + m));

                                    EditionManager.getInstance().updateEdit7000(edit7000);
                                    EditionManager.getInstance().setEditing(true);

                                    notify7000ValueChanged();
                                }
                            });
                            dialog.show(fManager, "f hh:mm");
                        }else if(fertProp==1){

                            final MinuteSecondlDialog dialog = new MinuteSecondlDialog();

                            // The cleaned text is read as one integer and split by 60: 125 gives 2
                            // and 5.
                            String s= StringUtils.cleanString(StringUtils.cleanWithSpaceString(programEdit7000.valueFertilizerUnit(0)));

                            dialog.setValue(Integer.valueOf(s)/60 ,Integer.valueOf(s)%60);
                            dialog.setCallback(new MinuteSecondlDialog.MMSSTimeCallback() {
                                @Override
                                public void resultValue(int minutes, int seconds) {

                                    ProgramEdit7000 edit7000 = EditionManager.getInstance().currentEdition7000();

                                    // 2 and 5 are stored as 125 and shown as 2' 5".
                                    f.setProporcionFert(minutes*60+seconds);
                                    programEdit7000.updateFert(f);

                                    b_edit_7000_fert_unit1.setText(String.valueOf(minutes + "' " + seconds + "\""));

                                    EditionManager.getInstance().updateEdit7000(edit7000);
                                    EditionManager.getInstance().setEditing(true);

                                    notify7000ValueChanged();
                                }
                            });
                            dialog.show(fManager, "s mm:ss");

                        }else if(fertProp==2){

                            int quantityValue=f.getProporcionFert();

                            // Litres, 0 to 999, seeded with the stored fertilizer proportion.
                            final SimpleNumberDialog dialog = new SimpleNumberDialog(context, quantityValue, 999, 0);
                            dialog.setOnSimpleNumberDialogClickedListener(new SimpleNumberDialog.OnSimpleNumberDialogClickedListener() {
                                @Override
                                public void onNumberDialog(int number) {

                                    // This branch and the centilitre one update through
                                    // programEdit7000.updateFert and setEditing only, with no
                                    // updateEdit7000 call.
                                    f.setProporcionFert(number);
                                    programEdit7000.updateFert(f);
                                    b_edit_7000_fert_unit1.setText(String.valueOf(number) + " l");
                                    EditionManager.getInstance().setEditing(true);
                                    notify7000ValueChanged();
                                }
                            });

                            dialog.show(fManager, "lfertunit");

                        }else if(fertProp==3){

                            int quantityValue=f.getProporcionFert();

                            // Centilitres allow up to 9999; 250 shows 250 cl.
                            final SimpleNumberDialog dialog = new SimpleNumberDialog(context, quantityValue, 9999, 0);
                            dialog.setOnSimpleNumberDialogClickedListener(new SimpleNumberDialog.OnSimpleNumberDialogClickedListener() {
                                @Override
                                public void onNumberDialog(int number) {

                                    f.setProporcionFert(number);
                                    b_edit_7000_fert_unit1.setText(String.valueOf(number) + " cl");

                                    programEdit7000.updateFert(f);
                                    EditionManager.getInstance().setEditing(true);
                                    notify7000ValueChanged();
                                }
                            });

                            dialog.show(fManager, "clferunit");

                        }
                    }
                }
            });
        }


        if(programEdit7000.getNumFertilizantes() >=2) {

            b_edit_7000_fert_unit2.setVisibility(View.VISIBLE);

            // Fertilizer 2, list index 1, is edited with the same unit logic as fertilizer 1.
            b_edit_7000_fert_unit2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final ProgramEdit7000Fertilizer f=programEdit7000.getFertilizantes().get(1);

                    //if proporcional is enabled the user enters the irrigation/fertilizer proportion
                    if(programEdit7000.getProporcional()==1){
                        final DecimalDialog dialog = new DecimalDialog();

                        dialog.setEnterAndDecimal(3,3,f.getProporcionRiego(),f.getProporcionFert());

                        dialog.setCallback(new DecimalDialog.DecimalDialogClickListener() {
                            @Override
                            public void resultValue(String value, int entero, int decimal) {
                                if (value != "") {

                                    String[] t=value.split(",");

                                    ProgramEdit7000 edit7000 = EditionManager.getInstance().currentEdition7000();


                                    f.setProporcionRiego(entero);
                                    f.setProporcionFert(decimal);
                                    programEdit7000.updateFert(f);

                                    b_edit_7000_fert_unit2.setText(entero + "/" + decimal);

                                    EditionManager.getInstance().updateEdit7000(edit7000);
                                    EditionManager.getInstance().setEditing(true);

                                    notify7000ValueChanged();
                                }
                            }
                        });
                        dialog.show(fManager, "Ph");

                    }else {

                        int fertProp=programEdit7000.getUnidadesFertilizante();

                        //tiempo
                        if(fertProp==0){

                            final TimePickerFragment dialog = new TimePickerFragment();
                            // "0:30" would seed the picker at 0 and 30.
                            final String [] time=(StringUtils.cleanString(programEdit7000.valueFertilizerUnit(1))).toString().split(":");

                            dialog.setInitialHourMin(Integer.valueOf(time[0]), Integer.valueOf(time[1]));
                            dialog.setTimePickerListener(new TimePickerFragment.TimePickerListener() {
                                @Override
                                public void result(int h, int m) {

                                    ProgramEdit7000 edit7000 = EditionManager.getInstance().currentEdition7000();

                                    // 0:30 is stored as 30 and shown as 0:30.
                                    f.setProporcionFert(h * 60 + m);

                                    programEdit7000.updateFert(f);
                                    b_edit_7000_fert_unit2.setText(String.valueOf(h + ":" + m));

                                    EditionManager.getInstance().updateEdit7000(edit7000);
                                    EditionManager.getInstance().setEditing(true);

                                    notify7000ValueChanged();
                                }
                            });
                            dialog.show(fManager, "f hh:mm");
                        }else if(fertProp==1){

                            final MinuteSecondlDialog dialog = new MinuteSecondlDialog();

                            String s= StringUtils.cleanString(StringUtils.cleanWithSpaceString(programEdit7000.valueFertilizerUnit(1)));

                            // 90 gives 1 and 30 for the two fields.
                            dialog.setValue(Integer.valueOf(s)/60 ,Integer.valueOf(s)%60);

                            dialog.setCallback(new MinuteSecondlDialog.MMSSTimeCallback() {
                                @Override
                                public void resultValue(int minutes, int seconds) {

                                    ProgramEdit7000 edit7000 = EditionManager.getInstance().currentEdition7000();

                                    f.setProporcionFert(minutes*60+seconds);
                                    programEdit7000.updateFert(f);

                                    b_edit_7000_fert_unit2.setText(String.valueOf(minutes + "' " + seconds + "\""));

                                    EditionManager.getInstance().updateEdit7000(edit7000);
                                    EditionManager.getInstance().setEditing(true);

                                    notify7000ValueChanged();
                                }
                            });
                            dialog.show(fManager, "hh mm");

                        }else if(fertProp==2){

                            int quantityValue=f.getProporcionFert();

                            // Litres for fertilizer 2, 0 to 999.
                            final SimpleNumberDialog dialog = new SimpleNumberDialog(context, quantityValue, 999, 0);
                            dialog.setOnSimpleNumberDialogClickedListener(new SimpleNumberDialog.OnSimpleNumberDialogClickedListener() {
                                @Override
                                public void onNumberDialog(int number) {

                                    f.setProporcionFert(number);
                                    programEdit7000.updateFert(f);
                                    b_edit_7000_fert_unit2.setText(String.valueOf(number) + " l");
                                    EditionManager.getInstance().setEditing(true);
                                    notify7000ValueChanged();
                                }
                            });

                            dialog.show(fManager, "lfertunit");

                        }else if(fertProp==3){

                            int quantityValue=f.getProporcionFert();

                            final SimpleNumberDialog dialog = new SimpleNumberDialog(context, quantityValue, 9999, 0);
                            dialog.setOnSimpleNumberDialogClickedListener(new SimpleNumberDialog.OnSimpleNumberDialogClickedListener() {
                                @Override
                                public void onNumberDialog(int number) {

                                    f.setProporcionFert(number);
                                    b_edit_7000_fert_unit2.setText(String.valueOf(number) + " cl");

                                    programEdit7000.updateFert(f);
                                    EditionManager.getInstance().setEditing(true);
                                    notify7000ValueChanged();
                                }
                            });

                            dialog.show(fManager, "clferunit");

                        }
                    }
                }
            });
        }


        if(programEdit7000.getNumFertilizantes() >=3) {

            b_edit_7000_fert_unit3.setVisibility(View.VISIBLE);

            // Fertilizer 3, list index 2.
            b_edit_7000_fert_unit3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final ProgramEdit7000Fertilizer f=programEdit7000.getFertilizantes().get(2);

                    //if proporcional is enabled the user enters the irrigation/fertilizer proportion
                    if(programEdit7000.getProporcional()==1){
                        final DecimalDialog dialog = new DecimalDialog();

                        dialog.setEnterAndDecimal(3,3,f.getProporcionRiego(),f.getProporcionFert());

                        dialog.setCallback(new DecimalDialog.DecimalDialogClickListener() {
                            @Override
                            public void resultValue(String value, int entero, int decimal) {
                                if (value != "") {

                                    String[] t=value.split(",");

                                    ProgramEdit7000 edit7000 = EditionManager.getInstance().currentEdition7000();


                                    // 15 and 4 show 15/4.
                                    f.setProporcionRiego(entero);
                                    f.setProporcionFert(decimal);
                                    programEdit7000.updateFert(f);

                                    b_edit_7000_fert_unit3.setText(entero + "/" + decimal);

                                    EditionManager.getInstance().updateEdit7000(edit7000);
                                    EditionManager.getInstance().setEditing(true);

                                    notify7000ValueChanged();
                                }
                            }
                        });
                        dialog.show(fManager, "Ph");

                    }else {

                        int fertProp=programEdit7000.getUnidadesFertilizante();

                        //tiempo
                        if(fertProp==0){

                            final TimePickerFragment dialog = new TimePickerFragment();
                            final String [] time=(StringUtils.cleanString(programEdit7000.valueFertilizerUnit(2))).toString().split(":");

                            dialog.setInitialHourMin(Integer.valueOf(time[0]), Integer.valueOf(time[1]));
                            dialog.setTimePickerListener(new TimePickerFragment.TimePickerListener() {
                                @Override
                                public void result(int h, int m) {

                                    ProgramEdit7000 edit7000 = EditionManager.getInstance().currentEdition7000();

                                    // 2:00 is stored as 120 and shown as 2:0.
                                    f.setProporcionFert(h * 60 + m);

                                    programEdit7000.updateFert(f);
                                    b_edit_7000_fert_unit3.setText(String.valueOf(h + ":" + m));

                                    EditionManager.getInstance().updateEdit7000(edit7000);
                                    EditionManager.getInstance().setEditing(true);

                                    notify7000ValueChanged();
                                }
                            });
                            dialog.show(fManager, "f hh:mm");
                        }else if(fertProp==1){

                            final MinuteSecondlDialog dialog = new MinuteSecondlDialog();

                            String s= StringUtils.cleanString(StringUtils.cleanWithSpaceString(programEdit7000.valueFertilizerUnit(2)));

                            dialog.setValue(Integer.valueOf(s)/60 ,Integer.valueOf(s)%60);

                            dialog.setCallback(new MinuteSecondlDialog.MMSSTimeCallback() {
                                @Override
                                public void resultValue(int minutes, int seconds) {

                                    ProgramEdit7000 edit7000 = EditionManager.getInstance().currentEdition7000();

                                    f.setProporcionFert(minutes*60+seconds);
                                    programEdit7000.updateFert(f);

                                    b_edit_7000_fert_unit3.setText(String.valueOf(minutes + "' " + seconds + "\""));

                                    EditionManager.getInstance().updateEdit7000(edit7000);
                                    EditionManager.getInstance().setEditing(true);

                                    notify7000ValueChanged();
                                }
                            });
                            dialog.show(fManager, "hh mm");

                        }else if(fertProp==2){

                            int quantityValue=f.getProporcionFert();

                            final SimpleNumberDialog dialog = new SimpleNumberDialog(context, quantityValue, 999, 0);
                            dialog.setOnSimpleNumberDialogClickedListener(new SimpleNumberDialog.OnSimpleNumberDialogClickedListener() {
                                @Override
                                public void onNumberDialog(int number) {

                                    f.setProporcionFert(number);
                                    programEdit7000.updateFert(f);
                                    b_edit_7000_fert_unit3.setText(String.valueOf(number) + " l");
                                    EditionManager.getInstance().setEditing(true);
                                    notify7000ValueChanged();
                                }
                            });

                            dialog.show(fManager, "lfertunit");

                        }else if(fertProp==3){

                            int quantityValue=f.getProporcionFert();

                            final SimpleNumberDialog dialog = new SimpleNumberDialog(context, quantityValue, 9999, 0);
                            dialog.setOnSimpleNumberDialogClickedListener(new SimpleNumberDialog.OnSimpleNumberDialogClickedListener() {
                                @Override
                                public void onNumberDialog(int number) {

                                    f.setProporcionFert(number);
                                    b_edit_7000_fert_unit3.setText(String.valueOf(number) + " cl");

                                    programEdit7000.updateFert(f);
                                    EditionManager.getInstance().setEditing(true);
                                    notify7000ValueChanged();
                                }
                            });

                            dialog.show(fManager, "clferunit");

                        }
                    }
                }
            });

        }

        if(programEdit7000.getNumFertilizantes() >=4) {

            // A count of 4 or more also reveals row 2 of the unit buttons.
            l_edit_7000_unit_cont2.setVisibility(View.VISIBLE);
            b_edit_7000_fert_unit4.setVisibility(View.VISIBLE);

            // Fertilizer 4, list index 3.
            b_edit_7000_fert_unit4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final ProgramEdit7000Fertilizer f=programEdit7000.getFertilizantes().get(3);

                    //if proporcional is enabled the user enters the irrigation/fertilizer proportion
                    if(programEdit7000.getProporcional()==1){
                        final DecimalDialog dialog = new DecimalDialog();

                        dialog.setEnterAndDecimal(3,3,f.getProporcionRiego(),f.getProporcionFert());

                        dialog.setCallback(new DecimalDialog.DecimalDialogClickListener() {
                            @Override
                            public void resultValue(String value, int entero, int decimal) {
                                if (value != "") {

                                    String[] t=value.split(",");

                                    ProgramEdit7000 edit7000 = EditionManager.getInstance().currentEdition7000();


                                    f.setProporcionRiego(entero);
                                    f.setProporcionFert(decimal);
                                    programEdit7000.updateFert(f);

                                    b_edit_7000_fert_unit4.setText(entero + "/" + decimal);

                                    EditionManager.getInstance().updateEdit7000(edit7000);
                                    EditionManager.getInstance().setEditing(true);

                                    notify7000ValueChanged();
                                }
                            }
                        });
                        dialog.show(fManager, "Ph");

                    }else {

                        int fertProp=programEdit7000.getUnidadesFertilizante();

                        //tiempo
                        if(fertProp==0){

                            final TimePickerFragment dialog = new TimePickerFragment();
                            final String [] time=(StringUtils.cleanString(programEdit7000.valueFertilizerUnit(3))).toString().split(":");

                            dialog.setInitialHourMin(Integer.valueOf(time[0]), Integer.valueOf(time[1]));
                            dialog.setTimePickerListener(new TimePickerFragment.TimePickerListener() {
                                @Override
                                public void result(int h, int m) {

                                    ProgramEdit7000 edit7000 = EditionManager.getInstance().currentEdition7000();

                                    f.setProporcionFert(h * 60 + m);

                                    programEdit7000.updateFert(f);
                                    b_edit_7000_fert_unit4.setText(String.valueOf(h + ":" + m));

                                    EditionManager.getInstance().updateEdit7000(edit7000);
                                    EditionManager.getInstance().setEditing(true);

                                    notify7000ValueChanged();
                                }
                            });
                            dialog.show(fManager, "f hh:mm");
                        }else if(fertProp==1){

                            final MinuteSecondlDialog dialog = new MinuteSecondlDialog();

                            String s= StringUtils.cleanString(StringUtils.cleanWithSpaceString(programEdit7000.valueFertilizerUnit(3)));

                            dialog.setValue(Integer.valueOf(s)/60 ,Integer.valueOf(s)%60);

                            dialog.setCallback(new MinuteSecondlDialog.MMSSTimeCallback() {
                                @Override
                                public void resultValue(int minutes, int seconds) {

                                    ProgramEdit7000 edit7000 = EditionManager.getInstance().currentEdition7000();

                                    // 0 and 45 give 45.
                                    f.setProporcionFert(minutes*60+seconds);
                                    programEdit7000.updateFert(f);

                                    b_edit_7000_fert_unit4.setText(String.valueOf(minutes + "' " + seconds + "\""));

                                    EditionManager.getInstance().updateEdit7000(edit7000);
                                    EditionManager.getInstance().setEditing(true);

                                    notify7000ValueChanged();
                                }
                            });
                            dialog.show(fManager, "hh mm");

                        }else if(fertProp==2){

                            int quantityValue=f.getProporcionFert();

                            final SimpleNumberDialog dialog = new SimpleNumberDialog(context, quantityValue, 999, 0);
                            dialog.setOnSimpleNumberDialogClickedListener(new SimpleNumberDialog.OnSimpleNumberDialogClickedListener() {
                                @Override
                                public void onNumberDialog(int number) {

                                    f.setProporcionFert(number);
                                    programEdit7000.updateFert(f);
                                    b_edit_7000_fert_unit4.setText(String.valueOf(number) + " l");
                                    EditionManager.getInstance().setEditing(true);
                                    notify7000ValueChanged();
                                }
                            });

                            dialog.show(fManager, "lfertunit");

                        }else if(fertProp==3){

                            int quantityValue=f.getProporcionFert();

                            final SimpleNumberDialog dialog = new SimpleNumberDialog(context, quantityValue, 9999, 0);
                            dialog.setOnSimpleNumberDialogClickedListener(new SimpleNumberDialog.OnSimpleNumberDialogClickedListener() {
                                @Override
                                public void onNumberDialog(int number) {

                                    f.setProporcionFert(number);
                                    b_edit_7000_fert_unit4.setText(String.valueOf(number) + " cl");

                                    programEdit7000.updateFert(f);
                                    EditionManager.getInstance().setEditing(true);
                                    notify7000ValueChanged();
                                }
                            });

                            dialog.show(fManager, "clferunit");

                        }
                    }
                }
            });

        }

        if(programEdit7000.getNumFertilizantes() >=5) {

            b_edit_7000_fert_unit5.setVisibility(View.VISIBLE);

            // Fertilizer 5, list index 4.
            b_edit_7000_fert_unit5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final ProgramEdit7000Fertilizer f=programEdit7000.getFertilizantes().get(4);

                    //if proporcional is enabled the user enters the irrigation/fertilizer proportion
                    if(programEdit7000.getProporcional()==1){
                        final DecimalDialog dialog = new DecimalDialog();

                        dialog.setEnterAndDecimal(3,3,f.getProporcionRiego(),f.getProporcionFert());

                        dialog.setCallback(new DecimalDialog.DecimalDialogClickListener() {
                            @Override
                            public void resultValue(String value, int entero, int decimal) {
                                if (value != "") {

                                    String[] t=value.split(",");

                                    ProgramEdit7000 edit7000 = EditionManager.getInstance().currentEdition7000();


                                    f.setProporcionRiego(entero);
                                    f.setProporcionFert(decimal);
                                    programEdit7000.updateFert(f);

                                    b_edit_7000_fert_unit5.setText(entero + "/" + decimal);

                                    EditionManager.getInstance().updateEdit7000(edit7000);
                                    EditionManager.getInstance().setEditing(true);

                                    notify7000ValueChanged();
                                }
                            }
                        });
                        dialog.show(fManager, "Ph");

                    }else {

                        int fertProp=programEdit7000.getUnidadesFertilizante();

                        //tiempo
                        if(fertProp==0){

                            final TimePickerFragment dialog = new TimePickerFragment();
                            final String [] time=(StringUtils.cleanString(programEdit7000.valueFertilizerUnit(4))).toString().split(":");

                            dialog.setInitialHourMin(Integer.valueOf(time[0]), Integer.valueOf(time[1]));
                            dialog.setTimePickerListener(new TimePickerFragment.TimePickerListener() {
                                @Override
                                public void result(int h, int m) {

                                    ProgramEdit7000 edit7000 = EditionManager.getInstance().currentEdition7000();

                                    f.setProporcionFert(h * 60 + m);

                                    programEdit7000.updateFert(f);
                                    b_edit_7000_fert_unit5.setText(String.valueOf(h + ":" + m));

                                    EditionManager.getInstance().updateEdit7000(edit7000);
                                    EditionManager.getInstance().setEditing(true);

                                    notify7000ValueChanged();
                                }
                            });
                            dialog.show(fManager, "f hh:mm");
                        }else if(fertProp==1){

                            final MinuteSecondlDialog dialog = new MinuteSecondlDialog();

                            String s= StringUtils.cleanString(StringUtils.cleanWithSpaceString(programEdit7000.valueFertilizerUnit(4)));

                            // 61 gives 1 and 1 for the two fields.
                            dialog.setValue(Integer.valueOf(s)/60 ,Integer.valueOf(s)%60);

                            dialog.setCallback(new MinuteSecondlDialog.MMSSTimeCallback() {
                                @Override
                                public void resultValue(int minutes, int seconds) {

                                    ProgramEdit7000 edit7000 = EditionManager.getInstance().currentEdition7000();

                                    f.setProporcionFert(minutes*60+seconds);
                                    programEdit7000.updateFert(f);

                                    b_edit_7000_fert_unit5.setText(String.valueOf(minutes + "' " + seconds + "\""));

                                    EditionManager.getInstance().updateEdit7000(edit7000);
                                    EditionManager.getInstance().setEditing(true);

                                    notify7000ValueChanged();
                                }
                            });
                            dialog.show(fManager, "hh mm");

                        }else if(fertProp==2){

                            int quantityValue=f.getProporcionFert();

                            final SimpleNumberDialog dialog = new SimpleNumberDialog(context, quantityValue, 999, 0);
                            dialog.setOnSimpleNumberDialogClickedListener(new SimpleNumberDialog.OnSimpleNumberDialogClickedListener() {
                                @Override
                                public void onNumberDialog(int number) {

                                    f.setProporcionFert(number);
                                    programEdit7000.updateFert(f);
                                    b_edit_7000_fert_unit5.setText(String.valueOf(number) + " l");
                                    EditionManager.getInstance().setEditing(true);
                                    notify7000ValueChanged();
                                }
                            });

                            dialog.show(fManager, "lfertunit");

                        }else if(fertProp==3){

                            int quantityValue=f.getProporcionFert();

                            final SimpleNumberDialog dialog = new SimpleNumberDialog(context, quantityValue, 9999, 0);
                            dialog.setOnSimpleNumberDialogClickedListener(new SimpleNumberDialog.OnSimpleNumberDialogClickedListener() {
                                @Override
                                public void onNumberDialog(int number) {

                                    f.setProporcionFert(number);
                                    b_edit_7000_fert_unit5.setText(String.valueOf(number) + " cl");

                                    programEdit7000.updateFert(f);
                                    EditionManager.getInstance().setEditing(true);
                                    notify7000ValueChanged();
                                }
                            });

                            dialog.show(fManager, "clferunit");

                        }
                    }
                }
            });

        }

        if(programEdit7000.getNumFertilizantes() >=6) {

            b_edit_7000_fert_unit6.setVisibility(View.VISIBLE);

            // Fertilizer 6, list index 5.
            b_edit_7000_fert_unit6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final ProgramEdit7000Fertilizer f=programEdit7000.getFertilizantes().get(5);

                    //if proporcional is enabled the user enters the irrigation/fertilizer proportion
                    if(programEdit7000.getProporcional()==1){
                        final DecimalDialog dialog = new DecimalDialog();

                        dialog.setEnterAndDecimal(3,3,f.getProporcionRiego(),f.getProporcionFert());

                        dialog.setCallback(new DecimalDialog.DecimalDialogClickListener() {
                            @Override
                            public void resultValue(String value, int entero, int decimal) {
                                if (value != "") {

                                    String[] t=value.split(",");

                                    ProgramEdit7000 edit7000 = EditionManager.getInstance().currentEdition7000();


                                    f.setProporcionRiego(entero);
                                    f.setProporcionFert(decimal);
                                    programEdit7000.updateFert(f);

                                    b_edit_7000_fert_unit6.setText(entero + "/" + decimal);

                                    EditionManager.getInstance().updateEdit7000(edit7000);
                                    EditionManager.getInstance().setEditing(true);

                                    notify7000ValueChanged();
                                }
                            }
                        });
                        dialog.show(fManager, "Ph");

                    }else {

                        int fertProp=programEdit7000.getUnidadesFertilizante();

                        //tiempo
                        if(fertProp==0){

                            final TimePickerFragment dialog = new TimePickerFragment();
                            final String [] time=(StringUtils.cleanString(programEdit7000.valueFertilizerUnit(5))).toString().split(":");

                            dialog.setInitialHourMin(Integer.valueOf(time[0]), Integer.valueOf(time[1]));
                            dialog.setTimePickerListener(new TimePickerFragment.TimePickerListener() {
                                @Override
                                public void result(int h, int m) {

                                    ProgramEdit7000 edit7000 = EditionManager.getInstance().currentEdition7000();

                                    // 0:59 is stored as 59.
                                    f.setProporcionFert(h * 60 + m);

                                    programEdit7000.updateFert(f);
                                    b_edit_7000_fert_unit6.setText(String.valueOf(h + ":" + m));

                                    EditionManager.getInstance().updateEdit7000(edit7000);
                                    EditionManager.getInstance().setEditing(true);

                                    notify7000ValueChanged();
                                }
                            });
                            dialog.show(fManager, "f hh:mm");
                        }else if(fertProp==1){

                            final MinuteSecondlDialog dialog = new MinuteSecondlDialog();

                            String s= StringUtils.cleanString(StringUtils.cleanWithSpaceString(programEdit7000.valueFertilizerUnit(5)));

                            dialog.setValue(Integer.valueOf(s)/60 ,Integer.valueOf(s)%60);

                            dialog.setCallback(new MinuteSecondlDialog.MMSSTimeCallback() {
                                @Override
                                public void resultValue(int minutes, int seconds) {

                                    ProgramEdit7000 edit7000 = EditionManager.getInstance().currentEdition7000();

                                    f.setProporcionFert(minutes*60+seconds);
                                    programEdit7000.updateFert(f);

                                    b_edit_7000_fert_unit6.setText(String.valueOf(minutes + "' " + seconds + "\""));

                                    EditionManager.getInstance().updateEdit7000(edit7000);
                                    EditionManager.getInstance().setEditing(true);

                                    notify7000ValueChanged();
                                }
                            });
                            dialog.show(fManager, "hh mm");

                        }else if(fertProp==2){

                            int quantityValue=f.getProporcionFert();

                            final SimpleNumberDialog dialog = new SimpleNumberDialog(context, quantityValue, 999, 0);
                            dialog.setOnSimpleNumberDialogClickedListener(new SimpleNumberDialog.OnSimpleNumberDialogClickedListener() {
                                @Override
                                public void onNumberDialog(int number) {

                                    f.setProporcionFert(number);
                                    programEdit7000.updateFert(f);
                                    b_edit_7000_fert_unit6.setText(String.valueOf(number) + " l");
                                    EditionManager.getInstance().setEditing(true);
                                    notify7000ValueChanged();
                                }
                            });

                            dialog.show(fManager, "lfertunit");

                        }else if(fertProp==3){

                            int quantityValue=f.getProporcionFert();

                            final SimpleNumberDialog dialog = new SimpleNumberDialog(context, quantityValue, 9999, 0);
                            dialog.setOnSimpleNumberDialogClickedListener(new SimpleNumberDialog.OnSimpleNumberDialogClickedListener() {
                                @Override
                                public void onNumberDialog(int number) {

                                    f.setProporcionFert(number);
                                    b_edit_7000_fert_unit6.setText(String.valueOf(number) + " cl");

                                    programEdit7000.updateFert(f);
                                    EditionManager.getInstance().setEditing(true);
                                    notify7000ValueChanged();
                                }
                            });

                            dialog.show(fManager, "clferunit");

                        }
                    }
                }
            });

        }

        if(programEdit7000.getNumFertilizantes() >=7) {

            // A count of 7 or more also reveals row 3 of the unit buttons.
            l_edit_7000_unit_cont3.setVisibility(View.VISIBLE);
            b_edit_7000_fert_unit7.setVisibility(View.VISIBLE);

            // Fertilizer 7, list index 6.
            b_edit_7000_fert_unit7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final ProgramEdit7000Fertilizer f=programEdit7000.getFertilizantes().get(6);

                    //if proporcional is enabled the user enters the irrigation/fertilizer proportion
                    if(programEdit7000.getProporcional()==1){
                        final DecimalDialog dialog = new DecimalDialog();

                        dialog.setEnterAndDecimal(3,3,f.getProporcionRiego(),f.getProporcionFert());

                        dialog.setCallback(new DecimalDialog.DecimalDialogClickListener() {
                            @Override
                            public void resultValue(String value, int entero, int decimal) {
                                if (value != "") {

                                    String[] t=value.split(",");

                                    ProgramEdit7000 edit7000 = EditionManager.getInstance().currentEdition7000();


                                    f.setProporcionRiego(entero);
                                    f.setProporcionFert(decimal);
                                    programEdit7000.updateFert(f);

                                    b_edit_7000_fert_unit7.setText(entero + "/" + decimal);

                                    EditionManager.getInstance().updateEdit7000(edit7000);
                                    EditionManager.getInstance().setEditing(true);

                                    notify7000ValueChanged();
                                }
                            }
                        });
                        dialog.show(fManager, "Ph");

                    }else {

                        int fertProp=programEdit7000.getUnidadesFertilizante();

                        //tiempo
                        if(fertProp==0){

                            final TimePickerFragment dialog = new TimePickerFragment();
                            final String [] time=(StringUtils.cleanString(programEdit7000.valueFertilizerUnit(6))).toString().split(":");

                            dialog.setInitialHourMin(Integer.valueOf(time[0]), Integer.valueOf(time[1]));
                            dialog.setTimePickerListener(new TimePickerFragment.TimePickerListener() {
                                @Override
                                public void result(int h, int m) {

                                    ProgramEdit7000 edit7000 = EditionManager.getInstance().currentEdition7000();

                                    f.setProporcionFert(h * 60 + m);

                                    programEdit7000.updateFert(f);
                                    b_edit_7000_fert_unit7.setText(String.valueOf(h + ":" + m));

                                    EditionManager.getInstance().updateEdit7000(edit7000);
                                    EditionManager.getInstance().setEditing(true);

                                    notify7000ValueChanged();
                                }
                            });
                            dialog.show(fManager, "f hh:mm");
                        }else if(fertProp==1){

                            final MinuteSecondlDialog dialog = new MinuteSecondlDialog();

                            String s= StringUtils.cleanString(StringUtils.cleanWithSpaceString(programEdit7000.valueFertilizerUnit(6)));

                            dialog.setValue(Integer.valueOf(s)/60 ,Integer.valueOf(s)%60);

                            dialog.setCallback(new MinuteSecondlDialog.MMSSTimeCallback() {
                                @Override
                                public void resultValue(int minutes, int seconds) {

                                    ProgramEdit7000 edit7000 = EditionManager.getInstance().currentEdition7000();

                                    f.setProporcionFert(minutes*60+seconds);
                                    programEdit7000.updateFert(f);

                                    b_edit_7000_fert_unit7.setText(String.valueOf(minutes + "' " + seconds + "\""));

                                    EditionManager.getInstance().updateEdit7000(edit7000);
                                    EditionManager.getInstance().setEditing(true);

                                    notify7000ValueChanged();
                                }
                            });
                            dialog.show(fManager, "hh mm");

                        }else if(fertProp==2){

                            int quantityValue=f.getProporcionFert();

                            final SimpleNumberDialog dialog = new SimpleNumberDialog(context, quantityValue, 999, 0);
                            dialog.setOnSimpleNumberDialogClickedListener(new SimpleNumberDialog.OnSimpleNumberDialogClickedListener() {
                                @Override
                                public void onNumberDialog(int number) {

                                    f.setProporcionFert(number);
                                    programEdit7000.updateFert(f);
                                    b_edit_7000_fert_unit7.setText(String.valueOf(number) + " l");
                                    EditionManager.getInstance().setEditing(true);
                                    notify7000ValueChanged();
                                }
                            });

                            dialog.show(fManager, "lfertunit");

                        }else if(fertProp==3){

                            int quantityValue=f.getProporcionFert();

                            // Centilitres for fertilizer 7, 0 to 9999.
                            final SimpleNumberDialog dialog = new SimpleNumberDialog(context, quantityValue, 9999, 0);
                            dialog.setOnSimpleNumberDialogClickedListener(new SimpleNumberDialog.OnSimpleNumberDialogClickedListener() {
                                @Override
                                public void onNumberDialog(int number) {

                                    f.setProporcionFert(number);
                                    b_edit_7000_fert_unit7.setText(String.valueOf(number) + " cl");

                                    programEdit7000.updateFert(f);
                                    EditionManager.getInstance().setEditing(true);
                                    notify7000ValueChanged();
                                }
                            });

                            dialog.show(fManager, "clferunit");

                        }
                    }
                }
            });

        }

        if(programEdit7000.getNumFertilizantes() >=8) {

            // Eighth and last unit button; higher counts reveal nothing more.
            b_edit_7000_fert_unit8.setVisibility(View.VISIBLE);

            // Fertilizer 8, list index 7.
            b_edit_7000_fert_unit8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final ProgramEdit7000Fertilizer f=programEdit7000.getFertilizantes().get(7);

                    //if proporcional is enabled the user enters the irrigation/fertilizer proportion
                    if(programEdit7000.getProporcional()==1){
                        final DecimalDialog dialog = new DecimalDialog();

                        dialog.setEnterAndDecimal(3,3,f.getProporcionRiego(),f.getProporcionFert());

                        dialog.setCallback(new DecimalDialog.DecimalDialogClickListener() {
                            @Override
                            public void resultValue(String value, int entero, int decimal) {
                                if (value != "") {

                                    String[] t=value.split(",");

                                    ProgramEdit7000 edit7000 = EditionManager.getInstance().currentEdition7000();


                                    f.setProporcionRiego(entero);
                                    f.setProporcionFert(decimal);
                                    programEdit7000.updateFert(f);

                                    b_edit_7000_fert_unit8.setText(entero + "/" + decimal);

                                    EditionManager.getInstance().updateEdit7000(edit7000);
                                    EditionManager.getInstance().setEditing(true);

                                    notify7000ValueChanged();
                                }
                            }
                        });
                        dialog.show(fManager, "Ph");

                    }else {

                        int fertProp=programEdit7000.getUnidadesFertilizante();

                        //tiempo
                        if(fertProp==0){

                            final TimePickerFragment dialog = new TimePickerFragment();
                            final String [] time=(StringUtils.cleanString(programEdit7000.valueFertilizerUnit(7))).toString().split(":");

                            dialog.setInitialHourMin(Integer.valueOf(time[0]), Integer.valueOf(time[1]));
                            dialog.setTimePickerListener(new TimePickerFragment.TimePickerListener() {
                                @Override
                                public void result(int h, int m) {

                                    ProgramEdit7000 edit7000 = EditionManager.getInstance().currentEdition7000();

                                    f.setProporcionFert(h * 60 + m);

                                    programEdit7000.updateFert(f);
                                    b_edit_7000_fert_unit8.setText(String.valueOf(h + ":" + m));

                                    EditionManager.getInstance().updateEdit7000(edit7000);
                                    EditionManager.getInstance().setEditing(true);

                                    notify7000ValueChanged();
                                }
                            });
                            dialog.show(fManager, "f hh:mm");
                        }else if(fertProp==1){

                            final MinuteSecondlDialog dialog = new MinuteSecondlDialog();

                            String s= StringUtils.cleanString(StringUtils.cleanWithSpaceString(programEdit7000.valueFertilizerUnit(7)));

                            dialog.setValue(Integer.valueOf(s)/60 ,Integer.valueOf(s)%60);

                            dialog.setCallback(new MinuteSecondlDialog.MMSSTimeCallback() {
                                @Override
                                public void resultValue(int minutes, int seconds) {

                                    ProgramEdit7000 edit7000 = EditionManager.getInstance().currentEdition7000();

                                    f.setProporcionFert(minutes*60+seconds);
                                    programEdit7000.updateFert(f);

                                    b_edit_7000_fert_unit8.setText(String.valueOf(minutes + "' " + seconds + "\""));

                                    EditionManager.getInstance().updateEdit7000(edit7000);
                                    EditionManager.getInstance().setEditing(true);

                                    notify7000ValueChanged();
                                }
                            });
                            dialog.show(fManager, "hh mm");

                        }else if(fertProp==2){

                            int quantityValue=f.getProporcionFert();

                            final SimpleNumberDialog dialog = new SimpleNumberDialog(context, quantityValue, 999, 0);
                            dialog.setOnSimpleNumberDialogClickedListener(new SimpleNumberDialog.OnSimpleNumberDialogClickedListener() {
                                @Override
                                public void onNumberDialog(int number) {

                                    f.setProporcionFert(number);
                                    programEdit7000.updateFert(f);
                                    b_edit_7000_fert_unit8.setText(String.valueOf(number) + " l");
                                    EditionManager.getInstance().setEditing(true);
                                    notify7000ValueChanged();
                                }
                            });

                            dialog.show(fManager, "lfertunit");

                        }else if(fertProp==3){

                            int quantityValue=f.getProporcionFert();

                            final SimpleNumberDialog dialog = new SimpleNumberDialog(context, quantityValue, 9999, 0);
                            dialog.setOnSimpleNumberDialogClickedListener(new SimpleNumberDialog.OnSimpleNumberDialogClickedListener() {
                                @Override
                                public void onNumberDialog(int number) {

                                    // A confirmed 800 is stored as the fertilizer proportion and
                                    // shown as 800 cl.
                                    f.setProporcionFert(number);
                                    b_edit_7000_fert_unit8.setText(String.valueOf(number) + " cl");

                                    programEdit7000.updateFert(f);
                                    EditionManager.getInstance().setEditing(true);
                                    notify7000ValueChanged();
                                }
                            });

                            dialog.show(fManager, "clferunit");

                        }
                    }
                }
            });

        }

        return v;
    }


    /**
     * Builds the manual-control view for the selected program from a ProgramManualState: current
     * state with a start/stop button, out-of-service switch, suspension hours, activations and
     * frequency in days. Each confirmed change sends an order for
     * SelectionsManager.programs_program through ManualService, unless isRunningCurrentPlot() is
     * true, in which case it posts ManualProgramPendingEvent instead.
     */
    public static View generateManual7000(final Context context, final FragmentManager fManager, final ProgramManualState data) {


        LayoutInflater inflater= (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // Uses the view_manual_5500 layout; every id looked up below belongs to it.
        View v=inflater.inflate(R.layout.view_manual_5500, null);

        final LinearLayout lOut=v.findViewById(R.id.l_5500_manual_out_service);
        final LinearLayout lSuspend=v.findViewById(R.id.l_5500_manual_suspend);
        final LinearLayout lActivations=v.findViewById(R.id.l_5500_manual_activations);
        final LinearLayout lTimeAct=v.findViewById(R.id.l_5500_manual_time_act);
        final LinearLayout lFrequences=v.findViewById(R.id.l_5500_manual_freq_days);
        final LinearLayout lChangeState=v.findViewById(R.id.l_5500_manual_state_change);

        final Button manualSuspend=v.findViewById(R.id.b_suspender);
        final Button manualActivations=v.findViewById(R.id.b_activations);
        final Button manualTimeActiv=v.findViewById(R.id.b_time_act);
        final Button manualFreqDays=v.findViewById(R.id.b_freq_days);
        final SwitchCompat manualOutService=v.findViewById(R.id.b_out_service);

        final TextView actualState=v.findViewById(R.id.t_state);
        final Button manualChangeState =v.findViewById(R.id.b_state_change);

        // State codes: 1 started, offering stop; 0 stopped, offering start; 2 waiting and 3 out of
        // service hide the start/stop row. Other codes leave the layout's texts unchanged.
        if(data.getState()==1){
            actualState.setText(context.getString(R.string.iniciat));
            manualChangeState.setText(context.getString((R.string.parar)));
        }else if(data.getState()==0){
            actualState.setText(context.getString(R.string.parado));
            manualChangeState.setText(context.getString((R.string.iniciar)));
        }else if(data.getState()==2){
            actualState.setText(context.getString(R.string.en_espera));
            lChangeState.setVisibility(View.GONE);
        }else if(data.getState()==3) {
            actualState.setText(context.getString(R.string.fora_servei));
            lChangeState.setVisibility(View.GONE);
        }

        // Captures data, so each tap reads the state object given to this method.
        manualChangeState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The question depends on the state at tap time: 1 asks to stop, any other state
                // asks to start.
                final SimpleDialog dialog = new SimpleDialog();

                if(data.getState()==1){
                    dialog.setMessage(context.getString(R.string.parar_el_programa_mayus));
                }else {
                    dialog.setMessage(context.getString(R.string.quieres_iniciar_programa_mayus));
                }
                dialog.show(fManager, "7000 Manual Estado");

                dialog.setOnSimpleDialogClickedListener(new SimpleDialog.OnSimpleDialogClickedListener() {
                    @Override
                    public void onDialogClicked(int result) {
                        // Only result 1 acts; any other result sends nothing.
                        if(result == 1){

                            // While ManualService reports a run in progress, no order is sent and
                            // a ManualProgramPendingEvent is posted instead.
                            if (ManualService.getInstance().isRunningCurrentPlot()) {
                                //Order pending
                                EventBus.getDefault().post(new ManualProgramPendingEvent());

                            }else {

                                // The state object is handed to ProgramsManualService before the
                                // order goes out.
                                ProgramsManualService.getInstance().setCurrentProgramManualState(data);

                                final int id = SelectionsManager.programs_program;

                                // Stop for state 1, start for any other state; the program id is
                                // the first parameter and the remaining seven are 0.
                                if(data.getState()==1){
                                    ManualService.getInstance().executeOrder(Orders.PROGRAM_STOP, APIService.generateParamsForOrders(id,0,0,0,0,0,0,0));
                                }else {
                                    ManualService.getInstance().executeOrder(Orders.PROGRAM_INIT, APIService.generateParamsForOrders(id,0,0,0,0,0,0,0));
                                }
                            }
                        }
                    }
                });

            }
        });

        // getOutService 0 hides the switch row; otherwise the switch starts on only for state 3.
        if(data.getOutService()==0){
            lOut.setVisibility(View.GONE);
        }else {
            if(data.getState()==3){
                manualOutService.setChecked(true);
            }else{
                manualOutService.setChecked(false);
            }
        }

        // Attached after the initial setChecked above, so building the view does not open the
        // confirmation dialog.
        manualOutService.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Kept so the listener can reattach itself after undoing a rejected change.
                final CompoundButton.OnCheckedChangeListener self = this;
                final SimpleDialog dialog = new SimpleDialog();
                dialog.setMessage(context.getString(R.string.quiere_ejecutar_orden));
                dialog.show(fManager, "");

                dialog.setOnSimpleDialogClickedListener(new SimpleDialog.OnSimpleDialogClickedListener() {
                    @Override
                    public void onDialogClicked(int result) {
                        if (result == 1) {

                            if (ManualService.getInstance().isRunningCurrentPlot()) {
                                //Order pending
                                EventBus.getDefault().post(new ManualProgramPendingEvent());

                            } else {
                                int valor;
                                // The order sends the switch's new position: 1 when it was
                                // turned on, and 0 when it was turned off.
                                if (isChecked) {
                                    valor = 1;
                                } else {
                                    valor = 0;
                                }
                                // Order parameters: program id, then 1 or 0 for the switch
                                // position, then six zeros.
                                final int id = SelectionsManager.programs_program;
                                ManualService.getInstance().executeOrder(Orders.PROGRAM_OUT_SERVICE, APIService.generateParamsForOrders(id, valor, 0, 0, 0, 0, 0, 0));
                            }
                        }else{
                            // The user's flip is undone with the listener detached, so the undo
                            // does not reopen this dialog.
                            manualOutService.setOnCheckedChangeListener(null);
                            manualOutService.setChecked(!manualOutService.isChecked());
                            manualOutService.setOnCheckedChangeListener(self);
                            dialog.dismiss();

                        }
                    }
                });
            }
        });

        // Hours offered by the suspend dialog; stays 0 when suspension is not shown.
        int val_hours_suspend = 0;

        if(data.getSuspend()==0){
            lSuspend.setVisibility(View.GONE);
        }else {
            // The button shows the suspended time as hours and minutes, while the dialog offers
            // whole hours rounded up: 90 minutes gives 1 hour with 30 left over, so 2; 120 gives
            // exactly 2.
            final String qValue= DateUtils.minutesToHHMM(data.getTimeSuspended());
            val_hours_suspend = data.getTimeSuspended()/60;
            int minutes=data.getTimeSuspended()%60;
            if(minutes!=0){
                val_hours_suspend++;
            }
            manualSuspend.setText(qValue);
        }

        // A final copy is needed because val_hours_suspend is reassigned above and the listener
        // can only capture an effectively final variable.
        final int hour_show = val_hours_suspend;

        manualSuspend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Whole hours, 0 to 99.
                final SimpleNumberDialog dialog=new SimpleNumberDialog(context, hour_show, 99, 0);

                dialog.setOnSimpleNumberDialogClickedListener(new SimpleNumberDialog.OnSimpleNumberDialogClickedListener() {
                    @Override
                    public void onNumberDialog(int number) {
                        if (ManualService.getInstance().isRunningCurrentPlot()) {
                            //Order pending
                            EventBus.getDefault().post(new ManualProgramPendingEvent());

                        }else {
                            // After sending, the button shows the plain hour count, e.g. 3.
                            manualSuspend.setText(String.valueOf(number));
                            final int id = SelectionsManager.programs_program;
                            // Hours go out as minutes: 3 sends 180.
                            ManualService.getInstance().executeOrder(Orders.PROGRAM_MANUAL_SUSPEND, APIService.generateParamsForOrders(id, number*60, 0, 0, 0, 0, 0, 0));
                        }
                    }
                });
                dialog.show(fManager, context.getString(R.string.suspender));
            }
        });



        //activaciones y tiempo de act;

        if(data.getActivations()==0){
            lActivations.setVisibility(View.GONE);
            lTimeAct.setVisibility(View.GONE);
        }else {
            // The time is shown through minutesToHHMM and the count as plain text.
            final String qValueTime=DateUtils.minutesToHHMM(data.getTimeActivations());
            manualActivations.setText(String.valueOf(data.getActivationsNumber()));
            manualTimeActiv.setText(qValueTime);
        }

        // Both activation buttons open the same combined dialog, seeded from data at each tap.
        manualActivations.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final ActivationsTimeDialog dialog= new ActivationsTimeDialog();

                dialog.setTime(data.getTimeActivations());
                dialog.setActivations(data.getActivationsNumber());
                dialog.setFManager(fManager);

                dialog.setActivationsTimeDialogOnClickListener(new ActivationsTimeDialog.ActivationsTimeDialogOnClickListener() {
                    @Override
                    public void onDialogClicked(int activations, int minutes) {

                        if (ManualService.getInstance().isRunningCurrentPlot()) {
                            //Order pending
                            EventBus.getDefault().post(new ManualProgramPendingEvent());

                        }else {

                            manualActivations.setText(String.valueOf(activations));
                            final String qValueTime=DateUtils.minutesToHHMM(minutes);

                            manualTimeActiv.setText(qValueTime);

                            // Parameters: program id, activation count, minutes, then five zeros.
                            ManualService.getInstance().executeOrder(Orders.PROGRAM_MANUAL_ACTIVATIONS, APIService.generateParamsForOrders(SelectionsManager.programs_program, activations, minutes, 0, 0, 0, 0, 0));


                        }
                    }
                });

                dialog.show(fManager, context.getString(R.string.activaciones_mayus));

            }
        });

        // Same dialog and order as the count button, so either button edits both values.
        manualTimeActiv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final ActivationsTimeDialog dialog= new ActivationsTimeDialog();

                dialog.setTime(data.getTimeActivations());
                dialog.setActivations(data.getActivationsNumber());
                dialog.setFManager(fManager);

                dialog.setActivationsTimeDialogOnClickListener(new ActivationsTimeDialog.ActivationsTimeDialogOnClickListener() {
                    @Override
                    public void onDialogClicked(int activations, int minutes) {

                        if (ManualService.getInstance().isRunningCurrentPlot()) {
                            //Order pending
                            EventBus.getDefault().post(new ManualProgramPendingEvent());

                        }else {

                            manualActivations.setText(String.valueOf(activations));
                            final String qValueTime=DateUtils.minutesToHHMM(minutes);
                            manualTimeActiv.setText(qValueTime);

                            ManualService.getInstance().executeOrder(Orders.PROGRAM_MANUAL_ACTIVATIONS, APIService.generateParamsForOrders(SelectionsManager.programs_program, activations, minutes, 0, 0, 0, 0, 0));
                        }
                    }
                });

                dialog.show(fManager, context.getString(R.string.activaciones_mayus));

            }
        });




        // Frequency 0 hides the row; otherwise the count shows with a D suffix, e.g. 7 D.
        if(data.getFreqDays()==0){
            lFrequences.setVisibility(View.GONE);
        }else {
            manualFreqDays.setText(String.format("%s D", data.getFreqDaysNumber()));
        }

        manualFreqDays.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Days 0 to 99, seeded from data.getFreqDaysNumber().
                final SimpleNumberDialog dialog=new SimpleNumberDialog(context, data.getFreqDaysNumber(), 99, 0);

                dialog.setOnSimpleNumberDialogClickedListener(new SimpleNumberDialog.OnSimpleNumberDialogClickedListener() {
                    @Override
                    public void onNumberDialog(int number) {

                        if (ManualService.getInstance().isRunningCurrentPlot()) {
                            //Order pending
                            EventBus.getDefault().post(new ManualProgramPendingEvent());

                        }else {
                            // After sending, the text is the plain number without the D suffix,
                            // e.g. 5.
                            manualFreqDays.setText(String.valueOf(number));

                            // Parameters: program id, number of days, then six zeros.
                            ManualService.getInstance().executeOrder(Orders.PROGRAM_MANUAL_FRECUENCIA, APIService.generateParamsForOrders(SelectionsManager.programs_program, number, 0, 0, 0, 0, 0, 0));

                        }
                    }
                });
                dialog.show(fManager, context.getString(R.string.suspender));
            }
        });

        return v;
    }


    /**
     * Opens SectorsActivity for a sector number taken from the status grid.
     */
    private static void startSectorActivity(int sector, Context context) {

        //Starts sector activity
        final Intent i = new Intent(context, SectorsActivity.class);
        // The shared selection is set before the activity starts, alongside the string extra.
        SelectionsManager.sectors_sector = sector;
        i.putExtra("sector_id", String.valueOf(sector));
        // FLAG_ACTIVITY_NEW_TASK lets the start work from a non-Activity context; CLEAR_TOP brings
        // back an existing SectorsActivity in the task, removing activities above it; NO_ANIMATION
        // skips the transition.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(i);
    }

    /**
     * Called after each editor change so EventBus subscribers to ProgramEditionValueChanged can
     * react.
     */
    public static void notify7000ValueChanged() {

        //posts an event telling that the edited program changed
        EventBus.getDefault().post(new ProgramEditionValueChanged());

    }

    private static void startService(Context context, int value) {}
}
