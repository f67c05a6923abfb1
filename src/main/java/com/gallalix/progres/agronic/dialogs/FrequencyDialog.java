/*
 * Edits a suspend value and a frequency value in two text fields. The fields are pre-filled from
 * the "suspend" and "freq" arguments. Either button reports both current texts to the listener,
 * with 1 for accept and 0 for cancel. It builds on the platform DialogFragment rather than the
 * AndroidX one.
 */
package com.gallalix.progres.agronic.dialogs;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.gallalix.progres.agronic.R;

public class FrequencyDialog extends DialogFragment {

    protected FrequencyDialogOnClickListener callback = null;
	private TextView t_suspend = null;
	private TextView t_freq = null;
	
	public interface DialogSelectionListener {
    	public int selected();
	}
    
    public Dialog onCreateDialog(Bundle savedInstance) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		LayoutInflater dialogInflater = getActivity().getLayoutInflater();
		@SuppressLint("InflateParams") View dialogBox = dialogInflater.inflate(R.layout.dialog_signin,null);
		
		t_suspend = (TextView) dialogBox.findViewById(R.id.dialog_manual_suspend);
		t_freq = (TextView) dialogBox.findViewById(R.id.dialog_manual_freq);
		// The arguments must have been set before the dialog is shown.
		String suspend = getArguments().getString("suspend");
		String freq = getArguments().getString("freq");
		
		// Both values are needed to pre-fill; if only one is given, both fields keep their layout
		// defaults.
		if (suspend != null && freq != null ){
			t_suspend.setText(suspend);
			t_freq.setText(freq);
		}
		 
		builder.setView(dialogBox)
		       .setPositiveButton(R.string.aceptar, new DialogInterface.OnClickListener() {
		           public void onClick(DialogInterface dialog, int id) {
                     callback.onDialogClicked(1,t_suspend.getText().toString(),t_freq.getText().toString());
		           }
		       })
		       .setNegativeButton(getActivity().getString(R.string.cancelar), new DialogInterface.OnClickListener() {
		           public void onClick(DialogInterface dialog, int id) {
	                     // Cancel still reports the current texts, flagged with 0, before closing.
	                     callback.onDialogClicked(0,t_suspend.getText().toString(),t_freq.getText().toString());
	                     getDialog().cancel();
		           }
		       });      
		return builder.create();
	}
    
    /**
     * Must be set before either button is pressed, since both buttons call it.
     */
    public void setFrequencyDialogOnClickListener(FrequencyDialogOnClickListener cb) {
		callback = cb;
	}

	public interface FrequencyDialogOnClickListener {
		public void onDialogClicked(int clicked, String suspend, String freq);
	}

}
