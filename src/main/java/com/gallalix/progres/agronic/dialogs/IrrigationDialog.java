/*
 * Lets the user edit an irrigation amount with two number pickers and reports the chosen text
 * through a listener. The amount is either a two-digit pair whose right part runs 0..59, or a
 * number split into whole and decimal parts. A caller creates the fragment, calls
 * setIrrigationType with a ProgramEdition to pick the format and picker ranges from its unit and
 * decimal count, sets the callback, then shows it. onCreateDialog splits the edition's current
 * value into the pickers and wires their listeners to updateText, which rebuilds the preview from
 * the two stored values. The accept button passes that preview to the callback.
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

public class IrrigationDialog extends DialogFragment {
    /**
     * Supplies the unit, the decimal count and the starting text. It is set by setIrrigationType
     * and needed by onCreateDialog.
     */
    private ProgramEdition edition;
    /**
     * Unit text from the edition, compared case-insensitively with HM, MS, L/HA, L, HM/HA, M3/HA
     * and M3. updateText lowercases it in place and appends it after the number in the HM, slash
     * and decimal formats.
     */
    private String type;

    /**
     * Passes 1000 as the starting maximum for both pickers. Those bounds survive only where the
     * matched branch sets no range of its own; for example, an unlisted unit keeps 1000 for both.
     */
    public void setIrrigationType(ProgramEdition edition){
        this.setIrrigationType(edition,1000,1000);
        this.edition = edition;
    }

    /**
     * Picks irrigation_type and the picker maxima from the unit and getIrrigationDecimals(). It
     * must run before the dialog is shown, since onCreateDialog applies max_left and max_right to
     * the pickers. The caller's maxima are stored first and then replaced by any branch that sets
     * its own. A null, empty or unlisted unit gives N_SELECTOR with the caller's maxima.
     */
    public void setIrrigationType(ProgramEdition edition,int max_left,int max_right){
        this.edition = edition;
        this.max_left = max_left;
        this.max_right = max_right;
        this.type = edition.irrigationUnit();
        if (this.type!=null && !this.type.equalsIgnoreCase("")){

            // HM and MS both get a left picker of 0..99 and a right picker of 0..59, which fit the
            // two-digit %02d fields that updateText prints.
            if(this.type.equalsIgnoreCase("HM")){
                this.irrigation_type = IrrigationDialog.FORMAT_TYPE.HM_SELECTOR;
                this.max_right = 59;
                this.max_left = 99;
            } else if(this.type.equalsIgnoreCase("MS")){
                this.irrigation_type = IrrigationDialog.FORMAT_TYPE.MS_SELECTOR;
                this.max_right = 59;
                this.max_left = 99;
            } else if(this.type.equalsIgnoreCase("L/HA")){
                // Only 0 to 3 decimals pick a format here. With any other decimal count,
                // irrigation_type keeps whatever value it already had.
                if (edition.getIrrigationDecimals() >=0){

                    // Each decimal count splits five digits between the pickers: 1 gives 9999 and
                    // 9, 2 gives 999 and 99, 3 gives 99 and 999. These match the zero-padded
                    // widths in updateText; for example, 2 decimals with left 12 and right 5 print
                    // as 012,05.
                    if (edition.getIrrigationDecimals() ==0){
                        this.irrigation_type = IrrigationDialog.FORMAT_TYPE.N_SELECTOR;
                    } else if (edition.getIrrigationDecimals() ==1){
                        this.irrigation_type = IrrigationDialog.FORMAT_TYPE.DECIMAL_1;
                        this.max_right = 9;
                        this.max_left = 9999;
                    }
                    // This is a plain if, not else-if, but the counts exclude each other, so at
                    // most one of these blocks applies.
                    if (edition.getIrrigationDecimals() ==2){
                        this.irrigation_type = IrrigationDialog.FORMAT_TYPE.DECIMAL_2;
                        this.max_right = 99;
                        this.max_left = 999;
                    }
                    if (edition.getIrrigationDecimals() ==3){
                        this.irrigation_type = IrrigationDialog.FORMAT_TYPE.DECIMAL_3;
                        this.max_right = 999;
                        this.max_left = 99;
                    }
                }
            }else if(this.type.equalsIgnoreCase("L")){
                // This right maximum is kept only by the 0-decimal N_SELECTOR case, because the
                // decimal branches below replace both maxima. As with L/HA, a count outside 0..3
                // leaves irrigation_type unchanged.
                this.max_right = 9999;
                if (edition.getIrrigationDecimals() ==0){
                    this.irrigation_type = IrrigationDialog.FORMAT_TYPE.N_SELECTOR;
                }else if (edition.getIrrigationDecimals() ==1){
                    this.irrigation_type = IrrigationDialog.FORMAT_TYPE.DECIMAL_1;
                    this.max_right = 9;
                    this.max_left = 9999;
                }
                if (edition.getIrrigationDecimals() ==2){
                    this.irrigation_type = IrrigationDialog.FORMAT_TYPE.DECIMAL_2;
                    this.max_right = 99;
                    this.max_left = 999;
                }
                if (edition.getIrrigationDecimals() ==3){
                    this.irrigation_type = IrrigationDialog.FORMAT_TYPE.DECIMAL_3;
                    this.max_right = 999;
                    this.max_left = 99;
                }
            }else if (this.type.equalsIgnoreCase("HM/HA")){
                // Uses the same decimal mapping as L, with a right maximum of 9999 for whole
                // numbers.
                this.max_right = 9999;
                if (edition.getIrrigationDecimals() ==0){
                    this.irrigation_type = IrrigationDialog.FORMAT_TYPE.N_SELECTOR;
                }else if (edition.getIrrigationDecimals() ==1){
                    this.irrigation_type = IrrigationDialog.FORMAT_TYPE.DECIMAL_1;
                    this.max_right = 9;
                    this.max_left = 9999;
                }
                if (edition.getIrrigationDecimals() ==2){
                    this.irrigation_type = IrrigationDialog.FORMAT_TYPE.DECIMAL_2;
                    this.max_right = 99;
                    this.max_left = 999;
                }
                if (edition.getIrrigationDecimals() ==3){
                    this.irrigation_type = IrrigationDialog.FORMAT_TYPE.DECIMAL_3;
                    this.max_right = 999;
                    this.max_left = 99;
                }
            }else if (this.type.equalsIgnoreCase("M3/HA")){
                // Uses the same mapping again. The 0-decimal case also triggers the raw-value
                // reparse in onCreateDialog.
                this.max_right = 9999;
                if (edition.getIrrigationDecimals() ==0){
                    this.irrigation_type = IrrigationDialog.FORMAT_TYPE.N_SELECTOR;
                }else if (edition.getIrrigationDecimals() ==1){
                    this.irrigation_type = IrrigationDialog.FORMAT_TYPE.DECIMAL_1;
                    this.max_right = 9;
                    this.max_left = 9999;
                }
                if (edition.getIrrigationDecimals() ==2){
                    this.irrigation_type = IrrigationDialog.FORMAT_TYPE.DECIMAL_2;
                    this.max_right = 99;
                    this.max_left = 999;
                }
                if (edition.getIrrigationDecimals() ==3){
                    this.irrigation_type = IrrigationDialog.FORMAT_TYPE.DECIMAL_3;
                    this.max_right = 999;
                    this.max_left = 99;
                }
            }else if (this.type.equalsIgnoreCase("M3")){
                // With no decimals, M3 allows a whole number up to 99999 on the right picker.
                this.max_right = 99999;
                if (edition.getIrrigationDecimals() ==0){
                    this.irrigation_type = IrrigationDialog.FORMAT_TYPE.N_SELECTOR;
                }else if (edition.getIrrigationDecimals() ==1){
                    this.irrigation_type = IrrigationDialog.FORMAT_TYPE.DECIMAL_1;
                    this.max_right = 9;
                    this.max_left = 9999;
                }
                if (edition.getIrrigationDecimals() ==2){
                    this.irrigation_type = IrrigationDialog.FORMAT_TYPE.DECIMAL_2;
                    this.max_right = 99;
                    this.max_left = 999;
                }
                if (edition.getIrrigationDecimals() ==3){
                    this.irrigation_type = IrrigationDialog.FORMAT_TYPE.DECIMAL_3;
                    this.max_right = 999;
                    this.max_left = 99;
                }
            }else{
                // An unlisted unit shows a single whole number, and the maxima stay as passed in.
                this.irrigation_type = IrrigationDialog.FORMAT_TYPE.N_SELECTOR;
            }
        }else{
            this.irrigation_type = IrrigationDialog.FORMAT_TYPE.N_SELECTOR;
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
     * Receives the preview text when the accept button is pressed; it is set through setCallback.
     */
    protected IrrigationDialog.IrrigationClickListener callback = null;
    /**
     * Preview of the value. It starts with the edition's text, is rewritten by updateText, and its
     * text is what the accept button reports.
     */
    private TextView output = null;


    /**
     * Null until setIrrigationType runs. While it is null, updateText matches no branch and leaves
     * the preview unchanged.
     */
    private IrrigationDialog.FORMAT_TYPE irrigation_type =  null;

    public interface DialogSelectionListener{
        int selected();
    }

    /**
     * Gets the formatted value text, for example "05:07 hm", when the user accepts.
     */
    public interface IrrigationClickListener{
        public void resultValue(String value);
    }

    /**
     * Both pickers start at 0; setIrrigationType replaces the maxima below.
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
     * Stores value in the arguments under "value". The format and starting text still come from
     * setIrrigationType, which has to be called on the returned fragment before it is shown.
     */
    public static IrrigationDialog createDialog(String value) {
        IrrigationDialog df = new IrrigationDialog();

        Bundle args = new Bundle();
        args.putString("value", value);
        df.setArguments(args);
        return df;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Recreated by the system (a rotation or a restore) without setIrrigationType: there is no
        // edition to show, so the dialog closes.
        if (edition == null) {
            dismiss();
            return super.onCreateDialog(savedInstanceState);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = getActivity().getLayoutInflater();

        View layout = inflater.inflate(R.layout.dialog_double_number, null);

        output = (TextView) layout.findViewById(R.id.double_number_dialog_text);

        // The text as stored in the edition, for example "12:30 hm". It stays shown until a picker
        // moves or the N_SELECTOR block below rewrites it.
        String text = edition.getIrrigationValue();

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

        left.setTextSize(60f);
        right.setTextSize(60f);

            String[] irr;
            // Strips quotes and the unit words m3, ha, hm and l, and turns :, / and , into spaces.
            // For example, "12:30 hm" becomes "12 30 ", and split drops the trailing empty string,
            // leaving 12 and 30. "12,50 m3/ha" likewise gives 12 and 50.
            text = text.toLowerCase()
                    .replaceAll("\'","")
                    .replaceAll("\"","")
                    .replaceAll("m3","")
                    .replaceAll("ha","")
                    .replaceAll("hm","")
                    .replaceAll("l","")
                    .replaceAll(":"," ")
                    .replaceAll("/"," ")
                    .replaceAll(","," ");
            irr = text.split(" ");

            // Only a value with exactly two parts presets both pickers. A single number such as
            // "250 m3" splits to one part and is handled by the N_SELECTOR block.
            if (irr.length==2){
                left.setValue(Integer.valueOf(irr[0]));
                right.setValue(Integer.valueOf(irr[1]));
            }
            if (this.irrigation_type == FORMAT_TYPE.N_SELECTOR){
                // With no decimals, the left picker is hidden and the whole cleaned text, for
                // example 250, goes to the right picker.
                if (edition.getIrrigationDecimals() ==0){
                    left.setVisibility(View.GONE);
                    if (!text.trim().isEmpty())right.setValue( Integer.valueOf(text.trim()));
                    // Copied into right_value because updateText prints the fields, not the
                    // pickers; the preview then shows just "250".
                    right_value = right.getValue();
                    updateText();
                }
                // equalsIgnoreCase still matches after the updateText call above has lowercased
                // type. The right picker is then set again from the raw edition value with only
                // "m3/ha" removed.
                if ("M3/HA".equalsIgnoreCase(type)){
                    text = edition.getIrrigationValue().toLowerCase()
                            .replaceAll("m3/ha","");
                    right.setValue( Integer.valueOf(text.trim()));
                    right_value = right.getValue();
                    updateText();
                }
            }


        // Each listener stores the new value and reads the other picker. The presets above never
        // reach the fields, so without that read, moving one picker would print the other half as
        // 0.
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
                        // Sends the preview as shown, so an untouched dialog returns the edition's
                        // own text or the N_SELECTOR rewrite.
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
     * Formats left_value and right_value according to irrigation_type and writes the result to
     * output. type is lowercased in place first, so later comparisons on it need to ignore case.
     * For example, HM_SELECTOR with 5 and 7 gives "05:07 hm", DECIMAL_1 with 12 and 3 gives
     * "0012,3 l", MS_SELECTOR gives "05' 07''" with no unit, and N_SELECTOR prints only
     * right_value.
     */
    private void updateText(){
        if (this.type!=null){
            this.type = this.type.toLowerCase();
        }
        if (irrigation_type == FORMAT_TYPE.MS_SELECTOR){
            String text = String.format("%02d' %02d''",left_value,right_value);
            output.setText(text);
        }else if (irrigation_type == FORMAT_TYPE.HM_SELECTOR){
            String text = String.format("%02d:%02d %s",left_value,right_value,this.type);
            output.setText(text);
        }else if (irrigation_type == FORMAT_TYPE.SLASH_SEPARATOR_SELECTOR){
            String text = String.format("%03d,%03d %s",left_value,right_value,this.type);
            output.setText(text);
        }else if (irrigation_type == FORMAT_TYPE.DECIMAL_1){
            String text = String.format("%04d,%d %s",left_value,right_value,this.type);
            output.setText(text);
        }else if (irrigation_type == FORMAT_TYPE.DECIMAL_2){
            String text = String.format("%03d,%02d %s",left_value,right_value, this.type);
            output.setText(text);
        }else if (irrigation_type == FORMAT_TYPE.DECIMAL_3){
            String text = String.format("%02d,%03d %s",left_value,right_value,this.type);
            output.setText(text);
        }else if (irrigation_type == FORMAT_TYPE.N_SELECTOR){
            String text = String.format("%d",right_value);
            output.setText(text);
        }
    }

    /**
     * Set this before the user can accept, since the accept button calls it.
     */
    public void setCallback(IrrigationClickListener callback) {
        this.callback = callback;
    }
}
