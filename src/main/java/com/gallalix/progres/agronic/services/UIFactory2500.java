/*
 * Builds the Android views that show and edit a program for plots whose current selection reports
 * is2500 or isBIT, and announces each edit on EventBus. generateEdit2500 fills a LinearLayout with
 * label-and-button rows chosen from the edition's flags and from the plot kind. Each button opens
 * a dialog. Its callback writes the new value into the edition returned by
 * EditionManager.currentEditionChange, saves it through savingEditionChange, sets the editing flag
 * and calls notify2500ValueChanged. The passed ProgramEdition is usually updated at the same time,
 * so later clicks reopen dialogs from the newest value. generate2500 builds a read-only summary of
 * a Program2500, and generateViewDays supplies the weekday toggle strip used by two schedule
 * types.
 */
package com.gallalix.progres.agronic.services;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.gallalix.bus.ProgramEditionValueChanged;
import com.gallalix.progres.agronic.R;
import com.gallalix.progres.agronic.dialogs.DecimalDialog;
import com.gallalix.progres.agronic.dialogs.DoubleNumberDialog;
import com.gallalix.progres.agronic.dialogs.DoubleTimeDialog;
import com.gallalix.progres.agronic.dialogs.FertilizerDialog;
import com.gallalix.progres.agronic.dialogs.Input2TextDialog;
import com.gallalix.progres.agronic.dialogs.IrrigationDialog;
import com.gallalix.progres.agronic.dialogs.MinuteSecondlDialog;
import com.gallalix.progres.agronic.dialogs.SimpleNumberDialog;
import com.gallalix.progres.agronic.managers.SelectionsManager;
import com.gallalix.progres.agronic.model.Fertilizer;
import com.gallalix.progres.agronic.model.Program;
import com.gallalix.progres.agronic.model.ProgramEdition;
import com.gallalix.progres.agronic.model.Sector;
import com.gallalix.progres.agronic.model.programs.Program2500;
import com.gallalix.progres.agronic.utils.DateUtils;
import com.gallalix.progres.agronic.utils.InterfaceUtils;
import com.gallalix.progres.agronic.utils.StringUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Holder of static builders with no fields of its own. State lives in the created views, in the
 * ProgramEdition passed in and in the EditionManager and SelectionsManager singletons.
 */
public class UIFactory2500 {
    /**
     * Rebuilds the whole editor on each call. The table is emptied, one vertical container
     * collects the rows, and that container is attached only at the end. SelectionsManager must
     * have a current plot. currentEditionChange is dereferenced without a check in many callbacks,
     * so it must return an edition whenever those rows are tapped. Listeners capture some values
     * when a row is built, so calling this method again is how every row picks up values changed
     * elsewhere.
     */
    public static void generateEdit2500(Context context, FragmentManager fragment_manager, LinearLayout table, final ProgramEdition current_edition) {
        // Clearing first means repeated calls replace the rows instead of appending a second copy
        // below the first.
        table.removeAllViews();
        // Rows are inflated from R.layout.row_edition with a null parent. Layout attributes on
        // that layout's root are therefore not applied, and each row takes the container's default
        // parameters when added.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Collecting rows in one container gives the table a single child, and that child is added
        // only after every branch below has run.
        LinearLayout llSpace = new LinearLayout(context);
        llSpace.setOrientation(LinearLayout.VERTICAL);
        llSpace.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // With a null edition none of the rows are built, but the empty container is still added
        // to the table at the end.
        if (current_edition != null) {
            // Program name
            View view = inflater.inflate(R.layout.row_edition, null);
            // Every inflated row is used the same way: the left TextView holds the label and the
            // right Button shows the value and opens its editor when tapped.
            TextView t_edition_left = (TextView) view.findViewById(R.id.t_edition_left);
            t_edition_left.setText(context.getString(R.string.nombre_mayus));
            // The name button's current text, not the edition, seeds the input dialog, so after an
            // edit the dialog reopens with the last accepted name.
            final Button bName = (Button) view.findViewById(R.id.b_edition_right);
            bName.setText(current_edition.getNombre());
            bName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new Input2TextDialog is created on every tap, so no input state is carried
                    // over from an earlier dialog.
                    Input2TextDialog dialog = new Input2TextDialog(context);
                    dialog.setContent(bName.getText().toString());
                    dialog.setInputCallback2(new Input2TextDialog.InputCallback2() {
                        @Override
                        public void textEntered(String lText) {
                            // The input is trimmed before it is shown and stored. For example, "
                            // A1 " becomes "A1" on both the button and the edition.
                            lText = lText.trim();
                            bName.setText(lText);
                            // This order is shared by the editors in this method: fetch the change
                            // edition, set the field, save it, set the editing flag, then post the
                            // event. The event is therefore posted only after savingEditionChange
                            // has been called. This callback uses the change edition without a
                            // null check.
                            ProgramEdition pe = EditionManager.getInstance().currentEditionChange();
                            pe.setNombre(lText);
                            EditionManager.getInstance().savingEditionChange(pe);
                            EditionManager.getInstance().setEditing(true);
                            notify2500ValueChanged();
                        }
                    });
                    dialog.show(fragment_manager, "Nombre 2500");
                }
            });
            llSpace.addView(view);

            // Schedule rows depend on getProgramationType. A value of 0 builds a frequency or
            // weekday row and then a start-time row. A value of 1 builds either a sequential start
            // row or an origin-program row. A value of 2 builds a header and then a frequency or
            // weekday row. Any other value adds no schedule rows.
            if (current_edition.getProgramationType() == 0) { //Horario

                // A getFreqDays of exactly 1 shows a numeric editor bound to getStartDays. Any
                // other value, 0 included, shows the weekday strip from generateViewDays instead.
                if (current_edition.getFreqDays() == 1) {
                    view = inflater.inflate(R.layout.row_edition, null);
                    t_edition_left = (TextView) view.findViewById(R.id.t_edition_left);
                    t_edition_left.setText(context.getString(R.string.frecuencia));
                    final Button b_freq = (Button) view.findViewById(R.id.b_edition_right);
                    // The day count is shown as a plain integer. For example, a getStartDays of 3
                    // shows "3".
                    b_freq.setText(String.valueOf(current_edition.getStartDays()));
                    b_freq.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The dialog is seeded from current_edition, which the callback also
                            // updates, so reopening it shows the last chosen number.
                            SimpleNumberDialog dialog = new SimpleNumberDialog(context, current_edition.getStartDays());
                            dialog.setOnSimpleNumberDialogClickedListener(new SimpleNumberDialog.OnSimpleNumberDialogClickedListener() {
                                @Override
                                public void onNumberDialog(int value) {
                                    ProgramEdition pe = EditionManager.getInstance().currentEditionChange();
                                    // The button text changes even when no change edition is
                                    // returned. The stored values change only inside the null
                                    // check.
                                    b_freq.setText(String.valueOf(value));
                                    if (pe != null) {
                                        // Both editions receive the value. current_edition feeds
                                        // the next dialog seed, and the change edition is the one
                                        // handed to savingEditionChange.
                                        current_edition.setStartDays(value);
                                        pe.setStartDays(value);
                                        EditionManager.getInstance().savingEditionChange(pe);
                                        EditionManager.getInstance().setEditing(true);
                                        notify2500ValueChanged();
                                    }
                                }
                            });
                            dialog.show(fragment_manager, "2500 freq days horari");
                        }
                    });
                    llSpace.addView(view);
                } else {
                    // The returned strip carries its own toggle listeners. They write the weekday
                    // flags directly, so this method adds no callback for it.
                    View viewDays = generateViewDays(context, current_edition, inflater);
                    llSpace.addView(viewDays);
                }

                view = inflater.inflate(R.layout.row_edition, null);
                t_edition_left = (TextView) view.findViewById(R.id.t_edition_left);
                t_edition_left.setText(context.getString(R.string.inicio));
                final Button b_inicio = (Button) view.findViewById(R.id.b_edition_right);
                // The start time comes from inicioValue as an "hours:minutes" string. It is split
                // and both parts are parsed below, so it must contain a colon with an integer on
                // each side.
                b_inicio.setText(current_edition.inicioValue());
                if (current_edition.getProgramationType() == 1) {
                    b_inicio.setText("99:" + Integer.valueOf(current_edition.inicioValue().split(":")[1]));
                }
                // Building this row already writes the displayed start text into the change
                // edition as inicio99Value and saves it. The editing flag is not set and no event
                // is posted, so merely rendering keeps that field in step with the button.
                ProgramEdition pe = EditionManager.getInstance().currentEditionChange();
                pe.setInicio99Value(b_inicio.getText().toString());
                EditionManager.getInstance().savingEditionChange(pe);
                // For example, an inicioValue of "06:30" gives t_hours 6 and t_minutes 30, which
                // seed the dialog. These are final locals captured here, so the dialog keeps
                // opening at them until the editor is rebuilt, even after a new start is chosen.
                String[] hh_mm = current_edition.inicioValue().split(":");
                final int t_hours = Integer.valueOf(hh_mm[0]);
                final int t_minutes = Integer.valueOf(hh_mm[1]);

                b_inicio.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A fresh DoubleNumberDialog is created per tap and given its seed, its
                        // sequential flag and its limits before it is shown.
                        DoubleNumberDialog dialog = new DoubleNumberDialog();
                        dialog.setCurrent(t_hours, t_minutes);
                        // The dialog is told whether getSecuencial99 equals exactly 1. The flag is
                        // read on each tap, not when the row is built.
                        if (current_edition.getSecuencial99() == 1) {
                            dialog.isSecuencial99(true);
                        } else {
                            dialog.isSecuencial99(false);
                        }
                        // Limits of 23 hours and 59 minutes keep the chosen start inside one day's
                        // clock range.
                        dialog.setMaxMin(23, 59);
                        dialog.show(fragment_manager, context.getString(R.string.cada_mayus));

                        dialog.setCallback(new DoubleNumberDialog.DoubleNumberClickListener() {
                            @Override
                            public void resultValue(String value) {
                                // The result arrives as "hours:minutes" and is flattened to
                                // minutes. For example, "07:15" gives 15 + 7 × 60 = 435, and
                                // DateUtils.minutesToHHMM turns 435 back into display text for the
                                // button.
                                String final_min = value.split(":")[1];
                                int horas = Integer.valueOf(value.split(":")[0]);
                                int minutos = Integer.valueOf(final_min);
                                minutos += horas * 60;
                                String hhmm = DateUtils.minutesToHHMM(minutos);
                                if ((final_min.equalsIgnoreCase(String.valueOf(99))) && (final_min.equalsIgnoreCase(String.valueOf(99)))) {
                                    b_inicio.setText("99:99");

                                } else {
                                    b_inicio.setText(hhmm);
                                }
                                b_inicio.setText(hhmm);
                                ProgramEdition pe = EditionManager.getInstance().currentEditionChange();
                                // The start is stored as a minute count, while inicio99Value keeps
                                // the raw dialog text. Both forms go into the change edition
                                // before the single save.
                                pe.setStart(minutos);
                                current_edition.setStart(minutos);
                                pe.setInicio99Value(value);
                                EditionManager.getInstance().savingEditionChange(pe);
                                EditionManager.getInstance().setEditing(true);
                                notify2500ValueChanged();
                            }
                        });
                    }
                });

                // Rows are added in build order, so for this type the frequency or weekday row
                // always sits above the start row.
                llSpace.addView(view);
            } else if (current_edition.getProgramationType() == 1) {
                // When getSecuencial99 is 1, this branch shows a start row formatted as "99:"
                // followed by getStart. When it is 0, the origin-program row below is shown
                // instead. Any other value shows neither row.
                if (current_edition.getSecuencial99() == 1) {
                    view = inflater.inflate(R.layout.row_edition, null);
                    t_edition_left = (TextView) view.findViewById(R.id.t_edition_left);
                    t_edition_left.setText(context.getString(R.string.inicio));
                    String[] hh_mm = current_edition.inicioValue().split(":");
                    // In this branch the minute seed is getStart itself, not the minute part of
                    // inicioValue.
                    final int t_minutes = current_edition.getStart();

                    // String.format pads the start to at least two digits. For example, a getStart
                    // of 5 gives "99:05" and 42 gives "99:42".
                    String def_value = "99:" + String.format("%02d", t_minutes);
                    final Button b_inicio = (Button) view.findViewById(R.id.b_edition_right);
                    b_inicio.setText(def_value);
                    // As in the clock case, rendering this row writes def_value into the change
                    // edition and saves it without setting the editing flag.
                    ProgramEdition pe = EditionManager.getInstance().currentEditionChange();
                    pe.setInicio99Value(def_value);
                    EditionManager.getInstance().savingEditionChange(pe);

                    b_inicio.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DoubleNumberDialog dialog = new DoubleNumberDialog();
                            if (current_edition.getSecuencial99() == 1) {
                                dialog.isSecuencial99(true);
                            } else {
                                dialog.isSecuencial99(false);
                            }
                            // Hours go up to 24 here. The dialog always opens at 24 hours together
                            // with the getStart value captured when the row was built.
                            dialog.setMaxMin(24, 59);
                            dialog.setCurrent(24, t_minutes);
                            dialog.show(fragment_manager, context.getString(R.string.cada_mayus));

                            dialog.setCallback(new DoubleNumberDialog.DoubleNumberClickListener() {
                                @Override
                                public void resultValue(String value) {
                                    // The result is flattened like the clock start. For example,
                                    // "24:05" yields 5 + 24 × 60 = 1445 minutes, which becomes the
                                    // new start, while the raw "24:05" is stored as inicio99Value.
                                    String final_min = value.split(":")[1];
                                    int horas = Integer.valueOf(value.split(":")[0]);
                                    int minutos = Integer.valueOf(final_min);
                                    minutos += horas * 60;
                                    String hhmm = DateUtils.minutesToHHMM(minutos);
                                    if ((final_min.equalsIgnoreCase(String.valueOf(99))) && (final_min.equalsIgnoreCase(String.valueOf(99)))) {
                                        b_inicio.setText("99:99");

                                    } else {
                                        b_inicio.setText(hhmm);
                                    }
                                    // Here inicio99Value is set before the start, the reverse of
                                    // the clock case. Both are on the change edition before the
                                    // one save call, so the saved result is the same.
                                    ProgramEdition pe = EditionManager.getInstance().currentEditionChange();
                                    pe.setInicio99Value(value);
                                    pe.setStart(minutos);
                                    current_edition.setStart(minutos);
                                    EditionManager.getInstance().savingEditionChange(pe);
                                    EditionManager.getInstance().setEditing(true);
                                    notify2500ValueChanged();
                                }
                            });

                        }
                    });
                    llSpace.addView(view);
                }

                // In the non-sequential case getStart holds a program number rather than a time,
                // so it is shown and edited as a plain integer.
                if (current_edition.getSecuencial99() == 0) {
                    view = inflater.inflate(R.layout.row_edition, null);
                    t_edition_left = (TextView) view.findViewById(R.id.t_edition_left);
                    t_edition_left.setText(context.getString(R.string.programa_origen_secuencial));
                    final Button b_edit_program_origin = (Button) view.findViewById(R.id.b_edition_right);
                    b_edit_program_origin.setText(String.valueOf(current_edition.getStart()));
                    b_edit_program_origin.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The dialog is seeded with the current getStart and capped at 50
                            // through setMax. Any lower bound is left to SimpleNumberDialog.
                            SimpleNumberDialog dialog = new SimpleNumberDialog(context, current_edition.getStart());
                            dialog.setMax(50);
                            dialog.setOnSimpleNumberDialogClickedListener(new SimpleNumberDialog.OnSimpleNumberDialogClickedListener() {
                                @Override
                                public void onNumberDialog(int value) {
                                    ProgramEdition pe = EditionManager.getInstance().currentEditionChange();
                                    if (pe != null) {
                                        // Unlike the frequency editor, this row's text changes
                                        // only when a change edition exists, so the button never
                                        // shows a value that was not stored.
                                        b_edit_program_origin.setText(String.valueOf(value));
                                        pe.setStart(value);
                                        current_edition.setStart(value);
                                        EditionManager.getInstance().savingEditionChange(pe);
                                        EditionManager.getInstance().setEditing(true);
                                        notify2500ValueChanged();
                                    }
                                }
                            });
                            dialog.show(fragment_manager, "2500 program origin");
                        }
                    });
                    llSpace.addView(view);
                }

            } else if (current_edition.getProgramationType() == 2) {
                // Type 2 has no start value to edit. The header row is added and its button is
                // hidden with INVISIBLE, which keeps the button's space so the label stays aligned
                // like the other rows.
                view = inflater.inflate(R.layout.row_edition, null);
                t_edition_left = (TextView) view.findViewById(R.id.t_edition_left);
                t_edition_left.setText(context.getString(R.string.inicio_por_condicionantes_mayus));
                llSpace.addView(view);
                // The view lookup uses the row that was just added to the container, which is why
                // the button can be hidden after addView.
                Button b_inicio = (Button) view.findViewById(R.id.b_edition_right);
                b_inicio.setVisibility(View.INVISIBLE);

                // This is the same frequency-or-weekday choice as type 0, bound to getStartDays.
                // It differs only in the dialog tag and in having no start row after it.
                if (current_edition.getFreqDays() == 1) {
                    view = inflater.inflate(R.layout.row_edition, null);
                    t_edition_left = (TextView) view.findViewById(R.id.t_edition_left);
                    t_edition_left.setText(context.getString(R.string.frecuencia));
                    final Button b_freq = (Button) view.findViewById(R.id.b_edition_right);
                    b_freq.setText(String.valueOf(current_edition.getStartDays()));
                    b_freq.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SimpleNumberDialog dialog = new SimpleNumberDialog(context, current_edition.getStartDays());
                            dialog.setOnSimpleNumberDialogClickedListener(new SimpleNumberDialog.OnSimpleNumberDialogClickedListener() {
                                @Override
                                public void onNumberDialog(int value) {
                                    ProgramEdition pe = EditionManager.getInstance().currentEditionChange();
                                    b_freq.setText(String.valueOf(value));
                                    if (pe != null) {
                                        current_edition.setStartDays(value);
                                        pe.setStartDays(value);
                                        EditionManager.getInstance().savingEditionChange(pe);
                                        EditionManager.getInstance().setEditing(true);
                                        notify2500ValueChanged();
                                    }
                                }
                            });
                            dialog.show(fragment_manager, "2500 freq days");
                        }
                    });
                    llSpace.addView(view);
                } else {
                    View viewDays = generateViewDays(context, current_edition, inflater);
                    llSpace.addView(viewDays);
                }
            }

            // Activation rows depend on the plot kind and several flags. For is2500 with
            // getOptioPlus 0: a getNavarra of 1 edits getActvations as a count plus a frequency;
            // otherwise a getActvations of exactly 1 shows a count row alone. With any other
            // getOptioPlus, a getActvations of 1 shows both count and frequency. Type 1 programs
            // skip the Navarra and non-zero OptioPlus rows, but not the count-only row.
            if (SelectionsManager.getInstance().currentPlot().is2500()) {
                if (current_edition.getOptioPlus() == 0) {
                    // The Navarra pair is also skipped for type 1 programs by the inner check, so
                    // those programs get no activation rows in this path.
                    if (current_edition.getNavarra() == 1) {
                        if (current_edition.getProgramationType() != 1) {
                            view = inflater.inflate(R.layout.row_edition, null);

                            t_edition_left = (TextView) view.findViewById(R.id.t_edition_left);
                            t_edition_left.setText(context.getString(R.string.activaciones_mayus));
                            final Button b_edit_program_activations = (Button) view.findViewById(R.id.b_edition_right);
                            b_edit_program_activations.setTypeface(InterfaceUtils.adventB1Font(context.getAssets()));
                            // In this branch getActvations itself is the editable count. In the
                            // other branches it only acts as a switch, and getNumberActivations is
                            // the edited number.
                            b_edit_program_activations.setText(String.valueOf(current_edition.getActvations()));
                            b_edit_program_activations.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    SimpleNumberDialog dialog = new SimpleNumberDialog(context, current_edition.getActvations());
                                    dialog.setOnSimpleNumberDialogClickedListener(new SimpleNumberDialog.OnSimpleNumberDialogClickedListener() {
                                        @Override
                                        public void onNumberDialog(int value) {
                                            // The button shows the chosen number before the null
                                            // check, while both editions are updated only when a
                                            // change edition exists.
                                            b_edit_program_activations.setText(String.valueOf(value));
                                            ProgramEdition pe = EditionManager.getInstance().currentEditionChange();
                                            if (pe != null) {
                                                pe.setActvations(value);
                                                current_edition.setActvations(value);
                                                EditionManager.getInstance().savingEditionChange(pe);
                                                EditionManager.getInstance().setEditing(true);
                                                notify2500ValueChanged();
                                            }
                                        }
                                    });
                                    dialog.show(fragment_manager, "activ navarra");
                                }
                            });
                            // The count row is added before the frequency row is inflated, so the
                            // two always appear together and in that order.
                            llSpace.addView(view);
                            view = inflater.inflate(R.layout.row_edition, null);
                            t_edition_left = (TextView) view.findViewById(R.id.t_edition_left);
                            t_edition_left.setText(context.getString(R.string.cada_mayus));
                            t_edition_left.setTypeface(InterfaceUtils.adventB1Font(context.getAssets()));
                            final Button b_edit_program_activations_cada = (Button) view.findViewById(R.id.b_edition_right);
                            b_edit_program_activations_cada.setTypeface(InterfaceUtils.adventB1Font(context.getAssets()));
                            b_edit_program_activations_cada.setText(DateUtils.secondsToHHMM(current_edition.getStart()));
                            b_edit_program_activations_cada.setText(DateUtils.minutesToHHMM(current_edition.getActivationsFreq()));
                            // The activation frequency is stored in minutes. minutesToHHMM renders
                            // it, and the same text, split at its colons, seeds the dialog. For
                            // example, if the text is "01:30", the seeds are 1 hour and 30
                            // minutes.
                            String hh_mm = DateUtils.minutesToHHMM(current_edition.getActivationsFreq());
                            // Only the first two colon-separated fields are kept, so any third
                            // field from minutesToHHMM is dropped before parsing.
                            hh_mm = hh_mm.split(":")[0] + ":" + hh_mm.split(":")[1];
                            final int hours = Integer.valueOf(hh_mm.split(":")[0]);
                            final int minutes = Integer.valueOf(hh_mm.split(":")[1]);
                            b_edit_program_activations_cada.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    DoubleNumberDialog dialog = new DoubleNumberDialog();
                                    // Up to 99 hours and 59 minutes can be entered, so frequencies
                                    // far beyond a day are accepted. For example, 99:59 stores
                                    // 5999 minutes.
                                    dialog.setMaxMin(99, 59);
                                    dialog.setCurrent(hours, minutes);
                                    dialog.show(fragment_manager, context.getString(R.string.cada_mayus));

                                    dialog.setCallback(new DoubleNumberDialog.DoubleNumberClickListener() {
                                        @Override
                                        public void resultValue(String value) {
                                            String final_min = value.split(":")[1];
                                            // The result is flattened inline. For example, "02:15"
                                            // gives 2 × 60 + 15 = 135 minutes, and final_min is
                                            // then reused to hold the formatted display text.
                                            int minutos = (Integer.valueOf(value.split(":")[0]) * 60) + Integer.valueOf(final_min);
                                            final_min = DateUtils.minutesToHHMM(minutos);

                                            b_edit_program_activations_cada.setText(final_min);
                                            ProgramEdition pe = EditionManager.getInstance().currentEditionChange();
                                            pe.setActivationsFreq(minutos);
                                            current_edition.setActivationsFreq(minutos);
                                            EditionManager.getInstance().savingEditionChange(pe);
                                            EditionManager.getInstance().setEditing(true);
                                            notify2500ValueChanged();
                                        }
                                    });
                                }
                            });
                            llSpace.addView(view);
                        }
                    } else {
                        // Outside Navarra mode getActvations acts as a switch. Only a value of
                        // exactly 1 shows the count editor, and no frequency row follows in this
                        // branch.
                        if (current_edition.getActvations() == 1) {
                            view = inflater.inflate(R.layout.row_edition, null);
                            t_edition_left = (TextView) view.findViewById(R.id.t_edition_left);
                            t_edition_left.setText(context.getString(R.string.activaciones_mayus));
                            final Button b_edit_program_each = (Button) view.findViewById(R.id.b_edition_right);
                            // The count shown and edited here is getNumberActivations, seeded from
                            // current_edition so the next tap reopens at the last saved count.
                            b_edit_program_each.setText(String.valueOf(current_edition.getNumberActivations()));
                            b_edit_program_each.setTypeface(InterfaceUtils.adventB1Font(context.getAssets()));
                            b_edit_program_each.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    SimpleNumberDialog dialog = new SimpleNumberDialog(context, current_edition.getNumberActivations());
                                    dialog.setOnSimpleNumberDialogClickedListener(new SimpleNumberDialog.OnSimpleNumberDialogClickedListener() {
                                        @Override
                                        public void onNumberDialog(int value) {
                                            b_edit_program_each.setText(String.valueOf(value));
                                            ProgramEdition pe = EditionManager.getInstance().currentEditionChange();
                                            if (pe != null) {
                                                pe.setNumberActivations(value);
                                                current_edition.setNumberActivations(value);
                                                EditionManager.getInstance().savingEditionChange(pe);
                                                EditionManager.getInstance().setEditing(true);
                                                notify2500ValueChanged();
                                            }
                                        }
                                    });
                                    dialog.show(fragment_manager, "activ navarra");
                                }
                            });
                            llSpace.addView(view);
                        }
                    }
                } else {
                    // For any non-zero getOptioPlus, activation rows appear only for programs that
                    // are not type 1 and that have getActvations equal to 1.
                    if (current_edition.getProgramationType() != 1) {
                        if (current_edition.getActvations() == 1) {
                            view = inflater.inflate(R.layout.row_edition, null);
                            t_edition_left = (TextView) view.findViewById(R.id.t_edition_left);
                            t_edition_left.setText(context.getString(R.string.activaciones_mayus));
                            final Button b_edit_program_activations = (Button) view.findViewById(R.id.b_edition_right);
                            b_edit_program_activations.setTypeface(InterfaceUtils.adventB1Font(context.getAssets()));
                            // The same count editor as in the non-Navarra branch, but here it is
                            // always followed by a frequency row.
                            b_edit_program_activations.setText(String.valueOf(current_edition.getNumberActivations()));
                            b_edit_program_activations.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    SimpleNumberDialog dialog = new SimpleNumberDialog(context, current_edition.getNumberActivations());
                                    dialog.setOnSimpleNumberDialogClickedListener(new SimpleNumberDialog.OnSimpleNumberDialogClickedListener() {
                                        @Override
                                        public void onNumberDialog(int value) {
                                            b_edit_program_activations.setText(String.valueOf(value));

                                            ProgramEdition pe = EditionManager.getInstance().currentEditionChange();
                                            if (pe != null) {
                                                pe.setNumberActivations(value);
                                                current_edition.setNumberActivations(value);
                                                EditionManager.getInstance().savingEditionChange(pe);
                                                EditionManager.getInstance().setEditing(true);
                                                notify2500ValueChanged();
                                            }
                                        }
                                    });
                                    dialog.show(fragment_manager, "suspender");
                                }
                            });
                            llSpace.addView(view);
                            view = inflater.inflate(R.layout.row_edition, null);
                            t_edition_left = (TextView) view.findViewById(R.id.t_edition_left);
                            t_edition_left.setText(context.getString(R.string.cada_mayus));
                            final Button b_edit_program_activations_cada = (Button) view.findViewById(R.id.b_edition_right);
                            b_edit_program_activations_cada.setTypeface(InterfaceUtils.adventB1Font(context.getAssets()));
                            // The dialog seeds and the button text come from the same
                            // minutesToHHMM result, so they agree when the row is built. The seeds
                            // stay fixed until the editor is rebuilt.
                            String hh_mm = DateUtils.minutesToHHMM(current_edition.getActivationsFreq());
                            final int hours = Integer.valueOf(hh_mm.split(":")[0]);
                            final int minutes = Integer.valueOf(hh_mm.split(":")[1]);
                            b_edit_program_activations_cada.setText(DateUtils.minutesToHHMM(current_edition.getActivationsFreq()));
                            b_edit_program_activations_cada.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    DoubleNumberDialog dialog = new DoubleNumberDialog();
                                    dialog.setMaxMin(99, 59);
                                    dialog.setCurrent(hours, minutes);
                                    dialog.show(fragment_manager, context.getString(R.string.cada_mayus));

                                    dialog.setCallback(new DoubleNumberDialog.DoubleNumberClickListener() {
                                        @Override
                                        public void resultValue(String value) {
                                            String final_min = value.split(":")[1];
                                            int horas = Integer.valueOf(value.split(":")[0]);
                                            int minutos = Integer.valueOf(final_min);
                                            // For example, "01:45" gives 60 × 1 + 45 = 105
                                            // minutes, which is stored in both editions and shown
                                            // as the minutesToHHMM text.
                                            minutos = (60 * horas) + minutos;
                                            String hhmm = DateUtils.minutesToHHMM(minutos);

                                            b_edit_program_activations_cada.setText(hhmm);
                                            ProgramEdition pe = EditionManager.getInstance().currentEditionChange();
                                            pe.setActivationsFreq(minutos);
                                            current_edition.setActivationsFreq(minutos);
                                            EditionManager.getInstance().savingEditionChange(pe);
                                            EditionManager.getInstance().setEditing(true);
                                            notify2500ValueChanged();
                                        }
                                    });
                                }
                            });
                            llSpace.addView(view);
                        }
                    }
                }
            }

            // BIT plots get the same count-and-frequency pair as the non-zero OptioPlus path,
            // under the same type and switch checks. This block does not depend on the 2500 block
            // above, so a plot reporting both kinds would get both sets of rows.
            if (SelectionsManager.getInstance().currentPlot().isBIT()) {
                if (current_edition.getProgramationType() != 1) {
                    if (current_edition.getActvations() == 1) {
                        view = inflater.inflate(R.layout.row_edition, null);
                        t_edition_left = (TextView) view.findViewById(R.id.t_edition_left);
                        t_edition_left.setText(context.getString(R.string.activaciones_mayus));
                        // The custom font is applied to the value button, matching the other
                        // activation rows.
                        final Button b_edit_program_activations = (Button) view.findViewById(R.id.b_edition_right);
                        b_edit_program_activations.setTypeface(InterfaceUtils.adventB1Font(context.getAssets()));
                        b_edit_program_activations.setText(String.valueOf(current_edition.getNumberActivations()));
                        b_edit_program_activations.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SimpleNumberDialog dialog = new SimpleNumberDialog(context, current_edition.getNumberActivations());
                                dialog.setOnSimpleNumberDialogClickedListener(new SimpleNumberDialog.OnSimpleNumberDialogClickedListener() {
                                    @Override
                                    public void onNumberDialog(int value) {
                                        b_edit_program_activations.setText(String.valueOf(value));

                                        ProgramEdition pe = EditionManager.getInstance().currentEditionChange();
                                        if (pe != null) {
                                            pe.setNumberActivations(value);
                                            current_edition.setNumberActivations(value);
                                            EditionManager.getInstance().savingEditionChange(pe);
                                            EditionManager.getInstance().setEditing(true);
                                            notify2500ValueChanged();
                                        }
                                    }
                                });
                                dialog.show(fragment_manager, "activ bit");
                            }
                        });
                        llSpace.addView(view);

                        view = inflater.inflate(R.layout.row_edition, null);
                        t_edition_left = (TextView) view.findViewById(R.id.t_edition_left);
                        t_edition_left.setText(context.getString(R.string.cada_mayus));
                        t_edition_left.setTypeface(InterfaceUtils.adventB1Font(context.getAssets()));
                        final Button b_edit_program_activations_cada = (Button) view.findViewById(R.id.b_edition_right);
                        b_edit_program_activations_cada.setTypeface(InterfaceUtils.adventB1Font(context.getAssets()));
                        String hh_mm = DateUtils.minutesToHHMM(current_edition.getActivationsFreq());
                        final int hours = Integer.valueOf(hh_mm.split(":")[0]);
                        final int minutes = Integer.valueOf(hh_mm.split(":")[1]);
                        b_edit_program_activations_cada.setText(DateUtils.minutesToHHMM(current_edition.getActivationsFreq()));
                        b_edit_program_activations_cada.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DoubleNumberDialog dialog = new DoubleNumberDialog();
                                dialog.setMaxMin(99, 59);
                                dialog.setCurrent(hours, minutes);
                                dialog.show(fragment_manager, context.getString(R.string.cada_mayus));

                                dialog.setCallback(new DoubleNumberDialog.DoubleNumberClickListener() {
                                    @Override
                                    public void resultValue(String value) {
                                        String final_min = value.split(":")[1];
                                        int horas = Integer.valueOf(value.split(":")[0]);
                                        int minutos = Integer.valueOf(final_min);
                                        minutos = (60 * horas) + minutos;
                                        String hhmm = DateUtils.minutesToHHMM(minutos);

                                        b_edit_program_activations_cada.setText(hhmm);
                                        ProgramEdition pe = EditionManager.getInstance().currentEditionChange();
                                        pe.setActivationsFreq(minutos);
                                        current_edition.setActivationsFreq(minutos);
                                        EditionManager.getInstance().savingEditionChange(pe);
                                        EditionManager.getInstance().setEditing(true);
                                        notify2500ValueChanged();
                                    }
                                });
                            }
                        });
                        llSpace.addView(view);
                    }
                }
            }

            // The irrigation row is built for every non-null edition, whatever the plot kind. Its
            // text comes from getIrrigationValue, and the dialog reads its configuration from
            // current_edition.
            view = inflater.inflate(R.layout.row_edition, null);
            t_edition_left = (TextView) view.findViewById(R.id.t_edition_left);
            t_edition_left.setText(context.getString(R.string.riego_mayus));
            final Button b_edit_program_irrigation = (Button) view.findViewById(R.id.b_edition_right);
            // The button shows the edition's display form of the value, while the dialog result is
            // converted separately before it is stored.
            b_edit_program_irrigation.setText(current_edition.getIrrigationValue());
            b_edit_program_irrigation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IrrigationDialog dialog = new IrrigationDialog();
                    dialog.setIrrigationType(current_edition);
                    dialog.show(fragment_manager, context.getString(R.string.riego_mayus));

                    dialog.setCallback(new IrrigationDialog.IrrigationClickListener() {
                        @Override
                        public void resultValue(String value) {
                            // The dialog returns display text. irrigationServerValue converts it
                            // to the stored form, which is then made an int. The button then shows
                            // the dialog text itself, not a value recomputed from the edition.
                            int v = Integer.valueOf(current_edition.irrigationServerValue(value));
                            ProgramEdition pe = EditionManager.getInstance().currentEditionChange();
                            pe.setValue(v);
                            current_edition.setValue(v);
                            EditionManager.getInstance().savingEditionChange(pe);
                            b_edit_program_irrigation.setText(value);
                            EditionManager.getInstance().setEditing(true);
                            notify2500ValueChanged();
                        }
                    });
                }
            });

            llSpace.addView(view);

            // The time row appears only for a 2500 or BIT plot, with getVolumeTime equal to 1 and
            // an irrigation unit of 1 or 2. Units 0, 3 and 4 never show it.
            if (SelectionsManager.getInstance().currentPlot().is2500() || SelectionsManager.getInstance().currentPlot().isBIT()) {
                if (current_edition.getVolumeTime() == 1) {
                    if ((current_edition.getIrrigationUnit() == 1) || (current_edition.getIrrigationUnit() == 2)) {
                        view = inflater.inflate(R.layout.row_edition, null);
                        t_edition_left = (TextView) view.findViewById(R.id.t_edition_left);
                        t_edition_left.setText(context.getString(R.string.tiempo_mayus));
                        t_edition_left.setTypeface(InterfaceUtils.adventB1Font(context.getAssets()));
                        final Button b_edit_program_time = (Button) view.findViewById(R.id.b_edition_right);
                        // The text comes from irrigationTimeMinutesValue, while the dialog seeds
                        // come from getIrrigationTime. They are two readings of the same stored
                        // time.
                        b_edit_program_time.setText(current_edition.irrigationTimeMinutesValue());
                        b_edit_program_time.setTypeface(InterfaceUtils.adventB1Font(context.getAssets()));
                        // DateUtils splits getIrrigationTime into the hour and minute seeds when
                        // the row is built. They stay fixed until the editor is rebuilt.
                        final int minutes = DateUtils.minutesInMinutes(current_edition.getIrrigationTime());
                        final int hours = DateUtils.hoursInMinutes(current_edition.getIrrigationTime());
                        b_edit_program_time.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DoubleNumberDialog dialog = new DoubleNumberDialog();
                                dialog.setMaxMin(99, 59);
                                dialog.setCurrent(hours, minutes);
                                dialog.show(fragment_manager, context.getString(R.string.riego_mayus));

                                dialog.setCallback(new DoubleNumberDialog.DoubleNumberClickListener() {
                                    @Override
                                    public void resultValue(String value) {
                                        String final_min = value.split(":")[1];
                                        int horas = Integer.valueOf(value.split(":")[0]);
                                        int minutos = Integer.valueOf(final_min);
                                        minutos = (60 * horas) + minutos;
                                        String hhmm = DateUtils.minutesToHHMM(minutos);

                                        // The button and current_edition are updated whatever
                                        // currentEditionChange returns. Only the setter on the
                                        // change edition is guarded by the null check.
                                        b_edit_program_time.setText(hhmm);
                                        ProgramEdition pe = EditionManager.getInstance().currentEditionChange();
                                        if (pe != null) {
                                            pe.setIrrigationTime(minutos);
                                        }
                                        current_edition.setIrrigationTime(minutos);
                                        EditionManager.getInstance().savingEditionChange(pe);
                                        EditionManager.getInstance().setEditing(true);
                                        notify2500ValueChanged();
                                    }
                                });
                            }
                        });
                        llSpace.addView(view);
                    }
                }
            }

            // The sector grid comes from UIFactory.createGridEditSectors and is wrapped under the
            // sectors label by InterfaceUtils.createSplittedRow. Any editing of sectors is handled
            // by that grid rather than by a callback here.
            view = InterfaceUtils.createSplittedRow(context, context.getString(R.string.sectores), UIFactory.createGridEditSectors(context, fragment_manager, current_edition.getSectors()));

            llSpace.addView(view);

            // The pre and post value rows and up to four fertilizer rows are added only for is2500
            // plots.
            if (SelectionsManager.getInstance().currentPlot().is2500()) {

                view = inflater.inflate(R.layout.row_edition, null);
                t_edition_left = (TextView) view.findViewById(R.id.t_edition_left);
                t_edition_left.setText(context.getString(R.string.pre_riego));
                final Button bPreRiego = (Button) view.findViewById(R.id.b_edition_right);
                // getPostPrePreRiego turns the stored number into display text. Several unit cases
                // in the click handler parse that text back, so the format it produces and the
                // suffixes stripped below must agree.
                bPreRiego.setText(current_edition.getPostPrePreRiego(current_edition.getPreRiego()));
                bPreRiego.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Unit and decimals are read on every tap to choose the dialog. Unit 0
                        // opens a time dialog, unit 1 whole or decimal m3, units 2 and 4 m3/ha,
                        // and unit 3 minutes and seconds. Any other unit opens nothing.
                        int preRiego = current_edition.getPreRiego();
                        int irrigationUnit = current_edition.getIrrigationUnit();
                        int irrigationDecimals = current_edition.getIrrigationDecimals();
                        // Unit 0 stores the dialog's seconds argument multiplied by 60, and the
                        // dialog is seeded with the stored value divided by 60. For example, a
                        // stored 7200 seeds 120, and a result of 120 stores 7200 again.
                        if (irrigationUnit == 0) {
                            DoubleTimeDialog dialog = new DoubleTimeDialog();
                            dialog.setCallback(new DoubleTimeDialog.DoubleTimeDialogClickListener() {
                                @Override
                                public void resultValue(String value, int seconds) {
                                    ProgramEdition pe = EditionManager.getInstance().currentEditionChange();
                                    pe.setPreRiego(seconds * 60);
                                    EditionManager.getInstance().savingEditionChange(pe);
                                    EditionManager.getInstance().setEditing(true);
                                    bPreRiego.setText(value);
                                    notify2500ValueChanged();
                                }
                            });
                            dialog.show(fragment_manager, "s hh:mm");

                            // setValue is called after show. The seed is the getPreRiego value
                            // read when this tap began.
                            dialog.setValue(preRiego / 60);
                        } else if (irrigationUnit == 1) {
                            // The current button text, with " m3" removed and any dot turned into
                            // a comma, supplies the decimal seeds. For example, "12.5 m3" becomes
                            // "12,5", which gives 12 and 5 below.
                            String valueText = bPreRiego.getText().toString().replace(" m3", "").replace(".", ",");
                            if (irrigationDecimals == 0) {
                                // Whole m3 use a factor of 1000. For example, a stored 15000 seeds
                                // 15 (the upper limit is 99999), and choosing 20 stores 20000 and
                                // shows "20 m3".
                                int t_val = preRiego / 1000;
                                SimpleNumberDialog dialog = new SimpleNumberDialog(context, t_val, 99999, 0);
                                dialog.setOnSimpleNumberDialogClickedListener(new SimpleNumberDialog.OnSimpleNumberDialogClickedListener() {
                                    @Override
                                    public void onNumberDialog(int value) {
                                        bPreRiego.setText(String.valueOf(value) + " m3");
                                        ProgramEdition pe = EditionManager.getInstance().currentEditionChange();
                                        pe.setPreRiego(value * 1000);
                                        EditionManager.getInstance().savingEditionChange(pe);
                                        EditionManager.getInstance().setEditing(true);
                                        notify2500ValueChanged();
                                    }
                                });
                                dialog.show(fragment_manager, "post m3");
                            } else {
                                // For one or two decimals the text must contain a comma after the
                                // replacement. The second element is read without a length check,
                                // and both parts must parse as integers.
                                String[] hh_mm = valueText.split(",");
                                int t_hours = Integer.valueOf(hh_mm[0]);
                                int t_minutes = Integer.valueOf(hh_mm[1]);
                                if (irrigationDecimals == 1) {

                                    DecimalDialog dialog = new DecimalDialog();
                                    // One decimal allows four integer digits and two decimals
                                    // allow three, with the cleaned result multiplied by 100 or
                                    // 10. For example, if StringUtils.cleanString yields "125"
                                    // with one decimal, 12500 is stored; "1250" with two decimals
                                    // also stores 12500.
                                    dialog.setEnterAndDecimal(4, 1, t_hours, t_minutes);
                                    dialog.setCallback(new DecimalDialog.DecimalDialogClickListener() {
                                        @Override
                                        public void resultValue(String value, int int_part, int dec_part) {
                                            ProgramEdition pe = EditionManager.getInstance().currentEditionChange();
                                            bPreRiego.setText(value + " m3");
                                            pe.setPreRiego(Integer.valueOf(StringUtils.cleanString(value)) * 100);
                                            EditionManager.getInstance().savingEditionChange(pe);
                                            EditionManager.getInstance().setEditing(true);
                                            notify2500ValueChanged();
                                        }
                                    });
                                    dialog.show(fragment_manager, "sect decimal 1");
                                }
                                // Separate if statements rather than else-if are used, so a
                                // decimals value other than 1 or 2 opens no dialog in this case.
                                if (irrigationDecimals == 2) {
                                    DecimalDialog dialog = new DecimalDialog();
                                    dialog.setEnterAndDecimal(3, 2, t_hours, t_minutes);
                                    dialog.setCallback(new DecimalDialog.DecimalDialogClickListener() {
                                        @Override
                                        public void resultValue(String value, int int_part, int dec_part) {
                                            ProgramEdition pe = EditionManager.getInstance().currentEditionChange();
                                            bPreRiego.setText(value + " m3");
                                            pe.setPreRiego(Integer.valueOf(StringUtils.cleanString(value)) * 10);
                                            EditionManager.getInstance().savingEditionChange(pe);
                                            EditionManager.getInstance().setEditing(true);
                                            notify2500ValueChanged();
                                        }
                                    });
                                    dialog.show(fragment_manager, "sect decimal 2");
                                }
                            }
                        } else if (irrigationUnit == 2) {
                            // Unit 2 always takes the decimal path. The " m3/ha" suffix is
                            // stripped and the text is split at the comma before any decimals
                            // check, so the text must contain a comma even when decimals is 0, and
                            // a decimals value of 0 opens nothing.
                            String valueText = bPreRiego.getText().toString().replace(" m3/ha", "").replace(".", ",");
                            String[] hh_mm = valueText.split(",");
                            int t_hours = Integer.valueOf(hh_mm[0]);
                            int t_minutes = Integer.valueOf(hh_mm[1]);
                            if (irrigationDecimals == 1) {

                                DecimalDialog dialog = new DecimalDialog();
                                dialog.setEnterAndDecimal(4, 1, t_hours, t_minutes);
                                dialog.setCallback(new DecimalDialog.DecimalDialogClickListener() {
                                    @Override
                                    public void resultValue(String value, int int_part, int dec_part) {
                                        bPreRiego.setText(value + " m3/ha");
                                        ProgramEdition pe = EditionManager.getInstance().currentEditionChange();
                                        pe.setPreRiego(Integer.valueOf(StringUtils.cleanString(value)) * 100);
                                        EditionManager.getInstance().savingEditionChange(pe);
                                        EditionManager.getInstance().setEditing(true);
                                        notify2500ValueChanged();
                                    }
                                });
                                dialog.show(fragment_manager, "sect decimal 1");
                            }
                            if (irrigationDecimals == 2) {

                                DecimalDialog dialog = new DecimalDialog();
                                dialog.setEnterAndDecimal(3, 2, t_hours, t_minutes);
                                dialog.setCallback(new DecimalDialog.DecimalDialogClickListener() {
                                    @Override
                                    public void resultValue(String value, int int_part, int dec_part) {
                                        bPreRiego.setText(value + " m3/ha");
                                        ProgramEdition pe = EditionManager.getInstance().currentEditionChange();
                                        pe.setPreRiego(Integer.valueOf(StringUtils.cleanString(value)) * 10);
                                        EditionManager.getInstance().savingEditionChange(pe);
                                        EditionManager.getInstance().setEditing(true);
                                        notify2500ValueChanged();
                                    }
                                });
                                dialog.show(fragment_manager, "sect decimal 2");
                            }
                        } else if (irrigationUnit == 3) {
                            // Unit 3 stores whole seconds. For example, a stored 125 seeds 2
                            // minutes and 5 seconds and is shown as 02' 05". The result is stored
                            // back as minutes × 60 + seconds.
                            MinuteSecondlDialog dialog = new MinuteSecondlDialog();
                            // The seed comes from current_edition.getPreRiego, while every
                            // callback in this row writes only to the change edition. The decimal
                            // cases instead seed from the button text, which the callbacks do
                            // update.
                            int preRiegoSeconds = current_edition.getPreRiego();
                            dialog.setValue(preRiegoSeconds / 60, preRiegoSeconds % 60);
                            dialog.setCallback(new MinuteSecondlDialog.MMSSTimeCallback() {
                                @Override
                                public void resultValue(int minutes, int seconds) {
                                    // The display form uses two-digit minutes and seconds with '
                                    // and " marks. For example, 0 minutes and 45 seconds shows 00'
                                    // 45".
                                    bPreRiego.setText(String.format("%02d' %02d\"", minutes, seconds));
                                    ProgramEdition pe = EditionManager.getInstance().currentEditionChange();
                                    pe.setPreRiego((minutes * 60) + seconds);
                                    EditionManager.getInstance().savingEditionChange(pe);
                                    EditionManager.getInstance().setEditing(true);
                                    notify2500ValueChanged();
                                }
                            });
                            dialog.show(fragment_manager, "hh mm");
                        } else if (irrigationUnit == 4) {
                            // Unit 4 strips " m3/ha". With no decimals the remaining text is
                            // parsed whole, so it must be a plain integer. The dialog caps at
                            // 9999, and the value is multiplied by 1000 on save.
                            String valueText = bPreRiego.getText().toString().replace(" m3/ha", "").replace(".", ",");
                            if (irrigationDecimals == 0) {
                                // Here the seed is parsed from the displayed text, whereas unit 1
                                // divides the stored value by 1000. Both should give the same
                                // number while the display stays in whole units.
                                int t_val = Integer.valueOf(valueText);
                                SimpleNumberDialog dialog = new SimpleNumberDialog(context, t_val, 9999, 0);
                                dialog.setOnSimpleNumberDialogClickedListener(new SimpleNumberDialog.OnSimpleNumberDialogClickedListener() {
                                    @Override
                                    public void onNumberDialog(int value) {
                                        bPreRiego.setText(String.valueOf(value) + " m3/ha");
                                        ProgramEdition pe = EditionManager.getInstance().currentEditionChange();
                                        pe.setPreRiego(value * 1000);
                                        EditionManager.getInstance().savingEditionChange(pe);
                                        EditionManager.getInstance().setEditing(true);
                                        notify2500ValueChanged();
                                    }
                                });
                                dialog.show(fragment_manager, "hh mm");
                            }
                            // The split and parse happen only inside the one- and two-decimal
                            // branches, so a whole-number display never reaches the comma split in
                            // unit 4.
                            if (irrigationDecimals == 1) {
                                String[] hh_mm = valueText.split(",");
                                int t_hours = Integer.valueOf(hh_mm[0]);
                                int t_minutes = Integer.valueOf(hh_mm[1]);

                                DecimalDialog dialog = new DecimalDialog();
                                dialog.setEnterAndDecimal(4, 1, t_hours, t_minutes);
                                dialog.setCallback(new DecimalDialog.DecimalDialogClickListener() {
                                    @Override
                                    public void resultValue(String value, int int_part, int dec_part) {
                                        bPreRiego.setText(value + " m3/ha");
                                        ProgramEdition pe = EditionManager.getInstance().currentEditionChange();
                                        pe.setPreRiego(Integer.valueOf(StringUtils.cleanString(value)) * 100);
                                        EditionManager.getInstance().savingEditionChange(pe);
                                        EditionManager.getInstance().setEditing(true);
                                        notify2500ValueChanged();
                                    }
                                });
                                dialog.show(fragment_manager, "pre riego decimal 1");
                            }
                            if (irrigationDecimals == 2) {
                                String[] hh_mm = valueText.split(",");
                                int t_hours = Integer.valueOf(hh_mm[0]);
                                int t_minutes = Integer.valueOf(hh_mm[1]);
                                DecimalDialog dialog = new DecimalDialog();
                                dialog.setEnterAndDecimal(3, 2, t_hours, t_minutes);
                                dialog.setCallback(new DecimalDialog.DecimalDialogClickListener() {
                                    @Override
                                    public void resultValue(String value, int int_part, int dec_part) {
                                        bPreRiego.setText(value + " m3/ha");
                                        ProgramEdition pe = EditionManager.getInstance().currentEditionChange();
                                        pe.setPreRiego(Integer.valueOf(StringUtils.cleanString(value)) * 10);
                                        EditionManager.getInstance().savingEditionChange(pe);
                                        EditionManager.getInstance().setEditing(true);
                                        notify2500ValueChanged();
                                    }
                                });
                                dialog.show(fragment_manager, "pre riego decimal 2");
                            }
                        }
                    }
                });
                llSpace.addView(view);

                // The post-riego row mirrors the pre-riego row case for case, calling setPostRiego
                // instead. A change to any unit's handling in one row belongs in the other as
                // well.
                view = inflater.inflate(R.layout.row_edition, null);
                t_edition_left = (TextView) view.findViewById(R.id.t_edition_left);
                t_edition_left.setText(context.getString(R.string.post_riego));
                final Button bPostRiego = (Button) view.findViewById(R.id.b_edition_right);
                bPostRiego.setText(current_edition.getPostPrePreRiego(current_edition.getPostRiego()));
                bPostRiego.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The stored post value, unit and decimals are read from current_edition
                        // on every tap, as in the pre-riego handler.
                        int postRiego = current_edition.getPostRiego();
                        int irrigationUnit = current_edition.getIrrigationUnit();
                        int irrigationDecimals = current_edition.getIrrigationDecimals();
                        if (irrigationUnit == 0) {
                            DoubleTimeDialog dialog = new DoubleTimeDialog();
                            dialog.setCallback(new DoubleTimeDialog.DoubleTimeDialogClickListener() {
                                @Override
                                public void resultValue(String value, int seconds) {
                                    ProgramEdition pe = EditionManager.getInstance().currentEditionChange();
                                    // Unit 0 again stores the dialog's seconds argument times 60.
                                    // For example, a result of 45 stores 2700, which seeds 45 on
                                    // the next tap.
                                    pe.setPostRiego(seconds * 60);
                                    EditionManager.getInstance().savingEditionChange(pe);
                                    EditionManager.getInstance().setEditing(true);
                                    bPostRiego.setText(value);
                                    notify2500ValueChanged();
                                }
                            });
                            dialog.show(fragment_manager, "s hh:mm");

                            dialog.setValue(postRiego / 60);
                        } else if (irrigationUnit == 1) {
                            // The same suffix-stripping and dot-to-comma step as the pre row. The
                            // suffix appended by the callbacks below is exactly " m3", so the next
                            // tap can strip it.
                            String valueText = bPostRiego.getText().toString().replace(" m3", "").replace(".", ",");
                            if (irrigationDecimals == 0) {
                                // For example, a stored post value of 3000 seeds 3 in the
                                // whole-number dialog.
                                int t_val = postRiego / 1000;
                                SimpleNumberDialog dialog = new SimpleNumberDialog(context, t_val, 99999, 0);
                                dialog.setOnSimpleNumberDialogClickedListener(new SimpleNumberDialog.OnSimpleNumberDialogClickedListener() {
                                    @Override
                                    public void onNumberDialog(int value) {
                                        bPostRiego.setText(String.valueOf(value) + " m3");
                                        ProgramEdition pe = EditionManager.getInstance().currentEditionChange();
                                        pe.setPostRiego(value * 1000);
                                        EditionManager.getInstance().savingEditionChange(pe);
                                        EditionManager.getInstance().setEditing(true);
                                        notify2500ValueChanged();
                                    }
                                });
                                dialog.show(fragment_manager, "post m3");
                            } else {
                                // This decimal parse runs only when decimals is not 0. Values
                                // other than 1 or 2 then parse the text but open no dialog.
                                String[] hh_mm = valueText.split(",");
                                int t_hours = Integer.valueOf(hh_mm[0]);
                                int t_minutes = Integer.valueOf(hh_mm[1]);
                                if (irrigationDecimals == 1) {

                                    DecimalDialog dialog = new DecimalDialog();
                                    dialog.setEnterAndDecimal(4, 1, t_hours, t_minutes);
                                    dialog.setCallback(new DecimalDialog.DecimalDialogClickListener() {
                                        @Override
                                        public void resultValue(String value, int int_part, int dec_part) {
                                            ProgramEdition pe = EditionManager.getInstance().currentEditionChange();
                                            bPostRiego.setText(value + " m3");
                                            pe.setPostRiego(Integer.valueOf(StringUtils.cleanString(value)) * 100);
                                            EditionManager.getInstance().savingEditionChange(pe);
                                            EditionManager.getInstance().setEditing(true);
                                            notify2500ValueChanged();
                                        }
                                    });
                                    dialog.show(fragment_manager, "sect decimal 1");
                                }
                                if (irrigationDecimals == 2) {
                                    DecimalDialog dialog = new DecimalDialog();
                                    dialog.setEnterAndDecimal(3, 2, t_hours, t_minutes);
                                    dialog.setCallback(new DecimalDialog.DecimalDialogClickListener() {
                                        @Override
                                        public void resultValue(String value, int int_part, int dec_part) {
                                            ProgramEdition pe = EditionManager.getInstance().currentEditionChange();
                                            bPostRiego.setText(value + " m3");
                                            pe.setPostRiego(Integer.valueOf(StringUtils.cleanString(value)) * 10);
                                            EditionManager.getInstance().savingEditionChange(pe);
                                            EditionManager.getInstance().setEditing(true);
                                            notify2500ValueChanged();
                                        }
                                    });
                                    dialog.show(fragment_manager, "sect decimal 2");
                                }
                            }
                        } else if (irrigationUnit == 2) {
                            // As with the pre row, unit 2 parses the comma split before checking
                            // decimals. Text without a comma cannot be seeded here.
                            String valueText = bPostRiego.getText().toString().replace(" m3/ha", "").replace(".", ",");
                            String[] hh_mm = valueText.split(",");
                            int t_hours = Integer.valueOf(hh_mm[0]);
                            int t_minutes = Integer.valueOf(hh_mm[1]);
                            if (irrigationDecimals == 1) {

                                DecimalDialog dialog = new DecimalDialog();
                                dialog.setEnterAndDecimal(4, 1, t_hours, t_minutes);
                                dialog.setCallback(new DecimalDialog.DecimalDialogClickListener() {
                                    @Override
                                    public void resultValue(String value, int int_part, int dec_part) {
                                        bPostRiego.setText(value + " m3/ha");
                                        ProgramEdition pe = EditionManager.getInstance().currentEditionChange();
                                        pe.setPostRiego(Integer.valueOf(StringUtils.cleanString(value)) * 100);
                                        EditionManager.getInstance().savingEditionChange(pe);
                                        EditionManager.getInstance().setEditing(true);
                                        notify2500ValueChanged();
                                    }
                                });
                                dialog.show(fragment_manager, "sect decimal 1");
                            }
                            if (irrigationDecimals == 2) {
                                DecimalDialog dialog = new DecimalDialog();
                                dialog.setEnterAndDecimal(3, 2, t_hours, t_minutes);
                                dialog.setCallback(new DecimalDialog.DecimalDialogClickListener() {
                                    @Override
                                    public void resultValue(String value, int int_part, int dec_part) {
                                        bPostRiego.setText(value + " m3/ha");
                                        ProgramEdition pe = EditionManager.getInstance().currentEditionChange();
                                        pe.setPostRiego(Integer.valueOf(StringUtils.cleanString(value)) * 10);
                                        EditionManager.getInstance().savingEditionChange(pe);
                                        EditionManager.getInstance().setEditing(true);
                                        notify2500ValueChanged();
                                    }
                                });
                                dialog.show(fragment_manager, "sect decimal 2");
                            }
                        } else if (irrigationUnit == 3) {
                            // Seconds are seeded from current_edition.getPostRiego and written
                            // back only to the change edition, as in the pre row.
                            MinuteSecondlDialog dialog = new MinuteSecondlDialog();
                            int postRiegoSeconds = current_edition.getPostRiego();
                            dialog.setValue(postRiegoSeconds / 60, postRiegoSeconds % 60);
                            dialog.setCallback(new MinuteSecondlDialog.MMSSTimeCallback() {
                                @Override
                                public void resultValue(int minutes, int seconds) {
                                    bPostRiego.setText(String.format("%02d' %02d\"", minutes, seconds));
                                    ProgramEdition pe = EditionManager.getInstance().currentEditionChange();
                                    pe.setPostRiego((minutes * 60) + seconds);
                                    EditionManager.getInstance().savingEditionChange(pe);
                                    EditionManager.getInstance().setEditing(true);
                                    notify2500ValueChanged();
                                }
                            });
                            dialog.show(fragment_manager, "hh mm");
                        } else if (irrigationUnit == 4) {
                            // Unit 4 with no decimals parses the stripped text whole and saves the
                            // chosen value times 1000. For example, 7 becomes 7000 and shows "7
                            // m3/ha".
                            String valueText = bPostRiego.getText().toString().replace(" m3/ha", "").replace(".", ",");
                            if (irrigationDecimals == 0) {
                                int t_val = Integer.valueOf(valueText);
                                SimpleNumberDialog dialog = new SimpleNumberDialog(context, t_val, 9999, 0);
                                dialog.setOnSimpleNumberDialogClickedListener(new SimpleNumberDialog.OnSimpleNumberDialogClickedListener() {
                                    @Override
                                    public void onNumberDialog(int value) {
                                        bPostRiego.setText(String.valueOf(value) + " m3/ha");
                                        ProgramEdition pe = EditionManager.getInstance().currentEditionChange();
                                        pe.setPostRiego(value * 1000);
                                        EditionManager.getInstance().savingEditionChange(pe);
                                        EditionManager.getInstance().setEditing(true);
                                        notify2500ValueChanged();
                                    }
                                });
                                dialog.show(fragment_manager, "hh mm");
                            }
                            if (irrigationDecimals == 1) {
                                String[] hh_mm = valueText.split(",");
                                int t_hours = Integer.valueOf(hh_mm[0]);
                                int t_minutes = Integer.valueOf(hh_mm[1]);

                                DecimalDialog dialog = new DecimalDialog();
                                dialog.setEnterAndDecimal(4, 1, t_hours, t_minutes);
                                dialog.setCallback(new DecimalDialog.DecimalDialogClickListener() {
                                    @Override
                                    public void resultValue(String value, int int_part, int dec_part) {
                                        bPostRiego.setText(value + " m3/ha");
                                        ProgramEdition pe = EditionManager.getInstance().currentEditionChange();
                                        pe.setPostRiego(Integer.valueOf(StringUtils.cleanString(value)) * 100);
                                        EditionManager.getInstance().savingEditionChange(pe);
                                        EditionManager.getInstance().setEditing(true);
                                        notify2500ValueChanged();
                                    }
                                });
                                dialog.show(fragment_manager, "post riego decimal 1");
                            }
                            if (irrigationDecimals == 2) {
                                String[] hh_mm = valueText.split(",");
                                int t_hours = Integer.valueOf(hh_mm[0]);
                                int t_minutes = Integer.valueOf(hh_mm[1]);
                                DecimalDialog dialog = new DecimalDialog();
                                dialog.setEnterAndDecimal(3, 2, t_hours, t_minutes);
                                dialog.setCallback(new DecimalDialog.DecimalDialogClickListener() {
                                    @Override
                                    public void resultValue(String value, int int_part, int dec_part) {
                                        bPostRiego.setText(value + " m3/ha");
                                        ProgramEdition pe = EditionManager.getInstance().currentEditionChange();
                                        pe.setPostRiego(Integer.valueOf(StringUtils.cleanString(value)) * 10);
                                        EditionManager.getInstance().savingEditionChange(pe);
                                        EditionManager.getInstance().setEditing(true);
                                        notify2500ValueChanged();
                                    }
                                });
                                dialog.show(fragment_manager, "post riego decimal 2");
                            }
                        }
                    }
                });
                llSpace.addView(view);

                // Fertilizer rows are cumulative. For example, a getNumberFertilizers of 3 shows
                // rows 1 to 3, any count above 4 still shows only four, and 0 or less shows none.
                if (current_edition.getNumberFertilizers() >= 1) {
                    view = inflater.inflate(R.layout.row_edition, null);
                    t_edition_left = (TextView) view.findViewById(R.id.t_edition_left);
                    t_edition_left.setText(context.getString(R.string.fertilizante_mayus) + " 1");
                    final Button b_fert = (Button) view.findViewById(R.id.b_edition_right);
                    // fertilizerValue(1) gives the display text for the first slot. The dialog is
                    // told the slot number so it edits that fertilizer.
                    b_fert.setText(current_edition.fertilizerValue(1));
                    b_fert.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FertilizerDialog dialog = new FertilizerDialog();
                            dialog.setFertilizerType(current_edition, 1);
                            dialog.show(fragment_manager, "FERT1");

                            dialog.setCallback(new FertilizerDialog.FertilizerClickListener() {
                                @Override
                                public void resultValue(String value) {
                                    // fertilizerServerValue maps the chosen display text to a
                                    // stored integer. The button is then refreshed from
                                    // pe.fertilizerValue, so it shows what the change edition now
                                    // holds rather than the raw selection.
                                    int fert_v = current_edition.fertilizerServerValue(value);
                                    ProgramEdition pe = EditionManager.getInstance().currentEditionChange();
                                    pe.setFert1(fert_v);
                                    EditionManager.getInstance().savingEditionChange(pe);
                                    current_edition.setFert1(fert_v);
                                    String actual = pe.fertilizerValue(1);
                                    b_fert.setText(actual);
                                    EditionManager.getInstance().setEditing(true);
                                    notify2500ValueChanged();
                                }
                            });
                        }
                    });
                    llSpace.addView(view);
                }
                // Slots 2 to 4 repeat slot 1 with their own setter and index. Inside each callback
                // only the order of setEditing against the text update differs, which does not
                // change the final state.
                if (current_edition.getNumberFertilizers() >= 2) {
                    view = inflater.inflate(R.layout.row_edition, null);
                    t_edition_left = (TextView) view.findViewById(R.id.t_edition_left);
                    t_edition_left.setText(context.getString(R.string.fertilizante_mayus) + " 2");
                    final Button b_fert = (Button) view.findViewById(R.id.b_edition_right);
                    b_fert.setText(current_edition.fertilizerValue(2));
                    b_fert.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FertilizerDialog dialog = new FertilizerDialog();
                            dialog.setFertilizerType(current_edition, 2);
                            dialog.show(fragment_manager, "FERT2");

                            dialog.setCallback(new FertilizerDialog.FertilizerClickListener() {
                                @Override
                                public void resultValue(String value) {
                                    int fert_v = current_edition.fertilizerServerValue(value);
                                    ProgramEdition pe = EditionManager.getInstance().currentEditionChange();
                                    pe.setFert2(fert_v);
                                    EditionManager.getInstance().savingEditionChange(pe);
                                    current_edition.setFert2(fert_v);
                                    EditionManager.getInstance().setEditing(true);
                                    String actual = pe.fertilizerValue(2);
                                    b_fert.setText(actual);
                                    notify2500ValueChanged();
                                }
                            });
                        }
                    });
                    llSpace.addView(view);
                }
                if (current_edition.getNumberFertilizers() >= 3) {
                    view = inflater.inflate(R.layout.row_edition, null);
                    t_edition_left = (TextView) view.findViewById(R.id.t_edition_left);
                    t_edition_left.setText(context.getString(R.string.fertilizante_mayus) + " 3");
                    final Button b_fert = (Button) view.findViewById(R.id.b_edition_right);
                    b_fert.setText(current_edition.fertilizerValue(3));
                    b_fert.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FertilizerDialog dialog = new FertilizerDialog();
                            dialog.setFertilizerType(current_edition, 3);
                            dialog.show(fragment_manager, "FERT3");

                            dialog.setCallback(new FertilizerDialog.FertilizerClickListener() {
                                @Override
                                public void resultValue(String value) {
                                    int fert_v = current_edition.fertilizerServerValue(value);
                                    ProgramEdition pe = EditionManager.getInstance().currentEditionChange();
                                    pe.setFert3(fert_v);
                                    EditionManager.getInstance().savingEditionChange(pe);
                                    current_edition.setFert3(fert_v);
                                    EditionManager.getInstance().setEditing(true);
                                    String actual = pe.fertilizerValue(3);
                                    b_fert.setText(actual);
                                    notify2500ValueChanged();
                                }
                            });
                        }
                    });
                    llSpace.addView(view);
                }
                if (current_edition.getNumberFertilizers() >= 4) {
                    view = inflater.inflate(R.layout.row_edition, null);
                    t_edition_left = (TextView) view.findViewById(R.id.t_edition_left);
                    t_edition_left.setText(context.getString(R.string.fertilizante_mayus) + " 4");
                    final Button b_fert = (Button) view.findViewById(R.id.b_edition_right);
                    // Only the fourth fertilizer button gets the adventB1Font typeface; the first
                    // three keep the layout's font.
                    b_fert.setTypeface(InterfaceUtils.adventB1Font(context.getAssets()));
                    b_fert.setText(current_edition.fertilizerValue(4));
                    b_fert.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FertilizerDialog dialog = new FertilizerDialog();
                            dialog.setFertilizerType(current_edition, 4);
                            dialog.show(fragment_manager, "FERT4");

                            dialog.setCallback(new FertilizerDialog.FertilizerClickListener() {
                                @Override
                                public void resultValue(String value) {
                                    int fert_v = current_edition.fertilizerServerValue(value);
                                    ProgramEdition pe = EditionManager.getInstance().currentEditionChange();
                                    pe.setFert4(fert_v);
                                    EditionManager.getInstance().savingEditionChange(pe);
                                    current_edition.setFert4(fert_v);
                                    EditionManager.getInstance().setEditing(true);
                                    String actual = pe.fertilizerValue(4);
                                    b_fert.setText(actual);
                                    notify2500ValueChanged();
                                }
                            });
                        }
                    });
                    llSpace.addView(view);
                }
            }

            // BIT plots show at most one fertilizer row. getBitFert numbers the label and must be
            // above 0, while getBitFertValue, held as text, is parsed to an int to pick the value.
            if (SelectionsManager.getInstance().currentPlot().isBIT()) {

                if (current_edition.getBitFert() > 0) {
                    view = inflater.inflate(R.layout.row_edition, null);
                    t_edition_left = (TextView) view.findViewById(R.id.t_edition_left);
                    t_edition_left.setText(context.getString(R.string.fertilizante_mayus) + " " + current_edition.getBitFert());
                    final Button b_fert = (Button) view.findViewById(R.id.b_edition_right);
                    // getBitFertValue must parse as an integer when the editor is built, or
                    // Integer.valueOf throws NumberFormatException before the row is added.
                    b_fert.setText(String.valueOf(current_edition.fertilizerValue(Integer.valueOf(current_edition.getBitFertValue()))));
                    b_fert.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FertilizerDialog dialog = new FertilizerDialog();
                            dialog.setFertilizerType(current_edition, Integer.valueOf(current_edition.getBitFertValue()));
                            dialog.show(fragment_manager, "FERT");

                            dialog.setCallback(new FertilizerDialog.FertilizerClickListener() {
                                @Override
                                public void resultValue(String value) {
                                    int fert_v = current_edition.fertilizerServerValue(value);
                                    ProgramEdition pe = EditionManager.getInstance().currentEditionChange();
                                    // The chosen fertilizer value is kept as text in both
                                    // editions. The button is then refreshed from current_edition
                                    // rather than from the change edition.
                                    pe.setBitFertValue(String.valueOf(fert_v));
                                    current_edition.setBitFertValue(String.valueOf(fert_v));
                                    EditionManager.getInstance().savingEditionChange(pe);
                                    EditionManager.getInstance().setEditing(true);
                                    String actual = current_edition.fertilizerValue(Integer.valueOf(current_edition.getBitFertValue()));
                                    b_fert.setText(actual);
                                    notify2500ValueChanged();
                                }
                            });
                        }
                    });
                    llSpace.addView(view);
                }

                if (SelectionsManager.getInstance().currentPlot().isBIT()) {
                    if (current_edition.getVolumeTime() == 1) {
                        // The maximum fertilizer time row needs getVolumeTime equal to 1, a
                        // fertilizer unit of 1 or 2, and a getBitFert above 0. Its value is a
                        // minute count from getBitFertTimeValue.
                        if ((current_edition.getFertUnit() == 1) || (current_edition.getFertUnit() == 2)) {
                            if (current_edition.getBitFert() > 0) {
                                view = inflater.inflate(R.layout.row_edition, null);
                                t_edition_left = (TextView) view.findViewById(R.id.t_edition_left);
                                t_edition_left.setText(context.getString(R.string.tiempo_max_fert_mayus));
                                final Button b_edit_program_time = (Button) view.findViewById(R.id.b_edition_right);
                                // The text comes from irrigationFerTimeMinutesValue, while the
                                // fixed dialog seeds are split from getBitFertTimeValue when the
                                // row is built.
                                b_edit_program_time.setText(current_edition.irrigationFerTimeMinutesValue());
                                final int minutes = DateUtils.minutesInMinutes(current_edition.getBitFertTimeValue());
                                final int hours = DateUtils.hoursInMinutes(current_edition.getBitFertTimeValue());
                                b_edit_program_time.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        DoubleNumberDialog dialog = new DoubleNumberDialog();
                                        dialog.setMaxMin(99, 59);
                                        dialog.setCurrent(hours, minutes);
                                        dialog.show(fragment_manager, context.getString(R.string.riego_mayus));

                                        dialog.setCallback(new DoubleNumberDialog.DoubleNumberClickListener() {
                                            @Override
                                            public void resultValue(String value) {
                                                String final_min = value.split(":")[1];
                                                int horas = Integer.valueOf(value.split(":")[0]);
                                                int minutos = Integer.valueOf(final_min);
                                                // For example, "00:40" stores 40 minutes through
                                                // setBitFertTimeValue. current_edition is set
                                                // whatever currentEditionChange returns, and the
                                                // change edition only inside the null check.
                                                minutos = (60 * horas) + minutos;
                                                String hhmm = DateUtils.minutesToHHMM(minutos);

                                                b_edit_program_time.setText(hhmm);
                                                ProgramEdition pe = EditionManager.getInstance().currentEditionChange();
                                                if (pe != null) {
                                                    pe.setBitFertTimeValue(minutos);
                                                }
                                                current_edition.setBitFertTimeValue(minutos);
                                                EditionManager.getInstance().savingEditionChange(pe);
                                                EditionManager.getInstance().setEditing(true);
                                                notify2500ValueChanged();
                                            }
                                        });
                                    }
                                });
                                llSpace.addView(view);
                            }
                        }
                    }
                }
            }
        }
        // This runs for null and non-null editions alike, so each call leaves the table with the
        // single container built here.
        table.addView(llSpace);
    }

    /**
     * Builds a read-only summary of a Program2500. It clears the table, adds name, value and
     * status rows and a sector grid from UIFactory.createGridSectors using master and 0, then adds
     * rows that depend on the plot kind. It returns the same table it was given. No listeners are
     * attached and nothing is written back.
     */
    public static LinearLayout generate2500(Context context, LinearLayout table, Program2500 program, Program master) {
        // removeAllViewsInLayout removes the children without requesting a layout pass itself. The
        // addView calls that follow each request one.
        table.removeAllViewsInLayout();
        table.addView(InterfaceUtils.createRow(context, context.getString(R.string.nombre_mayus), program.getName()));
        table.addView(InterfaceUtils.createRow(context, context.getString(R.string.riego_mayus), program.getValue()));
        table.addView(InterfaceUtils.createRow(context, context.getString(R.string.estado_mayus), program.getStatus()));
        table.addView(InterfaceUtils.createSplittedRow(context, context.getString(R.string.sector_mayus), UIFactory.createGridSectors(context, program.getSectors(), master, 0)));

        // Fertilizers are copied into a new list and sorted by key, ignoring case, so fertilizer
        // rows follow key order. The program's own collection is left in its original order.
        List<Fertilizer> list = new ArrayList<Fertilizer>(program.getFertilizers());
        Collections.sort(list, new Comparator<Fertilizer>() {
            @Override
            public int compare(Fertilizer o1, Fertilizer o2) {
                // When either element is null the comparator returns 1, which ranks the first
                // argument after the second.
                if (o1 != null && o2 != null) {
                    return (o1.getKey().compareToIgnoreCase(o2.getKey()));
                }
                return 1;
            }
        });
        // A 2500 plot gets pre, post and fertilizer rows. The BIT rows are reached only through
        // the else branch, so a plot reporting both kinds shows only the 2500 rows here.
        if (SelectionsManager.getInstance().currentPlot().is2500()) {
            table.addView(InterfaceUtils.createRow(context, context.getString(R.string.pre_riego), program.getXPreRiego()));
            table.addView(InterfaceUtils.createRow(context, context.getString(R.string.post_riego), program.getXPostRiego()));
            // Index j reads the sorted list, so it must hold at least getNumFertilizers entries.
            // For example, a count of 2 shows the first two keys, labelled 1 and 2.
            for (int j = 0; j < program.getNumFertilizers(); j++) {
                Fertilizer fertilizer = list.get(j);
                table.addView(InterfaceUtils.createRow(context, context.getString(R.string.fertilizante_mayus) + " " + (j + 1), fertilizer.getName()));
            }
        } else {
            // A BIT plot shows one fertilizer row, labelled with the getBITFertilizer number, and
            // only when that number is not 0.
            if (SelectionsManager.getInstance().currentPlot().isBIT()) {
                if (program.getBITFertilizer() != 0) {
                    table.addView(InterfaceUtils.createRow(context, context.getString(R.string.fertilizante_mayus) + " " + program.getBITFertilizer(), program.getBITFertilizerValue()));
                }
            }
        }
        return table;
    }

    /**
     * Posts a new ProgramEditionValueChanged on the default EventBus after each edit and after
     * each weekday toggle. The event is built with no arguments here, so nothing about which field
     * changed is passed on.
     */
    public static void notify2500ValueChanged() {
        EventBus bus = EventBus.getDefault();
        // A new event object is made per post, so subscribers never share one instance across
        // edits.
        ProgramEditionValueChanged event = new ProgramEditionValueChanged();
        bus.post(event);
    }

    /**
     * Inflates the weekday strip and wires seven toggles of the same shape, one per day, each
     * bound to a getter and setter pair on the edition. The starting state comes from
     * current_edition. A tap reads and flips the flag on the change edition, then copies the
     * result onto current_edition.
     */
    private static View generateViewDays(Context context, ProgramEdition current_edition, LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.row_days, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // A 20-pixel top margin separates the strip from the row above. setMargins takes raw
        // pixels, so the gap looks smaller on denser screens.
        layoutParams.setMargins(0, 20, 0, 0);
        view.setLayoutParams(layoutParams);
        final TextView lunes = (TextView) view.findViewById(R.id.t_lunes);
        final ImageView iLunes = (ImageView) view.findViewById(R.id.i_lunes);
        // The default colour and icon set here are replaced by the branch below in both cases,
        // since getMonday either equals 1 or does not.
        lunes.setTextColor(ContextCompat.getColor(context, R.color.label_invariable));
        iLunes.setImageResource(R.drawable.dies_no_actiu);
        if (current_edition.getMonday() == 1) {
            // -1 is the ARGB int for opaque white, used for an active day. Inactive days use
            // general_grey and the dies_no_actiu icon.
            lunes.setTextColor(-1);
            iLunes.setImageResource(R.drawable.dies_actiu);
        } else {
            lunes.setTextColor(ContextCompat.getColor(context, R.color.general_grey));
            iLunes.setImageResource(R.drawable.dies_no_actiu);
        }
        lunes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap reads the flag from the change edition, not from current_edition: 0
                // becomes 1, and any other value becomes 0. The change edition is used without a
                // null check. Unlike the row editors, the toggle calls neither savingEditionChange
                // nor setEditing and only posts the event.
                ProgramEdition pe = EditionManager.getInstance().currentEditionChange();
                if (pe.getMonday() == 0) {
                    pe.setMonday(1);
                    current_edition.setMonday(1);
                    lunes.setTextColor(-1);
                    iLunes.setImageResource(R.drawable.dies_actiu);
                } else {
                    pe.setMonday(0);
                    current_edition.setMonday(0);
                    lunes.setTextColor(ContextCompat.getColor(context, R.color.general_grey));
                    iLunes.setImageResource(R.drawable.dies_no_actiu);
                }
                notify2500ValueChanged();
            }
        });
        // Tuesday through Sunday repeat the Monday wiring with their own views, getters and
        // setters. A change to the toggle rule has to be made in all seven blocks.
        final TextView martes = (TextView) view.findViewById(R.id.t_martes);
        final ImageView iMartes = (ImageView) view.findViewById(R.id.i_martes);
        martes.setTextColor(ContextCompat.getColor(context, R.color.label_invariable));
        iMartes.setImageResource(R.drawable.dies_no_actiu);
        if (current_edition.getTuesday() == 1) {
            martes.setTextColor(-1);
            iMartes.setImageResource(R.drawable.dies_actiu);
        } else {
            martes.setTextColor(ContextCompat.getColor(context, R.color.general_grey));
            iMartes.setImageResource(R.drawable.dies_no_actiu);
        }
        martes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProgramEdition pe = EditionManager.getInstance().currentEditionChange();
                if (pe.getTuesday() == 0) {
                    pe.setTuesday(1);
                    current_edition.setTuesday(1);
                    martes.setTextColor(-1);
                    iMartes.setImageResource(R.drawable.dies_actiu);
                } else {
                    pe.setTuesday(0);
                    current_edition.setTuesday(0);
                    martes.setTextColor(ContextCompat.getColor(context, R.color.general_grey));
                    iMartes.setImageResource(R.drawable.dies_no_actiu);
                }
                notify2500ValueChanged();
            }
        });
        final TextView miercoles = (TextView) view.findViewById(R.id.t_miercoles);
        final ImageView iMiercoles = (ImageView) view.findViewById(R.id.i_miercoles);
        miercoles.setTextColor(ContextCompat.getColor(context, R.color.label_invariable));
        iMiercoles.setImageResource(R.drawable.dies_no_actiu);
        if (current_edition.getWednesday() == 1) {
            miercoles.setTextColor(-1);
            iMiercoles.setImageResource(R.drawable.dies_actiu);
        } else {
            miercoles.setTextColor(ContextCompat.getColor(context, R.color.general_grey));
            iMiercoles.setImageResource(R.drawable.dies_no_actiu);
        }
        miercoles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProgramEdition pe = EditionManager.getInstance().currentEditionChange();
                if (pe.getWednesday() == 0) {
                    pe.setWednesday(1);
                    current_edition.setWednesday(1);
                    miercoles.setTextColor(-1);
                    iMiercoles.setImageResource(R.drawable.dies_actiu);
                } else {
                    pe.setWednesday(0);
                    current_edition.setWednesday(0);
                    miercoles.setTextColor(ContextCompat.getColor(context, R.color.general_grey));
                    iMiercoles.setImageResource(R.drawable.dies_no_actiu);
                }
                notify2500ValueChanged();
            }
        });
        final TextView jueves = (TextView) view.findViewById(R.id.t_jueves);
        final ImageView iJueves = (ImageView) view.findViewById(R.id.i_jueves);
        jueves.setTextColor(ContextCompat.getColor(context, R.color.label_invariable));
        iJueves.setImageResource(R.drawable.dies_no_actiu);
        if (current_edition.getThursday() == 1) {
            jueves.setTextColor(-1);
            iJueves.setImageResource(R.drawable.dies_actiu);
        } else {
            jueves.setTextColor(ContextCompat.getColor(context, R.color.general_grey));
            iJueves.setImageResource(R.drawable.dies_no_actiu);
        }
        jueves.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProgramEdition pe = EditionManager.getInstance().currentEditionChange();
                if (pe.getThursday() == 0) {
                    pe.setThursday(1);
                    current_edition.setThursday(1);
                    jueves.setTextColor(-1);
                    iJueves.setImageResource(R.drawable.dies_actiu);
                } else {
                    pe.setThursday(0);
                    current_edition.setThursday(0);
                    jueves.setTextColor(ContextCompat.getColor(context, R.color.general_grey));
                    iJueves.setImageResource(R.drawable.dies_no_actiu);
                }
                notify2500ValueChanged();
            }
        });
        final TextView viernes = (TextView) view.findViewById(R.id.t_viernes);
        final ImageView iViernes = (ImageView) view.findViewById(R.id.i_viernes);
        viernes.setTextColor(ContextCompat.getColor(context, R.color.label_invariable));
        iViernes.setImageResource(R.drawable.dies_no_actiu);
        if (current_edition.getFriday() == 1) {
            viernes.setTextColor(-1);
            iViernes.setImageResource(R.drawable.dies_actiu);
        } else {
            viernes.setTextColor(ContextCompat.getColor(context, R.color.general_grey));
            iViernes.setImageResource(R.drawable.dies_no_actiu);
        }
        viernes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProgramEdition pe = EditionManager.getInstance().currentEditionChange();
                if (pe.getFriday() == 0) {
                    pe.setFriday(1);
                    current_edition.setFriday(1);
                    viernes.setTextColor(-1);
                    iViernes.setImageResource(R.drawable.dies_actiu);
                } else {
                    pe.setFriday(0);
                    current_edition.setFriday(0);
                    viernes.setTextColor(ContextCompat.getColor(context, R.color.general_grey));
                    iViernes.setImageResource(R.drawable.dies_no_actiu);
                }
                notify2500ValueChanged();
            }
        });
        final TextView sabado = (TextView) view.findViewById(R.id.t_sabado);
        final ImageView iSabado = (ImageView) view.findViewById(R.id.i_sabado);
        // Saturday and Sunday take their starting colour from grey_basic through
        // getResources().getColor instead of ContextCompat. The branch below replaces that colour
        // either way.
        sabado.setTextColor(context.getResources().getColor(R.color.grey_basic));
        iSabado.setImageResource(R.drawable.dies_no_actiu);
        if (current_edition.getSaturday() == 1) {
            sabado.setTextColor(-1);
            iSabado.setImageResource(R.drawable.dies_actiu);
        } else {
            sabado.setTextColor(ContextCompat.getColor(context, R.color.general_grey));
            iSabado.setImageResource(R.drawable.dies_no_actiu);
        }
        sabado.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProgramEdition pe = EditionManager.getInstance().currentEditionChange();
                if (pe.getSaturday() == 0) {
                    pe.setSaturday(1);
                    current_edition.setSaturday(1);
                    sabado.setTextColor(-1);
                    iSabado.setImageResource(R.drawable.dies_actiu);
                } else {
                    pe.setSaturday(0);
                    current_edition.setSaturday(0);
                    sabado.setTextColor(ContextCompat.getColor(context, R.color.general_grey));
                    iSabado.setImageResource(R.drawable.dies_no_actiu);
                }
                notify2500ValueChanged();
            }
        });
        final TextView domingo = (TextView) view.findViewById(R.id.t_domingo);
        final ImageView iDomingo = (ImageView) view.findViewById(R.id.i_domingo);
        domingo.setTextColor(context.getResources().getColor(R.color.grey_basic));
        iDomingo.setImageResource(R.drawable.dies_no_actiu);
        if (current_edition.getSunday() == 1) {
            domingo.setTextColor(-1);
            iDomingo.setImageResource(R.drawable.dies_actiu);
        } else {
            domingo.setTextColor(ContextCompat.getColor(context, R.color.general_grey));
            iDomingo.setImageResource(R.drawable.dies_no_actiu);
        }
        domingo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProgramEdition pe = EditionManager.getInstance().currentEditionChange();
                if (pe.getSunday() == 0) {
                    pe.setSunday(1);
                    current_edition.setSunday(1);
                    domingo.setTextColor(-1);
                    iDomingo.setImageResource(R.drawable.dies_actiu);
                } else {
                    pe.setSunday(0);
                    current_edition.setSunday(0);
                    domingo.setTextColor(ContextCompat.getColor(context, R.color.general_grey));
                    iDomingo.setImageResource(R.drawable.dies_no_actiu);
                }
                notify2500ValueChanged();
            }
        });
        // The strip is returned unattached, with its layout parameters already set, for the caller
        // to add to its container.
        return view;
    }
}
