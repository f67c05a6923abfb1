/*
 * Builds the Android views for the "4000" irrigation programs, either as read-only rows or as an
 * editable form. The two display builders clear the given LinearLayout and fill it with
 * label/value rows from a Program4000Sub0 or Program4000. The edit builder creates one vertical
 * container of inflated rows for a ProgramEdition. Each row's click handler opens a dialog. The
 * dialog's callback writes the new value into the edition: most do this through EditionManager's
 * current change and save it, then set the editing flag. Every edit ends by posting a
 * ProgramEditionValueChanged event on the default EventBus, so listeners can react.
 */
package com.gallalix.progres.agronic.services;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.gallalix.bus.ProgramEditionValueChanged;
import com.gallalix.progres.agronic.R;
import com.gallalix.progres.agronic.dialogs.DoubleNumberDialog;
import com.gallalix.progres.agronic.dialogs.FactorManualDialog;
import com.gallalix.progres.agronic.dialogs.FertilizerDialog;
import com.gallalix.progres.agronic.dialogs.Input2TextDialog;
import com.gallalix.progres.agronic.dialogs.IrrigationDialog;
import com.gallalix.progres.agronic.dialogs.SimpleNumberDialog;
import com.gallalix.progres.agronic.model.Fertilizer;
import com.gallalix.progres.agronic.model.Program;
import com.gallalix.progres.agronic.model.ProgramEdition;
import com.gallalix.progres.agronic.model.programs.Program4000;
import com.gallalix.progres.agronic.model.programs.Program4000Sub0;
import com.gallalix.progres.agronic.utils.DateUtils;
import com.gallalix.progres.agronic.utils.InterfaceUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Stateless holder of static UI builders, so callers may invoke any method at any time with their
 * own Context and target layout.
 */
public class UIFactory4000 {

    /**
     * Fills realLayout with summary rows for a subprogram-0 record and returns the same layout
     * object. Previous children are removed first, so calling it again refreshes the screen
     * instead of appending duplicates. Rows are created by InterfaceUtils.createRow as label/value
     * pairs, with labels taken from string resources.
     */
    public static LinearLayout generate4000Sub0UI (final Context context, LinearLayout realLayout, Program4000Sub0 program) {
        // Clearing first makes the method idempotent for a given layout: the row set always
        // matches the program passed in on this call.
        realLayout.removeAllViews();

        //Header
        realLayout.addView(InterfaceUtils.createRow(context, context.getString(R.string.nombre_mayus),program.getName()));
        realLayout.addView(InterfaceUtils.createRow(context, context.getString(R.string.estado_mayus),program.getStatusHuman()));
        // "%s %%" prints the value followed by a space and a literal percent sign, so a factor of
        // 100 is shown as "100 %". The next two rows use the same format.
        realLayout.addView(InterfaceUtils.createRow(context, context.getString(R.string.factor_manual),String.format("%s %%",program.getFactorManual())));
        realLayout.addView(InterfaceUtils.createRow(context, context.getString(R.string.cela_factor_riego_mayus),String.format("%s %%",program.getIrrigationFactor())));
        realLayout.addView(InterfaceUtils.createRow(context, context.getString(R.string.cela_factor_fert_mayus),String.format("%s %%",program.getFertFactor())));

        // Only programation type 2 adds the activation block: an activations count row, its
        // interval and two pending/next rows. Any other type stops after the five header rows.
        if(program.getProgramationType()==2){
            realLayout.addView(InterfaceUtils.createRow(context, context.getString(R.string.activaciones_mayus),""+program.getActivaciones()));
            // The activation interval is stored in minutes and shown through
            // DateUtils.minutesToHHMM as hours and minutes, for example 90 minutes as 01:30.
            String frecActivaciones = DateUtils.minutesToHHMM(program.getActivacionesFrec());
            // The five leading spaces indent this label visually under the activations row above,
            // marking it as a detail of that row.
            realLayout.addView(InterfaceUtils.createRow(context, "     "+context.getString(R.string.cada_mayus),frecActivaciones));

            // The pending count is shown as a plain integer; concatenating it with "" turns it
            // into the row's value string.
            int pendiente = program.getXDiasActivacion();
            realLayout.addView(InterfaceUtils.createRow(context, context.getString(R.string.pending_mayus),""+pendiente));
            // The next-activation value is also a minute count converted to hours and minutes, in
            // the same way as the interval above.
            String xDiasActivacionFrecuencia = DateUtils.minutesToHHMM(program.getXDiasActivacionFrecuencia());
            realLayout.addView(InterfaceUtils.createRow(context, "     "+context.getString(R.string.proxima),xDiasActivacionFrecuencia));
        }
        // The returned layout is the argument itself, so callers may ignore the result or chain on
        // it.
        return realLayout;
    }

    /**
     * Fills realLayout with a read-only view of a Program4000: name, irrigation value, a sector
     * grid and one row per fertilizer. programbase is passed only to the sector grid builder
     * together with the program's active subprogram. As in the subprogram builder, existing
     * children are removed first.
     */
    public static LinearLayout generate4000 (final Context context, LinearLayout realLayout, Program4000 program, Program programbase) {
        realLayout.removeAllViews();


        //Header
        realLayout.addView(InterfaceUtils.createRow(context, context.getString(R.string.nombre_mayus),program.getName()));
        // The irrigation row shows program.getValue() as returned, with no unit formatting added
        // here.
        realLayout.addView(InterfaceUtils.createRow(context, context.getString(R.string.riego_mayus),program.getValue()));

        //sectors
        realLayout.addView(InterfaceUtils.createSplittedRow(context, "Sectores",  UIFactory.createGridSectors(context, program.getSectors(),programbase, program.getSubprogramOn())));

        //Fertilizers, sorted by key
        List<Fertilizer> listFert = new ArrayList<Fertilizer>(program.getFertilizers());
        // Works on a new ArrayList so sorting does not reorder program.getFertilizers() itself.
        // Entries are ordered by key, ignoring case, so keys "b2" and "B1" give B1 first.
        Collections.sort(listFert, new Comparator<Fertilizer>() {
            @Override
            public int compare(Fertilizer lhs, Fertilizer rhs) {
                // When either side is null the comparator returns 1 without comparing keys. When
                // both are non-null, getKey() must not return null or compareToIgnoreCase throws.
                if(lhs!=null && rhs!=null){
                    return lhs.getKey().compareToIgnoreCase(rhs.getKey());
                }else{
                    return 1;
                }
            }
        });
        // Shows the first getNumFertilizers() entries of the sorted list. That count must not
        // exceed the list size, or listFert.get throws IndexOutOfBoundsException. A count of zero
        // adds no fertilizer rows.
        int i=0;
        while(i<program.getNumFertilizers()){
            Fertilizer fertilizer = listFert.get(i);
            // Labels are numbered from 1, so index 0 is shown with the fertilizer label plus "1".
            // The label and the number are concatenated with no space between them.
            realLayout.addView(InterfaceUtils.createRow(context, context.getString(R.string.fertilizante_mayus)+String.valueOf(i+1),fertilizer.getName()));
            i++;
        }
        return realLayout;
    }


    /**
     * Rebuilds realLayout as an editable form for actual_programedition. The rows shown depend on
     * the edition. When getSubprogam() is 0 the form shows start, manual factor, a schedule
     * section chosen by programation type, and pre/post irrigation. When it is above 0 the form
     * shows irrigation, sectors and fertilizers. The name row is created in every case and hidden
     * for subprograms. Click handlers capture actual_programedition and the buttons by reference,
     * so edits update the live object and the visible text without rebuilding the form.
     */
    public static void generateEdit4000 (final Context context, final FragmentManager fragment_manager, LinearLayout realLayout, final ProgramEdition actual_programedition) {
        //remove previous views
        realLayout.removeAllViews();

        // A single inflater is obtained from the Context's system service and reused for every row
        // inflated below.
        final LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // All rows go into this intermediate vertical container, which is added to realLayout only
        // at the very end. It fills the parent's width and wraps its content height.
        LinearLayout linearlayout = new LinearLayout(context);
        linearlayout.setOrientation(LinearLayout.VERTICAL);
        linearlayout.setLayoutParams(new android.view.ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT));

        // With a null edition nothing is inflated, and realLayout ends up holding only the empty
        // container.
        if(actual_programedition!=null){
            //Nombre
            final View convertviewN = inflater.inflate(R.layout.row_edition, null);
            // Rows inflated from row_edition are located by id: a left TextView holds the label
            // and a right Button holds the value and opens the editor.
            TextView t_editionN =(TextView) convertviewN.findViewById(R.id.t_edition_left);
            t_editionN.setText(context.getString(R.string.nombre_mayus));
            final Button b_edition_nombre =(Button) convertviewN.findViewById(R.id.b_edition_right);
            b_edition_nombre.setText(actual_programedition.getNombre());
            // Opens Input2TextDialog preset with the button's current text, not the edition's
            // stored name. A name edited earlier in this session therefore starts from the latest
            // value.
            b_edition_nombre.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Input2TextDialog cDialog = new Input2TextDialog(context);
                    cDialog.setContent(b_edition_nombre.getText().toString());
                    cDialog.setInputCallback2(new Input2TextDialog.InputCallback2() {
                        @Override
                        public void textEntered(String text) {
                            // Surrounding whitespace is removed before the name is displayed and
                            // stored, so "  Pump A " is saved as "Pump A".
                            text = text.trim();

                            b_edition_nombre.setText(text);
                            // The name goes only into the edition returned by
                            // currentEditionChange(), which is then saved. The same sequence
                            // recurs below: take the current change, set the field, save it, mark
                            // editing as true, post the change event. This callback does not check
                            // that edition for null.
                            ProgramEdition temp_Edition = EditionManager.getInstance().currentEditionChange();
                            temp_Edition.setNombre(text);
                            //Save and notify
                            EditionManager.getInstance().savingEditionChange(temp_Edition);
                            EditionManager.getInstance().setEditing(true);
                            notify4000ValueChanged();                    }
                    });
                    cDialog.show(fragment_manager, "nombre 2500");
                }
            });
            linearlayout.addView(convertviewN);


            //NOMBRE OCULTO EN EL SUBPROGRAMA
            if (actual_programedition.getSubprogam() > 0) {
                // View.GONE removes the name row from layout entirely rather than leaving a blank
                // gap, so subprogram forms start directly with the irrigation row.
                convertviewN.setVisibility(View.GONE);
            }else{
                convertviewN.setVisibility(View.VISIBLE);
            }

            // Block for the main program (subprogram 0). A negative subprogram value matches
            // neither this block nor the one for values above 0. Such an edition shows only the
            // name row.
            if (actual_programedition.getSubprogam() == 0) {


                //3- START
                final View convertview11 = inflater.inflate(R.layout.row_edition, null);
                TextView t_editionS =(TextView) convertview11.findViewById(R.id.t_edition_left);
                t_editionS.setText(context.getString(R.string.inicio));
                final Button b_inicio =(Button) convertview11.findViewById(R.id.b_edition_right);
                // inicioValue() supplies the start time as text; its hour and minute parts are
                // split on ":" below. It must contain a colon with numeric parts, or the parsing
                // that follows throws.
                b_inicio.setText(String.valueOf(actual_programedition.inicioValue()));

                // Hours and minutes are parsed once when the row is built and captured as finals
                // for the click handler.
                String[] values = actual_programedition.inicioValue().split(":");
                final int hours2 = Integer.valueOf(values[0]);
                final int minutes2 = Integer.valueOf(values[1]);

                b_inicio.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DoubleNumberDialog cDialog = new DoubleNumberDialog();
                        // An hour part of 99 is not a valid clock hour for the picker, so the
                        // dialog is preset to 24 with the same minutes. For example, "99:15" opens
                        // as 24:15.
                        if(hours2==99){
                            cDialog.setCurrent(24, minutes2);
                        }else{
                            cDialog.setCurrent(hours2, minutes2);
                        }
                        // isSecuencial99(true) switches the dialog into its "secuencial 99" mode,
                        // which this start-time row needs; it is the only call to it in this
                        // method.
                        cDialog.isSecuencial99(true);
                        cDialog.show(fragment_manager, context.getString(R.string.cada_mayus));
                        cDialog.setCallback(new DoubleNumberDialog.DoubleNumberClickListener() {
                            @Override
                            public void resultValue(String text) {
                                b_inicio.setText(text);
                                ProgramEdition temp_Edition = EditionManager.getInstance().currentEditionChange();
                                if(temp_Edition!=null){
                                    String[] values2 = text.split(":");
                                    // The picked "HH:MM" text is stored as total minutes from
                                    // midnight. For example, "06:30" gives 6*60+30 = 390, and
                                    // "24:00" gives 1440.
                                    int start4000 = Integer.valueOf(values2[0]) * 60 + Integer.valueOf(values2[1]);
                                    temp_Edition.setStart4000(start4000);
                                    // Both the saved change and the live edition get the new
                                    // start, so later reads from actual_programedition see it
                                    // without a rebuild.
                                    actual_programedition.setStart4000(start4000);
                                    //Save and notify
                                    EditionManager.getInstance().savingEditionChange(temp_Edition);
                                    EditionManager.getInstance().setEditing(true);
                                    notify4000ValueChanged();
                                }
                            }
                        });
                    }
                });
                linearlayout.addView(convertview11);

                //FACTOR DE RIEGO MANUAL
                final View convertview14 = inflater.inflate(R.layout.row_edition, null);
                TextView t_editionf =(TextView) convertview14.findViewById(R.id.t_edition_left);
                t_editionf.setText(context.getString(R.string.factor_manual));
                final Button b_factor_manual =(Button) convertview14.findViewById(R.id.b_edition_right);
                // The manual factor is shown as the stored integer with a percent sign appended,
                // for example 10 as "10%".
                b_factor_manual.setText(String.valueOf(actual_programedition.getManualFactor()) + "%");
                b_factor_manual.setText(String.valueOf(actual_programedition.getManualFactor()) + "%");

                // FactorManualDialog is preset from actual_programedition, which the callback
                // updates, so reopening the dialog shows the latest factor.
                b_factor_manual.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FactorManualDialog cDialog = new FactorManualDialog();
                        cDialog.setValue(String.valueOf(actual_programedition.getManualFactor()));
                        cDialog.setOnFactorDialogClickedListener(new FactorManualDialog.OnFactorDialogClickedListener() {
                            @Override
                            public void onFactorSelected(String value) {
                                ProgramEdition temp_Edition = EditionManager.getInstance().currentEditionChange();

                                if(temp_Edition != null){
                                    b_factor_manual.setText(value+"%");
                                    // The dialog may return a signed value such as "+10"; removing
                                    // the plus sign leaves text Integer.valueOf accepts. "+10"
                                    // becomes 10, and "-5" stays -5. Text that is still not an
                                    // integer throws NumberFormatException.
                                    String number = value.replace("+", "");
                                    temp_Edition.setManualFactor(Integer.valueOf(number));
                                    actual_programedition.setManualFactor(Integer.valueOf(number));

                                    EditionManager.getInstance().savingEditionChange(temp_Edition);
                                    EditionManager.getInstance().setEditing(true);
                                    notify4000ValueChanged();
                                }
                                // The button text is set again after the null check, so the
                                // display shows the chosen value even when no current edition
                                // change exists to save it in.
                                b_factor_manual.setText(value+"%");
                            }
                        });
                        cDialog.show(fragment_manager, context.getString(R.string.factor_manual));
                    }
                });
                linearlayout.addView(convertview14);

                //REC
                if(actual_programedition.getProgramationType()==0){
                    // Programation type 0 shows a row of seven day toggles. Type 1 shows a
                    // frequency row and type 2 shows an activations count plus interval. Any other
                    // type shows no schedule row at all.
                    final View convertview4 = inflater.inflate(R.layout.row_days, null);

                    final ImageView iLunes  = (ImageView)convertview4.findViewById(R.id.i_lunes);
                    final ImageView iMartes = (ImageView)convertview4.findViewById(R.id.i_martes);
                    final ImageView iMiercoles = (ImageView)convertview4.findViewById(R.id.i_miercoles);
                    final ImageView iJueves = (ImageView)convertview4.findViewById(R.id.i_jueves);
                    final ImageView iViernes = (ImageView)convertview4.findViewById(R.id.i_viernes);
                    final ImageView iSabado=(ImageView)convertview4.findViewById(R.id.i_sabado);
                    final ImageView iDomingo=(ImageView) convertview4.findViewById(R.id.i_domingo);

                    final TextView tLunes=(TextView) convertview4.findViewById(R.id.t_lunes);
                    final TextView tMartes=(TextView) convertview4.findViewById(R.id.t_martes);
                    final TextView tMiercoles=(TextView) convertview4.findViewById(R.id.t_miercoles);
                    final TextView tJueves=(TextView) convertview4.findViewById(R.id.t_jueves);
                    final TextView tViernes=(TextView) convertview4.findViewById(R.id.t_viernes);
                    final TextView tSabado=(TextView) convertview4.findViewById(R.id.t_sabado);
                    final TextView tDomingo=(TextView) convertview4.findViewById(R.id.t_domingo);

                    // Each day flag is active only when it equals exactly 1. It then gets the
                    // active drawable and white text; any other value is drawn inactive with the
                    // label_invariable color. The same rule is applied to all seven days.
                    if(actual_programedition.getMonday()==1){
                        iLunes.setImageResource(R.drawable.dies_actiu);
                        tLunes.setTextColor(Color.WHITE);
                    }else{
                        iLunes.setImageResource(R.drawable.dies_no_actiu);
                        tLunes.setTextColor(ContextCompat.getColor(context, R.color.label_invariable));
                    }
                    if(actual_programedition.getTuesday()==1){
                        iMartes.setImageResource(R.drawable.dies_actiu);
                        tMartes.setTextColor(Color.WHITE);
                    }else{
                        iMartes.setImageResource(R.drawable.dies_no_actiu);
                        tMartes.setTextColor(ContextCompat.getColor(context, R.color.label_invariable));
                    }
                    if(actual_programedition.getWednesday()==1){
                        iMiercoles.setImageResource(R.drawable.dies_actiu);
                        tMiercoles.setTextColor(Color.WHITE);
                    }else{
                        iMiercoles.setImageResource(R.drawable.dies_no_actiu);
                        tMiercoles.setTextColor(ContextCompat.getColor(context, R.color.label_invariable));
                    }
                    if(actual_programedition.getThursday()==1){
                        iJueves.setImageResource(R.drawable.dies_actiu);
                        tJueves.setTextColor(Color.WHITE);
                    }else{
                        iJueves.setImageResource(R.drawable.dies_no_actiu);
                        tJueves.setTextColor(ContextCompat.getColor(context, R.color.label_invariable));
                    }
                    if(actual_programedition.getFriday()==1){
                        iViernes.setImageResource(R.drawable.dies_actiu);
                        tViernes.setTextColor(Color.WHITE);
                    }else{
                        iViernes.setImageResource(R.drawable.dies_no_actiu);
                        tViernes.setTextColor(ContextCompat.getColor(context, R.color.label_invariable));
                    }
                    if(actual_programedition.getSaturday()==1){
                        iSabado.setImageResource(R.drawable.dies_actiu);
                        tSabado.setTextColor(Color.WHITE);
                    }else{
                        iSabado.setImageResource(R.drawable.dies_no_actiu);
                        tSabado.setTextColor(ContextCompat.getColor(context,R.color.label_invariable));
                    }
                    if(actual_programedition.getSunday()==1){
                        iDomingo.setImageResource(R.drawable.dies_actiu);
                        tDomingo.setTextColor(Color.WHITE);
                    }else{
                        iDomingo.setImageResource(R.drawable.dies_no_actiu);
                        tDomingo.setTextColor(ContextCompat.getColor(context, R.color.label_invariable));
                    }

                    // Each day image toggles its own flag between 1 and 0 and swaps the drawable
                    // and text color to match. A stored value other than 0 or 1 counts as
                    // inactive, so the first tap sets it to 1. The same pattern is used for all
                    // seven days.
                    iLunes.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            // Day toggles write only to actual_programedition. Nothing here passes
                            // through EditionManager's current change or the editing flag; the
                            // change event is the only signal sent.
                            if(actual_programedition.getMonday()==1){
                                iLunes.setImageResource(R.drawable.dies_no_actiu);
                                tLunes.setTextColor(ContextCompat.getColor(context, R.color.label_invariable));
                                actual_programedition.setMonday(0);
                            }else{
                                iLunes.setImageResource(R.drawable.dies_actiu);
                                tLunes.setTextColor(Color.WHITE);
                                actual_programedition.setMonday(1);
                            }
                            // Posts the change event after every tap, so listeners see each
                            // individual toggle.
                            notify4000ValueChanged();
                        }
                    });

                    iMartes.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            if(actual_programedition.getTuesday()==1){
                                iMartes.setImageResource(R.drawable.dies_no_actiu);
                                tMartes.setTextColor(ContextCompat.getColor(context, R.color.label_invariable));
                                actual_programedition.setTuesday(0);
                            }else{
                                iMartes.setImageResource(R.drawable.dies_actiu);
                                tMartes.setTextColor(Color.WHITE);
                                actual_programedition.setTuesday(1);
                            }
                            notify4000ValueChanged();
                        }
                    });


                    iMiercoles.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            if(actual_programedition.getWednesday()==1){
                                iMiercoles.setImageResource(R.drawable.dies_no_actiu);
                                tMiercoles.setTextColor(ContextCompat.getColor(context, R.color.label_invariable));
                                actual_programedition.setWednesday(0);
                            }else{
                                iMiercoles.setImageResource(R.drawable.dies_actiu);
                                tMiercoles.setTextColor(Color.WHITE);
                                actual_programedition.setWednesday(1);
                            }
                            notify4000ValueChanged();
                        }
                    });

                    iJueves.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            if(actual_programedition.getThursday()==1){
                                iJueves.setImageResource(R.drawable.dies_no_actiu);
                                tJueves.setTextColor(ContextCompat.getColor(context, R.color.label_invariable));
                                actual_programedition.setThursday(0);
                            }else{
                                iJueves.setImageResource(R.drawable.dies_actiu);
                                tJueves.setTextColor(Color.WHITE);
                                actual_programedition.setThursday(1);
                            }
                            notify4000ValueChanged();
                        }
                    });

                    iViernes.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            if(actual_programedition.getFriday()==1){
                                iViernes.setImageResource(R.drawable.dies_no_actiu);
                                tViernes.setTextColor(ContextCompat.getColor(context, R.color.label_invariable));
                                actual_programedition.setFriday(0);
                            }else{
                                iViernes.setImageResource(R.drawable.dies_actiu);
                                tViernes.setTextColor(Color.WHITE);
                                actual_programedition.setFriday(1);
                            }
                            notify4000ValueChanged();
                        }
                    });
                    iSabado.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            if(actual_programedition.getSaturday()==1){
                                iSabado.setImageResource(R.drawable.dies_no_actiu);
                                tSabado.setTextColor(ContextCompat.getColor(context, R.color.label_invariable));
                                actual_programedition.setSaturday(0);
                            }else{
                                iSabado.setImageResource(R.drawable.dies_actiu);
                                tSabado.setTextColor(Color.WHITE);
                                actual_programedition.setSaturday(1);
                            }
                            notify4000ValueChanged();
                        }
                    });
                    iDomingo.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            if(actual_programedition.getSunday()==1){
                                iDomingo.setImageResource(R.drawable.dies_no_actiu);
                                tDomingo.setTextColor(ContextCompat.getColor(context, R.color.label_invariable));
                                actual_programedition.setSunday(0);
                            }else{
                                iDomingo.setImageResource(R.drawable.dies_actiu);
                                tDomingo.setTextColor(Color.WHITE);
                                actual_programedition.setSunday(1);
                            }
                            notify4000ValueChanged();
                        }
                    });

                    // The day row receives explicit layout params because it was inflated with a
                    // null parent, which discards the layout's own root layout attributes.
                    // setMargins takes pixels, so the 30 px top gap looks different in size on
                    // screens of different density.
                    LinearLayout.LayoutParams relativeParams = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
                    relativeParams.setMargins(0, 30, 0, 0);
                    convertview4.setLayoutParams(relativeParams);

                    linearlayout.addView(convertview4);

                }else if(actual_programedition.getProgramationType()==1){
                    // Type 1 shows a single row with the frequency value from getFreqDays, edited
                    // as a whole number.
                    final View convertview5 = inflater.inflate(R.layout.row_edition, null);
                    TextView t_frecuencia =(TextView) convertview5.findViewById(R.id.t_edition_left);
                    t_frecuencia.setText(context.getString(R.string.frecuencia));
                    final Button b_freq=(Button) convertview5.findViewById(R.id.b_edition_right);
                    b_freq.setText(String.valueOf(actual_programedition.getFreqDays()));

                    b_freq.setOnClickListener(new View.OnClickListener(){
                        public void onClick(View v) {
                            // SimpleNumberDialog is preset from actual_programedition, which the
                            // callback updates, so reopening shows the latest frequency.
                            SimpleNumberDialog cDialog = new SimpleNumberDialog(context, actual_programedition.getFreqDays());
                            cDialog.setOnSimpleNumberDialogClickedListener(new SimpleNumberDialog.OnSimpleNumberDialogClickedListener() {
                                public void onNumberDialog(int number) {
                                    // The number is stored only when a current edition change
                                    // exists. In that case the button text is updated after
                                    // saving, and when there is none the button keeps its old
                                    // value.
                                    ProgramEdition temp_Edition = EditionManager.getInstance().currentEditionChange();
                                    if(temp_Edition!=null){
                                        temp_Edition.setFreqDays(number);
                                        actual_programedition.setFreqDays(number);
                                        EditionManager.getInstance().savingEditionChange(temp_Edition);
                                        b_freq.setText(String.valueOf(number));
                                        EditionManager.getInstance().setEditing(true);
                                        notify4000ValueChanged();
                                    }
                                }
                            });
                            cDialog.show(fragment_manager, "4000 freq day");
                        }
                    });
                    linearlayout.addView(convertview5);

                } else if(actual_programedition.getProgramationType()==2){
                    // Type 2 shows two rows: the number of activations and the interval between
                    // them, each edited through its own dialog.
                    final View convertview51 = inflater.inflate(R.layout.row_edition, null);
                    TextView t_activaciones =(TextView) convertview51.findViewById(R.id.t_edition_left);
                    t_activaciones.setText(context.getString(R.string.activaciones_mayus));
                    final Button b_edit_program_activations = (Button) convertview51.findViewById(R.id.b_edition_right);
                    // Only the activations button gets the font from InterfaceUtils.adventB1Font,
                    // loaded from the app assets; the other buttons keep the layout's font.
                    b_edit_program_activations.setTypeface(InterfaceUtils.adventB1Font(context.getAssets()));

                    b_edit_program_activations.setText(String.valueOf(actual_programedition.getActvations()));
                    b_edit_program_activations.setOnClickListener(new View.OnClickListener(){
                        public void onClick(View v) {
                            SimpleNumberDialog cDialog = new SimpleNumberDialog(context, actual_programedition.getActvations());
                            cDialog.setOnSimpleNumberDialogClickedListener(new SimpleNumberDialog.OnSimpleNumberDialogClickedListener() {
                                @Override
                                public void onNumberDialog(int number) {
                                    // Here the button text changes before the null check, so it
                                    // shows the picked number even if no current edition change
                                    // exists to save it in.
                                    b_edit_program_activations.setText(String.valueOf(number));
                                    ProgramEdition temp_Edition = EditionManager.getInstance().currentEditionChange();
                                    if(temp_Edition!=null){
                                        temp_Edition.setActvations(number);
                                        actual_programedition.setActvations(number);
                                        EditionManager.getInstance().savingEditionChange(temp_Edition);
                                        EditionManager.getInstance().setEditing(true);
                                        notify4000ValueChanged();
                                    }
                                }
                            });
                            cDialog.show(fragment_manager, "activations");
                        }
                    });

                    linearlayout.addView(convertview51);

                    final View convertview52 = inflater.inflate(R.layout.row_edition, null);
                    TextView convertview52_textview =(TextView) convertview52.findViewById(R.id.t_edition_left);
                    convertview52_textview.setText(context.getString(R.string.cada_mayus));

                    final Button b_edit_program_activations_cada = (Button) convertview52.findViewById(R.id.b_edition_right);
                    // The stored interval is in minutes. It is shown through
                    // DateUtils.minutesToHHMM and split back into hours and minutes to preset the
                    // picker, so that text must contain a colon with numeric parts on both sides.
                    String frequency = DateUtils.minutesToHHMM(actual_programedition.getActivationsFreq());
                    b_edit_program_activations_cada.setText(frequency);

                    String[] freqValues = frequency.split(":");
                    final int hours = Integer.valueOf(freqValues[0]);
                    final int minutes = Integer.valueOf(freqValues[1]);

                    b_edit_program_activations_cada.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DoubleNumberDialog cDialog = new DoubleNumberDialog();
                            // The picker is limited to 99 hours and 59 minutes. The longest
                            // interval that can be entered is 99*60+59 = 5999 minutes.
                            cDialog.setMaxMin(99, 59);
                            // The preset comes from the values parsed when the row was built, not
                            // from the live edition.
                            cDialog.setCurrent(hours, minutes);
                            cDialog.show(fragment_manager, "4000 cada");
                            cDialog.setCallback(new DoubleNumberDialog.DoubleNumberClickListener() {
                                @Override
                                public void resultValue(String text) {
                                    b_edit_program_activations_cada.setText(text);
                                    // Converts the picked "HH:MM" back to minutes, for example
                                    // "02:15" to 2*60+15 = 135, the unit that
                                    // DateUtils.minutesToHHMM reads when the row is built.
                                    int finalMinutes = Integer.valueOf(text.split(":")[0]) * 60 + Integer.valueOf(text.split(":")[1]);
                                    ProgramEdition temp_Edition = EditionManager.getInstance().currentEditionChange();
                                    if(temp_Edition!=null){
                                        temp_Edition.setActivationsFreq(finalMinutes);
                                        actual_programedition.setActivationsFreq(finalMinutes);
                                        EditionManager.getInstance().savingEditionChange(temp_Edition);
                                        EditionManager.getInstance().setEditing(true);
                                        notify4000ValueChanged();
                                    }

                                }
                            });
                        }
                    });


                    linearlayout.addView(convertview52);
                }

                //PRE_RIEGO
                final View convertview48 = inflater.inflate(R.layout.row_edition, null);
                TextView t_preriego =(TextView) convertview48.findViewById(R.id.t_edition_left);
                t_preriego.setText(context.getString(R.string.pre_riego));
                final Button b_preriego =(Button) convertview48.findViewById(R.id.b_edition_right);
                // The button shows the pre-irrigation value. The dialog is preset from
                // actual_programedition, which the callback keeps updated.
                final String valuePreRiego = String.valueOf(actual_programedition.getPreRiego());
                // The button shows the stored number as plain text with no unit suffix.
                b_preriego.setText(valuePreRiego);
                b_preriego.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        int value = actual_programedition.getPreRiego();
                        // The dialog is preset with the live value and given the arguments 999 and
                        // 0, which bound the entries for this field.
                        SimpleNumberDialog cDialog = new SimpleNumberDialog(context, value,999, 0);
                        cDialog.setOnSimpleNumberDialogClickedListener(new SimpleNumberDialog.OnSimpleNumberDialogClickedListener() {
                            @Override
                            public void onNumberDialog(int number) {
                                // Pre-irrigation edits go to actual_programedition and the button
                                // only. EditionManager is not called here, and the change event is
                                // the only signal sent.
                                actual_programedition.setPreRiego(number);
                                b_preriego.setText(number+"");
                                notify4000ValueChanged();
                            }
                        });
                        cDialog.show(fragment_manager, "activations");
                    }
                });
                linearlayout.addView(convertview48);

                //POST_RIEGO
                final View convertview49 = inflater.inflate(R.layout.row_edition, null);
                TextView t_postriego =(TextView) convertview49.findViewById(R.id.t_edition_left);
                t_postriego.setText(context.getString(R.string.post_riego));
                final Button b_postriego =(Button) convertview49.findViewById(R.id.b_edition_right);
                // Same as pre-irrigation. The preset follows later edits made through this
                // button.
                final String valuePostRiego = String.valueOf(actual_programedition.getPostRiego());
                // The initial text is captured once, but the click handler reads getPostRiego()
                // again each time it opens the dialog.
                b_postriego.setText(valuePostRiego);
                b_postriego.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        int value = actual_programedition.getPostRiego();
                        // Same 999 and 0 arguments as pre-irrigation, preset from the live value
                        // each time the dialog opens.
                        SimpleNumberDialog cDialog = new SimpleNumberDialog(context, value,999, 0);
                        cDialog.setOnSimpleNumberDialogClickedListener(new SimpleNumberDialog.OnSimpleNumberDialogClickedListener() {
                            @Override
                            public void onNumberDialog(int number) {
                                // As with pre-irrigation, the value is written to
                                // actual_programedition only, then shown and announced through the
                                // event.
                                actual_programedition.setPostRiego(number);
                                b_postriego.setText(number+"");
                                notify4000ValueChanged();
                            }
                        });
                        cDialog.show(fragment_manager, "activations");
                    }
                });
                linearlayout.addView(convertview49);

            }




            // Block for subprograms (values above 0): an irrigation row, the editable sector grid
            // and up to eight fertilizer rows, in that order.
            if (actual_programedition.getSubprogam() > 0) {

                //4- RIEGO
                final View convertview2 = inflater.inflate(R.layout.row_edition, null);
                TextView t_edition1 =(TextView) convertview2.findViewById(R.id.t_edition_left);
                t_edition1.setText(context.getString(R.string.riego_mayus));
                final Button b_edit_program_irrigation =(Button) convertview2.findViewById(R.id.b_edition_right);
                // getIrrigationValue() gives the display text for the stored irrigation amount.
                // The dialog result text is later converted back to the stored integer form.
                b_edit_program_irrigation.setText(actual_programedition.getIrrigationValue());
                b_edit_program_irrigation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IrrigationDialog cDialog = new IrrigationDialog();
                        // The dialog receives the whole edition so it can configure itself from it
                        // before showing.
                        cDialog.setIrrigationType(actual_programedition);
                        cDialog.show(fragment_manager, context.getString(R.string.riego_mayus));
                        cDialog.setCallback(new IrrigationDialog.IrrigationClickListener() {
                            @Override
                            public void resultValue(String text) {
                                // irrigationServerValue maps the displayed text to the value that
                                // is stored, and Integer.valueOf turns it into an int. Input it
                                // cannot map into an integer throws NumberFormatException.
                                int irrigation = Integer.valueOf(actual_programedition.irrigationServerValue(text));
                                //Update real current programsub_edit
                                ProgramEdition temp_Edition = EditionManager.getInstance().currentEditionChange();
                                // The value is written to both the saved change and the live
                                // edition, so both reflect the new amount. The button shows the
                                // dialog's text as entered.
                                temp_Edition.setValue(irrigation);
                                actual_programedition.setValue(irrigation);
                                EditionManager.getInstance().savingEditionChange(temp_Edition);
                                actual_programedition.getIrrigationValue();
                                b_edit_program_irrigation.setText(text);
                                EditionManager.getInstance().setEditing(true);
                                notify4000ValueChanged();
                            }
                        });
                    }
                });
                // The irrigation row is added before the sector grid, which UIFactory builds from
                // the edition's sectors and wraps in a split row labeled from the sectores string
                // resource.
                linearlayout.addView(convertview2);






                //5- SECTORES
                linearlayout.addView(InterfaceUtils.createSplittedRow(context, context.getString(R.string.sectores),  UIFactory.createGridEditSectors(context, fragment_manager, actual_programedition.getSectors())));



                //6 - FERTILIZANTES   1-8
                if(actual_programedition.getNumberFertilizers()>=1){
                    //1 - FERT
                    final View convertview31 = inflater.inflate(R.layout.row_edition, null);
                    // Fertilizer rows use cumulative thresholds: getNumberFertilizers() of n shows
                    // rows 1 through n, at most eight. A count of 0 or less shows none, and counts
                    // above 8 still show only eight.
                    TextView convertview31Tv =(TextView) convertview31.findViewById(R.id.t_edition_left);
                    convertview31Tv.setText(context.getString(R.string.fertilizante_mayus)+" 1");
                    final Button b_editionfert1 =(Button) convertview31.findViewById(R.id.b_edition_right);

                    // fertilizerValue(1) formats the first fertilizer amount for display; the
                    // index passed is 1-based, matching the row number.
                    b_editionfert1.setText(actual_programedition.fertilizerValue(1));
                    b_editionfert1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FertilizerDialog cDialog = new FertilizerDialog();
                            // The dialog gets the edition and the 1-based fertilizer index, so one
                            // FertilizerDialog class serves all eight rows.
                            cDialog.setFertilizerType(actual_programedition, 1);
                            cDialog.show(fragment_manager, "FERT1");
                            cDialog.setCallback(new FertilizerDialog.FertilizerClickListener() {
                                @Override
                                public void resultValue(String text) {
                                    // fertilizerServerValue turns the dialog text into the integer
                                    // to store, which goes into the saved change and the live
                                    // edition alike.
                                    int textvalue = actual_programedition.fertilizerServerValue(text);
                                    ProgramEdition temp_Edition = EditionManager.getInstance().currentEditionChange();
                                    temp_Edition.setFert1(textvalue);
                                    actual_programedition.setFert1(textvalue);
                                    EditionManager.getInstance().savingEditionChange(temp_Edition);
                                    // The button is refreshed from the saved edition's own
                                    // formatting rather than the raw dialog text, so it shows
                                    // exactly what was stored.
                                    String editionFertilizer = temp_Edition.fertilizerValue(1);
                                    b_editionfert1.setText(editionFertilizer);
                                    EditionManager.getInstance().setEditing(true);
                                    notify4000ValueChanged();                            }
                            });
                        }
                    });
                    linearlayout.addView(convertview31);
                }
                // Row 2 appears only when at least two fertilizers are configured. Its setter,
                // index and "FERT2" dialog tag differ from row 1; the flow is otherwise the same.
                if(actual_programedition.getNumberFertilizers()>=2){
                    //2 - FERT
                    final View convertview32 = inflater.inflate(R.layout.row_edition, null);
                    TextView convertview32Tv =(TextView) convertview32.findViewById(R.id.t_edition_left);
                    convertview32Tv.setText(context.getString(R.string.fertilizante_mayus)+" 2");
                    final Button b_editionfert2 =(Button) convertview32.findViewById(R.id.b_edition_right);

                    b_editionfert2.setText(actual_programedition.fertilizerValue(2));
                    b_editionfert2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FertilizerDialog cDialog = new FertilizerDialog();
                            cDialog.setFertilizerType(actual_programedition, 2);
                            cDialog.show(fragment_manager, "FERT2");
                            cDialog.setCallback(new FertilizerDialog.FertilizerClickListener() {
                                @Override
                                public void resultValue(String text) {
                                    int textvalue = actual_programedition.fertilizerServerValue(text);
                                    ProgramEdition temp_Edition = EditionManager.getInstance().currentEditionChange();
                                    temp_Edition.setFert2(textvalue);
                                    actual_programedition.setFert2(textvalue);
                                    EditionManager.getInstance().savingEditionChange(temp_Edition);
                                    String editionFertilizer = temp_Edition.fertilizerValue(2);
                                    b_editionfert2.setText(editionFertilizer);
                                    EditionManager.getInstance().setEditing(true);
                                    notify4000ValueChanged();                            }
                            });
                        }
                    });
                    linearlayout.addView(convertview32);
                }
                // Third fertilizer row, with index 3, setFert3 and dialog tag "FERT3"; shown when
                // at least three fertilizers are configured.
                if(actual_programedition.getNumberFertilizers()>=3){
                    //3 - FERT
                    final View convertview33 = inflater.inflate(R.layout.row_edition, null);
                    TextView convertview33Tv =(TextView) convertview33.findViewById(R.id.t_edition_left);
                    convertview33Tv.setText(context.getString(R.string.fertilizante_mayus)+" 3");
                    final Button b_editionfert3 =(Button) convertview33.findViewById(R.id.b_edition_right);

                    b_editionfert3.setText(actual_programedition.fertilizerValue(3));
                    b_editionfert3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FertilizerDialog cDialog = new FertilizerDialog();
                            cDialog.setFertilizerType(actual_programedition, 3);
                            cDialog.show(fragment_manager, "FERT3");
                            cDialog.setCallback(new FertilizerDialog.FertilizerClickListener() {
                                @Override
                                public void resultValue(String text) {
                                    int textvalue = actual_programedition.fertilizerServerValue(text);
                                    ProgramEdition temp_Edition = EditionManager.getInstance().currentEditionChange();
                                    temp_Edition.setFert3(textvalue);
                                    actual_programedition.setFert3(textvalue);
                                    EditionManager.getInstance().savingEditionChange(temp_Edition);
                                    String editionFertilizer = temp_Edition.fertilizerValue(3);
                                    b_editionfert3.setText(editionFertilizer);
                                    EditionManager.getInstance().setEditing(true);
                                    notify4000ValueChanged();                            }
                            });
                        }
                    });
                    linearlayout.addView(convertview33);
                }
                // Fourth fertilizer row, with index 4 and setFert4; needs a fertilizer count of at
                // least 4.
                if(actual_programedition.getNumberFertilizers()>=4){
                    //4 - FERT
                    final View convertview34 = inflater.inflate(R.layout.row_edition, null);
                    TextView convertview34Tv =(TextView) convertview34.findViewById(R.id.t_edition_left);
                    convertview34Tv.setText(context.getString(R.string.fertilizante_mayus)+" 4");
                    final Button b_editionfert4 =(Button) convertview34.findViewById(R.id.b_edition_right);

                    b_editionfert4.setText(actual_programedition.fertilizerValue(4));
                    b_editionfert4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FertilizerDialog cDialog = new FertilizerDialog();
                            cDialog.setFertilizerType(actual_programedition, 4);
                            cDialog.show(fragment_manager, "FERT4");
                            cDialog.setCallback(new FertilizerDialog.FertilizerClickListener() {
                                @Override
                                public void resultValue(String text) {
                                    int textvalue = actual_programedition.fertilizerServerValue(text);
                                    ProgramEdition temp_Edition = EditionManager.getInstance().currentEditionChange();
                                    temp_Edition.setFert4(textvalue);
                                    actual_programedition.setFert4(textvalue);
                                    EditionManager.getInstance().savingEditionChange(temp_Edition);
                                    String editionFertilizer = temp_Edition.fertilizerValue(4);
                                    b_editionfert4.setText(editionFertilizer);
                                    EditionManager.getInstance().setEditing(true);
                                    notify4000ValueChanged();                            }
                            });
                        }
                    });
                    linearlayout.addView(convertview34);
                }
                // Fifth fertilizer row, with index 5 and setFert5; needs a count of at least 5.
                if(actual_programedition.getNumberFertilizers()>=5){
                    //5- FERT
                    final View convertview35 = inflater.inflate(R.layout.row_edition, null);
                    TextView convertview35Tv =(TextView) convertview35.findViewById(R.id.t_edition_left);
                    convertview35Tv.setText(context.getString(R.string.fertilizante_mayus)+" 5");
                    final Button b_editionfert5 =(Button) convertview35.findViewById(R.id.b_edition_right);

                    b_editionfert5.setText(actual_programedition.fertilizerValue(5));
                    b_editionfert5.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FertilizerDialog cDialog = new FertilizerDialog();
                            cDialog.setFertilizerType(actual_programedition, 5);
                            cDialog.show(fragment_manager, "FERT5");
                            cDialog.setCallback(new FertilizerDialog.FertilizerClickListener() {
                                @Override
                                public void resultValue(String text) {
                                    int textvalue = actual_programedition.fertilizerServerValue(text);
                                    ProgramEdition temp_Edition = EditionManager.getInstance().currentEditionChange();
                                    temp_Edition.setFert5(textvalue);
                                    actual_programedition.setFert5(textvalue);
                                    EditionManager.getInstance().savingEditionChange(temp_Edition);
                                    String editionFertilizer = temp_Edition.fertilizerValue(5);
                                    b_editionfert5.setText(editionFertilizer);
                                    EditionManager.getInstance().setEditing(true);
                                    notify4000ValueChanged();                                }
                            });
                        }
                    });
                    linearlayout.addView(convertview35);
                }
                // Sixth fertilizer row, with index 6 and setFert6; needs a count of at least 6.
                if(actual_programedition.getNumberFertilizers()>=6){
                    //6- FERT
                    final View convertview36 = inflater.inflate(R.layout.row_edition, null);
                    TextView convertview36Tv =(TextView) convertview36.findViewById(R.id.t_edition_left);
                    convertview36Tv.setText(context.getString(R.string.fertilizante_mayus)+" 6");
                    final Button b_editionfert6 =(Button) convertview36.findViewById(R.id.b_edition_right);

                    b_editionfert6.setText(actual_programedition.fertilizerValue(6));
                    b_editionfert6.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FertilizerDialog cDialog = new FertilizerDialog();
                            cDialog.setFertilizerType(actual_programedition, 6);
                            cDialog.show(fragment_manager, "FERT6");
                            cDialog.setCallback(new FertilizerDialog.FertilizerClickListener() {
                                @Override
                                public void resultValue(String text) {
                                    int textvalue = actual_programedition.fertilizerServerValue(text);
                                    ProgramEdition temp_Edition = EditionManager.getInstance().currentEditionChange();
                                    temp_Edition.setFert6(textvalue);
                                    actual_programedition.setFert6(textvalue);
                                    EditionManager.getInstance().savingEditionChange(temp_Edition);
                                    String editionFertilizer = temp_Edition.fertilizerValue(6);
                                    b_editionfert6.setText(editionFertilizer);
                                    EditionManager.getInstance().setEditing(true);
                                    notify4000ValueChanged();                                }
                            });
                        }
                    });
                    linearlayout.addView(convertview36);
                }

                // Seventh fertilizer row, with index 7 and setFert7; needs a count of at least 7.
                if(actual_programedition.getNumberFertilizers()>=7){
                    //7- FERT
                    final View convertview37 = inflater.inflate(R.layout.row_edition, null);
                    TextView convertview37Tv =(TextView) convertview37.findViewById(R.id.t_edition_left);
                    convertview37Tv.setText(context.getString(R.string.fertilizante_mayus)+" 7");
                    final Button b_editionfert7 =(Button) convertview37.findViewById(R.id.b_edition_right);

                    b_editionfert7.setText(actual_programedition.fertilizerValue(7));
                    b_editionfert7.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FertilizerDialog cDialog = new FertilizerDialog();
                            cDialog.setFertilizerType(actual_programedition, 7);
                            cDialog.show(fragment_manager, "FERT7");
                            cDialog.setCallback(new FertilizerDialog.FertilizerClickListener() {
                                @Override
                                public void resultValue(String text) {
                                    int textvalue = actual_programedition.fertilizerServerValue(text);
                                    ProgramEdition temp_Edition = EditionManager.getInstance().currentEditionChange();
                                    temp_Edition.setFert7(textvalue);
                                    actual_programedition.setFert7(textvalue);
                                    EditionManager.getInstance().savingEditionChange(temp_Edition);
                                    String editionFertilizer = temp_Edition.fertilizerValue(7);
                                    b_editionfert7.setText(editionFertilizer);
                                    EditionManager.getInstance().setEditing(true);
                                    notify4000ValueChanged();                                }
                            });
                        }
                    });
                    linearlayout.addView(convertview37);
                }
                // Eighth and last fertilizer row, with index 8 and setFert8; no row is built for
                // counts above 8.
                if(actual_programedition.getNumberFertilizers()>=8){
                    //8- FERT
                    final View convertview38 = inflater.inflate(R.layout.row_edition, null);
                    TextView convertview38Tv =(TextView) convertview38.findViewById(R.id.t_edition_left);
                    convertview38Tv.setText(context.getString(R.string.fertilizante_mayus)+" 8");
                    final Button b_editionfert8 =(Button) convertview38.findViewById(R.id.b_edition_right);

                    b_editionfert8.setText(actual_programedition.fertilizerValue(8));
                    b_editionfert8.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FertilizerDialog cDialog = new FertilizerDialog();
                            cDialog.setFertilizerType(actual_programedition, 8);
                            cDialog.show(fragment_manager, "FERT8");
                            cDialog.setCallback(new FertilizerDialog.FertilizerClickListener() {
                                @Override
                                public void resultValue(String text) {
                                    int textvalue = actual_programedition.fertilizerServerValue(text);
                                    ProgramEdition temp_Edition = EditionManager.getInstance().currentEditionChange();
                                    temp_Edition.setFert8(textvalue);
                                    actual_programedition.setFert8(textvalue);
                                    EditionManager.getInstance().savingEditionChange(temp_Edition);
                                    String editionFertilizer = temp_Edition.fertilizerValue(8);
                                    b_editionfert8.setText(editionFertilizer);
                                    EditionManager.getInstance().setEditing(true);
                                    notify4000ValueChanged();                                }
                            });
                        }
                    });
                    // Completes the subprogram form; nothing is added after the fertilizer rows.
                    linearlayout.addView(convertview38);

                }

            }
        }

        // The container is attached only after all rows are built, so realLayout receives the
        // whole form in one addView after its earlier children were removed.
        realLayout.addView(linearlayout);

    }

    /**
     * Posts a new ProgramEditionValueChanged event on the default greenrobot EventBus. Any edit
     * handler in this class may call it, and the event carries no data, so subscribers must read
     * the edition state themselves.
     */
    public static void notify4000ValueChanged() {
        EventBus.getDefault().post(new ProgramEditionValueChanged());
    }
}
