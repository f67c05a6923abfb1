/*
 * Shows one number picker in an AlertDialog and reports the chosen number through a callback when
 * the user accepts. Before showing, the caller sets the type, the range and the current value.
 * onSaveInstanceState stores these values and onCreateDialog reads them back when the fragment is
 * recreated. The type chooses the picker setup and how the accepted number is turned into text.
 * TEXT_AREA maps numbers to a fixed label list, VELO appends a percent sign, and the other handled
 * types use the plain number.
 */
package com.gallalix.progres.agronic.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;

import com.shawnlin.numberpicker.NumberPicker;
import com.gallalix.progres.agronic.R;

import java.util.Arrays;

public class SpinnerEditDialog extends DialogFragment {
    /**
     * Must be set through setCallback before the user accepts, because the accept handler calls it
     * with no null check.
     */
    protected SpinnerEditClickListener callback = null;
    private Spinner spinnerData;
    private NumberPicker numberPicker;
    private Context context;
    private String type;
    /**
     * Seeded by setCurrent or saved state, updated by each picker change, and the number that the
     * callback receives.
     */
    private int current_int_value;
    /**
     * Not saved in state, so it is rebuilt either in onCreateDialog (TEXT_AREA) or in the accept
     * handler (other types).
     */
    private String current_string_value;

    private int min_value;
    private int max_value;

    public SpinnerEditDialog() {
    }

    public SpinnerEditDialog(Context context) {
        this.context = context;
    }

    public void setCurrent(int current){
        this.current_int_value = current;
    }

    /**
     * The parameter order is min then max, and both become the picker's bounds in every handled
     * type.
     */
    public void setMaxMin(int min, int max){
        this.min_value = min;
        this.max_value = max;
    }

    /**
     * Must be set before the dialog is created, or be restored from state. A null type makes the
     * String switch below throw NullPointerException.
     */
    public void setType(String type){
        this.type = type;
    }

    /**
     * Saves the caller-set values, because a recreated fragment comes back through the no-argument
     * constructor and would otherwise lose them.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("type", type);
        outState.putInt("min_value", min_value);
        outState.putInt("max_value", max_value);
        outState.putInt("current_int_value", current_int_value);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A fresh dialog has no saved state and keeps the values from the setters.
        if (savedInstanceState != null) {
            type = savedInstanceState.getString("type");
            min_value = savedInstanceState.getInt("min_value");
            max_value = savedInstanceState.getInt("max_value");
            current_int_value = savedInstanceState.getInt("current_int_value");
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view_dialog = inflater.inflate(R.layout.spinner_edit_dialog, null);

        numberPicker = view_dialog.findViewById(R.id.picker_number);

        // A type outside these cases leaves the picker unconfigured.
        switch (type){
            case "TEXT_AREA":
                numberPicker.setMinValue(min_value);
                numberPicker.setMaxValue(max_value);
                final String[] displayedValues = {"Ninguno","Area 1","Area 2","Area 3","Area 4","Area 5","Area 6","Area 7","Area 8"};
                // Cuts the list, or pads it with nulls, to max_value+1 entries. For example,
                // max_value 3 keeps "Ninguno" through "Area 3".
                final String[] displayedValuesReal = Arrays.copyOf(displayedValues, max_value+1);
                // current_string_value starts at the label of the current value and then follows
                // the listener.
                numberPicker.setValue(current_int_value);
                current_string_value = displayedValuesReal[numberPicker.getValue()];
                numberPicker.setDisplayedValues(displayedValuesReal);
                numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                    @Override
                    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                        current_int_value = newVal;
                        // Labels are looked up by the raw picker value, so value 2 gives "Area 2".
                        current_string_value = displayedValuesReal[newVal];
                    }
                });
                break;

            // Sets up the picker the same way as the VELO/BASIC/HH_MM branch. The two differ only
            // in how accept formats the result.
            case "DAYS":
                numberPicker.setMinValue(min_value);
                numberPicker.setMaxValue(max_value);
                numberPicker.setValue(current_int_value);
                numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                    @Override
                    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                        current_int_value = newVal;
                    }
                });
                break;
            case "VELO":
            case "BASIC":
            case "HH_MM":
                numberPicker.setMinValue(min_value);
                numberPicker.setMaxValue(max_value);
                numberPicker.setValue(current_int_value);
                numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                    @Override
                    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                        current_int_value = newVal;
                    }
                });
                break;
        }

        builder.setView(view_dialog)
                // Add action buttons
                .setPositiveButton(R.string.aceptar, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {

                        // TEXT_AREA, VELO, BASIC, HH_MM and DAYS report a result. Any other type
                        // closes without calling back.
                        if(type.equals("TEXT_AREA")){
                            callback.resultValue(current_string_value, current_int_value);
                        } else if(type.equals("VELO")) {
                            // The "%%" escapes a literal percent sign, so 45 becomes "45 %".
                            current_string_value = String.format("%d %%", current_int_value);

                            callback.resultValue(current_string_value, current_int_value);
                        } else if(type.equals("BASIC") || type.equals("HH_MM")) {
                            // HH_MM is formatted as one plain number like BASIC, so 90 becomes
                            // "90", not hours and minutes.
                            current_string_value = String.format("%d", current_int_value);

                            callback.resultValue(current_string_value, current_int_value);
                        } else if(type.equals("DAYS")){
                            current_string_value = String.format("%d", current_int_value);
                            callback.resultValue(current_string_value, current_int_value);
                        }

                    }
                })
                .setNegativeButton(getActivity().getString(R.string.cancelar), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
        return builder.create();
    }


    public void setCallback(SpinnerEditClickListener listener) {
        this.callback = listener;
    }

    public interface SpinnerEditClickListener {
        /**
         * Receives the display text and the number it came from.
         */
        void resultValue(String value, int int_value);
    }


    public interface SpinnerSelectedListener {
        int selected();
    }

}
