/*
 * Shows two number pickers whose ranges and start values come from setters called before the
 * dialog is built, since onCreateDialog reads those fields only once. Change listeners copy each
 * picker's new value back into the fields. On accept, the two values are formatted as text, as
 * "HH:MM" style or as a minutes-and-seconds mark style depending on the type. That text is passed
 * to the callback together with the number DateUtils.getSSfromMMSS derives from the same two
 * values.
 */
package com.gallalix.progres.agronic.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.shawnlin.numberpicker.NumberPicker;
import com.gallalix.progres.agronic.R;
import com.gallalix.progres.agronic.utils.DateUtils;

public class DoubleNumberPickerEditDialog  extends DialogFragment {

    /**
     * Used only by the positive button, which calls it without checking for null.
     */
    protected DoubleNumberClickListener callback = null; // Listener
    private int left_value;
    private int right_value;
    /**
     * The ranges default to 0, so until setMaxMinLeft or setMaxMinRight is called each picker
     * offers only the value 0.
     */
    int max_left = 0;
    int min_left = 0;
    int max_right = 0;
    int min_right = 0;
    private NumberPicker left, right;

    private Context context;

    private String type;

    public static interface DoubleNumberClickListener {
        public void resultValue(String val, int seg);
    }

    public DoubleNumberPickerEditDialog() {
    }

    public DoubleNumberPickerEditDialog(Context context) {
        this.context = context;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The arguments are in the order max, then min.
     */
    public void setMaxMinLeft(int max, int min) {
        max_left = max;
        min_left = min;
    }

    public void setMaxMinRight(int max, int min) {

        max_right = max;
        min_right = min;

    }

    /**
     * Only stored here; the pickers pick these up when onCreateDialog runs.
     */
    public void setCurrent(int left, int right) {
        this.right_value = right;
        this.left_value = left;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        View alertLayout = getActivity().getLayoutInflater().inflate(R.layout.dialog_double_picker, null);
        left = (NumberPicker) alertLayout.findViewById(R.id.picker_left);
        right = (NumberPicker) alertLayout.findViewById(R.id.picker_right);

        left.setMaxValue(max_left);
        left.setMinValue(min_left);

        right.setMaxValue(max_right);
        right.setMinValue(min_right);

        // The value is set after the range so that it lands inside the configured range.
        left.setValue(left_value);
        right.setValue(right_value);

        left.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int i, int i1) {
                // The third argument is the new value; keeping the field current lets the accept
                // handler read it without querying the picker.
                left_value = i1;

            }
        });

        right.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int i, int i1) {
                right_value = i1;
            }
        });

        builder.setView(alertLayout)
                .setPositiveButton(R.string.aceptar, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int i) {
                        // The default format; for example, left 5 and right 7 give "05' 07''".
                        String secondary = String.format("%02d' %02d''",left_value,right_value);
                        String result = secondary;
                        // The check ignores case, so "hh:mm" also selects it; 5 and 7 give
                        // "05:07".
                        if (type.equalsIgnoreCase("HH:MM")) {
                            result = String.format("%02d:%02d",left_value,right_value);
                        }

                        // Derived from the raw picker values whichever text format was chosen.
                        int seg = DateUtils.getSSfromMMSS(left_value,right_value);

                        callback.resultValue(result, seg);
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

    public void setCallback(DoubleNumberClickListener callback) {
        this.callback = callback;
    }
}
