/*
 * Shows two number pickers for a pair of values such as hours and minutes, and returns them as a
 * zero-padded "NN:NN" string. setCurrent and setMaxMin fix the starting values and limits.
 * isSecuencial99 switches to a mode where the left picker runs from 0 to 24 and shows its top
 * entry as 99. Picker changes update left_value and right_value and redraw the output text, and
 * accept returns that text to the callback, so callers must call setCallback before the user
 * accepts.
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
import com.gallalix.progres.agronic.model.ProgramEdition;

public class DoubleNumberDialog extends DialogFragment {


    private NumberPicker left=null;
    private NumberPicker right=null;
    protected DoubleNumberClickListener callback = null;
    private TextView output=null;
    private String type;
    private int min_left=0;
    private int min_right=0;
    private int max_left=100;
    private int max_right=100;

    public enum FORMAT_TYPE{
        MS_SELECTOR,
        HM_SELECTOR,
        SLASH_SEPARATOR_SELECTOR,
        DECIMAL_1,
        DECIMAL_2,
        DECIMAL_3,
        DECIMAL_4,
        N_SELECTOR,
        M3_HA_SELECTOR
    }

    public interface DialogSelectionListener{
        int selected();
    }

    public static DoubleNumberDialog createDialog(String type){
        DoubleNumberDialog doubleNumberDialog=new DoubleNumberDialog();
        Bundle bundle=new Bundle();
        bundle.putString("value",type);
        doubleNumberDialog.setArguments(bundle);

        return doubleNumberDialog;
    }
    private int left_value;
    private int right_value;
    /**
     * Must be called before the dialog is created, because onCreateDialog reads these values once.
     */
    public void setCurrent(int left, int right){
        this.right_value=right;
        this.left_value=left;
    }
    public void setMaxMin(int max_left,int max_right){
        min_left=0;
        min_right=0;
        this.max_right=max_right;
        this.max_left=max_left;
    }
    private boolean secuencial99;
    private ProgramEdition edition;
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_double_number, null);
        output=(TextView)view.findViewById(R.id.double_number_dialog_text);
        left=(NumberPicker)view.findViewById(R.id.picker_left);
        right=(NumberPicker)view.findViewById(R.id.picker_right);

        left.setMaxValue(max_left);
        left.setMinValue(0);
        right.setMaxValue(max_right);
        right.setMinValue(0);
        // In the 99 mode a stored left value of 24 is shown as 99, matching the picker's top
        // entry.
        output.setText(String.format("%02d:%02d",(secuencial99 && left_value==24) ? 99 : left_value,right_value));
        left.setTextSize(60f);
        right.setTextSize(60f);

        left.setValue(left_value);
        right.setValue(right_value);
        if(secuencial99){
            // Left picker shows hours 0..23 and "99" as its last entry
            String hour_right_values[]=new String[25];
            String hour_left_values[]=new String[60];
            // Fills entries 0 to 24, then replaces entry 24 with "99". The minute labels run from
            // 0 to 59.
            for(int x=0;x<=24;x++){
                hour_right_values[x]=String.valueOf(x);
            }
            hour_right_values[24]="99";
            for(int x=0;x<=59;x++){
                hour_left_values[x]=String.valueOf(x);
            }
            hour_right_values[24]="99";
            // These limits replace the ones from setMaxMin whenever the 99 mode is on.
            left.setMaxValue(24);
            left.setMinValue(0);
            right.setMaxValue(59);
            right.setMinValue(0);
            left.setDisplayedValues(hour_right_values);
            right.setDisplayedValues(hour_left_values);

        }
        left.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                left_value=newVal;
                if(secuencial99){
                    if(newVal==24){
                        left_value=24;
                    }
                }
                updateText();
            }
        });
        right.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                right_value=newVal;
                updateText();
            }
        });
        builder.setView(view)
                .setPositiveButton(R.string.aceptar, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // The result is read from the displayed text rather than from the fields,
                        // so it carries the 99 substitution made by updateText.
                        String time=output.getText().toString();
                        if(secuencial99){
                            // In the 99 mode a minute part above 50 is reset, so "99:55" becomes
                            // "99:00" while "99:50" is kept.
                            if(time.startsWith("99:")){
                                String value_separator[]=time.split(":");
                                int minute=Integer.valueOf(value_separator[1]);
                                if(minute>50){
                                    time="99:00";
                                }
                            }
                        }
                        callback.resultValue(time);
                    }
                })
                .setNegativeButton(getActivity().getString(R.string.cancelar), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });

        return builder.create();
    }
    public void isSecuencial99(boolean status){
        secuencial99=status;
    }
    private void updateText(){
        if(secuencial99){
            // Position 24 is stored back as 99, so the output reads "99:mm"; for example, left 24
            // and right 5 give "99:05".
            if(left_value==24){
                left_value=99;
            }
        }
        // Both parts are padded to two digits; for example, 7 and 3 give "07:03".
        String result= String.format("%02d:%02d",left_value,right_value);
        output.setText(result);
    }

    public void setCallback(DoubleNumberClickListener listener) {
        this.callback = listener;
    }

    public interface DoubleNumberClickListener {
        void resultValue(String value);
    }

}
