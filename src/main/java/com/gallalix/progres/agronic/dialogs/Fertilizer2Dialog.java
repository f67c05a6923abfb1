/*
 * Shows two framework number pickers whose values are formatted into a text view in a layout
 * chosen by FORMAT_TYPE. setFertilizerType sets the format and the upper limits, and should be
 * called before onCreateDialog reads them. Initial picker positions are parsed from the "value"
 * argument string. Each picker change rebuilds the text through updateText, and accept passes that
 * text unchanged to the callback.
 */
package com.gallalix.progres.agronic.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.gallalix.progres.agronic.R;

public class Fertilizer2Dialog extends DialogFragment {

    protected FertilizerClickListener callback = null;
    private int left_value;
    private int right_value;
    private int min_left;
    private int min_right;
    private int max_left;
    private int max_right;
    private TextView output = null;
    /**
     * While null, updateText matches no branch and the text keeps its placeholder.
     */
    private FORMAT_TYPE fert_type = null;

    private int fertilizer;

    /**
     * Delegates with both upper limits set to 1000.
     */
    public void setFertilizerType(FORMAT_TYPE type, int fert) {
        // change default
        setFertilizerType(type, fert, 1000, 1000);
        fertilizer = fert;
    }

    /**
     * Interfaz de callback
     */
    public interface FertilizerClickListener {
        public void resultValue(String val1);
    }

    /**
     * Callback preselector
     */
    public interface DialogSelectionListener {
        public int selected();
    }

    /**
     * By default each picker runs from 0 to 100, and no format is set.
     */
    public Fertilizer2Dialog() {

        min_left = 0;
        min_right = 0;
        max_left = 100;
        max_right = 100;
        fertilizer = 1;
    }

    /**
     * Tipo del fertilizer.
     */
    public enum FORMAT_TYPE {MS_SELECTOR, HM_SELECTOR, SLASH_SEPARATOR_SELECTOR, DECIMAL_1, DECIMAL_2, DECIMAL_3, DECIMAL_4, N_SELECTOR, SLASH_SEPARATOR_SELECTOR_FERTILIZER}

    public static Fertilizer2Dialog createDialog(String value) {
        Fertilizer2Dialog dialog = new Fertilizer2Dialog();
        Bundle args = new Bundle();
        args.putString("value", value);
        dialog.setArguments(args);

        return dialog;
    }

    /**
     * Only the upper limits change here; both minimums stay 0.
     */
    public void setFertilizerType(FORMAT_TYPE fertiliterType, int fert, int max_left, int max_right) {
        this.max_left = max_left;
        this.max_right = max_right;
        fertilizer = fert;
        fert_type = fertiliterType;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        View alertLayout = getActivity().getLayoutInflater().inflate(R.layout.dialog_double_number, null);

        output = (TextView) alertLayout.findViewById(R.id.double_number_dialog_text);
        // This placeholder stays until a picker changes, because positions parsed from the
        // argument below do not call updateText.
        output.setText("1");

        final NumberPicker left = (NumberPicker) alertLayout.findViewById(R.id.picker_left);
        final NumberPicker right = (NumberPicker) alertLayout.findViewById(R.id.picker_right);
        left.setMaxValue(max_left);
        left.setMinValue(min_left);

        right.setMaxValue(max_right);
        right.setMinValue(min_right);

        // Falls back to "1" when there are no arguments or no "value" key.
        String dose = getArguments() != null ? getArguments().getString("value", "1") : "1";

        // Lowercases the string, removes apostrophes, double quotes and the letter l, and turns
        // ':', '/', ',', 'c' and 'd' into spaces. For example, "05' 07''" becomes "05 07" and
        // "012/030" becomes "012 030".
        String clean = dose.toLowerCase().replaceAll("'", "").replaceAll("\"", "").replaceAll("l", "").replaceAll(":", " ").replaceAll("/", " ").replaceAll(",", " ").replaceAll("c", " ").replaceAll("d", " ");

        // The split is on single spaces, so doubled spaces yield empty parts and a count other
        // than two.
        String sp[] = clean.split(" ");

        // Only exactly two parts move the pickers; "1" splits into one part, so both pickers stay
        // at their minimum.
        if (sp.length == 2) {
            left.setValue(Integer.valueOf(sp[0]));
            right.setValue(Integer.valueOf(sp[1]));
        }

        // In this format only the right value appears in the text, so the left picker is hidden.
        if (fert_type == FORMAT_TYPE.N_SELECTOR) {
            // hide left picker
            left.setVisibility(View.GONE);

        }

        // Each listener also reads the other picker, so both fields are current before formatting,
        // even though they start at 0.
        left.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int i, int i1) {
                left_value = i1;
                right_value = right.getValue();
                updateText();
            }
        });
        right.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int i, int i1) {
                right_value = i1;
                left_value = left.getValue();
                updateText();
            }
        });

        builder.setTitle(getString(R.string.app_name));
        builder.setView(alertLayout)
                .setPositiveButton(R.string.aceptar, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int i) {
                        callback.resultValue(output.getText().toString());

                    }
                })
                .setNegativeButton(getActivity().getString(R.string.cancelar), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        // do nothing
                    }
                });

        return builder.create();
    }

    /**
     * For example, left 12 and right 5 give "12' 05''" for MS_SELECTOR, "12:05" for HM_SELECTOR,
     * "012,005" for SLASH_SEPARATOR_SELECTOR, "012/005" for the fertilizer slash type, "0012,5"
     * for DECIMAL_1, "012,05" for DECIMAL_2, "12,005" for DECIMAL_3 and "5" for N_SELECTOR. A
     * format with no branch leaves the text unchanged.
     */
    private void updateText() {
        if (fert_type == FORMAT_TYPE.MS_SELECTOR) {
            String secondary = String.format("%02d' %02d''", left_value, right_value);
            output.setText(secondary);
        } else if (fert_type == FORMAT_TYPE.HM_SELECTOR) {
            String secondary = String.format("%02d:%02d", left_value, right_value);
            output.setText(secondary);
        } else if (fert_type == FORMAT_TYPE.SLASH_SEPARATOR_SELECTOR) {
            String secondary = String.format("%03d,%03d", left_value, right_value);
            output.setText(secondary);
        } else if (fert_type == FORMAT_TYPE.SLASH_SEPARATOR_SELECTOR_FERTILIZER) {
            String secondary = String.format("%03d/%03d", left_value, right_value);
            output.setText(secondary);
        } else if (fert_type == FORMAT_TYPE.DECIMAL_1) {
            String secondary = String.format("%04d,%d", left_value, right_value);
            output.setText(secondary);
        } else if (fert_type == FORMAT_TYPE.DECIMAL_2) {
            String secondary = String.format("%03d,%02d", left_value, right_value);
            output.setText(secondary);
        } else if (fert_type == FORMAT_TYPE.DECIMAL_3) {
            String secondary = String.format("%02d,%03d", left_value, right_value);
            output.setText(secondary);
        } else if (fert_type == FORMAT_TYPE.N_SELECTOR) {
            String secondary = String.format("%d", right_value);
            output.setText(secondary);
        }

    }


    /**
     * Callback setter
     */
    public void setCallback(FertilizerClickListener callback) {
        // Must be set before the user accepts, since the positive button calls it without checking
        // for null.
        this.callback = callback;
    }


}
