/*
 * Edits a pair of numbers with two pickers and returns them joined as "left:right". createDialog
 * stores the starting text in the fragment arguments. onCreateDialog strips unit markers and
 * separators from that text and, if exactly two numbers remain, uses them to seed the pickers.
 * Accept passes the joined string to the callback, and cancel does nothing.
 */
package com.gallalix.progres.agronic.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.shawnlin.numberpicker.NumberPicker;
import com.gallalix.progres.agronic.R;

public class TimeDialog extends DialogFragment {

    /**
     * Must be set through setCallback before the user accepts, because it is called without a null
     * check.
     */
    protected TimeClickListener callback = null;
    private int left_value;
    private int right_value;

    private TextView output = null;

    private NumberPicker left;
    private NumberPicker right;

    /**
     * Both pickers span 0 to 100. No setter changes these bounds.
     */
    private int min_left = 0;
    private int min_right = 0;
    private int max_left = 100;
    private int max_right = 100;

    /**
     * Keeping the text in the arguments bundle lets it survive fragment recreation, unlike a plain
     * field.
     */
    public static TimeDialog createDialog(String data) {
        TimeDialog dialog = new TimeDialog();
        Bundle args = new Bundle();
        args.putString("value", data);
        dialog.setArguments(args);
        return dialog;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View views_dialog = inflater.inflate(R.layout.dialog_double_number, null);

        output = views_dialog.findViewById(R.id.double_number_dialog_text);
        output.setText("");

        left = views_dialog.findViewById(R.id.picker_left);
        right = views_dialog.findViewById(R.id.picker_right);

        left.setMaxValue(max_left);
        left.setMinValue(min_left);
        right.setMaxValue(max_right);
        right.setMinValue(min_right);
        left.setTextSize(60f);
        right.setTextSize(60f);

        // Missing arguments give "", which splits into one element, so the pickers stay at their
        // minimums.
        String data = getArguments() != null ? getArguments().getString("value", "") : "";
        // "12:30" becomes ["12","30"] and "3,5 l" becomes "3 5 ", which splits to ["3","5"]
        // because trailing empty strings are dropped. Every "l" is removed, not only a trailing
        // unit. A non-numeric piece makes Integer.valueOf throw NumberFormatException.
        String[] doubleValue = data.toLowerCase().replaceAll("'", "").replaceAll("\"", "").replaceAll("m3", "").replaceAll("ha", "").replaceAll("l", "").replaceAll(":", " ").replaceAll("/", " ").replaceAll(",", " ").split(" ");
        // Any other count, such as one number or extra spaces that produce empty pieces, leaves
        // both pickers unset.
        if(doubleValue.length == 2){
            left.setValue(Integer.valueOf(doubleValue[0]));
            right.setValue(Integer.valueOf(doubleValue[1]));
        }



        builder.setTitle(getString(R.string.app_name));
        builder.setView(views_dialog)
                // Add action buttons
                .setPositiveButton(R.string.aceptar, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // No zero padding, so 7 and 5 give "7:5".
                        String value = String.valueOf(left.getValue()) + ":" + String.valueOf(right.getValue());
                        callback.resultValue(value);
                    }
                })
                .setNegativeButton(getActivity().getString(R.string.cancelar), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
        return builder.create();
    }


    public void setCallback(TimeClickListener listener) {
        this.callback = listener;
    }

    public interface TimeClickListener {
        void resultValue(String value);
    }

}
