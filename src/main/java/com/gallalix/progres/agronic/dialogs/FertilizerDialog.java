/*
 * Lets the user edit one fertilizer value of a program edition with one or two number pickers and
 * hands the resulting text to a listener. setFertilizerType must run before the dialog is shown:
 * it reads the edition's fertilizer unit and decimal count to choose a display format and the
 * pickers' upper bounds. onCreateDialog shows the current value, strips its units and separators
 * to seed the pickers, and every picker change rebuilds the text through updateText in the chosen
 * format. Pressing OK passes that text to the listener given to setCallback.
 */
package com.gallalix.progres.agronic.dialogs;

import android.annotation.SuppressLint;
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
import com.gallalix.progres.agronic.constants.Constants;
import com.gallalix.progres.agronic.model.ProgramEdition;

public class FertilizerDialog extends DialogFragment {

    protected FertilizerClickListener callback = null;
    private TextView output = null;
    private FORMAT_TYPE fert_type = null;
    private int min_left = 0;
    private int min_right = 0;
    private int max_left = 100;
    private int max_right = 100;
    /**
     * Both start at 0 and are each refreshed from the pickers on any change, so updateText always
     * formats the current pair.
     */
    private int left_value, right_value;
    /**
     * Index passed to fertilizerValue to read the value being edited.
     */
    private int fertilizer = 1;
    private ProgramEdition edition;

    public enum FORMAT_TYPE {
        MS_SELECTOR,
        HM_SELECTOR,
        SLASH_SEPARATOR_SELECTOR,
        DECIMAL_1, 
        DECIMAL_2, 
        DECIMAL_3, 
        DECIMAL_4,
        N_SELECTOR,
        SLASH_SEPARATOR_SELECTOR_FERTILIZER
    }
    
    public interface DialogSelectionListener {
    	public int selected();
	}
    
    public void setFertilizerType(ProgramEdition edition, int fertilizer) {
    	// Delegates with bounds of 9999; the HM, MS and decimal branches replace them, while the
    	// plain-number and slash formats keep 9999.
    	setFertilizerType(edition, fertilizer, 9999, 9999);
    	this.edition = edition;
    	this.fertilizer = fertilizer;
    }
    
	public void setFertilizerType(ProgramEdition edition, int fertilizer, int max_left, int max_right) {
		this.edition = edition;
		this.max_left = max_left;
		this.max_right = max_right;
		this.fertilizer = fertilizer;
		
		String fert_unit = edition.fertilizerUnit();

		// A missing or empty unit falls back to a single integer picker.
		if (fert_unit == null || fert_unit.equalsIgnoreCase("")) {
			fert_type = FORMAT_TYPE.N_SELECTOR;
		} else if (edition.getPlotType() == Constants.is4000() && edition.getProportional() == 1) {
			fert_type = FORMAT_TYPE.SLASH_SEPARATOR_SELECTOR_FERTILIZER;
		} else if (fert_unit.equalsIgnoreCase("HM")) {
			fert_type = FORMAT_TYPE.HM_SELECTOR;
			// Minutes or seconds run 0 to 59, and the whole part runs 0 to 99.
			this.max_right = 59;
			this.max_left = 99;
		} else if (fert_unit.equalsIgnoreCase("MS")) {
			fert_type = FORMAT_TYPE.MS_SELECTOR;
			this.max_right = 59;
			this.max_left = 99;
		} else if (fert_unit.equalsIgnoreCase("L/HA")) {
			// Decimals set the split between whole and fractional digits: 1 gives 0-9999 and 0-9,
			// 2 gives 0-999 and 0-99, 3 gives 0-99 and 0-999. Zero decimals give a single integer
			// picker.
			if (edition.getFertDecimals() > 0) {
				if (edition.getFertDecimals() == 0) {
					fert_type = FORMAT_TYPE.N_SELECTOR;
				} else if (edition.getFertDecimals() == 1) {
					fert_type = FORMAT_TYPE.DECIMAL_1;
					this.max_right = 9;
					this.max_left = 9999;
				}
				if (edition.getFertDecimals() == 2) {
					fert_type = FORMAT_TYPE.DECIMAL_2;
					this.max_right = 99;
					this.max_left = 999;
				}
				if (edition.getFertDecimals() == 3) {
					fert_type = FORMAT_TYPE.DECIMAL_3;
					this.max_right = 999;
					this.max_left = 99;
				}
			} else {
				fert_type = FORMAT_TYPE.N_SELECTOR;
			}
		}  else if (fert_unit.equalsIgnoreCase("L")) {
			if (edition.getFertDecimals() > 0) {
				if (edition.getFertDecimals() == 0) {
					fert_type = FORMAT_TYPE.N_SELECTOR;
				} else if (edition.getFertDecimals() == 1) {
					fert_type = FORMAT_TYPE.DECIMAL_1;
					this.max_right = 9;
					this.max_left = 9999;
				}
				if (edition.getFertDecimals() == 2) {
					fert_type = FORMAT_TYPE.DECIMAL_2;
					this.max_right = 99;
					this.max_left = 999;
				}
				if (edition.getFertDecimals() == 3) {
					fert_type = FORMAT_TYPE.DECIMAL_3;
					this.max_right = 999;
					this.max_left = 99;
				}
			} else {
				fert_type = FORMAT_TYPE.N_SELECTOR;
			}
		}else {
			fert_type = FORMAT_TYPE.N_SELECTOR;
		}
	}
    
    
    
    /**
     * The title is stored in the arguments under the key "value".
     */
    public static FertilizerDialog createDialog(String title) {
    	FertilizerDialog dialog = new FertilizerDialog();
    	Bundle bundle = new Bundle();
    	bundle.putString("value", title); 
		dialog.setArguments(bundle);
		return dialog;
    }
    
    public Dialog onCreateDialog(Bundle savedInstance) {
		// Recreated by the system (a rotation or a restore) without setFertilizerType: there is no
		// edition to show, so the dialog closes.
		if (edition == null) {
			dismiss();
			return super.onCreateDialog(savedInstance);
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		LayoutInflater dialogInflater = getActivity().getLayoutInflater();
		@SuppressLint("InflateParams") View dialogBox = dialogInflater.inflate(R.layout.dialog_double_number, null);
		
		output = (TextView) dialogBox.findViewById(R.id.double_number_dialog_text);
		final NumberPicker left = (NumberPicker) dialogBox.findViewById(R.id.picker_left);
		final NumberPicker right = (NumberPicker) dialogBox.findViewById(R.id.picker_right);

        // This text stays in the output unchanged until a picker moves.
        String old_value = edition.fertilizerValue(fertilizer);
        
        output.setText(old_value);
	    
	        
	    left.setMaxValue(max_left);
	    left.setMinValue(min_left);
		right.setMaxValue(max_right);
		right.setMinValue(min_right);
        
		right.setTextSize(60f);
        left.setTextSize(60f);
        
        // Strip units and separators so the value splits into its two figures
        old_value = old_value.trim().toLowerCase()
        		.replaceAll("'", "")
        		.replaceAll("\"", "")
        		.replaceAll("l", "")
        		.replaceAll(":", " ")
        		.replaceAll("/", " ")
        		.replaceAll(",", " ")
        		.replaceAll("c", " ")
        		.replaceAll("d", " ");

		String[] figs = old_value.split(" ");
		// Both pickers are seeded only when exactly two figures remain; any other count leaves
		// them unset here.
		if (figs.length == 2) {
			left.setValue(Integer.valueOf(figs[0]));
			right.setValue(Integer.valueOf(figs[1]));
		}

		// A plain number uses the right picker alone, with the first figure as its whole value.
		if (fert_type == FORMAT_TYPE.N_SELECTOR) {
			left.setVisibility(View.GONE);
			right.setValue(Integer.valueOf(figs[0]));
		}

		
		
		left.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
				left_value = newVal;
				right_value = right.getValue();
				updateText();
			}
		});
		
		right.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
				right_value = newVal;
				left_value = left.getValue();
				updateText();
			}
		});
		
		builder.setTitle(getString(R.string.app_name));
		
		builder.setView(dialogBox)
		       .setPositiveButton(R.string.aceptar, new DialogInterface.OnClickListener() {
		           public void onClick(DialogInterface dialog, int id) {
		        		// If no picker was moved, this returns the original value text as it was
		        		// shown.
		        		callback.resultValue(output.getText().toString());

		           }
		       })
		       .setNegativeButton(getActivity().getString(R.string.cancelar), new DialogInterface.OnClickListener() {
		           public void onClick(DialogInterface dialog, int id) {
		        	   
                   }
		       });      
		return builder.create();
	}

	/**
	 * Formats the pair with zero padding per type; for example, HM with 5 and 7 gives "05:07", and
	 * DECIMAL_2 with 12 and 5 gives "012,05".
	 */
	private void updateText() {
		if (fert_type == FORMAT_TYPE.MS_SELECTOR) {
        	String texto = String.format("%02d' %02d''", left_value, right_value);
        	output.setText(texto);
        } else if (fert_type == FORMAT_TYPE.HM_SELECTOR) {
        	String texto = String.format("%02d:%02d", left_value, right_value);
        	output.setText(texto);
        } else if (fert_type == FORMAT_TYPE.SLASH_SEPARATOR_SELECTOR) {
        	String texto = String.format("%03d,%03d", left_value, right_value);
        	output.setText(texto);
        } else if (fert_type == FORMAT_TYPE.SLASH_SEPARATOR_SELECTOR_FERTILIZER)  {
			String texto = String.format("%03d/%03d", left_value, right_value);
			output.setText(texto);
		} else if (fert_type == FORMAT_TYPE.DECIMAL_1) {
        	String texto = String.format("%04d,%d", left_value, right_value);
        	output.setText(texto);
        } else if (fert_type == FORMAT_TYPE.DECIMAL_2) {
        	String texto = String.format("%03d,%02d", left_value, right_value);
        	output.setText(texto);
        } else if (fert_type == FORMAT_TYPE.DECIMAL_3) {
        	String texto = String.format("%02d,%03d", left_value, right_value);
        	output.setText(texto);
        } else if (fert_type == FORMAT_TYPE.N_SELECTOR) {
        	// Only the right picker is visible in this mode, so the left value is ignored.
        	String texto = String.format("%d", right_value);
        	output.setText(texto);
        } 
	}
	
	
	/**
	 * Must be called before OK is pressed, because the OK handler calls this listener.
	 */
	public void setCallback(FertilizerClickListener listener) {
		callback = listener;
	}
	
	
	
	public interface FertilizerClickListener {
		public void resultValue(String value);
	}
}
