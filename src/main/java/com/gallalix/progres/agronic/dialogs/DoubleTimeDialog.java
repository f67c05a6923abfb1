/*
 * Lets the user pick a duration as minutes (left, 0 to 99) and seconds (right, 0 to 59), both
 * preset from a seconds count given to setValue. A text view above the pickers is rewritten in
 * "MM:SS" form by updateText whenever either picker moves. On accept, the callback receives that
 * text and the total in seconds, recomputed from the two fields.
 */
package com.gallalix.progres.agronic.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.shawnlin.numberpicker.NumberPicker;
import com.gallalix.progres.agronic.R;

public class DoubleTimeDialog extends DialogFragment {
    protected DoubleTimeDialogClickListener callback = null;
    private String type, enter_type;
    private NumberPicker left, right;
    private int max_left;
    private int left_value;
    private int max_right;
    private int right_value;

    // ahora LEFT es MM y RIGHT es SS
    private TextView output = null;

    /**
     * Splits a seconds count into minutes and remainder seconds; for example, 125 gives left 2 and
     * right 5.
     */
    public void setValue(int val) {
        int left = val / 60;
        int right = val % 60;
        this.right_value = right;
        this.left_value = left;
    }


    /**
     * Interfaz de callback
     */
    public interface DoubleTimeDialogClickListener {

        public void resultValue(String val, int seg);
    }

    /**
     * Callback preselector
     */
    public interface DialogSelectionListener {
        public int selected();
    }

    /**
     * These limits are fixed here and no method of this class changes them.
     */
    public DoubleTimeDialog() {

        max_left = 99;
        max_right = 59;
    }

    /**
     * The string is stored in the fragment arguments under the key "value"; the picker positions
     * come from setValue, not from this argument.
     */
    public static DoubleTimeDialog createDialog(String value) {
        DoubleTimeDialog dialog = new DoubleTimeDialog();
        Bundle args = new Bundle();
        args.putString("value", value);
        dialog.setArguments(args);

        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = getActivity().getLayoutInflater();
        builder.setTitle(getString(R.string.app_name));

        View alertLayout = inflater.inflate(R.layout.dialog_double_number, null);
        output = (TextView) alertLayout.findViewById(R.id.double_number_dialog_text);
        // Text is filled from the preset values once the pickers are set below.
        output.setText("");

        left = (NumberPicker) alertLayout.findViewById(R.id.picker_left);
        right = (NumberPicker) alertLayout.findViewById(R.id.picker_right);
        left.setMaxValue(max_left);
        left.setMinValue(0);

        right.setMaxValue(max_right);
        right.setMinValue(0);

        // The text is refreshed after both values are set so that the preset shows before any
        // picker is touched.
        left.setValue(left_value);
        right.setValue(right_value);
        updateText();

        // Enlarges the text of the picker's first child when it exists; the null checks skip this
        // if the picker has no children.
        EditText lt = (EditText) left.getChildAt(0);
        if (lt != null) {
            lt.setTextSize(20);
        }
        EditText rt = (EditText) right.getChildAt(0);
        if (rt != null) {
            rt.setTextSize(20);
        }

        // Each listener reads the other picker as well, so both fields match the screen before the
        // text is rebuilt.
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

        builder.setView(alertLayout)
                .setPositiveButton(R.string.aceptar, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int i) {
                        int seg;

                        // Minutes times 60 plus seconds; 2 and 5 give 125, and the largest
                        // possible value is 99 * 60 + 59 = 5999.
                        seg = (left_value * 60 + right_value);

                        // The text sent is exactly what updateText last wrote.
                        callback.resultValue(output.getText().toString(), seg);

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
     * Pads each part to two digits; 3 and 9 give "03:09".
     */
    private void updateText() {
        String secondary = String.format("%02d:%02d", left_value, right_value);
        output.setText(secondary);

    }


    /**
     * Callback setter
     */
    public void setCallback(DoubleTimeDialogClickListener callback) {
        this.callback = callback;
    }


}
