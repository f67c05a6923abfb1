/*
 * Shows a two-picker dialog for a decimal number, with the whole part on the left picker and the
 * fractional digits on the right. The setters fix the picker limits and starting values, and
 * onCreateDialog then applies them, so the setters must be called first. Each picker change copies
 * both picker values into left_value and right_value and redraws the preview text with a comma
 * separator. Accept hands the listener both integers and a "left,right" string.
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

public class DecimalDialog extends DialogFragment {

    private NumberPicker left=null;
    private NumberPicker right=null;
    protected DecimalDialogClickListener callback = null;
    private TextView output=null;
    private String type;
    private String enter_type;
    private int min_left=0;
    private int min_right=0;
    private int max_left=100;
    private int max_right=100;
    private int left_value;
    private int right_value;
    /**
     * Digit count of the fractional part. updateText only uses it to choose unpadded output for
     * one digit.
     */
    private int number_decimals=0;

    /**
     * Only ONE_DECIMAL and TWO_DECIMAL change the right maximum, to 9 and 99 respectively, and the
     * minimum stays 0.
     */
    public void setDecimalType(FORMAT_TYPE type){
        if(type==FORMAT_TYPE.ONE_DECIMAL){
            max_right=9;
        }
        if(type==FORMAT_TYPE.TWO_DECIMAL){
            max_right=99;
        }
    }

    /**
     * Sets the left maximum to 9 or 99, the largest whole part with one or two digits.
     */
    public void setEnterType(FORMAT_ENTER_TYPE type){
        if(type==FORMAT_ENTER_TYPE.ONE_ENTER){
            max_left=9;
        }
        if(type==FORMAT_ENTER_TYPE.TWO_ENTER){
            max_left=99;
        }
    }

    /**
     * Digit counts from 1 to 4 set each maximum to the largest number with that many digits, from
     * 9 up to 9999. Any other count sets it to 0, which leaves that picker fixed at 0. value is a
     * scaled integer that is split into left and right parts.
     */
    public void setEnterAndDecimal(int enter, int decimals,int value){
        number_decimals=decimals;
        if(decimals==1){
            max_right=9;
        }else if(decimals==2){
            max_right=99;
        }else if(decimals==3){
            max_right=999;
        }else if(decimals==4){
            max_right=9999;
        }else{
            max_right=0;
        }
        if(enter==1){
            max_left=9;
        }else if(enter==2){
            max_left=99;
        }else if(enter==3){
            max_left=999;
        }else if(enter==4){
            max_left=9999;
        }else{
            max_left=0;
        }
        // The divisor is 10000 for four decimals, 1000 for three, 10 for one, and 100 for anything else.
        int division;
        if(decimals==4){
            division=10000;
        }else if(decimals==3){
            division=1000;
        }else if(decimals==1){
            division=10;
        }else{
            division=100;
        }

        float decimal=(float)value/division;

        // When the float's text has a dot, the parts come from the value and the divisor. For example, value 1234 with two decimals gives
        // "12.34", so left is 12 and right is 34. Value 1200 gives "12.0", so left is 12 and right
        // is 0.
        String number=String.valueOf(decimal);
        if(number.contains(".")){
            String value_separator[]=number.split("\\.");
            // Integer division and remainder split the scaled value; for example, value 12345 with
            // three decimals uses divisor 1000, giving left 12 and right 345.
            int left_value=value/division;
            int right_value=value%division;
            this.left_value=left_value;
            this.right_value=right_value;
        }
    }

    /**
     * Replaces both maxima directly and resets both minima to 0, without touching number_decimals.
     */
    public void setMaxMin(int max_left,int max_right){
        min_left=0;
        min_right=0;
        this.max_left=max_left;
        this.max_right=max_right;
    }
    /**
     * Applies the same limits as the scaled-value overload, but the two parts are given directly
     * instead of being split from one number.
     */
    public void setEnterAndDecimal(int enter,int decimals,int left, int right){
        number_decimals=decimals;
        if(decimals==1){
            max_right=9;
        }else if(decimals==2){
            max_right=99;
        }else if(decimals==3){
            max_right=999;
        }else if(decimals==4){
            max_right=9999;
        }else{
            max_right=0;
        }
        if(enter==1){
            max_left=9;
        }else if(enter==2){
            max_left=99;
        }else if(enter==3){
            max_left=999;
        }else if(enter==4){
            max_left=9999;
        }else{
            max_left=0;
        }
        this.left_value=left;
        this.right_value=right;
    }

    public enum FORMAT_TYPE{
        ONE_DECIMAL,
        TWO_DECIMAL,
    }

    public enum FORMAT_ENTER_TYPE{
        ONE_ENTER,
        TWO_ENTER,
    }

    public interface DialogSelectionListener{
        int selected();
    }

    /**
     * Stores the type string under the argument key "value".
     */
    public static DecimalDialog createDialog(String type){
        DecimalDialog decimalDialog=new DecimalDialog();
        Bundle bundle=new Bundle();
        bundle.putString("value",type);
        decimalDialog.setArguments(bundle);

        return decimalDialog;
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_double_number, null);
        output=(TextView)view.findViewById(R.id.double_number_dialog_text);
        builder.setTitle(getString(R.string.app_name));
        output.setText("");
        left=(NumberPicker)view.findViewById(R.id.picker_left);
        right=(NumberPicker)view.findViewById(R.id.picker_right);
        left.setTextSize(60f);
        right.setTextSize(60f);
        left.setMaxValue(max_left);
        left.setMinValue(min_left);
        right.setMaxValue(max_right);
        right.setMinValue(min_right);

        left.setValue(left_value);
        right.setValue(right_value);

        left.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                left_value=newVal;
                // Reads the other picker as well, so both fields match what is on screen whichever
                // picker moved.
                right_value=right.getValue();
                updateText();
            }
        });
        right.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                right_value=newVal;
                left_value=left.getValue();
                updateText();
            }
        });
        builder.setView(view)
                .setPositiveButton(R.string.aceptar, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // The result string is unpadded; for example, left 3 and right 5 give
                        // "3,5" even when the preview shows "3,05".
                        String resultText= String.format("%d,%d",left_value,right_value);
                        callback.resultValue(resultText,left_value,right_value);
                    }
                })
                .setNegativeButton(getActivity().getString(R.string.cancelar), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });

        return builder.create();
    }

    private void updateText(){
        String result= "";
        // Right parts below 10 are padded to two digits, so 3 and 5 show as "3,05", while 3 and 45
        // show as "3,45".
        if(right_value<10){
            result=String.format("%d,%02d",left_value,right_value);
        }else{
            result=String.valueOf(left_value)+","+String.valueOf(right_value);
        }
        // With one decimal the padding is dropped, so 3 and 5 show as "3,5".
        if(number_decimals==1){
            result=String.format("%d,%d",left_value,right_value);
        }
        output.setText(result);
    }

    public void setCallback(DecimalDialogClickListener listener) {
        this.callback = listener;
    }

    public interface DecimalDialogClickListener {
        void resultValue(String value,int left,int right);
    }
}
