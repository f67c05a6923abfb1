/*
 * Asks for one line of text in an edit field, which can be pre-filled from content. The title
 * comes from the constructor, or else defaults to the app name. The dialog can be closed only with
 * its buttons: OK hands the entered text to the callback, and cancel just closes.
 */
package com.gallalix.progres.agronic.dialogs;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;

import com.gallalix.progres.agronic.R;

public class Input2TextDialog extends DialogFragment {
    private Context context;
    private String title = null;
    private String content = null;
    public InputCallback2 callback = null;

    /**
     * Used when the system recreates the fragment; the context is then taken from the activity in
     * onCreateDialog.
     */
    public Input2TextDialog(){
    }

    public Input2TextDialog(Context context){
    	this.context = context;
    }
    
    public Input2TextDialog(Context context, String title){
    	this.context = context;
    	this.title = title;
    }
    
    public Input2TextDialog(Context context, String title, String content){
    	this.context = context;
    	this.title = title;
    	this.content = content;
    }
    
    public Dialog onCreateDialog(Bundle savedInstance) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		if(context == null)
			context = getActivity();
		
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(50,50);
		RelativeLayout layout = new RelativeLayout(context);

		NumberPicker np = new NumberPicker(context);

		RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		params2.addRule(RelativeLayout.CENTER_HORIZONTAL);
		layout.setLayoutParams(params);
		layout.addView(np, params2);
		// The app name is the default title, and it is replaced when a title was given.
		builder.setTitle(getString(R.string.app_name));
		
		if(title != null)
			builder.setTitle(title);
		
		// Create edit text for target value
		LayoutInflater inflater = (LayoutInflater) context
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		@SuppressLint("InflateParams") View dialogBox2 = inflater.inflate(R.layout.dialog_edit_text, null);
		
		final EditText edit = (EditText) dialogBox2.findViewById(R.id.field);
		if(content != null)
			edit.setText(content);
		builder.setView(dialogBox2);
		
		
		// Turning off cancelable means the back key and outside touches do not close it, so only
		// the two buttons end it.
		builder.setCancelable(false)
			   .setPositiveButton(R.string.aceptar, new DialogInterface.OnClickListener() {
				   public void onClick(DialogInterface dialog, int id) {
					   String text = edit.getText().toString();
					   // The callback must be set, through setInputCallback2 or the public field,
					   // before OK is pressed.
					   callback.textEntered(text);
					   dismiss();
				   }
			   })
			   .setNegativeButton(context.getString(R.string.cancelar), new DialogInterface.OnClickListener() {
				   public void onClick(DialogInterface dialog, int id) {
					   // Cancel closes without calling the callback.
					   dialog.cancel();
                   }
               });      
		return builder.create();
	}
    
    /**
     * Takes effect only if called before onCreateDialog builds the field.
     */
    public void setContent(String content){
    	this.content = content;
    }
    
    public void setInputCallback2(InputCallback2 ev){
		callback = ev;
	}
    
    public interface InputCallback2 {
		public void textEntered(String s);
	}
	
}
