/*
 * Lets the user edit an irrigation amount with two number pickers, configured from a
 * ProgramEdit5500 whose numeric unit code and decimal count choose the format and picker ranges. A
 * caller creates the fragment with createDialog, whose "value" argument becomes the starting text,
 * then calls setIrrigationType and setCallback and shows it. onCreateDialog applies the ranges,
 * splits the starting text into the pickers and wires their listeners to updateText, which
 * rebuilds the preview from the two stored values. The accept button passes that preview to the
 * callback.
 */
package com.gallalix.progres.agronic.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.gallalix.progres.agronic.R;
import com.gallalix.progres.agronic.model.ProgramEdition;
import com.gallalix.progres.agronic.model.programs.ProgramEdit5500;

public class IrrigationDialog2 extends DialogFragment {
    /**
     * Read only by the M3/HA block of onCreateDialog, which checks it for null first.
     */
    private ProgramEdition edition;
    /**
     * Unit string set from the numeric code in setIrrigationType. updateText lowercases it and
     * appends it in the HM, slash and decimal formats.
     */
    private String type;
    /**
     * Decimal count copied from getDecimalesRiego(); onCreateDialog uses it to decide whether to
     * hide the left picker.
     */
    private int decimals;

    /**
     * Code mapping: 0 is HM, 1 is M3, 2 is M3/HA, 3 is MS and 4 is HM/HA. Any other code gives
     * "m3", which matches the M3 case below because the comparison ignores case. The resulting
     * unit string is kept in the type field.
     */
    public void setIrrigationType(ProgramEdit5500  edition,int max_left,int max_right){
        int tipo = edition.getUnidadesRiego();
        decimals = edition.getDecimalesRiego();
        type ="";
        if(tipo == 0){//HM
            type = "HM";
        }else if (tipo == 1){//M3
            type = "M3";
        }else if (tipo == 2){//M3HA
            type = "M3/HA";
        }else if (tipo == 3){
            type = "MS";
        }else if (tipo == 4){
            type = "HM/HA";
        } else{
            type = "m3";
        }
        // The caller's maxima are stored after the unit is mapped, and each branch below that sets
        // its own range replaces them.
        this.max_left = max_left;
        this.max_right = max_right;
        if (!type.equalsIgnoreCase("")){

            // HM/HA shares the time selector with HM here. Both get 0..99 and 0..59 and print like
            // "05:07 hm/ha".
            if(type.equalsIgnoreCase("HM") || type.equalsIgnoreCase("HM/HA")){
                this.irrigation_type = IrrigationDialog2.FORMAT_TYPE.HM_SELECTOR;
                this.max_right = 59;
                this.max_left = 99;
            } else if(type.equalsIgnoreCase("MS")){
                this.irrigation_type = IrrigationDialog2.FORMAT_TYPE.MS_SELECTOR;
                this.max_right = 59;
                this.max_left = 99;
            } else if(type.equalsIgnoreCase("L/HA")){
                // Only 0 to 3 decimals pick a format. Otherwise irrigation_type keeps its previous
                // value.
                if (edition.getDecimalesRiego() >=0){

                    if (edition.getDecimalesRiego() ==0){
                        this.irrigation_type = IrrigationDialog2.FORMAT_TYPE.N_SELECTOR;
                    } else if (edition.getDecimalesRiego() ==1){
                        this.irrigation_type = IrrigationDialog2.FORMAT_TYPE.DECIMAL_1;
                        this.max_right = 9;
                        this.max_left = 9999;
                    }
                    if (edition.getDecimalesRiego() ==2){
                        this.irrigation_type = IrrigationDialog2.FORMAT_TYPE.DECIMAL_2;
                        this.max_right = 99;
                        this.max_left = 999;
                    }
                    if (edition.getDecimalesRiego() ==3){
                        this.irrigation_type = IrrigationDialog2.FORMAT_TYPE.DECIMAL_3;
                        this.max_right = 999;
                        this.max_left = 99;
                    }

                }
            }else if(type.equalsIgnoreCase("L")){
                if (edition.getDecimalesRiego() >=0){

                    if (edition.getDecimalesRiego() ==0){
                        this.irrigation_type = IrrigationDialog2.FORMAT_TYPE.N_SELECTOR;
                    } else if (edition.getDecimalesRiego() ==1){
                        this.irrigation_type = IrrigationDialog2.FORMAT_TYPE.DECIMAL_1;
                        this.max_right = 9;
                        this.max_left = 9999;
                    }
                    if (edition.getDecimalesRiego() ==2){
                        this.irrigation_type = IrrigationDialog2.FORMAT_TYPE.DECIMAL_2;
                        this.max_right = 99;
                        this.max_left = 999;
                    }
                    if (edition.getDecimalesRiego() ==3){
                        this.irrigation_type = IrrigationDialog2.FORMAT_TYPE.DECIMAL_3;
                        this.max_right = 999;
                        this.max_left = 99;
                    }
                }
            }else if (type.equalsIgnoreCase("M3/HA")){
                // With no decimals, a whole number up to 20000 is allowed on the right picker; 1
                // to 3 decimals use the same five-digit split as above.
                this.max_right = 20000;
                if (edition.getDecimalesRiego() ==0){
                    this.irrigation_type = IrrigationDialog2.FORMAT_TYPE.N_SELECTOR;
                }else if (edition.getDecimalesRiego() ==1){
                    this.irrigation_type = IrrigationDialog2.FORMAT_TYPE.DECIMAL_1;
                    this.max_right = 9;
                    this.max_left = 9999;
                }
                if (edition.getDecimalesRiego() ==2){
                    this.irrigation_type = IrrigationDialog2.FORMAT_TYPE.DECIMAL_2;
                    this.max_right = 99;
                    this.max_left = 999;
                }
                if (edition.getDecimalesRiego() ==3){
                    this.irrigation_type = IrrigationDialog2.FORMAT_TYPE.DECIMAL_3;
                    this.max_right = 999;
                    this.max_left = 99;
                }
            }else if (type.equalsIgnoreCase("M3")){
                // Same ranges as M3/HA; the lowercase "m3" from an unknown code also lands here.
                this.max_right = 20000;
                if (edition.getDecimalesRiego() ==0){
                    this.irrigation_type = IrrigationDialog2.FORMAT_TYPE.N_SELECTOR;
                }else if (edition.getDecimalesRiego() ==1){
                    this.irrigation_type = IrrigationDialog2.FORMAT_TYPE.DECIMAL_1;
                    this.max_right = 9;
                    this.max_left = 9999;
                }
                if (edition.getDecimalesRiego() ==2){
                    this.irrigation_type = IrrigationDialog2.FORMAT_TYPE.DECIMAL_2;
                    this.max_right = 99;
                    this.max_left = 999;
                }
                if (edition.getDecimalesRiego() ==3){
                    this.irrigation_type = IrrigationDialog2.FORMAT_TYPE.DECIMAL_3;
                    this.max_right = 999;
                    this.max_left = 99;
                }
            }else{
                // Any other unit shows a single whole number with the caller's maxima.
                this.irrigation_type = IrrigationDialog2.FORMAT_TYPE.N_SELECTOR;
            }
        }else{
            this.irrigation_type = IrrigationDialog2.FORMAT_TYPE.N_SELECTOR;
        }
    }

    /**
     * The format chosen by setIrrigationType; updateText maps each handled value to a
     * String.format pattern.
     */
    public enum FORMAT_TYPE{
        MS_SELECTOR,
        HM_SELECTOR,
        SLASH_SEPARATOR_SELECTOR,
        DECIMAL_1,
        DECIMAL_2,
        DECIMAL_3,
        DECIMAL_4,
        N_SELECTOR,
        M3_HA_SELECTOR,
    }

    /**
     * Receives the preview text on accept; it is set through setCallback.
     */
    protected IrrigationDialog2.IrrigationClickListener callback = null;
    /**
     * Preview of the value. It starts as the "value" argument, and its text is what the accept
     * button reports.
     */
    private TextView output = null;


    /**
     * Null until setIrrigationType runs. While it is null, updateText writes nothing and the
     * N_SELECTOR block is skipped.
     */
    private IrrigationDialog2.FORMAT_TYPE irrigation_type =  null;

    public interface DialogSelectionListener{
        int selected();
    }

    /**
     * Gets the formatted value text, for example "01,005 m3", when the user accepts.
     */
    public interface IrrigationClickListener{
        public void resultValue(String value);
    }

    /**
     * Both pickers start at 0. Without setIrrigationType, the maxima stay at 100.
     */
    private int min_left = 0;
    private int min_right = 0;
    private int max_left = 100;
    private int max_right = 100;
    /**
     * Last values read from the pickers. They stay 0 until a picker is read.
     */
    private int left_value,right_value;
    private NumberPicker right,left;

    /**
     * Stores the starting text under "value", where onCreateDialog reads it back as the first
     * preview.
     */
    public static IrrigationDialog2 createDialog(String value) {
        IrrigationDialog2 df = new IrrigationDialog2();

        Bundle args = new Bundle();
        args.putString("value", value);
        df.setArguments(args);
        return df;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = getActivity().getLayoutInflater();

        View layout = inflater.inflate(R.layout.dialog_double_number, null);

        output = (TextView) layout.findViewById(R.id.double_number_dialog_text);

        // Starts with the value given to createDialog, or empty without one.
        String text = getArguments() != null ? getArguments().getString("value", "") : "";

        // Stays shown until a picker moves or the N_SELECTOR block rewrites it.
        output.setText(text);

        left = (NumberPicker) layout.findViewById(R.id.picker_left);
        right = (NumberPicker) layout.findViewById(R.id.picker_right);

        /*
         * Set the working range of both pickers; the chosen values are
         * formatted according to the irrigation type in updateText().
         * */
        left.setMaxValue(max_left);
        left.setMinValue(min_left);
        right.setMaxValue(max_right);
        right.setMinValue(min_right);

        String[] irr;
        // Strips units and quotes and turns separators into spaces. For example, "12:30" gives 12
        // and 30; empty text splits to [""], so the two-value preset below is skipped.
        text = text.toLowerCase()
                .replaceAll("\'","")
                .replaceAll("\"","")
                .replaceAll("m3","")
                .replaceAll("ha","")
                .replaceAll("l","")
                .replaceAll(":"," ")
                .replaceAll("/"," ")
                .replaceAll(","," ");
        irr = text.split(" ");

        // Only a two-part value presets both pickers; for example, "1,5 m3" gives 1 and 5. A
        // single number falls through to the N_SELECTOR block.
        if (irr.length==2){
            left.setValue(Integer.valueOf(irr[0]));
            right.setValue(Integer.valueOf(irr[1]));
        }
        if (this.irrigation_type == IrrigationDialog2.FORMAT_TYPE.N_SELECTOR){
            // The stored decimal count decides this. With 0, the left picker is hidden and the
            // whole cleaned number, for example 250 from "250 m3", goes to the right picker.
            if (decimals ==0){
                left.setVisibility(View.GONE);
                if (!text.trim().isEmpty())right.setValue( Integer.valueOf(text.trim()));
                // Copied into right_value because updateText prints the fields, not the pickers.
                right_value = right.getValue();
                updateText();
            }
            // equalsIgnoreCase matters because the updateText call above may already have
            // lowercased type. The right picker is then reset from the edition's raw value with
            // "m3/ha" removed.
            if (type.equalsIgnoreCase("M3/HA") && edition != null){
                text = edition.getIrrigationValue().toLowerCase()
                        .replaceAll("m3/ha","");
                right.setValue( Integer.valueOf(text.trim()));
                right_value = right.getValue();
                updateText();
            }
        }


        // Each listener stores the new value and reads the other picker, because the presets above
        // never reach the fields and the untouched half would otherwise print as 0.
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

        builder.setView(layout)
                .setPositiveButton(R.string.aceptar, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Sends the preview as shown, so an untouched dialog returns the starting
                        // text or the N_SELECTOR rewrite.
                        callback.resultValue(output.getText().toString());
                    }
                })
                .setNegativeButton(getActivity().getString(R.string.cancelar), new DialogInterface.OnClickListener() {
                    // Cancel only closes the dialog; the callback is not called.
                    public void onClick(DialogInterface dialog, int id) {

                    }
                });

        return builder.create();

    }

    /**
     * Formats left_value and right_value according to irrigation_type after lowercasing type in
     * place. For example, DECIMAL_3 with 1 and 5 gives "01,005 m3", HM_SELECTOR with 5 and 7 gives
     * "05:07 hm/ha", and N_SELECTOR prints only right_value.
     */
    private void updateText(){
        if (this.type!=null){
            this.type = this.type.toLowerCase();
        }
        if (irrigation_type == IrrigationDialog2.FORMAT_TYPE.MS_SELECTOR){
            String text = String.format("%02d' %02d''",left_value,right_value);
            output.setText(text);
        }else if (irrigation_type == IrrigationDialog2.FORMAT_TYPE.HM_SELECTOR){
            String text = String.format("%02d:%02d %s",left_value,right_value,this.type);
            output.setText(text);
        }else if (irrigation_type == IrrigationDialog2.FORMAT_TYPE.SLASH_SEPARATOR_SELECTOR){
            String text = String.format("%03d,%03d %s",left_value,right_value,this.type);
            output.setText(text);
        }else if (irrigation_type == IrrigationDialog2.FORMAT_TYPE.DECIMAL_1){
            String text = String.format("%04d,%d %s",left_value,right_value,this.type);
            output.setText(text);
        }else if (irrigation_type == IrrigationDialog2.FORMAT_TYPE.DECIMAL_2){
            String text = String.format("%03d,%02d %s",left_value,right_value, this.type);
            output.setText(text);
        }else if (irrigation_type == IrrigationDialog2.FORMAT_TYPE.DECIMAL_3){
            String text = String.format("%02d,%03d %s",left_value,right_value,this.type);
            output.setText(text);
        }else if (irrigation_type == IrrigationDialog2.FORMAT_TYPE.N_SELECTOR){
            String text = String.format("%d",right_value);
            output.setText(text);
        }
    }

    /**
     * Set this before the user can accept, since the accept button calls it.
     */
    public void setCallback(IrrigationDialog2.IrrigationClickListener callback) {
        this.callback = callback;
    }
}
