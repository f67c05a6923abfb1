/*
 * Builds the Android views that show, edit and manually control a 5500 program, and wires their
 * controls to dialogs. generateInfo5500 inflates the read-only view, stores its widgets in static
 * fields and then has loadInfoData fill them, so those fields point at the most recently built
 * info view. In generateEdit5500, buttons open dialogs and the weekday images toggle directly;
 * each resulting change is written into the edition held by EditionManager, drawn on the control
 * and announced through notify5500ValueChanged. In the view from generateManual5500, an accepted
 * dialog either posts ManualProgramPendingEvent, when ManualService reports the current plot as
 * running, or sends an order through ManualService for the program chosen in SelectionsManager.
 */
package com.gallalix.progres.agronic.services;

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
import com.gallalix.progres.agronic.dialogs.DoubleNumberDialog;
import com.gallalix.progres.agronic.dialogs.DoubleTimeDialog;
import com.gallalix.progres.agronic.dialogs.Input2TextDialog;
import com.gallalix.progres.agronic.dialogs.MinuteSecondlDialog;
import com.gallalix.progres.agronic.dialogs.SimpleDialog;
import com.gallalix.progres.agronic.dialogs.SimpleNumberDialog;
import com.gallalix.progres.agronic.dialogs.TimePickerFragment;
import com.gallalix.progres.agronic.enums.Orders;
import com.gallalix.progres.agronic.managers.SelectionsManager;
import com.gallalix.progres.agronic.model.ProgramManualState;
import com.gallalix.progres.agronic.model.programs.ProgramEdit5500;
import com.gallalix.progres.agronic.model.programs.ProgramEdit5500Sector;
import com.gallalix.progres.agronic.model.programs.ProgramInfo5500;
import com.gallalix.progres.agronic.model.programs.ProgramInfo5500Sector;
import com.gallalix.progres.agronic.utils.DateUtils;
import com.gallalix.progres.agronic.utils.StringUtils;

import de.greenrobot.event.EventBus;

//Factoria para la generación de botones de  edicion

public class UIFactory5500 {
    /**
     * Widgets of the info view. generateInfo5500 assigns them and loadInfoData writes through
     * them. Because they are static, building a second info view repoints every one of them, and
     * later fills reach only the newest view. The previous view keeps whatever text it last
     * received.
     */
    private static TextView infoActivTime;
    private static TextView infoIrrigation;
    private static TextView infoName;
    private static TextView infoState;
    private static LinearLayout infoSectors;
    private static TextView infoPreIrrigation;
    private static TextView infoPostIrrigation;
    private static TextView infoFreq;
    private static TextView infoActiv;
    private static TextView infoOutSchedule;
    /**
     * Edition handed to the latest generateEdit5500 call. The weekday toggles read a day's current
     * state from this field when clicked, but write the new state into the edition returned by
     * EditionManager. Building another editor replaces it, and that changes what an older editor's
     * toggles read.
     */
    private static ProgramEdit5500 programEdit5500;
    /**
     * Section containers of the info view that loadInfoData shows or hides from the Mostrar flags
     * of the running program. They are public and static, so code holding them reaches only the
     * view built by the most recent generateInfo5500 call.
     */
    public static LinearLayout lContainerPostRiego;
    public static LinearLayout lContainerPreRiego;
    public static LinearLayout lContainerActivations;
    public static LinearLayout lContainerFrequenciaDias;

    /**
     * Generador del objeto info de 5500
     * @param context Contexto
     * @return Vista 5500
     */
    public static View generateInfo5500(Context context, ProgramInfo5500 data){


        // The layout is inflated without a parent, so the returned view is detached and the caller
        // attaches it. Until then, the root's layout attributes are not resolved against any
        // container.
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.view_info_5500, null);
        // All of these lookups must finish before loadInfoData runs. That method writes through
        // the static fields and never searches the view itself, so a field left unassigned here
        // would leave the matching widget blank or point at an older view.
        infoName = (TextView) view.findViewById(R.id.t_name_value);
        infoState = (TextView) view.findViewById(R.id.t_state_value);
        infoPreIrrigation = (TextView) view.findViewById(R.id.t_pre_irrigation_value);
        infoPostIrrigation = (TextView) view.findViewById(R.id.t_post_irrigation_value);
        infoFreq = (TextView) view.findViewById(R.id.t_freq_value);
        infoActiv = (TextView) view.findViewById(R.id.t_activ_value);
        infoActivTime = (TextView) view.findViewById(R.id.t_activ_time_value);
        infoSectors = (LinearLayout) view.findViewById(R.id.l_container_5500_info_sectors);
        // These four containers let loadInfoData remove whole blocks (label and value together)
        // from the layout, rather than only clearing a value and leaving an empty label behind.
        lContainerPostRiego = (LinearLayout) view.findViewById(R.id.l_programs_postirrigation_container);
        lContainerPreRiego = (LinearLayout) view.findViewById(R.id.l_programs_preirrigation_container);
        lContainerActivations = (LinearLayout) view.findViewById(R.id.l_programs_activations_container);
        lContainerFrequenciaDias = (LinearLayout) view.findViewById(R.id.l_programs_freq_container);

        // Called last, when every static field already refers to a widget of this view, so the
        // returned view arrives filled.
        loadInfoData(context, data);


        return view;
    }


    /**
     * Genera el objeto de edición de 5500
     * @param context Contexto
     * @param fManager Element fragment manager
     * @param data Objeto programEdit5500
     * @return Vista de edicion de 5500
     */
    public static View generateEdit5500(final Context context, final FragmentManager fManager, final ProgramEdit5500 data) {


        // The edition is stored both in this class and in EditionManager before any listener is
        // created. Each callback below then fetches currentEdition5500() when it fires, changes
        // that object, and hands it back with updateEdit5500. It then sets the editing flag and
        // posts the change event, so the last confirmed dialog wins.
        programEdit5500 = data;
        EditionManager.getInstance().updateEdit5500(data);

        // The editor layout is inflated without a parent. Every widget below is looked up once,
        // kept in a final local and captured by the listeners, so the listeners keep working on
        // this view's widgets even after later calls replace the static fields.
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.view_edit_5500, null);


        // These rows are shown or hidden from the start type, the frequency mode and the
        // regulation flags of data. The decision is made once while building, so changing those
        // values through the dialogs does not re-layout this view.
        final LinearLayout l_container_edit_5500_days = (LinearLayout) view.findViewById(R.id.l_container_edit_5500_days);
        final LinearLayout lFreqDias = (LinearLayout) view.findViewById(R.id.l_edit_5500_freq_dias);
        final LinearLayout lInicio = (LinearLayout) view.findViewById(R.id.l_edit_container_5500_inicio);
        final LinearLayout lPrograma = (LinearLayout) view.findViewById(R.id.l_edit_container_5500_programa);
        final LinearLayout lReferPh= (LinearLayout) view.findViewById(R.id.l_edit_container_5500_refer_ph);
        final LinearLayout lCE = (LinearLayout) view.findViewById(R.id.l_edit_container_5500_ce);
        final LinearLayout lMix = (LinearLayout) view.findViewById(R.id.l_edit_container_5500_mix);
        final LinearLayout lFert = (LinearLayout) view.findViewById(R.id.l_edit_container_5500_fert);
        final LinearLayout lActiv = (LinearLayout) view.findViewById(R.id.l_edit_container_5500_activaciones);
        final LinearLayout lPostRiego = (LinearLayout) view.findViewById(R.id.l_edit_container_5500_post_riego);
        final Button bName = (Button) view.findViewById(R.id.b_edit_5500_name);
        final Button bInicio1 = (Button) view.findViewById(R.id.b_edit_5500_inicio1_value);
        final Button bInicio2 = (Button) view.findViewById(R.id.b_edit_5500_inicio2_value);
        final Button bInicio3 = (Button) view.findViewById(R.id.b_edit_5500_inicio3_value);
        final Button bSecPrograma = (Button) view.findViewById(R.id.b_edit_5500_programa_v);
        final Button bActiv = (Button) view.findViewById(R.id.b_edit_5500_activaciones);
        final Button bActivCada = (Button) view.findViewById(R.id.b_edit_5500_activ_cada);
        final Button  bPH = (Button) view.findViewById(R.id.b_edit_5500_refer_ph_value);
        final Button bMix = (Button) view.findViewById(R.id.b_edit_5500_refer_mix_value);
        final Button bCE = (Button) view.findViewById(R.id.b_edit_5500_ce_value);
        final Button add_sector = (Button) view.findViewById(R.id.b_edit_5500_add_sector);
        final Button bFreqDias = (Button) view.findViewById(R.id.b_edit_5500_freq_dias);
        final Button bFert1 = (Button) view.findViewById(R.id.b_edit_5500_fert1);
        final Button bFert2 = (Button) view.findViewById(R.id.b_edit_5500_fert2);
        final Button bFert3 = (Button) view.findViewById(R.id.b_edit_5500_fert3);
        final Button bFert4 = (Button) view.findViewById(R.id.b_edit_5500_fert4);
        final Button bFert5 = (Button) view.findViewById(R.id.b_edit_5500_fert5);
        final Button bPostRiego = (Button) view.findViewById(R.id.b_edit_5500_post_riego_v);
        final Button bPreRiego = (Button) view.findViewById(R.id.b_edit_5500_pre_riego_v);
        // Each weekday has an image and a label. Both are always set together, so that the pair
        // shows the same active or inactive state.
        final ImageView iLunes = (ImageView) view.findViewById(R.id.i_lunes);
        final ImageView iMartes = (ImageView) view.findViewById(R.id.i_martes);
        final ImageView iMiercoles= (ImageView) view.findViewById(R.id.i_miercoles);
        final ImageView iJueves= (ImageView) view.findViewById(R.id.i_jueves);
        final ImageView iViernes= (ImageView) view.findViewById(R.id.i_viernes);
        final ImageView iSabado= (ImageView) view.findViewById(R.id.i_sabado);
        final ImageView iDomingo= (ImageView) view.findViewById(R.id.i_domingo);
        final TextView tLunes =(TextView) view.findViewById(R.id.t_lunes);
        final TextView tMartes =(TextView) view.findViewById(R.id.t_martes);
        final TextView tMiercoles =(TextView) view.findViewById(R.id.t_miercoles);
        final TextView tJueves =(TextView) view.findViewById(R.id.t_jueves);
        final TextView tViernes =(TextView) view.findViewById(R.id.t_viernes);
        final TextView tSabado =(TextView) view.findViewById(R.id.t_sabado);
        final TextView tDomingo =(TextView) view.findViewById(R.id.t_domingo);

        // A day counts as active only when its getter returns exactly 1. Any other value, 0 or for
        // example 2, is drawn with dies_no_actiu and the label_invariable color. The six blocks
        // below apply the same rule to the remaining days.
        if (programEdit5500.getLunes()==1){
            iLunes.setImageResource(R.drawable.dies_actiu);
            tLunes.setTextColor(Color.WHITE);
        }else{
            iLunes.setImageResource(R.drawable.dies_no_actiu);
            tLunes.setTextColor(ContextCompat.getColor(context,R.color.label_invariable));
        }

        if (programEdit5500.getMartes()==1){
            iMartes.setImageResource(R.drawable.dies_actiu);
            tMartes.setTextColor(Color.WHITE);
        }else{
            iMartes.setImageResource(R.drawable.dies_no_actiu);
            tMartes.setTextColor(ContextCompat.getColor(context,R.color.label_invariable));
        }
        if (programEdit5500.getMiercoles()==1){
            iMiercoles.setImageResource(R.drawable.dies_actiu);
            tMiercoles.setTextColor(Color.WHITE);
        }else{
            iMiercoles.setImageResource(R.drawable.dies_no_actiu);
            tMiercoles.setTextColor(ContextCompat.getColor(context,R.color.label_invariable));
        }
        if (programEdit5500.getJueves()==1){
            iJueves.setImageResource(R.drawable.dies_actiu);
            tJueves.setTextColor(Color.WHITE);
        }else{
            iJueves.setImageResource(R.drawable.dies_no_actiu);
            tJueves.setTextColor(ContextCompat.getColor(context,R.color.label_invariable));
        }
        if (programEdit5500.getViernes()==1){
            iViernes.setImageResource(R.drawable.dies_actiu);
            tViernes.setTextColor(Color.WHITE);
        }else{
            iViernes.setImageResource(R.drawable.dies_no_actiu);
            tViernes.setTextColor(ContextCompat.getColor(context,R.color.label_invariable));
        }
        if (programEdit5500.getSabado()==1){
            iSabado.setImageResource(R.drawable.dies_actiu);
            tSabado.setTextColor(Color.WHITE);
        }else{
            iSabado.setImageResource(R.drawable.dies_no_actiu);
            tSabado.setTextColor(ContextCompat.getColor(context,R.color.label_invariable));
        }
        if (programEdit5500.getDomingo()==1){
            iDomingo.setImageResource(R.drawable.dies_actiu);
            tDomingo.setTextColor(Color.WHITE);
        }else{
            iDomingo.setImageResource(R.drawable.dies_no_actiu);
            tDomingo.setTextColor(ContextCompat.getColor(context,R.color.label_invariable));
        }

        // The pH reference row is visible for any non-zero pH regulation value, for example 1 or
        // 2, and hidden for 0. The same rule is applied again further down, where the button text
        // is also set.
        if (data.getpHRegulacion()!=0){
            lReferPh.setVisibility(View.VISIBLE);
        }else{
            lReferPh.setVisibility(View.GONE);
        }

        // The CE row gets several visibility decisions in this method. This one uses CE
        // regulation, the next uses the mix option and CE input, and a later one uses CE
        // regulation and then fertilization type. The last assignment made before the method
        // returns is the one the user sees.
        if (data.getCERegulacion()!=0){
            lCE.setVisibility(View.VISIBLE);
        }else{
            lCE.setVisibility(View.GONE);
        }

        // This decision hides the CE row unless the mix option equals 1 and the CE input is
        // non-zero. For example, mix option 1 with CE input 0 hides it, and mix option 0 hides it
        // whatever the input is.
        if (data.getOpcionMezcla()!=1 || data.getCEEntrada()==0) {
            lCE.setVisibility(View.GONE);
        }else{
            lCE.setVisibility(View.VISIBLE);
        }

        // Start type 1 hides the weekday grid, the every-N-days row and the start-time row, and
        // shows the program sequence row. Start type 0 is handled next. Any other value leaves all
        // four rows as the layout declares them.
        if (data.getTipoInicio()==1 ){
            l_container_edit_5500_days.setVisibility(View.GONE);
            lFreqDias.setVisibility(View.GONE);
            lInicio.setVisibility(View.GONE);
            lPrograma.setVisibility(View.VISIBLE);
        }

        // Start type 0 shows the start times and hides the program row. It then shows at most one
        // of the two day rows: frequency 1 shows the every-N-days row and frequency 0 shows the
        // weekday grid. Any other frequency value leaves both day rows hidden.
        if (data.getTipoInicio()==0){
            lInicio.setVisibility(View.VISIBLE);
            lPrograma.setVisibility(View.GONE);
            l_container_edit_5500_days.setVisibility(View.GONE);
            lFreqDias.setVisibility(View.GONE);
            if (data.getFrequenciaDeDias()==1){
                lFreqDias.setVisibility(View.VISIBLE);
            }
            if (data.getFrequenciaDeDias()==0){
                l_container_edit_5500_days.setVisibility(View.VISIBLE);
            }
        }

        // The button shows the stored name. The name dialog is prefilled from the button text, not
        // from data, so it reopens with the last accepted name even after several edits.
        String name = data.getNombre();
        bName.setText(name);
        bName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Input2TextDialog dialog = new Input2TextDialog(context);
                dialog.setContent(bName.getText().toString());
                dialog.setInputCallback2(new Input2TextDialog.InputCallback2() {
                    @Override
                    public void textEntered(String value) {
                        // Surrounding spaces are removed before the length test and before
                        // storing. For example, "  abc  " is checked as "abc", which has 3
                        // characters, and is stored as "abc".
                        value = value.trim();
                        // The edition is fetched when the text arrives, not when the dialog opens.
                        // Changes that other callbacks stored in the meantime are therefore
                        // carried forward instead of overwritten.
                        ProgramEdit5500 edit5500 = EditionManager.getInstance().currentEdition5500();

                        // Only names of at most 9 characters after trimming are put on the button,
                        // written to the edition and announced. Longer text leaves both as they
                        // were.
                        if(value.length() <= 9) {
                            bName.setText(value);
                            edit5500.setNombre(value);
                            notify5500ValueChanged();

                            EditionManager.getInstance().updateEdit5500(edit5500);
                            EditionManager.getInstance().setEditing(true);
                            UIFactory5500.notify5500ValueChanged();
                            }
                    }
                });
                dialog.show(fManager, "nombre 5500");
            }
        });



        // The label comes from data.getPostPrePreRiego applied to the raw PostRiego value. Several
        // branches below parse this label back into whole and fractional parts, so it must keep
        // the unit suffix and a '.' or ',' separator that those branches strip and split on.
        String postRiego = data.getPostPrePreRiego(data.getPostRiego());

        bPostRiego.setText(postRiego);
        bPostRiego.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The branch is chosen from getUnidadesRiego and getDecimalesRiego of data, the
                // object passed to this method, read when the button is clicked. Unit 0 uses a
                // time dialog, 1 whole or decimal " m3" values, 2 and 4 " m3/ha" values, and 3
                // minutes and seconds. Any other unit value opens nothing.
                int value = data.getPostRiego();
                int value_min_hour=0;
                String postValue="";
                if (data.getUnidadesRiego()==0){//horas
                    DoubleTimeDialog dialog = new DoubleTimeDialog();

                    dialog.setCallback(new DoubleTimeDialog.DoubleTimeDialogClickListener() {
                        @Override
                        public void resultValue(String result, int int_result) {
                            ProgramEdit5500 edit5500 = EditionManager.getInstance().currentEdition5500();
                            // The time dialog's integer result is multiplied by 60 before storing,
                            // so a result of 90 stores 5400. The preset below divides the stored
                            // value by 60 again, so the value round-trips.
                            edit5500.setPostRiego(int_result*60);
                            EditionManager.getInstance().updateEdit5500(edit5500);
                            EditionManager.getInstance().setEditing(true);
                            bPostRiego.setText(result);
                            notify5500ValueChanged();



                            }

                    });
                    // setValue is called after show, with the stored value divided by 60. A stored
                    // 5400 presets 90, and integer division drops any remainder, so 5430 also
                    // presets 90.
                    dialog.show(fManager, "s hh:mm");
                    dialog.setValue(value/60);

                }else if (data.getUnidadesRiego()==1){//abs
                    // The decimal branches need the current value as whole and fractional digits,
                    // which they take from the label. The " m3" suffix is removed and '.' is
                    // turned into ',', so both separators split the same way. For example, "12.5
                    // m3" becomes "12,5".
                    postValue=bPostRiego.getText().toString();
                    postValue=postValue.replace(" m3","");
                    postValue=postValue.replace(".",",");


                    if (data.getDecimalesRiego()==0) {
                        // With no decimals, the dialog works on the stored value divided by 1000,
                        // and the callback multiplies back. A stored 25000 presets 25, and
                        // entering 30 stores 30000. Because of integer division, 25400 also
                        // presets 25.
                        value_min_hour=value/1000;
                        // The dialog is built with the preset, 99999 and 0. Its callback receives
                        // the chosen integer, which is written to the label with " m3" and stored
                        // times 1000.
                        SimpleNumberDialog dialog = new SimpleNumberDialog(context, value_min_hour, 99999, 0);
                        dialog.setOnSimpleNumberDialogClickedListener(new SimpleNumberDialog.OnSimpleNumberDialogClickedListener() {
                            @Override
                            public void onNumberDialog(int value) {
                                bPostRiego.setText(String.valueOf(value) + " m3");
                                ProgramEdit5500 edit5500 = EditionManager.getInstance().currentEdition5500();
                                edit5500.setPostRiego(value*1000);
                                EditionManager.getInstance().updateEdit5500(edit5500);
                                EditionManager.getInstance().setEditing(true);
                                notify5500ValueChanged();


                                }
                        });

                        dialog.show(fManager, "post m3");

                    }else {
                        // The normalized text must contain a ',' here, so that split gives index
                        // 1. Integer.valueOf also needs both parts to be digits only, or it throws
                        // NumberFormatException before any dialog opens.
                        String[] arraypostValue = postValue.split(",");
                        int int1_sector = Integer.valueOf(arraypostValue[0]);
                        int int2_sector = Integer.valueOf(arraypostValue[1]);

                        if (data.getDecimalesRiego() == 1) {

                            DecimalDialog dialog = new DecimalDialog();
                            // For one decimal, the dialog gets 4 and 1 as its digit settings plus
                            // the two current parts, so it opens on the value shown on the button.
                            dialog.setEnterAndDecimal(4, 1, int1_sector, int2_sector);

                            dialog.setCallback(new DecimalDialog.DecimalDialogClickListener() {
                                @Override
                                public void resultValue(String result, int int_result1, int int_result2) {

                                    ProgramEdit5500 edit5500 = EditionManager.getInstance().currentEdition5500();
                                    bPostRiego.setText(result+" m3");
                                    // The stored value is the integer read from
                                    // StringUtils.cleanString(result), multiplied by 100. A
                                    // cleaned string of 125 stores 12500. The two-decimal branch
                                    // below multiplies by 10 instead.
                                    edit5500.setPostRiego(Integer.valueOf(StringUtils.cleanString(result))*100);
                                    EditionManager.getInstance().updateEdit5500(edit5500);
                                    EditionManager.getInstance().setEditing(true);
                                    notify5500ValueChanged();


                                    }
                            });
                            dialog.show(fManager, "sect decimal 1");
                        }

                        if (data.getDecimalesRiego() == 2) {

                            DecimalDialog dialog = new DecimalDialog();
                            // For two decimals, the digit settings are 3 and 2, seeded with the
                            // same parsed parts of the label.
                            dialog.setEnterAndDecimal(3, 2, int1_sector, int2_sector);

                            dialog.setCallback(new DecimalDialog.DecimalDialogClickListener() {
                                @Override
                                public void resultValue(String result, int int_result1, int int_result2) {

                                    ProgramEdit5500 edit5500 = EditionManager.getInstance().currentEdition5500();
                                    bPostRiego.setText(result+" m3");
                                    // Here the cleaned integer is multiplied by 10, so a cleaned
                                    // 1234 stores 12340. Both decimal cases therefore end on the
                                    // same stored scale as the whole-number case's factor of 1000.
                                    edit5500.setPostRiego(Integer.valueOf(StringUtils.cleanString(result))*10);
                                    EditionManager.getInstance().updateEdit5500(edit5500);
                                    EditionManager.getInstance().setEditing(true);
                                    notify5500ValueChanged();


                                    }
                            });
                            dialog.show(fManager, "sect decimal 2");


                        }
                    }
                }else  if (data.getUnidadesRiego() == 2){
                    // Units 2 parse the label (suffix " m3/ha") before checking the decimal count.
                    // A separator is therefore required even though only decimal counts 1 and 2
                    // open a dialog.
                    postValue=bPostRiego.getText().toString();
                    postValue=postValue.replace(" m3/ha","");
                    postValue=postValue.replace(".",",");

                    String[] arraypostValue = postValue.split(",");
                    int int1_sector = Integer.valueOf(arraypostValue[0]);
                    int int2_sector = Integer.valueOf(arraypostValue[1]);

                    if (data.getDecimalesRiego() == 1) {

                        DecimalDialog dialog = new DecimalDialog();
                        dialog.setEnterAndDecimal(4, 1, int1_sector, int2_sector);

                        dialog.setCallback(new DecimalDialog.DecimalDialogClickListener() {
                            @Override
                            public void resultValue(String result, int int_result1, int int_result2) {
                                bPostRiego.setText(result+" m3/ha");
                                ProgramEdit5500 edit5500 = EditionManager.getInstance().currentEdition5500();
                                edit5500.setPostRiego((Integer.valueOf(StringUtils.cleanString(result)))*100);
                                EditionManager.getInstance().updateEdit5500(edit5500);
                                EditionManager.getInstance().setEditing(true);
                                notify5500ValueChanged();


                                }
                        });

                        dialog.show(fManager, "sect decimal 1");
                    }

                    if (data.getDecimalesRiego() == 2) {

                        DecimalDialog dialog = new DecimalDialog();
                        dialog.setEnterAndDecimal(3, 2, int1_sector, int2_sector);

                        dialog.setCallback(new DecimalDialog.DecimalDialogClickListener() {
                            @Override
                            public void resultValue(String result, int int_result1, int int_result2) {

                                ProgramEdit5500 edit5500 = EditionManager.getInstance().currentEdition5500();
                                bPostRiego.setText(result+" m3/ha");
                                edit5500.setPostRiego(Integer.valueOf(StringUtils.cleanString(result))*10);
                                EditionManager.getInstance().updateEdit5500(edit5500);
                                EditionManager.getInstance().setEditing(true);
                                notify5500ValueChanged();


                                }
                        });
                        dialog.show(fManager, "sect decimal 2");

                    }

                }else if (data.getUnidadesRiego()==3) {//min
                    // Minutes and seconds use MinuteSecondlDialog. Its preset comes from the raw
                    // PostRiego of data, not from the label.
                    MinuteSecondlDialog dialog = new MinuteSecondlDialog();


                    int postValueMin = data.getPostRiego();


                    // The stored value is split into minutes and seconds for the preset. For
                    // example, 135 gives 135/60 = 2 and 135%60 = 15.
                    dialog.setValue(postValueMin/60,postValueMin%60);

                    dialog.setCallback(new MinuteSecondlDialog.MMSSTimeCallback() {
                        @Override
                        public void resultValue(int result_min,int result_secs) {

                            // The label uses two-digit minutes and seconds, followed by ' and "
                            // marks. Entering 2 and 5 shows 02' 05".
                            bPostRiego.setText(String.format("%02d' %02d\"", result_min, result_secs));

                            ProgramEdit5500 edit5500 = EditionManager.getInstance().currentEdition5500();
                            // The value is stored as total seconds: 2 minutes 5 seconds stores
                            // 125, which the preset above splits back into 2 and 5.
                            edit5500.setPostRiego(result_min*60+result_secs);
                            EditionManager.getInstance().updateEdit5500(edit5500);
                            EditionManager.getInstance().setEditing(true);
                            notify5500ValueChanged();


                            }
                    });
                    dialog.show(fManager, "hh mm");
                } else if (data.getUnidadesRiego()==4) {

                    postValue=bPostRiego.getText().toString();
                    postValue=postValue.replace(" m3/ha","");
                    postValue=postValue.replace(".",",");

                    if (data.getDecimalesRiego()==0) {
                        // Units 4 with no decimals take the preset from the label itself. The
                        // label must hold a plain integer once " m3/ha" is removed; "40 m3/ha"
                        // presets 40. The callback stores the entry times 1000, so 40 stores
                        // 40000.
                        value_min_hour=Integer.valueOf(postValue);
                        // This dialog is built with 9999 and 0, while the unit 1 whole-number
                        // dialog uses 99999.
                        SimpleNumberDialog dialog = new SimpleNumberDialog(context, value_min_hour, 9999, 0);
                        dialog.setOnSimpleNumberDialogClickedListener(new SimpleNumberDialog.OnSimpleNumberDialogClickedListener() {
                            @Override
                            public void onNumberDialog(int value) {
                                bPostRiego.setText(String.valueOf(value) + " m3/ha");
                                ProgramEdit5500 edit5500 = EditionManager.getInstance().currentEdition5500();
                                edit5500.setPostRiego(value*1000);
                                EditionManager.getInstance().updateEdit5500(edit5500);
                                EditionManager.getInstance().setEditing(true);
                                notify5500ValueChanged();


                                }
                        });
                        dialog.show(fManager, "hh mm");
                    }
                    // In units 4 the decimal cases are separate if statements, each splitting the
                    // normalized label. Their scaling matches units 1 and 2: the cleaned result
                    // times 100 for one decimal, and times 10 for two.
                    if (data.getDecimalesRiego()==1){
                        String[] arraypostValue = postValue.split(",");
                        int int1_sector = Integer.valueOf(arraypostValue[0]);
                        int int2_sector = Integer.valueOf(arraypostValue[1]);
                        DecimalDialog dialog = new DecimalDialog();
                        dialog.setEnterAndDecimal(4,1, int1_sector, int2_sector);

                        dialog.setCallback(new DecimalDialog.DecimalDialogClickListener() {
                            @Override
                            public void resultValue(String result, int int_result1, int int_result2) {
                                bPostRiego.setText(result+" m3/ha");
                                ProgramEdit5500 edit5500 = EditionManager.getInstance().currentEdition5500();
                                edit5500.setPostRiego(Integer.valueOf(StringUtils.cleanString(result))*100);
                                EditionManager.getInstance().updateEdit5500(edit5500);
                                EditionManager.getInstance().setEditing(true);
                                notify5500ValueChanged();


                                }
                        });
                        dialog.show(fManager, "post riego decimal 1");
                    }

                    if (data.getDecimalesRiego()==2){
                        String[] arraypostValue = postValue.split(",");
                        int int1_sector = Integer.valueOf(arraypostValue[0]);
                        int int2_sector = Integer.valueOf(arraypostValue[1]);
                        DecimalDialog dialog = new DecimalDialog();
                        dialog.setEnterAndDecimal(3,2, int1_sector, int2_sector);

                        dialog.setCallback(new DecimalDialog.DecimalDialogClickListener() {
                            @Override
                            public void resultValue(String result, int int_result1, int int_result2) {

                                bPostRiego.setText(result+" m3/ha");
                                ProgramEdit5500 edit5500 = EditionManager.getInstance().currentEdition5500();
                                edit5500.setPostRiego(Integer.valueOf(StringUtils.cleanString(result))*10);
                                EditionManager.getInstance().updateEdit5500(edit5500);
                                EditionManager.getInstance().setEditing(true);
                                notify5500ValueChanged();


                                }
                        });
                        dialog.show(fManager, "post riego decimal 2");

                    }




                }





            }
        });

        // PreRiego follows the same pattern as PostRiego, with the same units, decimal branches
        // and factors: times 60 for the time dialog, 1000 for whole values, 100 or 10 for
        // decimals, and minutes*60+seconds. Results are written with setPreRiego, and its label is
        // parsed back in the same way.
        String preRiego = data.getPostPrePreRiego(data.getPreRiego());

        bPreRiego.setText(preRiego);
        bPreRiego.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The raw PreRiego of data is read when the button is clicked. The time and
                // whole-m3 branches derive their preset from it, while the decimal and units 4
                // branches use the label instead.
                int value = data.getPreRiego();
                int value_min_hour=0;
                String preValue="";
                if (data.getUnidadesRiego()==0){//horas
                    DoubleTimeDialog dialog = new DoubleTimeDialog();

                    dialog.setCallback(new DoubleTimeDialog.DoubleTimeDialogClickListener() {
                        @Override
                        public void resultValue(String result, int int_result) {
                            ProgramEdit5500 edit5500 = EditionManager.getInstance().currentEdition5500();
                            // This uses the same factor of 60 as PostRiego: a dialog result of 45
                            // stores 2700.
                            edit5500.setPreRiego(int_result*60);
                            EditionManager.getInstance().updateEdit5500(edit5500);
                            EditionManager.getInstance().setEditing(true);
                            bPreRiego.setText(result);
                            notify5500ValueChanged();


                            }

                    });
                    dialog.show(fManager, "s hh:mm");
                    dialog.setValue(value/60);

                }else if (data.getUnidadesRiego()==1){//abs
                    preValue=bPreRiego.getText().toString();
                    preValue=preValue.replace(" m3","");
                    preValue=preValue.replace(".",",");

                    if (data.getDecimalesRiego()==0) {
                        // The preset is the stored value divided by 1000, with the remainder
                        // dropped, so 7000 presets 7 and 7900 also presets 7.
                        value_min_hour=value/1000;
                        SimpleNumberDialog dialog = new SimpleNumberDialog(context, value_min_hour, 99999, 0);
                        dialog.setOnSimpleNumberDialogClickedListener(new SimpleNumberDialog.OnSimpleNumberDialogClickedListener() {
                            @Override
                            public void onNumberDialog(int value) {
                                bPreRiego.setText(String.valueOf(value) + " m3");
                                ProgramEdit5500 edit5500 = EditionManager.getInstance().currentEdition5500();
                                edit5500.setPreRiego(value * 1000);
                                EditionManager.getInstance().updateEdit5500(edit5500);
                                EditionManager.getInstance().setEditing(true);
                                notify5500ValueChanged();

                            }
                        });

                        dialog.show(fManager, "post m3");
                    }else {
                        // The whole and fractional parts come from the label after " m3" is
                        // removed and '.' is turned into ','. For example, "3.25 m3" gives 3 and
                        // 25.
                        String[] arrayPreValue = preValue.split(",");
                        int int1_sector = Integer.valueOf(arrayPreValue[0]);
                        int int2_sector = Integer.valueOf(arrayPreValue[1]);

                        if (data.getDecimalesRiego() == 1) {

                            DecimalDialog dialog = new DecimalDialog();
                            dialog.setEnterAndDecimal(4, 1, int1_sector, int2_sector);

                            dialog.setCallback(new DecimalDialog.DecimalDialogClickListener() {
                                @Override
                                public void resultValue(String result, int int_result1, int int_result2) {

                                    ProgramEdit5500 edit5500 = EditionManager.getInstance().currentEdition5500();
                                    bPreRiego.setText(result + " m3");
                                    // With one decimal, the cleaned integer is multiplied by 100:
                                    // a cleaned 32 stores 3200.
                                    edit5500.setPreRiego(Integer.valueOf(StringUtils.cleanString(result))*100);
                                    EditionManager.getInstance().updateEdit5500(edit5500);
                                    EditionManager.getInstance().setEditing(true);
                                    notify5500ValueChanged();


                                    }
                            });
                            dialog.show(fManager, "decimal 1");
                        }

                        if (data.getDecimalesRiego() == 2) {

                            DecimalDialog dialog = new DecimalDialog();
                            dialog.setEnterAndDecimal(3, 2, int1_sector, int2_sector);

                            dialog.setCallback(new DecimalDialog.DecimalDialogClickListener() {
                                @Override
                                public void resultValue(String result, int int_result1, int int_result2) {

                                    ProgramEdit5500 edit5500 = EditionManager.getInstance().currentEdition5500();
                                    bPreRiego.setText(result+" m3");
                                    // With two decimals, the cleaned integer is multiplied by 10:
                                    // a cleaned 325 stores 3250.
                                    edit5500.setPreRiego(Integer.valueOf(StringUtils.cleanString(result))*10);
                                    EditionManager.getInstance().updateEdit5500(edit5500);
                                    EditionManager.getInstance().setEditing(true);
                                    notify5500ValueChanged();


                                    }
                            });
                            dialog.show(fManager, "decimal 2");


                        }
                    }
                }else  if (data.getUnidadesRiego() == 2){
                    // " m3/ha" is stripped and '.' is normalized before the split on ','. The two
                    // parts seed the DecimalDialog for either decimal count.
                    preValue=bPreRiego.getText().toString();
                    preValue=preValue.replace(" m3/ha","");
                    preValue=preValue.replace(".",",");

                    String[] arrayPreValue = preValue.split(",");
                    int int1_sector = Integer.valueOf(arrayPreValue[0]);
                    int int2_sector = Integer.valueOf(arrayPreValue[1]);

                    if (data.getDecimalesRiego() == 1) {

                        DecimalDialog dialog = new DecimalDialog();
                        dialog.setEnterAndDecimal(4, 1, int1_sector, int2_sector);

                        dialog.setCallback(new DecimalDialog.DecimalDialogClickListener() {
                            @Override
                            public void resultValue(String result, int int_result1, int int_result2) {
                                bPreRiego.setText(result+" m3/ha");
                                ProgramEdit5500 edit5500 = EditionManager.getInstance().currentEdition5500();
                                edit5500.setPreRiego(Integer.valueOf(StringUtils.cleanString(result))*100);
                                EditionManager.getInstance().updateEdit5500(edit5500);
                                EditionManager.getInstance().setEditing(true);
                                notify5500ValueChanged();


                                }
                        });

                        dialog.show(fManager, " decimal 1");
                    }

                    if (data.getDecimalesRiego() == 2) {

                        DecimalDialog dialog = new DecimalDialog();
                        dialog.setEnterAndDecimal(3, 2, int1_sector, int2_sector);

                        dialog.setCallback(new DecimalDialog.DecimalDialogClickListener() {
                            @Override
                            public void resultValue(String result, int int_result1, int int_result2) {

                                ProgramEdit5500 edit5500 = EditionManager.getInstance().currentEdition5500();
                                bPreRiego.setText(result+" m3/ha");
                                edit5500.setPreRiego(Integer.valueOf(StringUtils.cleanString(result))*10);
                                EditionManager.getInstance().updateEdit5500(edit5500);
                                EditionManager.getInstance().setEditing(true);
                                notify5500ValueChanged();


                                }
                        });
                        dialog.show(fManager, "decimal 2");

                    }

                }else if (data.getUnidadesRiego()==3) {//min
                    MinuteSecondlDialog dialog = new MinuteSecondlDialog();


                    int preValueMin = data.getPreRiego();


                    // The stored seconds are split for the preset: 600 becomes 10 minutes and 0
                    // seconds.
                    dialog.setValue(preValueMin/60,preValueMin%60);

                    dialog.setCallback(new MinuteSecondlDialog.MMSSTimeCallback() {
                        @Override
                        public void resultValue(int result_min,int result_secs) {

                            bPreRiego.setText(String.format("%02d' %02d\"", result_min, result_secs));
                            ProgramEdit5500 edit5500 = EditionManager.getInstance().currentEdition5500();
                            // Minutes and seconds are combined back into seconds, so 10 and 30
                            // store 630.
                            edit5500.setPreRiego(result_min*60+result_secs);
                            EditionManager.getInstance().updateEdit5500(edit5500);
                            EditionManager.getInstance().setEditing(true);
                            notify5500ValueChanged();


                            }
                    });
                    dialog.show(fManager, "hh mm");
                } else if (data.getUnidadesRiego()==4) {

                    preValue=bPreRiego.getText().toString();
                    preValue=preValue.replace(" m3/ha","");
                    preValue=preValue.replace(".",",");

                    if (data.getDecimalesRiego()==0) {
                        // The preset is read from the label, so the label must hold a plain
                        // integer after " m3/ha" is removed. The entry is stored times 1000.
                        value_min_hour=Integer.valueOf(preValue);
                        SimpleNumberDialog dialog = new SimpleNumberDialog(context, value_min_hour, 9999, 0);
                        dialog.setOnSimpleNumberDialogClickedListener(new SimpleNumberDialog.OnSimpleNumberDialogClickedListener() {
                            @Override
                            public void onNumberDialog(int value) {
                                bPreRiego.setText(String.valueOf(value) + " m3/ha");
                                ProgramEdit5500 edit5500 = EditionManager.getInstance().currentEdition5500();
                                edit5500.setPreRiego(value*1000);
                                EditionManager.getInstance().updateEdit5500(edit5500);
                                EditionManager.getInstance().setEditing(true);
                                notify5500ValueChanged();


                                }
                        });
                        dialog.show(fManager, "hh mm");
                    }
                    if (data.getDecimalesRiego()==1){
                        // The decimal branches of units 4 each re-split the normalized label on
                        // ',', then apply factors of 100 for one decimal and 10 for two.
                        String[] arrayPreValue = preValue.split(",");
                        int int1_sector = Integer.valueOf(arrayPreValue[0]);
                        int int2_sector = Integer.valueOf(arrayPreValue[1]);
                        DecimalDialog dialog = new DecimalDialog();
                        dialog.setEnterAndDecimal(4,1, int1_sector, int2_sector);

                        dialog.setCallback(new DecimalDialog.DecimalDialogClickListener() {
                            @Override
                            public void resultValue(String result, int int_result1, int int_result2) {

                                bPreRiego.setText(result + " m3/ha");
                                ProgramEdit5500 edit5500 = EditionManager.getInstance().currentEdition5500();
                                edit5500.setPreRiego(Integer.valueOf(StringUtils.cleanString(result))*100);
                                EditionManager.getInstance().updateEdit5500(edit5500);
                                EditionManager.getInstance().setEditing(true);
                                notify5500ValueChanged();


                                }
                        });
                        dialog.show(fManager, "pre riego decimal 1");
                    }
                    if (data.getDecimalesRiego()==2){
                        String[] arrayPreValue = preValue.split(",");
                        int int1_sector = Integer.valueOf(arrayPreValue[0]);
                        int int2_sector = Integer.valueOf(arrayPreValue[1]);
                        DecimalDialog dialog = new DecimalDialog();
                        dialog.setEnterAndDecimal(3,2, int1_sector, int2_sector);

                        dialog.setCallback(new DecimalDialog.DecimalDialogClickListener() {
                            @Override
                            public void resultValue(String result, int int_result1, int int_result2) {

                                bPreRiego.setText(result + " m3/ha");
                                ProgramEdit5500 edit5500 = EditionManager.getInstance().currentEdition5500();
                                edit5500.setPreRiego(Integer.valueOf(StringUtils.cleanString(result))*10);
                                EditionManager.getInstance().updateEdit5500(edit5500);
                                EditionManager.getInstance().setEditing(true);
                                notify5500ValueChanged();


                                }
                        });
                        dialog.show(fManager, "pre riego decimal 2");

                    }




                }



            }
        });

        // The program sequence row is shown only for start type 1. The button shows the stored
        // sequence number as plain text.
        final String programString = String.valueOf(data.getSecuencial());

        bSecPrograma.setText(programString);
        bSecPrograma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is built with data's sequence value read at click time, plus 16 and
                // 0. The chosen number is stored unchanged and written to the button.
                SimpleNumberDialog dialog = new SimpleNumberDialog(context, data.getSecuencial(), 16, 0);
                dialog.setOnSimpleNumberDialogClickedListener(new SimpleNumberDialog.OnSimpleNumberDialogClickedListener() {
                    @Override
                    public void onNumberDialog(int value) {

                        bSecPrograma.setText(String.valueOf(value));
                        ProgramEdit5500 edit5500 = EditionManager.getInstance().currentEdition5500();
                        edit5500.setSecuencial(value);

                        EditionManager.getInstance().updateEdit5500(edit5500);
                        EditionManager.getInstance().setEditing(true);
                        notify5500ValueChanged();

                        }
                });
                dialog.show(fManager, "Programa");
            }
        });



        // The every-N-days count is shown as text and edited as a plain integer.
        String diasFrecuencia = String.valueOf(data.getDiasFrecuencia());

        bFreqDias.setText(diasFrecuencia);
        bFreqDias.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preset is the frequency of data read when clicked, passed through
                // Integer.valueOf, together with 99 and 0. The chosen number is stored unchanged.
                SimpleNumberDialog dialog = new SimpleNumberDialog(context, Integer.valueOf(data.getDiasFrecuencia()), 99, 0);
                dialog.setOnSimpleNumberDialogClickedListener(new SimpleNumberDialog.OnSimpleNumberDialogClickedListener() {
                    @Override
                    public void onNumberDialog(int value) {
                        bFreqDias.setText(String.valueOf(value));
                        ProgramEdit5500 edit5500 = EditionManager.getInstance().currentEdition5500();
                        edit5500.setDiasFrecuencia(value);
                        EditionManager.getInstance().updateEdit5500(edit5500);
                        EditionManager.getInstance().setEditing(true);
                        notify5500ValueChanged();
                        }
                });
                dialog.show(fManager, "Freq dias");
            }
        });

          // Start time 1 is stored as minutes after midnight and shown through
          // DateUtils.minutesToHHMM. The picker's preset is parsed back from this text, so it must
          // read hours, then ':', then minutes.
          String inicio1=DateUtils.minutesToHHMM(data.getHoraInicio1());

        bInicio1.setText(inicio1);

         inicio1 = DateUtils.minutesToHHMM(data.getHoraInicio1());
         bInicio1.setText(inicio1);

        String[] inicio1_arry=inicio1.split(":");

        // The hour and minute are captured once while building. Each time the picker reopens it
        // therefore starts from the time shown when the view was built, not from the last time
        // picked.
        final Integer inicio1_hour = Integer.valueOf(inicio1_arry[0]);
        final Integer inicio1_min= Integer.valueOf(inicio1_arry[1]);


        bInicio1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimePickerFragment timePickerFragment = new TimePickerFragment();
                timePickerFragment.setInitialHourMin(inicio1_hour,inicio1_min);

                timePickerFragment.setTimePickerListener(new TimePickerFragment.TimePickerListener() {
                    @Override
                    public void result(int hour, int min) {

                        // The picker's hour and minute become minutes after midnight: 06:30 stores
                        // 6*60+30 = 390.
                        int totalMinutes = hour*60+min;
                        ProgramEdit5500 edit5500 = EditionManager.getInstance().currentEdition5500();
                        edit5500.setHoraInicio1(totalMinutes);
                        EditionManager.getInstance().updateEdit5500(edit5500);
                        EditionManager.getInstance().setEditing(true);

                        // The button is redrawn from the stored minutes through the same
                        // formatter, so it keeps the form used for the initial text.
                        String totalMinutesToString = DateUtils.minutesToHHMM(totalMinutes);
                        bInicio1.setText(totalMinutesToString);

                        notify5500ValueChanged();




                        }
                });
                timePickerFragment.show(fManager,"inicio1");



            }
        });

        // Start time 2 follows start time 1: minutes after midnight in storage, HH:MM on the
        // button, and a picker preset fixed when the view is built.
        String inicio2=DateUtils.minutesToHHMM(data.getHoraInicio2());
        bInicio2.setText(inicio2);

        String[] inicio2_arry=inicio2.split(":");

        final Integer inicio2_hour = Integer.valueOf(inicio2_arry[0]);
        final Integer inicio2_min= Integer.valueOf(inicio2_arry[1]);

        bInicio2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimePickerFragment timePickerFragment = new TimePickerFragment();
                timePickerFragment.setInitialHourMin(inicio2_hour,inicio2_min);

                timePickerFragment.setTimePickerListener(new TimePickerFragment.TimePickerListener() {
                    @Override
                    public void result(int hour, int min) {

                        // For example, 22:15 stores 22*60+15 = 1335 minutes.
                        int totalMinutes = hour*60+min;
                        ProgramEdit5500 edit5500 = EditionManager.getInstance().currentEdition5500();
                        edit5500.setHoraInicio2(totalMinutes);
                        EditionManager.getInstance().updateEdit5500(edit5500);
                        EditionManager.getInstance().setEditing(true);

                        String totalMinutesToString = DateUtils.minutesToHHMM(totalMinutes);
                        bInicio2.setText(totalMinutesToString);

                        notify5500ValueChanged();



                        }
                });
                timePickerFragment.show(fManager,"inicio2");

            }
        });


        // Start time 3 uses the same pattern, with its own build-time preset and its own dialog
        // tag.
        String inicio3 =DateUtils.minutesToHHMM(data.getHoraInicio3());
        bInicio3.setText(inicio3);

        String[] inicio3_arry=inicio3.split(":");

        final Integer inicio3_hour = Integer.valueOf(inicio3_arry[0]);
        final Integer inicio3_min= Integer.valueOf(inicio3_arry[1]);


        bInicio3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimePickerFragment timePickerFragment = new TimePickerFragment();
                timePickerFragment.setInitialHourMin(inicio3_hour,inicio3_min);

                timePickerFragment.setTimePickerListener(new TimePickerFragment.TimePickerListener() {
                    @Override
                    public void result(int hour, int min) {

                        // For example, 00:45 stores 45 minutes, and 23:59 stores 1439.
                        int totalMinutes = hour*60+min;
                        ProgramEdit5500 edit5500 = EditionManager.getInstance().currentEdition5500();
                        edit5500.setHoraInicio3(totalMinutes);
                        EditionManager.getInstance().updateEdit5500(edit5500);
                        EditionManager.getInstance().setEditing(true);

                        String totalMinutesToString = DateUtils.minutesToHHMM(totalMinutes);
                        bInicio3.setText(totalMinutesToString);

                        notify5500ValueChanged();



                        }
                });
                timePickerFragment.show(fManager,"inicio3");



            }
        });


        // The activation count is shown as plain text.
        final String activaciones = String.valueOf(data.getActivaciones());

        bActiv.setText(activaciones);
        bActiv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog is built with data's count read at click time, plus 99 and 0. The
                // chosen number is stored unchanged with setActivaciones.
                SimpleNumberDialog dialog = new SimpleNumberDialog(context, data.getActivaciones(), 99, 0);
                dialog.setOnSimpleNumberDialogClickedListener(new SimpleNumberDialog.OnSimpleNumberDialogClickedListener() {
                    @Override
                    public void onNumberDialog(int value) {

                        bActiv.setText(String.valueOf(value));
                        ProgramEdit5500 edit5500 = EditionManager.getInstance().currentEdition5500();
                        edit5500.setActivaciones(value);
                        EditionManager.getInstance().updateEdit5500(edit5500);
                        EditionManager.getInstance().setEditing(true);
                        notify5500ValueChanged();

                        }
                });
                dialog.show(fManager, "Activaciones");

            }
        });

        // The interval between activations is shown through minutesToHHMM. It is captured once, so
        // the time dialog always presets this build-time value, whatever was chosen since.
        final int activFrec = data.getActivacionesFrec();
        final String activacionesSec=DateUtils.minutesToHHMM(activFrec);
        bActivCada.setText(activacionesSec);

        String[] inicio2_arryActiv=activacionesSec.split(":");


        bActivCada.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DoubleTimeDialog dialog = new DoubleTimeDialog();

                dialog.setCallback(new DoubleTimeDialog.DoubleTimeDialogClickListener() {
                    @Override
                    public void resultValue(String result, int int_result) {

                        ProgramEdit5500 edit5500 = EditionManager.getInstance().currentEdition5500();
                        // Unlike PreRiego and PostRiego, the dialog's integer is stored without
                        // scaling, and the button is redrawn by passing that same integer through
                        // minutesToHHMM. A result of 75 stores 75.
                        edit5500.setActivacionesFrec(int_result);
                        EditionManager.getInstance().updateEdit5500(edit5500);
                        EditionManager.getInstance().setEditing(true);
                        String result_min = DateUtils.minutesToHHMM(int_result);
                        bActivCada.setText(result_min);
                        notify5500ValueChanged();
                        }

                });
                dialog.show(fManager, "s hh:mm");
                // setValue is called after show, with the raw captured interval rather than a
                // divided value.
                dialog.setValue( activFrec);


            }
        });



        // Each weekday toggle chooses from the static programEdit5500, writes the opposite value
        // into the current edition, and redraws the image and label. For example, with Monday at 1
        // a click stores 0, draws dies_no_actiu and greys the label.
        iLunes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProgramEdit5500 edit5500 = EditionManager.getInstance().currentEdition5500();

                // Any value other than 1, including 0 or 2, leads to the active branch, which
                // stores 1 and draws the label white.
                if (programEdit5500.getLunes()==1){
                    iLunes.setImageResource(R.drawable.dies_no_actiu);
                    tLunes.setTextColor(ContextCompat.getColor(context,R.color.label_invariable));
                    edit5500.setLunes(0);
                }else{
                    iLunes.setImageResource(R.drawable.dies_actiu);
                    tLunes.setTextColor(Color.WHITE);
                    edit5500.setLunes(1);
                }
                EditionManager.getInstance().updateEdit5500(edit5500);
                EditionManager.getInstance().setEditing(true);
                notify5500ValueChanged();





            }
        });

        iMartes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProgramEdit5500 edit5500 = EditionManager.getInstance().currentEdition5500();
                // Tuesday uses the same rule: 1 in programEdit5500 stores 0 and is drawn inactive,
                // while any other value stores 1 and is drawn active.
                if (programEdit5500.getMartes()==1){
                    iMartes.setImageResource(R.drawable.dies_no_actiu);
                    tMartes.setTextColor(ContextCompat.getColor(context,R.color.label_invariable));
                    edit5500.setMartes(0);
                }else{
                    iMartes.setImageResource(R.drawable.dies_actiu);
                    tMartes.setTextColor(Color.WHITE);
                    edit5500.setMartes(1);
                }

                EditionManager.getInstance().updateEdit5500(edit5500);
                EditionManager.getInstance().setEditing(true);
                notify5500ValueChanged();

                }
        });

        iMiercoles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProgramEdit5500 edit5500 = EditionManager.getInstance().currentEdition5500();

                // Wednesday reads programEdit5500 and writes the edition from EditionManager, like
                // the other days.
                if (programEdit5500.getMiercoles()==1){
                    iMiercoles.setImageResource(R.drawable.dies_no_actiu);
                    tMiercoles.setTextColor(ContextCompat.getColor(context,R.color.label_invariable));
                    edit5500.setMiercoles(0);
                }else{
                    iMiercoles.setImageResource(R.drawable.dies_actiu);
                    tMiercoles.setTextColor(Color.WHITE);
                    edit5500.setMiercoles(1);
                }

                EditionManager.getInstance().updateEdit5500(edit5500);
                EditionManager.getInstance().setEditing(true);
                notify5500ValueChanged();

                }
        });

        iJueves.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProgramEdit5500 edit5500 = EditionManager.getInstance().currentEdition5500();

                // Thursday follows the same decision. The next three days work through final
                // aliases of their image and label, which point to the same widgets.
                if (programEdit5500.getJueves()==1){
                    iJueves.setImageResource(R.drawable.dies_no_actiu);
                    tJueves.setTextColor(ContextCompat.getColor(context,R.color.label_invariable));
                    edit5500.setJueves(0);
                }else{
                    iJueves.setImageResource(R.drawable.dies_actiu);
                    tJueves.setTextColor(Color.WHITE);
                    edit5500.setJueves(1);
                }

                EditionManager.getInstance().updateEdit5500(edit5500);
                EditionManager.getInstance().setEditing(true);
                notify5500ValueChanged();

                }
        });
        final ImageView iViernes1=iViernes;
        final TextView tViernes1=tViernes;

        iViernes1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProgramEdit5500 edit5500 = EditionManager.getInstance().currentEdition5500();


                // Friday's toggle redraws through iViernes1 and tViernes1, which refer to the same
                // views as iViernes and tViernes.
                if (programEdit5500.getViernes()==1){
                    iViernes1.setImageResource(R.drawable.dies_no_actiu);
                    tViernes1.setTextColor(ContextCompat.getColor(context,R.color.label_invariable));
                    edit5500.setViernes(0);
                }else{
                    iViernes1.setImageResource(R.drawable.dies_actiu);
                    tViernes1.setTextColor(Color.WHITE);
                    edit5500.setViernes(1);
                }

                EditionManager.getInstance().updateEdit5500(edit5500);
                EditionManager.getInstance().setEditing(true);
                notify5500ValueChanged();

                }
        });

        final TextView tSabado1=tSabado;
        final ImageView iSabado1=iSabado;

        iSabado1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProgramEdit5500 edit5500 = EditionManager.getInstance().currentEdition5500();

                // Saturday, using the same 1 to 0 and other to 1 rule.
                if (programEdit5500.getSabado()==1){
                        iSabado1.setImageResource(R.drawable.dies_no_actiu);
                        tSabado1.setTextColor(ContextCompat.getColor(context,R.color.label_invariable));
                    edit5500.setSabado(0);

                }else{
                        iSabado1.setImageResource(R.drawable.dies_actiu);
                    tSabado1.setTextColor(Color.WHITE);
                    edit5500.setSabado(1);
                }

                EditionManager.getInstance().updateEdit5500(edit5500);
                EditionManager.getInstance().setEditing(true);
                notify5500ValueChanged();

                }
        });
        final  TextView tDomingo1=tDomingo;
        final ImageView iDomingo1=iDomingo;

        iDomingo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProgramEdit5500 edit5500 = EditionManager.getInstance().currentEdition5500();

                // Sunday, using the same rule. After the edition is updated, the change event is
                // posted.
                if (programEdit5500.getDomingo()==1){
                        iDomingo1.setImageResource(R.drawable.dies_no_actiu);
                        tDomingo1.setTextColor(ContextCompat.getColor(context,R.color.label_invariable));
                    edit5500.setDomingo(0);
                }else{
                        iDomingo1.setImageResource(R.drawable.dies_actiu);
                    tDomingo1.setTextColor(Color.WHITE);
                    edit5500.setDomingo(1);
                }

                EditionManager.getInstance().updateEdit5500(edit5500);
                EditionManager.getInstance().setEditing(true);
                notify5500ValueChanged();

                }
        });

        // The container holds one row per sector of data, built in the loop below. The add button
        // later inserts more rows into the same container.
        final LinearLayout lSectores =(LinearLayout) view.findViewById(R.id.l_sectores_edit_5500_add);
        // The header of the third column is shared by all rows. Each row sets its visibility in
        // turn, so the last row built decides it, and with no sectors it keeps the layout's
        // setting.
        final TextView tSectresCol3 = (TextView) view.findViewById(R.id.t_sector_col3);

        // Each row's listeners capture their own sector object and change it in place. Every later
        // edit made in that row therefore goes to the same object, which is handed to
        // updateSector.
        for (final ProgramEdit5500Sector sector: data.getSectors()) {

            View row = layoutInflater.inflate(R.layout.row_edit_5500_sectors, null);

            final Button bSectorValue1 = (Button) row.findViewById(R.id.b_edit_5500_sector_value1);
            final Button bSectorValue2 = (Button) row.findViewById(R.id.b_edit_5500_sector_value2);
            final Button bSectorValue3 = (Button) row.findViewById(R.id.b_edit_5500_sector_value3);

            // Column 1 shows the sector number. Column 2 shows data.getSectorValue applied to
            // sector.getValor() parsed as an integer, so getValor must hold integer text.
            bSectorValue1.setText(String.valueOf(sector.getSector()));
            bSectorValue2.setText(data.getSectorValue((Integer.valueOf(sector.getValor()))));


            // The maximum-time column appears only for units 1 or 2 when the volume-time setting
            // is 1. Otherwise it is made INVISIBLE, which keeps its space so the columns of all
            // rows stay aligned.
            if ((data.getUnidadesRiego() == 2 || data.getUnidadesRiego() == 1) && data.getVolumenTiempo() == 1) {
                tSectresCol3.setVisibility(View.VISIBLE);
                bSectorValue3.setText(DateUtils.minutesToHHMM(sector.getTiempoMaximoRiego()));
                bSectorValue3.setVisibility(View.VISIBLE);
                bSectorValue3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        TimePickerFragment timePickerFragment = new TimePickerFragment();

                        // The picker preset is parsed from the button's HH:MM text, so this
                        // column, unlike the start times, reopens at the last time picked.
                        String[] mmss= bSectorValue3.getText().toString().split(":");
                        timePickerFragment.setInitialHourMin(Integer.valueOf(mmss[0]),Integer.valueOf(mmss[1]));

                        timePickerFragment.setTimePickerListener(new TimePickerFragment.TimePickerListener() {
                            @Override
                            public void result(int hour, int min) {

                                ProgramEdit5500 edit5500 = EditionManager.getInstance().currentEdition5500();
                                // The sector is changed in place and then passed to updateSector
                                // on the current edition. Picking 01:30 stores 90 minutes, and the
                                // button is redrawn from that value.
                                sector.setTiempoMaximoRiego(hour*60 + min);
                                edit5500.updateSector(sector);
                                EditionManager.getInstance().updateEdit5500(edit5500);
                                EditionManager.getInstance().setEditing(true);

                                String totalMinutesToString = DateUtils.minutesToHHMM(sector.getTiempoMaximoRiego());
                                bSectorValue3.setText(totalMinutesToString);

                                notify5500ValueChanged();




                                }
                        });
                        timePickerFragment.show(fManager,"s hh:mm/ha");

                    }
                });

            }else{
                tSectresCol3.setVisibility(View.INVISIBLE);
                bSectorValue3.setVisibility(View.INVISIBLE);
            }

            bSectorValue1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The sector number dialog is built with the current number, 30 and 0. Its tag
                    // includes the number, for example "num4".
                    SimpleNumberDialog dialog = new SimpleNumberDialog(context, Integer.valueOf(sector.getSector()), 30, 0);
                    dialog.setOnSimpleNumberDialogClickedListener(new SimpleNumberDialog.OnSimpleNumberDialogClickedListener() {
                        @Override
                        public void onNumberDialog(int number) {
                            ProgramEdit5500 edit5500 = EditionManager.getInstance().currentEdition5500();
                            bSectorValue1.setText(String.valueOf(number));
                            // setSector renumbers the object the row's other listeners hold, so a
                            // later value or time edit updates the renumbered sector.
                            sector.setSector(number);
                            edit5500.updateSector(sector);
                            EditionManager.getInstance().updateEdit5500(edit5500);
                            EditionManager.getInstance().setEditing(true);
                            notify5500ValueChanged();
                            }
                    });
                    dialog.show(fManager, "num" + sector.getSector());
                }
            });


            bSectorValue2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String value;
                    // The stored value is parsed as integer text before branching. The unit
                    // branches follow PreRiego and PostRiego but store their result as text
                    // through sector.setValor, then call updateSector.
                    int int_value = (Integer.valueOf(sector.getValor()));

                    if (data.getUnidadesRiego() == 0) {//horas

                        DoubleTimeDialog dialog = new DoubleTimeDialog();

                        dialog.setCallback(new DoubleTimeDialog.DoubleTimeDialogClickListener() {
                            @Override
                            public void resultValue(String result, int int_result) {

                                ProgramEdit5500 edit5500 = EditionManager.getInstance().currentEdition5500();
                                // In the hours case, the result is scaled by 60 and stored as
                                // text, so 30 stores "1800".
                                sector.setValor(String.valueOf(int_result * 60));
                                edit5500.updateSector(sector);
                                EditionManager.getInstance().updateEdit5500(edit5500);
                                EditionManager.getInstance().setEditing(true);
                                bSectorValue2.setText(result);
                                notify5500ValueChanged();


                                }

                        });
                        dialog.show(fManager, "s hh:mm");
                        dialog.setValue(int_value / 60);


                    } else if (data.getUnidadesRiego() == 1) {//abs


                        if (data.getDecimalesRiego() == 0) {
                            int int_value_abs;
                            // Whole m3 values: the stored value divided by 1000 becomes the
                            // preset, and the entry is stored times 1000. For example, "4000"
                            // presets 4, and entering 6 stores "6000".
                            int_value_abs = int_value / 1000;
                            SimpleNumberDialog dialog = new SimpleNumberDialog(context, int_value_abs, 99999, 0);
                            dialog.setOnSimpleNumberDialogClickedListener(new SimpleNumberDialog.OnSimpleNumberDialogClickedListener() {
                                @Override
                                public void onNumberDialog(int value) {

                                    bSectorValue2.setText(String.valueOf(value) + " m3");
                                    ProgramEdit5500 edit5500 = EditionManager.getInstance().currentEdition5500();
                                    sector.setValor(String.valueOf(value * 1000));
                                    edit5500.updateSector(sector);
                                    EditionManager.getInstance().updateEdit5500(edit5500);

                                    EditionManager.getInstance().setEditing(true);
                                    notify5500ValueChanged();

                                }
                            });

                            dialog.show(fManager, "num" + sector.getSector());

                        } else {
                            // The decimals are read back from column 2 after " m3" is dropped and
                            // '.' is normalized to ','. The column must therefore show a
                            // separator.
                            value = bSectorValue2.getText().toString();
                            value = value.replace(" m3", "");
                            value = value.replace(".", ",");

                            String[] arrayvalue = value.split(",");
                            int int1_sector = Integer.valueOf(arrayvalue[0]);
                            int int2_sector = Integer.valueOf(arrayvalue[1]);

                            if (data.getDecimalesRiego() == 1) {

                                DecimalDialog dialog = new DecimalDialog();
                                dialog.setEnterAndDecimal(4, 1, int1_sector, int2_sector);

                                dialog.setCallback(new DecimalDialog.DecimalDialogClickListener() {
                                    @Override
                                    public void resultValue(String result, int int_result1, int int_result2) {

                                        bSectorValue2.setText(result + " m3");
                                        ProgramEdit5500 edit5500 = EditionManager.getInstance().currentEdition5500();
                                        // With one decimal, the cleaned result is multiplied by
                                        // 100 and stored as text.
                                        sector.setValor(String.valueOf((Integer.valueOf(StringUtils.cleanString(result)))* 100));
                                        edit5500.updateSector(sector);
                                        EditionManager.getInstance().updateEdit5500(edit5500);
                                        EditionManager.getInstance().setEditing(true);
                                        notify5500ValueChanged();

                                    }
                                });
                                dialog.show(fManager, "sect decimal 1");
                            }

                            if (data.getDecimalesRiego() == 2) {

                                DecimalDialog dialog = new DecimalDialog();
                                dialog.setEnterAndDecimal(3, 2, int1_sector, int2_sector);

                                dialog.setCallback(new DecimalDialog.DecimalDialogClickListener() {
                                    @Override
                                    public void resultValue(String result, int int_result1, int int_result2) {

                                        bSectorValue2.setText(result + " m3");
                                        ProgramEdit5500 edit5500 = EditionManager.getInstance().currentEdition5500();
                                        // With two decimals, the cleaned result is multiplied by
                                        // 10 and stored as text.
                                        sector.setValor(String.valueOf((Integer.valueOf(StringUtils.cleanString(result)))*10));
                                        edit5500.updateSector(sector);
                                        EditionManager.getInstance().updateEdit5500(edit5500);
                                        EditionManager.getInstance().setEditing(true);
                                        notify5500ValueChanged();

                                    }
                                });
                                dialog.show(fManager, "sect decimal 2");


                            }
                        }


                    } else  if (data.getUnidadesRiego() == 2){
                        // For m3/ha sectors, the column text is parsed the same way as the
                        // PreRiego and PostRiego labels, and only decimal counts 1 and 2 open a
                        // dialog.
                        value = bSectorValue2.getText().toString();
                        value = value.replace(" m3/ha","");
                        value = value.replace(".", ",");

                        String[] arrayvalue = value.split(",");
                        int int1_sector = Integer.valueOf(arrayvalue[0]);
                        int int2_sector = Integer.valueOf(arrayvalue[1]);

                        if (data.getDecimalesRiego() == 1) {

                            DecimalDialog dialog = new DecimalDialog();
                            dialog.setEnterAndDecimal(4, 1, int1_sector, int2_sector);

                            dialog.setCallback(new DecimalDialog.DecimalDialogClickListener() {
                                @Override
                                public void resultValue(String result, int int_result1, int int_result2) {

                                    bSectorValue2.setText(result + " m3/ha");
                                    ProgramEdit5500 edit5500 = EditionManager.getInstance().currentEdition5500();
                                    sector.setValor(String.valueOf((Integer.valueOf(StringUtils.cleanString(result)))*100));
                                    edit5500.updateSector(sector);
                                    EditionManager.getInstance().updateEdit5500(edit5500);
                                    EditionManager.getInstance().setEditing(true);
                                    notify5500ValueChanged();

                                }
                            });

                            dialog.show(fManager, "sect decimal 1");
                        }

                        if (data.getDecimalesRiego() == 2) {

                            DecimalDialog dialog = new DecimalDialog();
                            dialog.setEnterAndDecimal(3, 2, int1_sector, int2_sector);

                            dialog.setCallback(new DecimalDialog.DecimalDialogClickListener() {
                                @Override
                                public void resultValue(String result, int int_result1, int int_result2) {

                                    bSectorValue2.setText(result + " m3/ha");
                                    ProgramEdit5500 edit5500 = EditionManager.getInstance().currentEdition5500();
                                    sector.setValor(String.valueOf((Integer.valueOf(StringUtils.cleanString(result)))*10));
                                    edit5500.updateSector(sector);
                                    EditionManager.getInstance().updateEdit5500(edit5500);
                                    EditionManager.getInstance().setEditing(true);
                                    notify5500ValueChanged();

                                }
                            });
                            dialog.show(fManager, "sect decimal 2");

                        }

                    }else if (data.getUnidadesRiego() == 3) {//min
                        MinuteSecondlDialog dialog = new MinuteSecondlDialog();

                        // For minutes and seconds, the stored value goes through
                        // StringUtils.cleanString before parsing, then is split for the preset: 95
                        // gives 1 and 35.
                        String sectormmss= StringUtils.cleanString(sector.getValor());

                        dialog.setValue(Integer.valueOf(sectormmss)/60,Integer.valueOf(sectormmss)%60);

                        dialog.setCallback(new MinuteSecondlDialog.MMSSTimeCallback() {
                            @Override
                            public void resultValue(int min,int secs) {

                                bSectorValue2.setText(String.format("%02d' %02d\"", min, secs));

                                ProgramEdit5500 edit5500 = EditionManager.getInstance().currentEdition5500();
                                // Entering 1 minute 35 seconds stores "95" and shows 01' 35".
                                sector.setValor(String.valueOf(min*60+secs));
                                edit5500.updateSector(sector);
                                EditionManager.getInstance().updateEdit5500(edit5500);
                                EditionManager.getInstance().setEditing(true);
                                notify5500ValueChanged();


                                }
                        });
                        dialog.show(fManager, "hh mm");
                    }else if (data.getUnidadesRiego() == 4) {

                        value = bSectorValue2.getText().toString();
                        value = value.replace(" m3/ha","");
                        value = value.replace(".", ",");

                        if (data.getDecimalesRiego()==0) {

                            // For units 4 without decimals, the preset comes from the column text,
                            // which must be an integer once " m3/ha" is removed. The entry is
                            // stored times 1000 as text.
                            SimpleNumberDialog dialog = new SimpleNumberDialog(context, Integer.valueOf(value), 9999, 0);
                            dialog.setOnSimpleNumberDialogClickedListener(new SimpleNumberDialog.OnSimpleNumberDialogClickedListener() {
                                @Override
                                public void onNumberDialog(int value) {

                                    bSectorValue2.setText(String.valueOf(value) + " m3/ha");
                                    ProgramEdit5500 edit5500 = EditionManager.getInstance().currentEdition5500();
                                    sector.setValor(String.valueOf(value*1000));
                                    edit5500.updateSector(sector);
                                    EditionManager.getInstance().updateEdit5500(edit5500);
                                    EditionManager.getInstance().setEditing(true);
                                    notify5500ValueChanged();

                                }
                            });

                            dialog.show(fManager, "num" + sector.getSector());
                        }
                        if (data.getDecimalesRiego()==1){
                            // The one- and two-decimal cases re-split the normalized text
                            // separately and scale by 100 and 10 respectively.
                            String[] arrayvalueRP = value.split(",");
                            int int1_sector = Integer.valueOf(arrayvalueRP[0]);
                            int int2_sector = Integer.valueOf(arrayvalueRP[1]);
                            DecimalDialog dialog = new DecimalDialog();
                            dialog.setEnterAndDecimal(4,1, int1_sector, int2_sector);

                            dialog.setCallback(new DecimalDialog.DecimalDialogClickListener() {
                                @Override
                                public void resultValue(String result, int int_result1, int int_result2) {
                                    bSectorValue2.setText(result+" m3/ha");
                                    ProgramEdit5500 edit5500 = EditionManager.getInstance().currentEdition5500();
                                    sector.setValor(String.valueOf ((Integer.valueOf(StringUtils.cleanString(result)))*100));
                                    edit5500.updateSector(sector);
                                    EditionManager.getInstance().updateEdit5500(edit5500);
                                    EditionManager.getInstance().setEditing(true);
                                    notify5500ValueChanged();


                                    }
                            });
                            dialog.show(fManager, "sect decimal 1");
                        }

                        if (data.getDecimalesRiego()==2){
                            String[] arrayvalueRP = value.split(",");
                            int int1_sector = Integer.valueOf(arrayvalueRP[0]);
                            int int2_sector = Integer.valueOf(arrayvalueRP[1]);
                            DecimalDialog dialog = new DecimalDialog();
                            dialog.setEnterAndDecimal(3,2, int1_sector, int2_sector);

                            dialog.setCallback(new DecimalDialog.DecimalDialogClickListener() {
                                @Override
                                public void resultValue(String result, int int_result1, int int_result2) {
                                    bSectorValue2.setText(result+" m3/ha");
                                    ProgramEdit5500 edit5500 = EditionManager.getInstance().currentEdition5500();
                                    sector.setValor(String.valueOf((Integer.valueOf(StringUtils.cleanString(result)))*10));
                                    edit5500.updateSector(sector);
                                    EditionManager.getInstance().updateEdit5500(edit5500);
                                    EditionManager.getInstance().setEditing(true);
                                    notify5500ValueChanged();


                                    }
                            });
                            dialog.show(fManager, "sect decimal 2");

                        }




                    }
                }
            });

            lSectores.addView(row);
        }
        // Adding a sector counts the sectors of the current edition whose value parses, through
        // Float.valueOf, to more than 0. A row is added only while fewer than 9 count, so sectors
        // still at 0 do not use up the limit. Every value must be numeric text for the count to
        // finish.
        add_sector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final ProgramEdit5500 edit5500 = EditionManager.getInstance().currentEdition5500();
                int active_sectors = 0;

                for (ProgramEdit5500Sector sector: edit5500.getSectors()) {
                    if (Float.valueOf(sector.getValor()) > 0) {
                        active_sectors++;
                    }
                }
                // For example, 8 sectors above 0 still allow one more row, and 9 make the click do
                // nothing.
                if(active_sectors < 9) {
                    View row = layoutInflater.inflate(R.layout.row_edit_5500_sectors, null);
                    // A new sector object is shared by all of this row's listeners and added to
                    // the edition fetched at this click.
                    final ProgramEdit5500Sector sector = new ProgramEdit5500Sector();

                    // The row is inserted at an index equal to the sector count before the new
                    // sector is appended. With 3 sectors it goes in at 3, and the list then holds
                    // 4.
                    lSectores.addView(row, edit5500.getSectors().size());
                    edit5500.addSector(sector);
                    final Button bSectorValue1 = (Button) row.findViewById(R.id.b_edit_5500_sector_value1);
                    bSectorValue1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The preset is the new object's sector number, as set by its
                            // constructor until it is edited.
                            int value = Integer.valueOf(sector.getSector());

                            // This dialog is built with 99 and 0, unlike the 30 used for existing
                            // rows. The callback stores through addOrUpdateSector on the edition
                            // fetched when Add was clicked.
                            SimpleNumberDialog dialog = new SimpleNumberDialog(context, value, 99, 0);
                            dialog.setOnSimpleNumberDialogClickedListener(new SimpleNumberDialog.OnSimpleNumberDialogClickedListener() {
                                @Override
                                public void onNumberDialog(int value) {
                                    bSectorValue1.setText(String.valueOf(value));
                                    sector.setSector(value);
                                    edit5500.addOrUpdateSector(sector);
                                    EditionManager.getInstance().updateEdit5500(edit5500);
                                    EditionManager.getInstance().setEditing(true);
                                    notify5500ValueChanged();


                                    }
                            });
                            dialog.show(fManager, "num" + sector.getSector());
                        }
                    });

                    // The new sector's initial value is captured once, and the value dialogs of
                    // this row preset from it instead of from later entries. Minutes and seconds
                    // are the exception and read the sector itself.
                    final int primerSector = Integer.valueOf(sector.getValor());
                    final Button bSectorValue2 = (Button) row.findViewById(R.id.b_edit_5500_sector_value2);
                    bSectorValue2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int int_value = primerSector;


                            if (data.getUnidadesRiego() == 0) {//horas

                                DoubleTimeDialog dialog = new DoubleTimeDialog();

                                dialog.setCallback(new DoubleTimeDialog.DoubleTimeDialogClickListener() {
                                    @Override
                                    public void resultValue(String result, int int_result) {

                                        ProgramEdit5500 edit5500 = EditionManager.getInstance().currentEdition5500();
                                        // In the hours case, the result is multiplied by 60 and
                                        // stored as text through addOrUpdateSector, so 20 stores
                                        // "1200".
                                        sector.setValor(String.valueOf(int_result * 60));
                                        edit5500.addOrUpdateSector(sector);
                                        EditionManager.getInstance().updateEdit5500(edit5500);
                                        EditionManager.getInstance().setEditing(true);
                                        bSectorValue2.setText(result);
                                        notify5500ValueChanged();

                                        }
                                });
                                dialog.show(fManager, "s hh:mm");
                                dialog.setValue(int_value / 60);


                            } else if (data.getUnidadesRiego() == 1) {//abs

                                if (data.getDecimalesRiego() == 0) {
                                    // For whole m3 in a new row, the preset is the captured value
                                    // as it is, with 9999 and 0. The entry is stored times 1000,
                                    // the label shows the bare number, and the edition is the one
                                    // captured when Add was clicked.
                                    SimpleNumberDialog dialog = new SimpleNumberDialog(context, int_value, 9999, 0);
                                    dialog.setOnSimpleNumberDialogClickedListener(new SimpleNumberDialog.OnSimpleNumberDialogClickedListener() {
                                        @Override
                                        public void onNumberDialog(int value) {
                                            bSectorValue2.setText(String.valueOf(value));
                                            sector.setValor(String.valueOf(value * 1000));
                                            edit5500.addOrUpdateSector(sector);
                                            EditionManager.getInstance().updateEdit5500(edit5500);
                                            EditionManager.getInstance().setEditing(true);
                                            notify5500ValueChanged();
                                            }

                                    });

                                    dialog.show(fManager, "num" + sector.getSector());
                                } else if (data.getDecimalesRiego() == 1) {

                                    DecimalDialog dialog = new DecimalDialog();
                                    // The three-argument setEnterAndDecimal receives the captured
                                    // raw value instead of split whole and fractional parts, since
                                    // a new row has no label to parse.
                                    dialog.setEnterAndDecimal(4, 1, int_value);

                                        dialog.setCallback(new DecimalDialog.DecimalDialogClickListener() {
                                            @Override
                                            public void resultValue(String result, int int_result1, int int_result2) {

                                                bSectorValue2.setText(result);
                                                ProgramEdit5500 edit5500 = EditionManager.getInstance().currentEdition5500();
                                                // With one decimal, the cleaned result is multiplied
                                                // by 100, and the label shows the result without a
                                                // unit.
                                                sector.setValor(String.valueOf((Integer.valueOf(StringUtils.cleanString(result)))*100));
                                                edit5500.addOrUpdateSector(sector);
                                                EditionManager.getInstance().updateEdit5500(edit5500);
                                                EditionManager.getInstance().setEditing(true);
                                                notify5500ValueChanged();

                                                }
                                        });

                                        dialog.show(fManager, "sect decimal 1");
                                    }
                                    // The two-decimal case is tested after the preceding chain,
                                    // with the same three-argument preset. The cleaned result is
                                    // multiplied by 10.
                                    if (data.getDecimalesRiego() == 2) {

                                        DecimalDialog dialog = new DecimalDialog();
                                        dialog.setEnterAndDecimal(3, 2, int_value );

                                        dialog.setCallback(new DecimalDialog.DecimalDialogClickListener() {
                                            @Override
                                            public void resultValue(String result, int int_result1, int int_result2) {

                                                bSectorValue2.setText(result);
                                                ProgramEdit5500 edit5500 = EditionManager.getInstance().currentEdition5500();
                                                sector.setValor(String.valueOf((Integer.valueOf(StringUtils.cleanString(result)))*10));
                                                edit5500.addOrUpdateSector(sector);
                                                EditionManager.getInstance().updateEdit5500(edit5500);
                                                EditionManager.getInstance().setEditing(true);
                                                notify5500ValueChanged();

                                                }
                                        });
                                        dialog.show(fManager, "sect decimal 2");


                                    }

                            } else if (data.getUnidadesRiego() == 2) {

                                // For m3/ha in a new row, only decimal counts 1 and 2 open a
                                // dialog. Their results are scaled by 100 and 10 and shown without
                                // a unit.
                                if (data.getDecimalesRiego() == 1) {

                                    DecimalDialog dialog = new DecimalDialog();
                                    dialog.setEnterAndDecimal(4, 1, int_value);

                                    dialog.setCallback(new DecimalDialog.DecimalDialogClickListener() {
                                        @Override
                                        public void resultValue(String result, int int_result1, int int_result2) {

                                            bSectorValue2.setText(result);
                                            ProgramEdit5500 edit5500 = EditionManager.getInstance().currentEdition5500();
                                            sector.setValor(String.valueOf((Integer.valueOf(StringUtils.cleanString(result)))*100));
                                            edit5500.addOrUpdateSector(sector);
                                            EditionManager.getInstance().updateEdit5500(edit5500);
                                            EditionManager.getInstance().setEditing(true);
                                            notify5500ValueChanged();

                                            }
                                    });

                                    dialog.show(fManager, "sect decimal 1");
                                }
                                if (data.getDecimalesRiego() == 2) {

                                    DecimalDialog dialog = new DecimalDialog();
                                    dialog.setEnterAndDecimal(3, 2, int_value );

                                    dialog.setCallback(new DecimalDialog.DecimalDialogClickListener() {
                                        @Override
                                        public void resultValue(String result, int int_result1, int int_result2) {

                                            bSectorValue2.setText(result);
                                            ProgramEdit5500 edit5500 = EditionManager.getInstance().currentEdition5500();
                                            sector.setValor(String.valueOf((Integer.valueOf(StringUtils.cleanString(result)))*10));
                                            edit5500.addOrUpdateSector(sector);
                                            EditionManager.getInstance().updateEdit5500(edit5500);
                                            EditionManager.getInstance().setEditing(true);
                                            notify5500ValueChanged();

                                            }
                                    });
                                    dialog.show(fManager, "sect decimal 2");

                                }

                            } else if (data.getUnidadesRiego() == 3) {//min
                                        MinuteSecondlDialog dialog = new MinuteSecondlDialog();

                                        // The minutes-and-seconds preset comes from the sector's
                                        // current value, read at click time, so it follows earlier
                                        // entries. After StringUtils.cleanString, 150 gives 2 and
                                        // 30.
                                        String sectormmss= StringUtils.cleanString(sector.getValor());

                                        dialog.setValue(Integer.valueOf(sectormmss)/60,Integer.valueOf(sectormmss)%60);

                                        dialog.setCallback(new MinuteSecondlDialog.MMSSTimeCallback() {
                                            @Override
                                            public void resultValue(int min,int secs) {

                                                bSectorValue2.setText(String.format("%02d' %02d\"", min, secs));

                                                ProgramEdit5500 edit5500 = EditionManager.getInstance().currentEdition5500();
                                                sector.setValor(String.valueOf(min*60+secs));
                                                edit5500.addOrUpdateSector(sector);
                                                EditionManager.getInstance().updateEdit5500(edit5500);
                                                EditionManager.getInstance().setEditing(true);
                                                notify5500ValueChanged();


                                                }
                                        });
                                        dialog.show(fManager, "hh mm");
                                } else if (data.getUnidadesRiego() == 4) {
                                        if (data.getDecimalesRiego() == 0) {
                                            // For whole m3/ha in a new row, the preset is the
                                            // captured value divided by 1000, and the entry is
                                            // stored times 1000 and shown with " m3/ha".
                                            SimpleNumberDialog dialog = new SimpleNumberDialog(context, int_value / 1000, 9999, 0);
                                            dialog.setOnSimpleNumberDialogClickedListener(new SimpleNumberDialog.OnSimpleNumberDialogClickedListener() {
                                                @Override
                                                public void onNumberDialog(int value) {
                                                    bSectorValue2.setText(String.valueOf(value) + " m3/ha");
                                                    ProgramEdit5500 edit5500 = EditionManager.getInstance().currentEdition5500();
                                                    sector.setValor(String.valueOf(value * 1000));
                                                    edit5500.addOrUpdateSector(sector);
                                                    EditionManager.getInstance().updateEdit5500(edit5500);
                                                    EditionManager.getInstance().setEditing(true);
                                                    notify5500ValueChanged();
                                                }
                                            });
                                            dialog.show(fManager, "num" + sector.getSector());
                                        } else if (data.getDecimalesRiego() == 1 || data.getDecimalesRiego() == 2) {
                                            // One decimal uses a factor of 100 and 4 whole digits,
                                            // two decimals a factor of 10 and 3 whole digits. With
                                            // one decimal, a cleaned result of 125 stores 12500.
                                            // The dialog tag ends in the decimal count.
                                            final int scale = data.getDecimalesRiego() == 1 ? 100 : 10;
                                            DecimalDialog dialog = new DecimalDialog();
                                            dialog.setEnterAndDecimal(data.getDecimalesRiego() == 1 ? 4 : 3, data.getDecimalesRiego(), int_value);
                                            dialog.setCallback(new DecimalDialog.DecimalDialogClickListener() {
                                                @Override
                                                public void resultValue(String result, int int_result1, int int_result2) {
                                                    bSectorValue2.setText(result + " m3/ha");
                                                    ProgramEdit5500 edit5500 = EditionManager.getInstance().currentEdition5500();
                                                    sector.setValor(String.valueOf((Integer.valueOf(StringUtils.cleanString(result))) * scale));
                                                    edit5500.addOrUpdateSector(sector);
                                                    EditionManager.getInstance().updateEdit5500(edit5500);
                                                    EditionManager.getInstance().setEditing(true);
                                                    notify5500ValueChanged();
                                                }
                                            });
                                            dialog.show(fManager, "sect decimal " + data.getDecimalesRiego());
                                        }


                                }





                            }


                    });

                    final Button bSectorValue3 = (Button) row.findViewById(R.id.b_edit_5500_sector_value3);
                    // In a new row, the third column appears for units 1 or 2 without the
                    // volume-time test used for existing rows, and starts at 0 minutes. Other
                    // units leave it INVISIBLE.
                    if ((data.getUnidadesRiego() == 2 || data.getUnidadesRiego() == 1)) {
                        bSectorValue3.setText(DateUtils.minutesToHHMM(0));
                        bSectorValue3.setVisibility(View.VISIBLE);
                        bSectorValue3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                TimePickerFragment timePickerFragment = new TimePickerFragment();
                                // The picker always opens at 00:00 in this row, whatever was
                                // picked before.
                                timePickerFragment.setInitialHourMin(0,0);

                                timePickerFragment.setTimePickerListener(new TimePickerFragment.TimePickerListener() {
                                    @Override
                                    public void result(int hour, int min) {

                                        // Picking 02:00 stores 120 minutes as the sector's maximum
                                        // time, which is then added or updated in the edition.
                                        int totalMinutes = hour*60+min;
                                        ProgramEdit5500 edit5500 = EditionManager.getInstance().currentEdition5500();
                                        sector.setTiempoMaximoRiego(totalMinutes);
                                        edit5500.addOrUpdateSector(sector);
                                        EditionManager.getInstance().updateEdit5500(edit5500);
                                        EditionManager.getInstance().setEditing(true);

                                        String totalMinutesToString = DateUtils.minutesToHHMM(totalMinutes);
                                        bSectorValue3.setText(totalMinutesToString);

                                        notify5500ValueChanged();



                                        }
                                });

                                timePickerFragment.show(fManager,"s hh:mm/ha");




                            }
                        });
                    }else{
                        bSectorValue3.setVisibility(View.INVISIBLE);
                    }




                }
            }
        });


        // The pH reference text is the formatted value followed by the unit string. The visibility
        // repeats the rule applied near the top, so both places agree.
        if (data.getpHRegulacion()!=0){
            bPH.setText(data.getReferenciapHValue() + " " + data.getUnidadespHReg());
            lReferPh.setVisibility(View.VISIBLE);
        }else{
            lReferPh.setVisibility(View.GONE);

        }


        bPH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DecimalDialog dialog = new DecimalDialog();
                 // The dialog's digit settings come from the pH integer and decimal counts and are
                 // preset with the raw reference. 14 and 9 are passed to setMaxMin.
                 dialog.setEnterAndDecimal(data.getEnterospHReg(), data.getDecimalesPHReg(), data.getReferenciapH());
                dialog.setMaxMin(14,9);

                dialog.setCallback(new DecimalDialog.DecimalDialogClickListener() {
                    @Override
                    public void resultValue(String result, int int_result1, int int_result2) {

                        bPH.setText(result + " " + data.getUnidadespHReg());

                        ProgramEdit5500 edit5500 = EditionManager.getInstance().currentEdition5500();
                        result.replace(",","");
                        // The stored reference is the whole part times 10^decimals plus the
                        // fraction: "6,5" with 1 decimal gives 6*10+5 = 65, and "6,05" with 2
                        // gives 600+5 = 605. The result must contain a ',' so that index 1 exists.
                        String numberArray[] = result.split(",");
                        int power = (int) Math.pow(10, data.getDecimalesPHReg());
                        edit5500.setReferenciapH(Integer.valueOf(numberArray[0]) * power + Integer.valueOf(numberArray[1]));
                        EditionManager.getInstance().updateEdit5500(edit5500);
                        EditionManager.getInstance().setEditing(true);
                        notify5500ValueChanged();


                        }
                });

                dialog.show(fManager, "Ph");
            }
        });

        // The CE reference shows the formatted value and unit, and is visible only for a non-zero
        // CE regulation.
        if (data.getCERegulacion()!=0){
            bCE.setText(data.getReferenciaCEValue() + " " + data.getUnidadesCEReg());
            lCE.setVisibility(View.VISIBLE);
        }else{
            lCE.setVisibility(View.GONE);

        }

        // Fertilization type 1 hides the CE row after the regulation check, so it stays hidden
        // whatever the regulation value is.
        if (data.getTipoFertilizacion()==1){
            lCE.setVisibility(View.GONE);
        }

        bCE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DecimalDialog dialog = new DecimalDialog();
                // The digit settings come from the CE regulation counts, preset with the raw
                // reference.
                dialog.setEnterAndDecimal(data.getEnterosCEReg(), data.getDecimalesCEReg(), data.getReferenciaCE());

                // The limits and format follow the CE input counts. 1 decimal with 1 whole digit
                // uses 9 and 9 with one decimal; 1 decimal otherwise uses 99 and 9; 2 decimals use
                // 9 and 99 with two decimals; 0 decimals only switch to one-digit entry. Other
                // values keep the dialog's defaults.
                if (data.getDecimalesCEEnt() == 1 && data.getEnterosCEEnt() == 1) {
                    dialog.setMaxMin(9, 9);
                    dialog.setDecimalType(DecimalDialog.FORMAT_TYPE.ONE_DECIMAL);
                } else if (data.getDecimalesCEEnt() == 1) {
                    dialog.setMaxMin(99, 9);
                    dialog.setDecimalType(DecimalDialog.FORMAT_TYPE.ONE_DECIMAL);
                } else if (data.getDecimalesCEEnt() == 2) {
                    dialog.setMaxMin(9, 99);
                    dialog.setDecimalType(DecimalDialog.FORMAT_TYPE.TWO_DECIMAL);
                } else if(data.getDecimalesCEEnt() == 0){
                    dialog.setEnterType(DecimalDialog.FORMAT_ENTER_TYPE.ONE_ENTER);
                }

                dialog.setCallback(new DecimalDialog.DecimalDialogClickListener() {
                    @Override
                    public void resultValue(String result, int int_result1, int int_result2) {

                        bCE.setText(result + " " + data.getUnidadesCEReg());
                        ProgramEdit5500 edit5500 = EditionManager.getInstance().currentEdition5500();

                        // The same encoding as pH, using the CE regulation decimals: "1,25" with 2
                        // decimals stores 1*100+25 = 125.
                        String numberArray[] = result.split(",");
                        int power = (int) Math.pow(10, data.getDecimalesCEReg());
                        int referencia = Integer.valueOf(numberArray[0]) * power + Integer.valueOf(numberArray[1]);
                        result.replace(",","");
                        edit5500.setReferenciaCE(referencia);
                        EditionManager.getInstance().updateEdit5500(edit5500);
                        EditionManager.getInstance().setEditing(true);
                        notify5500ValueChanged();


                        }
                });

                dialog.show(fManager, "CE");
            }
        });


        // The mix row uses the same test applied to the CE row earlier: mix option 1 and a
        // non-zero CE input. Its text carries the CE input unit.
        if (data.getOpcionMezcla() == 1 && data.getCEEntrada() != 0) {
            bMix.setText(data.getReferenciaMixValue() + " " + data.getUnidadesCEEnt());
           lMix.setVisibility(View.VISIBLE);
        } else {
            lMix.setVisibility(View.GONE);
        }


        bMix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DecimalDialog dialog = new DecimalDialog();
                // The mix reference uses the CE input counts for both the dialog settings and the
                // stored encoding. For example, "2,3" with 1 decimal stores 2*10+3 = 23.
                dialog.setEnterAndDecimal(data.getEnterosCEEnt(), data.getDecimalesCEEnt(), data.getReferenciaMezcla());
                dialog.setCallback(new DecimalDialog.DecimalDialogClickListener() {
                    @Override
                    public void resultValue(String result, int int_result1, int int_result2) {

                        bMix.setText(result + " " + data.getUnidadesCEEnt());
                        ProgramEdit5500 edit5500 = EditionManager.getInstance().currentEdition5500();
                        String numberArray[] = result.split(",");
                        int power = (int) Math.pow(10, data.getDecimalesCEEnt());
                        int referencia = Integer.valueOf(numberArray[0]) * power + Integer.valueOf(numberArray[1]);
                        result.replace(",","");
                        edit5500.setReferenciaMezcla(referencia);

                        EditionManager.getInstance().updateEdit5500(edit5500);
                        EditionManager.getInstance().setEditing(true);
                        notify5500ValueChanged();


                        }
                });
                dialog.show(fManager, "Mezcla");
            }
        });




        // Fertilizers 1 to 4 share one scheme. Fertilization type 0 edits a percentage. Any other
        // type branches on getUnidadesFertilizante: 0 hours and minutes, 1 minutes and seconds, 2
        // litres, 3 litres per hectare. Each has its own stored scale, and the units are read from
        // data at click time.
        String fert1 = data.getFertilizanteValue(1);

        bFert1.setText(fert1);
        bFert1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The fertilization type is read from data when clicked. The branches below then
                // read or write only fertilizer 1.
                if (data.getTipoFertilizacion() == 0) {

                    // The percentage preset is getFertilizante1 read as an integer, so it must be
                    // numeric text. The chosen number is stored unchanged and shown followed by
                    // "%".
                    int fert1Value = Integer.valueOf(data.getFertilizante1());
                    String nameDialog = "fert 1";
                    SimpleNumberDialog dialog = new SimpleNumberDialog(context, fert1Value, 99, 0);
                    dialog.setOnSimpleNumberDialogClickedListener(new SimpleNumberDialog.OnSimpleNumberDialogClickedListener() {
                        @Override
                        public void onNumberDialog(int value) {

                            bFert1.setText(String.valueOf(value) + "%");

                            ProgramEdit5500 edit5500 = EditionManager.getInstance().currentEdition5500();
                            edit5500.setFertilizante1(String.valueOf(value));

                            EditionManager.getInstance().updateEdit5500(edit5500);
                            EditionManager.getInstance().setEditing(true);
                            notify5500ValueChanged();
                            }
                    });

                    dialog.show(fManager, nameDialog);


                } else {

                    if (data.getUnidadesFertilizante() == 0) {
                        // Hours and minutes are read back from the button text split on ':', so
                        // the label must read h:m in this unit.
                        String hh = bFert1.getText().toString().split(":")[0];
                        String mm = bFert1.getText().toString().split(":")[1];

                        DoubleNumberDialog dialog = new DoubleNumberDialog();
                        dialog.setCurrent(Integer.valueOf(hh), Integer.valueOf(mm));
                        dialog.setMaxMin(99, 59);
                        dialog.show(fManager, context.getString(R.string.cada_mayus));

                        dialog.setCallback(new DoubleNumberDialog.DoubleNumberClickListener() {
                            @Override
                            public void resultValue(String result) {
                                String arraySecs = result.split(":")[1];
                                // The value is stored in seconds, as hours*3600 plus minutes*60:
                                // 1:30 stores 5400. The button is redrawn through secondsToHHMM of
                                // that value.
                                int fert = Integer.valueOf(result.split(":")[0]) * 3600 + Integer.valueOf(arraySecs) * 60;

                                ProgramEdit5500 edit5500 = EditionManager.getInstance().currentEdition5500();
                                edit5500.setFertilizante1(String.valueOf(fert));
                                EditionManager.getInstance().updateEdit5500(edit5500);
                                EditionManager.getInstance().setEditing(true);

                                String val = DateUtils.secondsToHHMM(fert);
                                bFert1.setText(val);
                                notify5500ValueChanged();

                                }
                        });
                    }

                    if (data.getUnidadesFertilizante() == 1) {
                        MinuteSecondlDialog dialog = new MinuteSecondlDialog();


                        // The preset splits the stored seconds: 150 gives 2 minutes and 30
                        // seconds.
                        dialog.setValue(Integer.valueOf(data.getFertilizante1()) / 60, Integer.valueOf(data.getFertilizante1()) % 60);

                        dialog.setCallback(new MinuteSecondlDialog.MMSSTimeCallback() {
                            @Override
                            public void resultValue(int result_min, int result_secs) {

                                // 2 minutes 30 seconds stores 150 through StringUtils.intString.
                                // The label comes from DateUtils.minutesToMS of the same number.
                                int duration = result_min*60+result_secs;

                                ProgramEdit5500 edit5500 = EditionManager.getInstance().currentEdition5500();
                                edit5500.setFertilizante1(StringUtils.intString(duration));

                                EditionManager.getInstance().updateEdit5500(edit5500);
                                EditionManager.getInstance().setEditing(true);

                                String val = DateUtils.minutesToMS(duration);
                                bFert1.setText(val);
                                notify5500ValueChanged();



                                }
                        });

                        dialog.show(fManager, "fert1 mm:ss");
                    } else if (data.getUnidadesFertilizante() == 2) {
                        if (data.getDecimalesFert() == 0) {
                            // Whole litres: the preset comes from the displayed value after
                            // StringUtils.cleanString, with 65535 and 0. The entry is stored times
                            // 100, so 12 stores 1200, and the button shows the bare number.
                            int fertilizant1Value = Integer.valueOf(StringUtils.cleanString(data.getFertilizanteValue(1)));
                            String nameDialog = "fert 1 value";
                            SimpleNumberDialog dialog = new SimpleNumberDialog(context, fertilizant1Value, 65535, 0);
                            dialog.setOnSimpleNumberDialogClickedListener(new SimpleNumberDialog.OnSimpleNumberDialogClickedListener() {
                                @Override
                                public void onNumberDialog(int value) {

                                    bFert1.setText(String.valueOf(value));

                                    ProgramEdit5500 edit5500 = EditionManager.getInstance().currentEdition5500();
                                    edit5500.setFertilizante1(String.valueOf(value*100));
                                    EditionManager.getInstance().updateEdit5500(edit5500);
                                    EditionManager.getInstance().setEditing(true);
                                    notify5500ValueChanged();



                                    }
                            });
                            dialog.show(fManager, nameDialog);

                        } else {
                            // For decimal litres, " l" is dropped and the text is split on ','
                            // only. Unlike the irrigation labels, no '.' is normalized, so the
                            // label must use ',' for index 1 to exist.
                            String value = bFert1.getText().toString();
                            value = value.replace(" l", "");

                            String[] arrayFert = value.split(",");
                            int int1_sector = Integer.valueOf(arrayFert[0]);
                            int int2_sector = Integer.valueOf(arrayFert[1]);

                            if (data.getDecimalesFert() == 1) {

                                DecimalDialog dialog = new DecimalDialog();
                                dialog.setEnterAndDecimal(4, 1, int1_sector, int2_sector);
                                // One decimal uses 4 and 1 digits with setMaxMin(6553, 5).
                                dialog.setMaxMin(6553, 5);

                                dialog.setCallback(new DecimalDialog.DecimalDialogClickListener() {
                                    @Override
                                    public void resultValue(String result, int int_result1, int int_result2) {

                                        bFert1.setText(result + " l");
                                        ProgramEdit5500 edit5500 = EditionManager.getInstance().currentEdition5500();
                                        // The cleaned result is multiplied by 10 and stored as
                                        // text.
                                        edit5500.setFertilizante1(String.valueOf(Integer.valueOf(StringUtils.cleanString(result))*10));
                                        EditionManager.getInstance().updateEdit5500(edit5500);
                                        EditionManager.getInstance().setEditing(true);
                                        notify5500ValueChanged();


                                        }
                                });

                                dialog.show(fManager, "fert 1");
                            }

                            if (data.getDecimalesFert() == 2) {

                                DecimalDialog dialog = new DecimalDialog();
                                dialog.setEnterAndDecimal(3, 2, int1_sector, int2_sector);
                                dialog.setMaxMin(655, 35);
                                dialog.setCallback(new DecimalDialog.DecimalDialogClickListener() {
                                    @Override
                                    public void resultValue(String result, int int_result1, int int_result2) {

                                        // With two decimals, the label is rebuilt with a two-digit
                                        // fraction, so 3 and 5 give "3,05 l". That rebuilt text,
                                        // cleaned, is stored without scaling.
                                        String value = String.format("%d,%02d l", int_result1, int_result2);
                                        bFert1.setText(value);
                                        ProgramEdit5500 edit5500 = EditionManager.getInstance().currentEdition5500();
                                        edit5500.setFertilizante1(String.valueOf(Integer.valueOf(StringUtils.cleanString(value))));
                                        EditionManager.getInstance().updateEdit5500(edit5500);
                                        EditionManager.getInstance().setEditing(true);
                                        notify5500ValueChanged();


                                        }
                                });

                                dialog.show(fManager, "fert 1");


                            }
                        }
                    } else if (data.getUnidadesFertilizante() == 3) {
                        if (data.getDecimalesFert() == 0) {
                            // Whole litres per hectare: the preset comes from the cleaned
                            // displayed value with 9999 and 0. The entry is stored times 100 and
                            // shown with " l/ha".
                            int fertilizant1Value = Integer.valueOf(StringUtils.cleanString(data.getFertilizanteValue(1)));
                            String nameDialog = "fert 1 value";
                            SimpleNumberDialog dialog = new SimpleNumberDialog(context, fertilizant1Value, 9999, 0);
                            dialog.setOnSimpleNumberDialogClickedListener(new SimpleNumberDialog.OnSimpleNumberDialogClickedListener() {
                                @Override
                                public void onNumberDialog(int value) {

                                    bFert1.setText(String.valueOf(value) + " l/ha");

                                    ProgramEdit5500 edit5500 = EditionManager.getInstance().currentEdition5500();
                                    edit5500.setFertilizante1(String.valueOf(value*100));
                                    EditionManager.getInstance().updateEdit5500(edit5500);
                                    EditionManager.getInstance().setEditing(true);
                                    notify5500ValueChanged();



                                    }
                            });
                            dialog.show(fManager, nameDialog);
                        } else {
                            // The text is trimmed after the suffix is removed, so that spaces do
                            // not reach Integer.valueOf.
                            String value = bFert1.getText().toString();
                            value = value.replace(" l/ha", "");
                            value = value.trim();
                            String[] arrayFert = value.split(",");
                            final int int1_sector = Integer.valueOf(arrayFert[0]);
                            int int2_sector = Integer.valueOf(arrayFert[1]);

                            if (data.getDecimalesFert() == 1) {

                                DecimalDialog dialog = new DecimalDialog();
                                dialog.setEnterAndDecimal(4, 1, int1_sector, int2_sector);
                                dialog.setMaxMin(9999, 9);
                                dialog.setCallback(new DecimalDialog.DecimalDialogClickListener() {
                                    @Override
                                    public void resultValue(String result, int int_result1, int int_result2) {

                                        String value = String.format("%d,%d", int_result1, int_result2);
                                        bFert1.setText(value + " l/ha");
                                        ProgramEdit5500 edit5500 = EditionManager.getInstance().currentEdition5500();
                                        // With one decimal, the value is stored in hundredths: 12
                                        // and 5 give 12*100 + 5*10 = 1250, the same as 12,50 with
                                        // two decimals.
                                        int realValue = int_result1 * 100 + int_result2 * 10;
                                        edit5500.setFertilizante1(String.valueOf(realValue));
                                        EditionManager.getInstance().updateEdit5500(edit5500);
                                        EditionManager.getInstance().setEditing(true);
                                        notify5500ValueChanged();


                                        }
                                });

                                dialog.show(fManager, "fert 1");

                            } else if (data.getDecimalesFert() == 2) {

                                DecimalDialog dialog = new DecimalDialog();
                                dialog.setEnterAndDecimal(3, 2, int1_sector, int2_sector);
                                dialog.setMaxMin(655, 35);
                                dialog.setCallback(new DecimalDialog.DecimalDialogClickListener() {
                                    @Override
                                    public void resultValue(String result, int int_result1, int int_result2) {

                                        String value = String.format("%d,%02d", int_result1, int_result2);
                                        bFert1.setText(value + " l/ha");

                                        ProgramEdit5500 edit5500 = EditionManager.getInstance().currentEdition5500();
                                        // With two decimals, the value is also stored in
                                        // hundredths: 12 and 5 give 1205. It is shown as "12,05
                                        // l/ha" because %02d pads the fraction.
                                        int realValue = int_result1 * 100 + int_result2;
                                        edit5500.setFertilizante1(String.valueOf(realValue));
                                        EditionManager.getInstance().updateEdit5500(edit5500);
                                        EditionManager.getInstance().setEditing(true);
                                        notify5500ValueChanged();


                                        }
                                });

                                dialog.show(fManager, "fert 1");


                            }
                        }
                    }
                }
            }
        });


        // Fertilizer 2 repeats fertilizer 1's branches and scales. It reads its own button text
        // and writes setFertilizante2.
        String fert2 = data.getFertilizanteValue(2);
        bFert2.setText(fert2);
        bFert2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Type 0 edits fertilizer 2 as a percentage preset from getFertilizante2, which
                // must be numeric text.
                if (data.getTipoFertilizacion() == 0) {

                    int fert2Value = Integer.valueOf(data.getFertilizante2());
                    String nameDialog = "fert 2";
                    SimpleNumberDialog dialog = new SimpleNumberDialog(context, fert2Value, 99, 0);
                    dialog.setOnSimpleNumberDialogClickedListener(new SimpleNumberDialog.OnSimpleNumberDialogClickedListener() {
                        @Override
                        public void onNumberDialog(int value) {

                            bFert2.setText(String.valueOf(value) + "%");

                            ProgramEdit5500 edit5500 = EditionManager.getInstance().currentEdition5500();
                            edit5500.setFertilizante2(String.valueOf(value));

                            EditionManager.getInstance().updateEdit5500(edit5500);
                            EditionManager.getInstance().setEditing(true);
                            notify5500ValueChanged();


                            }
                    });
                    dialog.show(fManager, nameDialog);

                } else {

                    if (data.getUnidadesFertilizante() == 0) {
                        String hh = bFert2.getText().toString().split(":")[0];
                        String mm = bFert2.getText().toString().split(":")[1];

                        DoubleNumberDialog dialog = new DoubleNumberDialog();
                        dialog.setCurrent(Integer.valueOf(hh), Integer.valueOf(mm));
                        dialog.setMaxMin(99, 59);
                        dialog.show(fManager, context.getString(R.string.cada_mayus));

                        dialog.setCallback(new DoubleNumberDialog.DoubleNumberClickListener() {
                            @Override
                            public void resultValue(String result) {
                                String arraySecs = result.split(":")[1];
                                // Hours and minutes become seconds: 0:45 stores 2700.
                                int fert = Integer.valueOf(result.split(":")[0]) * 3600 + Integer.valueOf(arraySecs) * 60;

                                ProgramEdit5500 edit5500 = EditionManager.getInstance().currentEdition5500();
                                edit5500.setFertilizante2(String.valueOf(fert));
                                EditionManager.getInstance().updateEdit5500(edit5500);
                                EditionManager.getInstance().setEditing(true);

                                String val = DateUtils.secondsToHHMM(fert);
                                bFert2.setText(val);
                                notify5500ValueChanged();

                                }
                        });
                    }

                    if (data.getUnidadesFertilizante() == 1) {
                        MinuteSecondlDialog dialog = new MinuteSecondlDialog();

                        // The minutes-and-seconds preset splits the stored seconds of fertilizer
                        // 2, so 75 gives 1 and 15.
                        dialog.setValue(Integer.valueOf(data.getFertilizante2()) / 60, Integer.valueOf(data.getFertilizante2()) % 60);

                        dialog.setCallback(new MinuteSecondlDialog.MMSSTimeCallback() {
                            @Override
                            public void resultValue(int result_min, int result_secs) {

                                int duration = result_min*60+result_secs;

                                ProgramEdit5500 edit5500 = EditionManager.getInstance().currentEdition5500();
                                edit5500.setFertilizante2(StringUtils.intString(duration));

                                EditionManager.getInstance().updateEdit5500(edit5500);
                                EditionManager.getInstance().setEditing(true);

                                String val = DateUtils.minutesToMS(duration);
                                bFert2.setText(val);
                                notify5500ValueChanged();



                                }
                        });

                        dialog.show(fManager, "fert2 mm:ss");
                    }else if (data.getUnidadesFertilizante() == 2) {
                        if (data.getDecimalesFert() == 0) {
                            int fertilizant2Value = Integer.valueOf(StringUtils.cleanString(data.getFertilizanteValue(2)));
                            String nameDialog = "fert 2 value";
                            // Whole litres for fertilizer 2: the entry is stored times 100 and
                            // shown with " l".
                            SimpleNumberDialog dialog = new SimpleNumberDialog(context, fertilizant2Value, 65535, 0);
                            dialog.setOnSimpleNumberDialogClickedListener(new SimpleNumberDialog.OnSimpleNumberDialogClickedListener() {
                                @Override
                                public void onNumberDialog(int value) {

                                    bFert2.setText(String.valueOf(value) + " l");

                                    ProgramEdit5500 edit5500 = EditionManager.getInstance().currentEdition5500();
                                    edit5500.setFertilizante2(String.valueOf(value*100));
                                    EditionManager.getInstance().updateEdit5500(edit5500);
                                    notify5500ValueChanged();


                                    }
                            });
                            dialog.show(fManager, nameDialog);

                        } else {
                            // The decimal parts come from the label after " l" is dropped, split
                            // on ','.
                            String value = bFert2.getText().toString();
                            value = value.replace(" l", "");

                            String[] arrayFert = value.split(",");
                            int int1_sector = Integer.valueOf(arrayFert[0]);
                            int int2_sector = Integer.valueOf(arrayFert[1]);

                            if (data.getDecimalesFert() == 1) {
                                DecimalDialog dialog = new DecimalDialog();
                                dialog.setEnterAndDecimal(4, 1, int1_sector, int2_sector);
                                dialog.setMaxMin(6553, 5);

                                dialog.setCallback(new DecimalDialog.DecimalDialogClickListener() {
                                    @Override
                                    public void resultValue(String result, int int_result1, int int_result2) {

                                        bFert2.setText(result + " l");
                                        ProgramEdit5500 edit5500 = EditionManager.getInstance().currentEdition5500();
                                        edit5500.setFertilizante2(String.valueOf(Integer.valueOf(StringUtils.cleanString(result))*10));
                                        EditionManager.getInstance().updateEdit5500(edit5500);
                                        EditionManager.getInstance().setEditing(true);
                                        notify5500ValueChanged();


                                        }
                                });

                                dialog.show(fManager, "fert 2");
                            }

                            if (data.getDecimalesFert() == 2) {
                                DecimalDialog dialog = new DecimalDialog();
                                dialog.setEnterAndDecimal(3, 2, int1_sector, int2_sector);
                                dialog.setMaxMin(655, 35);
                                dialog.setCallback(new DecimalDialog.DecimalDialogClickListener() {
                                    @Override
                                    public void resultValue(String result, int int_result1, int int_result2) {

                                        // Two decimals: 4 and 7 give "4,07 l", and the cleaned
                                        // text is stored unscaled.
                                        String value = String.format("%d,%02d l", int_result1, int_result2);
                                        bFert2.setText(value);

                                        ProgramEdit5500 edit5500 = EditionManager.getInstance().currentEdition5500();
                                        edit5500.setFertilizante2(String.valueOf(Integer.valueOf(StringUtils.cleanString(value))));
                                        EditionManager.getInstance().updateEdit5500(edit5500);
                                        EditionManager.getInstance().setEditing(true);
                                        notify5500ValueChanged();


                                        }
                                });

                                dialog.show(fManager, "fert 2");


                            }
                        }
                    } else if (data.getUnidadesFertilizante() == 3) {
                        if (data.getDecimalesFert() == 0) {
                            int fertilizant2Value = Integer.valueOf(StringUtils.cleanString(data.getFertilizanteValue(2)));
                            String nameDialog = "fert 2 value";
                            SimpleNumberDialog dialog = new SimpleNumberDialog(context, fertilizant2Value, 9999, 0);
                            dialog.setOnSimpleNumberDialogClickedListener(new SimpleNumberDialog.OnSimpleNumberDialogClickedListener() {
                                @Override
                                public void onNumberDialog(int value) {

                                    bFert2.setText(String.valueOf(value) + " l/ha");

                                    ProgramEdit5500 edit5500 = EditionManager.getInstance().currentEdition5500();
                                    edit5500.setFertilizante2(String.valueOf(value*100));
                                    EditionManager.getInstance().updateEdit5500(edit5500);
                                    EditionManager.getInstance().setEditing(true);
                                    notify5500ValueChanged();


                                    }
                            });
                            dialog.show(fManager, nameDialog);
                        } else {
                            // For per-hectare decimals, the label is stripped of " l/ha", trimmed
                            // and split into whole and fractional parts.
                            String value = bFert2.getText().toString();
                            value = value.replace(" l/ha", "");
                            value = value.trim();
                            String[] arrayFert = value.split(",");
                            final int int1_sector = Integer.valueOf(arrayFert[0]);
                            int int2_sector = Integer.valueOf(arrayFert[1]);

                            if (data.getDecimalesFert() == 1) {

                                DecimalDialog dialog = new DecimalDialog();
                                dialog.setEnterAndDecimal(4, 1, int1_sector, int2_sector);
                                dialog.setMaxMin(9999, 9);
                                dialog.setCallback(new DecimalDialog.DecimalDialogClickListener() {
                                    @Override
                                    public void resultValue(String result, int int_result1, int int_result2) {

                                        String value = String.format("%d,%d", int_result1, int_result2);
                                        bFert2.setText(value + " l/ha");
                                        ProgramEdit5500 edit5500 = EditionManager.getInstance().currentEdition5500();
                                        // One decimal in hundredths: 3 and 2 store 320.
                                        int realValue = int_result1 * 100 + int_result2 * 10;
                                        edit5500.setFertilizante2(String.valueOf(realValue));
                                        EditionManager.getInstance().updateEdit5500(edit5500);
                                        EditionManager.getInstance().setEditing(true);
                                        notify5500ValueChanged();


                                        }
                                });

                                dialog.show(fManager, "fert 2");

                            } else if (data.getDecimalesFert() == 2) {

                                DecimalDialog dialog = new DecimalDialog();
                                dialog.setEnterAndDecimal(3, 2, int1_sector, int2_sector);
                                dialog.setMaxMin(655, 35);
                                dialog.setCallback(new DecimalDialog.DecimalDialogClickListener() {
                                    @Override
                                    public void resultValue(String result, int int_result1, int int_result2) {

                                        String value = String.format("%d,%02d", int_result1, int_result2);
                                        bFert2.setText(value + " l/ha");

                                        ProgramEdit5500 edit5500 = EditionManager.getInstance().currentEdition5500();
                                        // Two decimals in hundredths: 3 and 2 store 302.
                                        int realValue = int_result1 * 100 + int_result2;
                                        edit5500.setFertilizante2(String.valueOf(realValue));
                                        EditionManager.getInstance().updateEdit5500(edit5500);
                                        EditionManager.getInstance().setEditing(true);
                                        notify5500ValueChanged();


                                        }
                                });

                                dialog.show(fManager, "fert 2");


                            }
                        }
                    }
                }
            }
        });

        // Fertilizer 3 repeats the same branches against getFertilizante3 and setFertilizante3.
        String fert3 = data.getFertilizanteValue(3);
        bFert3.setText(fert3);
        bFert3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (data.getTipoFertilizacion() == 0) {

                    int fert3Value = Integer.valueOf(data.getFertilizante3());
                    String nameDialog = "fert 3";
                    SimpleNumberDialog dialog = new SimpleNumberDialog(context, fert3Value, 99, 0);
                    dialog.setOnSimpleNumberDialogClickedListener(new SimpleNumberDialog.OnSimpleNumberDialogClickedListener() {
                        @Override
                        public void onNumberDialog(int value) {

                            bFert3.setText(String.valueOf(value) + "%");

                            ProgramEdit5500 edit5500 = EditionManager.getInstance().currentEdition5500();
                            edit5500.setFertilizante3(String.valueOf(value));

                            EditionManager.getInstance().updateEdit5500(edit5500);
                            EditionManager.getInstance().setEditing(true);
                            notify5500ValueChanged();


                            }
                    });
                    dialog.show(fManager, nameDialog);

                } else {

                    if (data.getUnidadesFertilizante() == 0) {
                        String hh = bFert3.getText().toString().split(":")[0];
                        String mm = bFert3.getText().toString().split(":")[1];

                        DoubleNumberDialog dialog = new DoubleNumberDialog();
                        dialog.setCurrent(Integer.valueOf(hh), Integer.valueOf(mm));
                        dialog.setMaxMin(99, 59);
                        dialog.show(fManager, context.getString(R.string.cada_mayus));

                        dialog.setCallback(new DoubleNumberDialog.DoubleNumberClickListener() {
                            @Override
                            public void resultValue(String result) {
                                String arraySecs = result.split(":")[1];
                                // Two hours and no minutes store 7200 seconds.
                                int fert = Integer.valueOf(result.split(":")[0]) * 3600 + Integer.valueOf(arraySecs) * 60;


                                ProgramEdit5500 edit5500 = EditionManager.getInstance().currentEdition5500();
                                edit5500.setFertilizante3(String.valueOf(fert));
                                EditionManager.getInstance().updateEdit5500(edit5500);
                                EditionManager.getInstance().setEditing(true);

                                String val = DateUtils.secondsToHHMM(fert);
                                bFert3.setText(val);
                                notify5500ValueChanged();

                                }
                        });
                    }

                    if (data.getUnidadesFertilizante() == 1) {
                        MinuteSecondlDialog dialog = new MinuteSecondlDialog();

                        // The preset comes from fertilizer 3's stored seconds: 3600 gives 60 and
                        // 0.
                        dialog.setValue(Integer.valueOf(data.getFertilizante3()) / 60, Integer.valueOf(data.getFertilizante3()) % 60);

                        dialog.setCallback(new MinuteSecondlDialog.MMSSTimeCallback() {
                            @Override
                            public void resultValue(int result_min, int result_secs) {

                                int duration = result_min*60+result_secs;

                                ProgramEdit5500 edit5500 = EditionManager.getInstance().currentEdition5500();
                                edit5500.setFertilizante3(StringUtils.intString(duration));

                                EditionManager.getInstance().updateEdit5500(edit5500);
                                EditionManager.getInstance().setEditing(true);

                                String val = DateUtils.minutesToMS(duration);
                                bFert3.setText(val);
                                notify5500ValueChanged();

                                }
                        });

                        dialog.show(fManager, "fert3 mm:ss");
                    }else if (data.getUnidadesFertilizante() == 2) {
                        if (data.getDecimalesFert() == 0) {
                            // Whole litres for fertilizer 3: the preset comes from the cleaned
                            // displayed value, and the entry is stored times 100.
                            int fertilizant3Value = Integer.valueOf(StringUtils.cleanString(data.getFertilizanteValue(3)));
                            String nameDialog = "fert 1 value";
                            SimpleNumberDialog dialog = new SimpleNumberDialog(context, fertilizant3Value, 65535, 0);
                            dialog.setOnSimpleNumberDialogClickedListener(new SimpleNumberDialog.OnSimpleNumberDialogClickedListener() {
                                @Override
                                public void onNumberDialog(int value) {

                                    bFert3.setText(String.valueOf(value) + " l");

                                    ProgramEdit5500 edit5500 = EditionManager.getInstance().currentEdition5500();
                                    edit5500.setFertilizante3(String.valueOf(value*100));
                                    EditionManager.getInstance().updateEdit5500(edit5500);
                                    notify5500ValueChanged();

                                    }
                            });
                            dialog.show(fManager, nameDialog);

                        } else {
                            // Decimal litres for fertilizer 3 need a ',' in the label after " l"
                            // is dropped.
                            String value = bFert3.getText().toString();
                            value = value.replace(" l", "");

                            String[] arrayFert = value.split(",");
                            int int1_sector = Integer.valueOf(arrayFert[0]);
                            int int2_sector = Integer.valueOf(arrayFert[1]);

                            if (data.getDecimalesFert() == 1) {

                                DecimalDialog dialog = new DecimalDialog();
                                dialog.setEnterAndDecimal(4, 1, int1_sector, int2_sector);
                                dialog.setMaxMin(6553, 5);

                                dialog.setCallback(new DecimalDialog.DecimalDialogClickListener() {
                                    @Override
                                    public void resultValue(String result, int int_result1, int int_result2) {

                                        bFert3.setText(result + " l");
                                        ProgramEdit5500 edit5500 = EditionManager.getInstance().currentEdition5500();
                                        edit5500.setFertilizante3(String.valueOf(Integer.valueOf(StringUtils.cleanString(result))*10));
                                        EditionManager.getInstance().updateEdit5500(edit5500);
                                        EditionManager.getInstance().setEditing(true);
                                        notify5500ValueChanged();


                                        }
                                });

                                dialog.show(fManager, "fert 1");
                            }

                            if (data.getDecimalesFert() == 2) {
                                DecimalDialog dialog = new DecimalDialog();
                                dialog.setEnterAndDecimal(3, 2, int1_sector, int2_sector);
                                dialog.setMaxMin(655, 35);
                                dialog.setCallback(new DecimalDialog.DecimalDialogClickListener() {
                                    @Override
                                    public void resultValue(String result, int int_result1, int int_result2) {

                                        // Two decimals: the rebuilt "n,nn l" text, cleaned, is
                                        // stored without scaling.
                                        String value = String.format("%d,%02d l", int_result1, int_result2);
                                        bFert3.setText(value);
                                        ProgramEdit5500 edit5500 = EditionManager.getInstance().currentEdition5500();
                                        edit5500.setFertilizante3(String.valueOf(Integer.valueOf(StringUtils.cleanString(value))));
                                        EditionManager.getInstance().updateEdit5500(edit5500);
                                        EditionManager.getInstance().setEditing(true);
                                        notify5500ValueChanged();


                                        }
                                });

                                dialog.show(fManager, "fert 3");


                            }
                        }
                    } else if (data.getUnidadesFertilizante() == 3) {
                        if (data.getDecimalesFert() == 0) {
                            int fertilizant3Value = Integer.valueOf(StringUtils.cleanString(data.getFertilizanteValue(3)));
                            String nameDialog = "fert 3 value";
                            SimpleNumberDialog dialog = new SimpleNumberDialog(context, fertilizant3Value, 9999, 0);
                            dialog.setOnSimpleNumberDialogClickedListener(new SimpleNumberDialog.OnSimpleNumberDialogClickedListener() {
                                @Override
                                public void onNumberDialog(int value) {

                                    bFert3.setText(String.valueOf(value) + " l/ha");

                                    ProgramEdit5500 edit5500 = EditionManager.getInstance().currentEdition5500();
                                    edit5500.setFertilizante3(String.valueOf(value*100));
                                    EditionManager.getInstance().updateEdit5500(edit5500);
                                    EditionManager.getInstance().setEditing(true);
                                    notify5500ValueChanged();


                                    }
                            });
                            dialog.show(fManager, nameDialog);
                        } else {
                            // The per-hectare label of fertilizer 3 is stripped, trimmed and split
                            // on ','.
                            String value = bFert3.getText().toString();
                            value = value.replace(" l/ha", "");
                            value = value.trim();
                            String[] arrayFert = value.split(",");
                            final int int1_sector = Integer.valueOf(arrayFert[0]);
                            int int2_sector = Integer.valueOf(arrayFert[1]);

                            if (data.getDecimalesFert() == 1) {

                                DecimalDialog dialog = new DecimalDialog();
                                dialog.setEnterAndDecimal(4, 1, int1_sector, int2_sector);
                                dialog.setMaxMin(9999, 9);
                                dialog.setCallback(new DecimalDialog.DecimalDialogClickListener() {
                                    @Override
                                    public void resultValue(String result, int int_result1, int int_result2) {

                                        String value = String.format("%d,%d", int_result1, int_result2);
                                        bFert3.setText(value + " l/ha");

                                        ProgramEdit5500 edit5500 = EditionManager.getInstance().currentEdition5500();
                                        // One decimal: 8 and 5 store 850.
                                        int realValue = int_result1 * 100 + int_result2 * 10;
                                        edit5500.setFertilizante3(String.valueOf(realValue));
                                        EditionManager.getInstance().updateEdit5500(edit5500);
                                        EditionManager.getInstance().setEditing(true);
                                        notify5500ValueChanged();


                                        }
                                });

                                dialog.show(fManager, "fert 3");

                            } else if (data.getDecimalesFert() == 2) {
                                DecimalDialog dialog = new DecimalDialog();
                                dialog.setEnterAndDecimal(3, 2, int1_sector, int2_sector);
                                dialog.setMaxMin(655, 35);
                                dialog.setCallback(new DecimalDialog.DecimalDialogClickListener() {
                                    @Override
                                    public void resultValue(String result, int int_result1, int int_result2) {

                                        String value = String.format("%d,%02d", int_result1, int_result2);
                                        bFert3.setText(value + " l/ha");
                                        ProgramEdit5500 edit5500 = EditionManager.getInstance().currentEdition5500();
                                        // Two decimals: 8 and 5 store 805.
                                        int realValue = int_result1 * 100 + int_result2;
                                        edit5500.setFertilizante3(String.valueOf(realValue));
                                        EditionManager.getInstance().updateEdit5500(edit5500);
                                        EditionManager.getInstance().setEditing(true);
                                        notify5500ValueChanged();


                                        }
                                });

                                dialog.show(fManager, "fert 3");


                            }
                        }
                    }
                }
            }
        });


        // Fertilizer 4 repeats the same branches. Its percentage label carries a space before "%".
        String fert4 = data.getFertilizanteValue(4);
        bFert4.setText(fert4);
        bFert4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (data.getTipoFertilizacion() == 0) {

                    int fert4Value = Integer.valueOf(data.getFertilizante4());
                    String nameDialog = "fert 4";
                    SimpleNumberDialog dialog = new SimpleNumberDialog(context, fert4Value, 99, 0);
                    dialog.setOnSimpleNumberDialogClickedListener(new SimpleNumberDialog.OnSimpleNumberDialogClickedListener() {
                        @Override
                        public void onNumberDialog(int value) {

                            // The entry is stored unchanged, so 15 stores "15".
                            bFert4.setText(String.valueOf(value) + " %");

                            ProgramEdit5500 edit5500 = EditionManager.getInstance().currentEdition5500();
                            edit5500.setFertilizante4(String.valueOf(value));

                            EditionManager.getInstance().updateEdit5500(edit5500);
                            EditionManager.getInstance().setEditing(true);
                            notify5500ValueChanged();


                            }
                    });
                    dialog.show(fManager, nameDialog);

                } else {

                    if (data.getUnidadesFertilizante() == 0) {
                        String hh = bFert4.getText().toString().split(":")[0];
                        String mm = bFert4.getText().toString().split(":")[1];

                        DoubleNumberDialog dialog = new DoubleNumberDialog();
                        dialog.setCurrent(Integer.valueOf(hh), Integer.valueOf(mm));
                        dialog.setMaxMin(99, 59);
                        dialog.show(fManager, context.getString(R.string.cada_mayus));

                        dialog.setCallback(new DoubleNumberDialog.DoubleNumberClickListener() {
                            @Override
                            public void resultValue(String result) {
                                String arraySecs = result.split(":")[1];
                                // 1:05 stores 3600+300 = 3900 seconds.
                                int fert = Integer.valueOf(result.split(":")[0]) * 3600 + Integer.valueOf(arraySecs) * 60;

                                ProgramEdit5500 edit5500 = EditionManager.getInstance().currentEdition5500();
                                edit5500.setFertilizante4(String.valueOf(fert));
                                EditionManager.getInstance().updateEdit5500(edit5500);
                                EditionManager.getInstance().setEditing(true);

                                String val = DateUtils.secondsToHHMM(fert);
                                bFert4.setText(val);
                                notify5500ValueChanged();
                                }
                        });
                    }

                    if (data.getUnidadesFertilizante() == 1) {
                        MinuteSecondlDialog dialog = new MinuteSecondlDialog();

                        // The preset comes from fertilizer 4's stored seconds: 90 gives 1 and 30.
                        dialog.setValue(Integer.valueOf(data.getFertilizante4()) / 60, Integer.valueOf(data.getFertilizante4()) % 60);

                        dialog.setCallback(new MinuteSecondlDialog.MMSSTimeCallback() {
                            @Override
                            public void resultValue(int result_min, int result_secs) {

                                int duration = result_min*60+result_secs;

                                ProgramEdit5500 edit5500 = EditionManager.getInstance().currentEdition5500();
                                edit5500.setFertilizante4(StringUtils.intString(duration));

                                EditionManager.getInstance().updateEdit5500(edit5500);
                                EditionManager.getInstance().setEditing(true);

                                String val = DateUtils.minutesToMS(duration);
                                bFert4.setText(val);
                                notify5500ValueChanged();

                                }
                        });

                        dialog.show(fManager, "fert4 mm:ss");
                    }else if (data.getUnidadesFertilizante() == 2) {
                        if (data.getDecimalesFert() == 0) {
                            // Whole litres for fertilizer 4: the preset comes from the cleaned
                            // displayed value, with 65535 and 0, and the entry is stored times
                            // 100.
                            int fertilizant4Value = Integer.valueOf(StringUtils.cleanString(data.getFertilizanteValue(4)));
                            String nameDialog = "fert 4 value";
                            SimpleNumberDialog dialog = new SimpleNumberDialog(context, fertilizant4Value, 65535, 0);
                            dialog.setOnSimpleNumberDialogClickedListener(new SimpleNumberDialog.OnSimpleNumberDialogClickedListener() {
                                @Override
                                public void onNumberDialog(int value) {

                                    bFert4.setText(String.valueOf(value) + " l");

                                    ProgramEdit5500 edit5500 = EditionManager.getInstance().currentEdition5500();
                                    edit5500.setFertilizante4(String.valueOf(value*100));
                                    EditionManager.getInstance().updateEdit5500(edit5500);
                                    notify5500ValueChanged();


                                    }
                            });
                            dialog.show(fManager, nameDialog);

                        } else {
                            // The decimal parts of fertilizer 4 come from the label after " l" is
                            // dropped.
                            String value = bFert4.getText().toString();
                            value = value.replace(" l", "");

                            String[] arrayFert = value.split(",");
                            int int1_sector = Integer.valueOf(arrayFert[0]);
                            int int2_sector = Integer.valueOf(arrayFert[1]);

                            if (data.getDecimalesFert() == 1) {

                                DecimalDialog dialog = new DecimalDialog();
                                dialog.setEnterAndDecimal(4, 1, int1_sector, int2_sector);
                                dialog.setMaxMin(6553, 5);

                                dialog.setCallback(new DecimalDialog.DecimalDialogClickListener() {
                                    @Override
                                    public void resultValue(String result, int int_result1, int int_result2) {

                                        bFert4.setText(result + " l");
                                        ProgramEdit5500 edit5500 = EditionManager.getInstance().currentEdition5500();
                                        edit5500.setFertilizante4(String.valueOf(Integer.valueOf(StringUtils.cleanString(result))*10));
                                        EditionManager.getInstance().updateEdit5500(edit5500);
                                        EditionManager.getInstance().setEditing(true);
                                        notify5500ValueChanged();


                                        }
                                });

                                dialog.show(fManager, "fert 4");
                            }

                            if (data.getDecimalesFert() == 2) {
                               DecimalDialog dialog = new DecimalDialog();
                                dialog.setEnterAndDecimal(3, 2, int1_sector, int2_sector);
                                dialog.setMaxMin(655, 35);
                                dialog.setCallback(new DecimalDialog.DecimalDialogClickListener() {
                                    @Override
                                    public void resultValue(String result, int int_result1, int int_result2) {

                                        // Two decimals: 10 and 9 give "10,09 l", and the cleaned
                                        // text is stored unscaled.
                                        String value = String.format("%d,%02d l", int_result1, int_result2);
                                        bFert4.setText(value);
                                        ProgramEdit5500 edit5500 = EditionManager.getInstance().currentEdition5500();
                                        edit5500.setFertilizante4(String.valueOf(Integer.valueOf(StringUtils.cleanString(value))));
                                        EditionManager.getInstance().updateEdit5500(edit5500);
                                        EditionManager.getInstance().setEditing(true);
                                        notify5500ValueChanged();


                                        }
                                });

                                dialog.show(fManager, "fert 4");


                            }
                        }
                    } else if (data.getUnidadesFertilizante() == 3) {
                        if (data.getDecimalesFert() == 0) {
                            int fertilizant4Value = Integer.valueOf(StringUtils.cleanString(data.getFertilizanteValue(4)));
                            String nameDialog = "fert 4 value";
                            SimpleNumberDialog dialog = new SimpleNumberDialog(context, fertilizant4Value, 9999, 0);
                            dialog.setOnSimpleNumberDialogClickedListener(new SimpleNumberDialog.OnSimpleNumberDialogClickedListener() {
                                @Override
                                public void onNumberDialog(int value) {

                                    bFert4.setText(String.valueOf(value) + " l/ha");

                                    ProgramEdit5500 edit5500 = EditionManager.getInstance().currentEdition5500();
                                    edit5500.setFertilizante4(String.valueOf(value*100));
                                    EditionManager.getInstance().updateEdit5500(edit5500);
                                    EditionManager.getInstance().setEditing(true);
                                    notify5500ValueChanged();


                                    }
                            });
                            dialog.show(fManager, nameDialog);
                        } else {
                            // The per-hectare label of fertilizer 4 is stripped, trimmed and split
                            // into its two parts.
                            String value = bFert4.getText().toString();
                            value = value.replace(" l/ha", "");
                            value = value.trim();
                            String[] arrayFert = value.split(",");
                            final int int1_sector = Integer.valueOf(arrayFert[0]);
                            int int2_sector = Integer.valueOf(arrayFert[1]);

                            if (data.getDecimalesFert() == 1) {

                                DecimalDialog dialog = new DecimalDialog();
                                dialog.setEnterAndDecimal(4, 1, int1_sector, int2_sector);
                                dialog.setMaxMin(9999, 9);
                                dialog.setCallback(new DecimalDialog.DecimalDialogClickListener() {
                                    @Override
                                    public void resultValue(String result, int int_result1, int int_result2) {

                                        String value = String.format("%d,%d", int_result1, int_result2);
                                        bFert4.setText(value + " l/ha");

                                        ProgramEdit5500 edit5500 = EditionManager.getInstance().currentEdition5500();
                                        // One decimal: 2 and 7 store 270.
                                        int realValue = int_result1 * 100 + int_result2 * 10;
                                        edit5500.setFertilizante4(String.valueOf(realValue));
                                        EditionManager.getInstance().updateEdit5500(edit5500);
                                        EditionManager.getInstance().setEditing(true);
                                        notify5500ValueChanged();


                                        }
                                });

                                dialog.show(fManager, "fert 4");

                            } else if (data.getDecimalesFert() == 2) {
                                DecimalDialog dialog = new DecimalDialog();
                                dialog.setEnterAndDecimal(3, 2, int1_sector, int2_sector);
                                dialog.setMaxMin(655, 35);
                                dialog.setCallback(new DecimalDialog.DecimalDialogClickListener() {
                                    @Override
                                    public void resultValue(String result, int int_result1, int int_result2) {

                                        String value = String.format("%d,%02d", int_result1, int_result2);
                                        bFert4.setText(value + " l/ha");
                                        ProgramEdit5500 edit5500 = EditionManager.getInstance().currentEdition5500();
                                        // Two decimals: 2 and 7 store 207.
                                        int realValue = int_result1 * 100 + int_result2;
                                        edit5500.setFertilizante4(String.valueOf(realValue));
                                        EditionManager.getInstance().updateEdit5500(edit5500);
                                        EditionManager.getInstance().setEditing(true);
                                        notify5500ValueChanged();


                                        }
                                });

                                dialog.show(fManager, "fert 4");


                            }
                        }
                    }
                }
            }
        });

        // Fertilizer 5 takes its text from getFertilizante5Value. Its branches follow
        // getUnidadesFertilizanteF5 alone; there is no percentage case for it.
        String fert5 = data.getFertilizante5Value();
        // The label is filled from getFertilizante5Value before the listener is attached. Several
        // branches parse it back.
        bFert5.setText(fert5);
        bFert5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                // Units 0 to 2 are tested by separate if statements, and 3 by the else of the
                // units 2 test. Exactly one branch runs for 0 to 3, and none for other values.
                if (data.getUnidadesFertilizanteF5() == 0) {
                    String hh = bFert5.getText().toString().split(":")[0];
                    String mm = bFert5.getText().toString().split(":")[1];

                    DoubleNumberDialog dialog = new DoubleNumberDialog();
                    dialog.setCurrent(Integer.valueOf(hh), Integer.valueOf(mm));
                    dialog.setMaxMin(99, 59);
                    dialog.show(fManager, context.getString(R.string.cada_mayus));

                    dialog.setCallback(new DoubleNumberDialog.DoubleNumberClickListener() {
                        @Override
                        public void resultValue(String result) {
                            String arraySecs = result.split(":")[1];
                            // Hours and minutes become seconds, stored through
                            // StringUtils.intString: 2:15 stores 8100.
                            int fert = Integer.valueOf(result.split(":")[0]) * 3600 + Integer.valueOf(arraySecs) * 60;

                            ProgramEdit5500 edit5500 = EditionManager.getInstance().currentEdition5500();
                            edit5500.setFertilizante5(StringUtils.intString(fert));
                            EditionManager.getInstance().updateEdit5500(edit5500);
                            EditionManager.getInstance().setEditing(true);

                            String val = DateUtils.secondsToHHMM(fert);
                            bFert5.setText(val);
                            notify5500ValueChanged();

                            }
                    });
                }

                if (data.getUnidadesFertilizanteF5() == 1) {
                    MinuteSecondlDialog dialog = new MinuteSecondlDialog();

                    // The preset splits fertilizer 5's stored seconds: 125 gives 2 and 5.
                    dialog.setValue(Integer.valueOf(data.getFertilizante5()) / 60, Integer.valueOf(data.getFertilizante5()) % 60);

                    dialog.setCallback(new MinuteSecondlDialog.MMSSTimeCallback() {
                        @Override
                        public void resultValue(int result_min, int result_secs) {

                            int duration = result_min*60+result_secs;

                            ProgramEdit5500 edit5500 = EditionManager.getInstance().currentEdition5500();
                            // Minutes and seconds are stored as total seconds: 2 and 5 store 125.
                            edit5500.setFertilizante5(StringUtils.intString(duration));

                            EditionManager.getInstance().updateEdit5500(edit5500);
                            EditionManager.getInstance().setEditing(true);

                            String val = DateUtils.minutesToMS(duration);
                            bFert5.setText(val);
                            notify5500ValueChanged();

                            }
                    });

                    dialog.show(fManager, "fert4 mm:ss");
                }
                if (data.getUnidadesFertilizanteF5() == 2) {
                    if (data.getDecimalesFertF5() == 0) {
                        // Whole litres: the preset comes from getFertilizante5Value after
                        // cleaning, with 65535 and 0, and the entry is stored times 100.
                        int fertilizant5Value = Integer.valueOf(StringUtils.cleanString(data.getFertilizante5Value()));
                        String nameDialog = "fert 4 value";
                        SimpleNumberDialog dialog = new SimpleNumberDialog(context, fertilizant5Value, 65535, 0);
                        dialog.setOnSimpleNumberDialogClickedListener(new SimpleNumberDialog.OnSimpleNumberDialogClickedListener() {
                            @Override
                            public void onNumberDialog(int value) {

                                bFert5.setText(String.valueOf(value) + " l");

                                ProgramEdit5500 edit5500 = EditionManager.getInstance().currentEdition5500();
                                edit5500.setFertilizante5(String.valueOf(value*100));
                                EditionManager.getInstance().updateEdit5500(edit5500);
                                notify5500ValueChanged();


                                }
                        });
                        dialog.show(fManager, nameDialog);

                    } else {
                        // For decimal litres, " l" is dropped and the label is split on ','.
                        String value = bFert5.getText().toString();
                        value = value.replace(" l", "");

                        String[] arrayFert = value.split(",");
                        int int1_sector = Integer.valueOf(arrayFert[0]);
                        int int2_sector = Integer.valueOf(arrayFert[1]);

                        if (data.getDecimalesFertF5() == 1) {

                            DecimalDialog dialog = new DecimalDialog();
                            dialog.setEnterAndDecimal(4, 1, int1_sector, int2_sector);
                            dialog.setMaxMin(6553, 5);

                            dialog.setCallback(new DecimalDialog.DecimalDialogClickListener() {
                                @Override
                                public void resultValue(String result, int int_result1, int int_result2) {

                                    bFert5.setText(result + " l");
                                    ProgramEdit5500 edit5500 = EditionManager.getInstance().currentEdition5500();
                                    // One decimal: the cleaned result is multiplied by 10.
                                    edit5500.setFertilizante5(String.valueOf(Integer.valueOf(StringUtils.cleanString(result))*10));
                                    EditionManager.getInstance().updateEdit5500(edit5500);
                                    EditionManager.getInstance().setEditing(true);
                                    notify5500ValueChanged();


                                    }
                            });

                            dialog.show(fManager, "fert 5");
                        }

                        if (data.getDecimalesFertF5() == 2) {
                            DecimalDialog dialog = new DecimalDialog();
                            dialog.setEnterAndDecimal(3, 2, int1_sector, int2_sector);
                            dialog.setMaxMin(655, 35);
                            dialog.setCallback(new DecimalDialog.DecimalDialogClickListener() {
                                @Override
                                public void resultValue(String result, int int_result1, int int_result2) {

                                    // Two decimals: the rebuilt label, cleaned, is stored
                                    // unscaled.
                                    String value = String.format("%d,%02d l", int_result1, int_result2);
                                    bFert5.setText(value);
                                    ProgramEdit5500 edit5500 = EditionManager.getInstance().currentEdition5500();
                                    edit5500.setFertilizante5(String.valueOf(Integer.valueOf(StringUtils.cleanString(value))));
                                    EditionManager.getInstance().updateEdit5500(edit5500);
                                    EditionManager.getInstance().setEditing(true);
                                    notify5500ValueChanged();


                                    }
                            });

                            dialog.show(fManager, "fert 5");


                        }
                    }
                } else if (data.getUnidadesFertilizanteF5() == 3) {
                    if (data.getDecimalesFertF5() == 0) {
                        // Whole litres per hectare: the preset is read from
                        // getFertilizanteValue(5) after cleaning, and the entry is stored times
                        // 100.
                        int fertilizant5Value = Integer.valueOf(StringUtils.cleanString(data.getFertilizanteValue(5)));
                        String nameDialog = "fert 5 value";
                        SimpleNumberDialog dialog = new SimpleNumberDialog(context, fertilizant5Value, 9999, 0);
                        dialog.setOnSimpleNumberDialogClickedListener(new SimpleNumberDialog.OnSimpleNumberDialogClickedListener() {
                            @Override
                            public void onNumberDialog(int value) {

                                bFert5.setText(String.valueOf(value) + " l/ha");
                                ProgramEdit5500 edit5500 = EditionManager.getInstance().currentEdition5500();
                                edit5500.setFertilizante5(String.valueOf(value*100));
                                EditionManager.getInstance().updateEdit5500(edit5500);
                                EditionManager.getInstance().setEditing(true);
                                notify5500ValueChanged();


                                }
                        });

                        dialog.show(fManager, nameDialog);
                    } else {
                        // The per-hectare label of fertilizer 5 is stripped, trimmed and split on
                        // ','.
                        String value = bFert5.getText().toString();
                        value = value.replace(" l/ha", "");
                        value = value.trim();
                        String[] arrayFert = value.split(",");
                        final int int1_sector = Integer.valueOf(arrayFert[0]);
                        int int2_sector = Integer.valueOf(arrayFert[1]);

                        if (data.getDecimalesFertF5() == 1) {
                            DecimalDialog dialog = new DecimalDialog();
                            dialog.setEnterAndDecimal(4, 1, int1_sector, int2_sector);
                            dialog.setMaxMin(9999, 9);
                            dialog.setCallback(new DecimalDialog.DecimalDialogClickListener() {
                                @Override
                                public void resultValue(String result, int int_result1, int int_result2) {

                                    String value = String.format("%d,%d", int_result1, int_result2);
                                    bFert5.setText(value + " l/ha");
                                    ProgramEdit5500 edit5500 = EditionManager.getInstance().currentEdition5500();
                                    // One decimal in hundredths: 7 and 3 store 730.
                                    int realValue = int_result1 * 100 + int_result2 * 10;
                                    edit5500.setFertilizante5(String.valueOf(realValue));
                                    EditionManager.getInstance().updateEdit5500(edit5500);
                                    EditionManager.getInstance().setEditing(true);
                                    notify5500ValueChanged();


                                    }

                            });
                            dialog.show(fManager, "fert 4");

                        } else if (data.getDecimalesFertF5() == 2) {
                            DecimalDialog dialog = new DecimalDialog();
                            dialog.setEnterAndDecimal(3, 2, int1_sector, int2_sector);
                            dialog.setMaxMin(655, 35);
                            dialog.setCallback(new DecimalDialog.DecimalDialogClickListener() {
                                @Override
                                public void resultValue(String result, int int_result1, int int_result2) {

                                    String value = String.format("%d,%02d", int_result1, int_result2);
                                    bFert5.setText(value + " l/ha");
                                    ProgramEdit5500 edit5500 = EditionManager.getInstance().currentEdition5500();
                                    // Two decimals in hundredths: 7 and 3 store 703.
                                    int realValue = int_result1 * 100 + int_result2;
                                    edit5500.setFertilizante5(String.valueOf(realValue));
                                    EditionManager.getInstance().updateEdit5500(edit5500);
                                    EditionManager.getInstance().setEditing(true);
                                    notify5500ValueChanged();


                                    }
                            });

                            dialog.show(fManager, "fert 5");


                        }
                    }
                }
            }
        });





        return view;

    }




    /**
     * 5500 ----> INFO RUNNING PROGRAM
     */
    private static void loadInfoData(final Context context, ProgramInfo5500 data){

        // Each section is shown unless its Mostrar flag is 0. A flag of 1, or any other non-zero
        // value, shows it.
        if (data.getMostrarActivaciones()==0) {
            lContainerActivations.setVisibility(View.GONE);
        }else{
            lContainerActivations.setVisibility(View.VISIBLE);
        }

        if (data.getMostrarFrequenciaDias()==0) {
            lContainerFrequenciaDias.setVisibility(View.GONE);
        }else{
            lContainerFrequenciaDias.setVisibility(View.VISIBLE);
        }

        if (data.getMostrarPostRiego()==0) {
            lContainerPostRiego.setVisibility(View.GONE);
        }else{
            lContainerPostRiego.setVisibility(View.VISIBLE);
        }

        if (data.getMostrarPreRiego()==0) {
            lContainerPreRiego.setVisibility(View.GONE);
        }else{
            lContainerPreRiego.setVisibility(View.VISIBLE);
        }

        // These are plain text copies of the running program's values. Numeric getters go through
        // String.valueOf, and the activation time is used as returned.
        infoName.setText(data.getNombre());
        infoState.setText(data.getStatus());
        infoFreq.setText(String.valueOf(data.getXDiasFrecuencia()));
        infoActiv.setText(String.valueOf(data.getXActivaciones()));
        infoActivTime.setText(data.getXTiempoActivaciones());
        infoPreIrrigation.setText(String.valueOf(data.getXPreRiego()));
        infoPostIrrigation.setText(String.valueOf(data.getXPostRiego()));

        // Rows from a previous fill are removed first, so filling the same view again does not
        // duplicate sectors.
        infoSectors.removeAllViews();

        // Sectors are placed two per row. With 5 sectors the rows hold 0 and 1, then 2 and 3, then
        // 4 alone. An empty list adds no row.
        int size = data.getSectors().size();
        int position = 0;
        // Cada fila muestra una pareja de sectores
        for(int i = 0; i < size; i+=2){
            // Each row is inflated without a parent, and the addView call below attaches it.
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(R.layout.row_info_5500_sectors, null);
            LinearLayout l_container_sectors1 = (LinearLayout) view.findViewById(R.id.l_sectores_in_5500_1);
            LinearLayout l_container_sectors2 = (LinearLayout) view.findViewById(R.id.l_sectores_in_5500_2);
            ImageView i_state_sector1 = (ImageView) view.findViewById(R.id.i_sector_5500_state1);
            ImageView i_state_sector2 = (ImageView) view.findViewById(R.id.i_sector_5500_state2);
            TextView t_valor_sector1 = (TextView) view.findViewById(R.id.t_sector_5500_v1);
            TextView t_valor_sector2 = (TextView) view.findViewById(R.id.t_sector_5500_v2);
            TextView t_name_sector1 = (TextView) view.findViewById(R.id.t_sector_5500_state1);
            TextView t_name_sector2 = (TextView) view.findViewById(R.id.t_sector_5500_state2);

            // last is the index of the final sector, and it decides whether index i has a partner.
            int last = size - 1;
            // Both slots are filled when a next sector exists. Here i+1 is at most last, so get(i
            // + 1) stays in range.
            if (i < last) {
                final ProgramInfo5500Sector sector1 = data.getSectors().get(i);
                final ProgramInfo5500Sector sector2 = data.getSectors().get(i + 1);

                // Estado 0 greys the name and swaps in the sector_programa_noriego image. Other
                // states keep the row layout's defaults.
                if (sector1.getEstado() == 0) {
                    t_name_sector1.setTextColor(Color.GRAY);
                    i_state_sector1.setImageResource(R.drawable.sector_programa_noriego);
                }
                if (sector2.getEstado() == 0) {
                    t_name_sector2.setTextColor(Color.GRAY);
                    i_state_sector2.setImageResource(R.drawable.sector_programa_noriego);
                }
                t_valor_sector1.setText(sector1.getValor());
                t_valor_sector2.setText(sector2.getValor());
                // Names are "S" followed by the sector number, so sector 4 shows S4.
                t_name_sector1.setText(String.valueOf("S" + sector1.getSector()));
                t_name_sector2.setText(String.valueOf("S" + sector2.getSector()));

                // Tapping either state icon opens the screen for that sector through
                // startSectorActivity, using the sector's number.
                i_state_sector1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        int sectors_sector = sector1.getSector();
                        UIFactory5500.startSectorActivity(sectors_sector, context);

                    }
                });
                i_state_sector2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int result = sector2.getSector();
                        UIFactory5500.startSectorActivity(result, context);
                    }
                });

            } if (i == last) {

                // This branch is reached only for the final, unpaired index. Since i is even here
                // and equals size-1, size is odd, so the size check below holds whenever this
                // branch runs.
                final ProgramInfo5500Sector sector1 = data.getSectors().get(i);

                t_valor_sector1.setText(sector1.getValor());
                t_name_sector1.setText("S" + String.valueOf(sector1.getSector()));
                if (sector1.getEstado() == 0) {
                    t_name_sector1.setTextColor(Color.GRAY);
                    i_state_sector1.setImageResource(R.drawable.sector_programa_noriego);
                }

                i_state_sector1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int result = sector1.getSector();
                        UIFactory5500.startSectorActivity(result, context);
                    }
                });

                if (size % 2 != 0) {
                    // INVISIBLE keeps the empty slot's width, so the lone sector lines up with the
                    // first column of the rows above.
                    l_container_sectors2.setVisibility(View.INVISIBLE);
                }
            }
            // Registering a listener makes the row clickable, so taps on its blank area are
            // handled by the row and do nothing.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            // position counts the rows added in this call. Because the container was emptied
            // first, rows appear in list order.
            infoSectors.addView(view, position);
            position++;
        }


    }

    /**
     * The sector is published in two places before the activity starts: the static
     * SelectionsManager.sectors_sector, and the "sector_id" extra as a string.
     */
    private static void startSectorActivity(int sectors_sector, Context context){
        Intent intent = new Intent(context, SectorsActivity.class);
        SelectionsManager.sectors_sector = sectors_sector;
        intent.putExtra("sector_id", String.valueOf(sectors_sector));
        // FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity start it. CLEAR_TOP closes
        // any activities above an existing SectorsActivity in the task, and NO_ANIMATION
        // suppresses the transition.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);

    }
    /**
     * MANUAL DEL 5500
     */
    public static View generateManual5500(final Context context, final FragmentManager fManager, final ProgramManualState data){

        // Builds the manual-control view. Rows are hidden when data reports a feature as off, and
        // each accepted change goes out as an order instead of into an edition.
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.view_manual_5500, null);

        // These rows are hidden one by one from data's flags. The buttons inside them still get
        // listeners, even when their row is hidden.
        final LinearLayout lState = (LinearLayout) view.findViewById(R.id.l_5500_manual_state);
        final LinearLayout lStateChange = (LinearLayout) view.findViewById(R.id.l_5500_manual_state_change);
        final LinearLayout lOutService = (LinearLayout) view.findViewById(R.id.l_5500_manual_out_service);
        final LinearLayout lSuspend = (LinearLayout) view.findViewById(R.id.l_5500_manual_suspend);
        final LinearLayout lActivations = (LinearLayout) view.findViewById(R.id.l_5500_manual_activations);
        final LinearLayout lTimeAct = (LinearLayout) view.findViewById(R.id.l_5500_manual_time_act);
        final LinearLayout lFreqDays = (LinearLayout) view.findViewById(R.id.l_5500_manual_freq_days);

        final TextView tState = (TextView) view.findViewById(R.id.t_state);
        final Button bStateChange = (Button) view.findViewById(R.id.b_state_change);
        final SwitchCompat bOutService = (SwitchCompat) view.findViewById(R.id.b_out_service);
        final Button bSuspend = (Button) view.findViewById(R.id.b_suspender);
        final Button bActivations = (Button) view.findViewById(R.id.b_activations);
        final Button bTimeAct = (Button) view.findViewById(R.id.b_time_act);
        final Button bFreqDays = (Button) view.findViewById(R.id.b_freq_days);

        String sTime;

        // State 1 shows started with a stop button, and 0 shows stopped with a start button. 2
        // (waiting) and 3 (out of service) hide the change row. Other values leave the layout's
        // texts.
        if (data.getState() == 1){
            tState.setText(context.getString(R.string.iniciat));
            bStateChange.setText(context.getString(R.string.parar));
        }else if(data.getState() == 0){
            tState.setText(context.getString(R.string.parado));
            bStateChange.setText(context.getString(R.string.iniciar));
        }else if(data.getState() == 2){
            tState.setText(context.getString(R.string.en_espera));
            lStateChange.setVisibility(View.GONE);
        }else if(data.getState() == 3){
            tState.setText(context.getString(R.string.fuera_de_servicio));
            lStateChange.setVisibility(View.GONE);
        }
        bStateChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The question depends on the state read at click time: 1 asks to stop, and any
                // other state asks to start.
                SimpleDialog dialog = new SimpleDialog();
                if (data.getState() == 1) {
                    dialog.setMessage(context.getString(R.string.parar_el_programa_mayus));
                }else{
                    dialog.setMessage(context.getString(R.string.quieres_iniciar_programa_mayus));
                } dialog.show(fManager, "5500 Manual Estado");
                dialog.setOnSimpleDialogClickedListener(new SimpleDialog.OnSimpleDialogClickedListener() {
                    @Override
                    public void onDialogClicked(int option) {
                        // Only option 1 acts. If ManualService reports the current plot as
                        // running, a ManualProgramPendingEvent is posted and no order is sent.
                        // Otherwise PROGRAM_STOP is sent for state 1 and PROGRAM_INIT for any
                        // other state, for SelectionsManager.programs_program, with zeros in the
                        // remaining seven parameters.
                        if(option == 1) {
                            if (ManualService.getInstance().isRunningCurrentPlot()) {
                                EventBus.getDefault().post(new ManualProgramPendingEvent());
                            } else {
                                int program_id = SelectionsManager.programs_program;
                                if (data.getState() == 1) {
                                    ManualService.getInstance().executeOrder(Orders.PROGRAM_STOP, APIService.generateParamsForOrders(program_id, 0, 0, 0, 0, 0, 0,0));
                                }else{
                                    ManualService.getInstance().executeOrder(Orders.PROGRAM_INIT, APIService.generateParamsForOrders(program_id, 0, 0, 0, 0, 0, 0,0));
                                }
                            }
                        }
                    }
                });

            }
        });

        // The out-of-service switch is hidden when its flag is 0. Otherwise it is checked exactly
        // when the state is 3. These setChecked calls run before the listener is attached, so they
        // open no dialog.
        if(data.getOutService()==0){
            lOutService.setVisibility(View.GONE);
        }else if(data.getState() == 3){
            bOutService.setChecked(true);
        }else{
            bOutService.setChecked(false);
        }
        // Any change of the switch asks for confirmation. The requested state follows the
        // switch's new position: turned on sends 1, turned off sends 0.
        bOutService.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // The listener keeps a reference to itself so it can be detached and attached
                // again around the revert below.
                final CompoundButton.OnCheckedChangeListener self = this;
                final SimpleDialog dialog = new SimpleDialog();
                dialog.setMessage(context.getString(R.string.quiere_ejecutar_orden));
                // The confirmation opens on every change of the switch, including changes the user
                // does not go on to confirm.
                dialog.show(fManager, "");

                dialog.setOnSimpleDialogClickedListener(new SimpleDialog.OnSimpleDialogClickedListener() {
                    @Override
                    public void onDialogClicked(int value) {

                        // A value of 1 confirms. Any other value takes the revert path.
                        if(value == 1) {

                            if (ManualService.getInstance().isRunningCurrentPlot()) {
                                EventBus.getDefault().post(new ManualProgramPendingEvent());
                            } else {
                                // The requested state goes as the second order parameter, after
                                // the program id. Switching off sends PROGRAM_OUT_SERVICE with 0.
                                int state = 1;
                                if(!isChecked){
                                    state = 0;
                                }
                                int program_id = SelectionsManager.programs_program;
                                ManualService.getInstance().executeOrder(Orders.PROGRAM_OUT_SERVICE, APIService.generateParamsForOrders(program_id, state, 0, 0, 0, 0, 0,0));
                            }
                        }else{
                            // A negative answer dismisses the dialog without sending an order and
                            // puts the switch back.
                            dialog.dismiss();
                            // Detaching first stops the revert's own setChecked from firing this
                            // listener and asking the question again.
                            bOutService.setOnCheckedChangeListener(null);
                            bOutService.setChecked(!bOutService.isChecked());
                            bOutService.setOnCheckedChangeListener(self);
                        }
                    }
                });

            }
        });

        // The suspension time arrives in minutes and is shown as whole hours rounded up: 90 shows
        // 2, 120 shows 2 and 30 shows 1. When suspend is off, the row is hidden and the preset
        // stays 0.
        int hour_show = 0;
        if (data.getSuspend() == 0){
            lSuspend.setVisibility(View.GONE);
        }else{
            sTime = DateUtils.minutesToHHMM(data.getTimeSuspended());
            hour_show = data.getTimeSuspended()/60;
            if(data.getTimeSuspended()%60!=0){
                hour_show += +1;
            } bSuspend.setText(String.valueOf(hour_show));
        }
        // The rounded hour count is captured once, so the dialog always presets the value computed
        // when the view was built.
        final int hourShow = hour_show;
        bSuspend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog is built with that hour count, 99 and 0, and tagged with the
                // suspender string.
                SimpleNumberDialog dialog = new SimpleNumberDialog(context, hourShow, 99, 0);
                dialog.setOnSimpleNumberDialogClickedListener(new SimpleNumberDialog.OnSimpleNumberDialogClickedListener() {
                    @Override
                    public void onNumberDialog(int number) {

                        // While ManualService reports the current plot as running, the entry is
                        // dropped and only the pending event is posted, and the button keeps its
                        // old text.
                        if (ManualService.getInstance().isRunningCurrentPlot()) {
                            EventBus.getDefault().post(new ManualProgramPendingEvent());
                        } else {
                            bSuspend.setText(String.valueOf(number));
                            int program_id = SelectionsManager.programs_program;
                            // The hours entered go out in minutes, so 3 hours are sent as 180. The
                            // button shows the hours.
                            ManualService.getInstance().executeOrder(Orders.PROGRAM_MANUAL_SUSPEND, APIService.generateParamsForOrders(program_id, number*60, 0, 0, 0, 0,0,0));
                        }
                    }
                });
                dialog.show(fManager, context.getString(R.string.suspender));
            }
        });

        String manualTimeActivations;
        // When activations are off, both the count row and the time row are hidden.
        if(data.getActivations() == 0){
            lActivations.setVisibility(View.GONE);
            lTimeAct.setVisibility(View.GONE);
        }else{
            manualTimeActivations = DateUtils.minutesToHHMM(data.getTimeActivations());
            bActivations.setText(String.valueOf(data.getActivationsNumber()));
            bTimeAct.setText(manualTimeActivations);
        } final Button manualTimeActiv=bTimeAct;
        bActivations.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both activation buttons open the same combined dialog, preset from data's count
                // and time read at click time. The result updates both buttons.
                final ActivationsTimeDialog dialog = new ActivationsTimeDialog();
                dialog.setTime(data.getTimeActivations());
                dialog.setActivations(data.getActivationsNumber());
                dialog.setFManager(fManager);
                dialog.setActivationsTimeDialogOnClickListener(new ActivationsTimeDialog.ActivationsTimeDialogOnClickListener() {
                    @Override
                    public void onDialogClicked(int value_activations, int value_activ_time) {
                        // The same running-plot guard applies: while it holds, neither button
                        // changes and no order goes out.
                        if (ManualService.getInstance().isRunningCurrentPlot()) {
                            EventBus.getDefault().post(new ManualProgramPendingEvent());
                        } else {
                            bActivations.setText(String.valueOf(value_activations));
                            String activ_time = DateUtils.minutesToHHMM(value_activ_time);
                            manualTimeActiv.setText(activ_time);
                            // The order carries the count and the time after the program id, with
                            // zeros in the other five parameters. The time button shows the
                            // minutes through minutesToHHMM.
                            ManualService.getInstance().executeOrder(Orders.PROGRAM_MANUAL_ACTIVATIONS, APIService.generateParamsForOrders(SelectionsManager.programs_program, value_activations, value_activ_time, 0, 0, 0,0,0));
                        }
                    }
                });
                dialog.show(fManager, context.getString(R.string.activaciones_mayus));


            }
        });
        bTimeAct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This button opens the same dialog and sends the same order as the activations
                // button, so either one edits both values.
                final ActivationsTimeDialog dialog = new ActivationsTimeDialog();
                dialog.setTime(data.getTimeActivations());
                dialog.setActivations(data.getActivationsNumber());
                dialog.setFManager(fManager);
                dialog.setActivationsTimeDialogOnClickListener(new ActivationsTimeDialog.ActivationsTimeDialogOnClickListener() {
                    @Override
                    public void onDialogClicked(int value_activations, int value_activ_time) {
                        if (ManualService.getInstance().isRunningCurrentPlot()) {
                            EventBus.getDefault().post(new ManualProgramPendingEvent());
                        } else {
                            bActivations.setText(String.valueOf(value_activations));
                            String activ_time = DateUtils.minutesToHHMM(value_activ_time);
                            manualTimeActiv.setText(activ_time);
                            ManualService.getInstance().executeOrder(Orders.PROGRAM_MANUAL_ACTIVATIONS, APIService.generateParamsForOrders(SelectionsManager.programs_program, value_activations, value_activ_time, 0, 0, 0,0,0));
                        }
                    }
                });
                dialog.show(fManager, context.getString(R.string.activaciones_mayus));


            }
        });
        // The frequency in days is hidden when off. Otherwise it shows the number followed by "
        // D".
        if(data.getFreqDays() == 0){
            lFreqDays.setVisibility(View.GONE);
        }else{
            bFreqDays.setText(String.format("%s D",data.getFreqDaysNumber()));
        } final Button manualFreqDays=bFreqDays;
        bFreqDays.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog is built with data's day count read at click time, 99 and 0.
                SimpleNumberDialog dialog = new SimpleNumberDialog(context, data.getFreqDaysNumber(), 99, 0);
                dialog.setOnSimpleNumberDialogClickedListener(new SimpleNumberDialog.OnSimpleNumberDialogClickedListener() {
                    @Override
                    public void onNumberDialog(int number) {

                        // While the current plot runs, only ManualProgramPendingEvent is posted
                        // and the button keeps its text.
                        if (ManualService.getInstance().isRunningCurrentPlot()) {
                            EventBus.getDefault().post(new ManualProgramPendingEvent());
                        } else {
                            manualFreqDays.setText(String.valueOf(number));
                            // The new number goes as the second order parameter, and the button
                            // then shows the bare number.
                            ManualService.getInstance().executeOrder(Orders.PROGRAM_MANUAL_FRECUENCIA, APIService.generateParamsForOrders(SelectionsManager.programs_program, number, 0, 0, 0, 0,0,0));
                        }
                    }
                });
                dialog.show(fManager, "freq de dias");
            }
        });

        return view;
    }




    private static void startService(Context context, int value){
    }

    /**
     * Posts a new ProgramEditionValueChanged on EventBus's default bus. Each edit callback in
     * generateEdit5500 calls this after storing its change, so subscribers can react to every
     * edit.
     */
    public static void notify5500ValueChanged(){
        EventBus.getDefault().post(new ProgramEditionValueChanged());
    }
}
