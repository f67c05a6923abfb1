/*
 * Shows seven checkboxes, Monday to Sunday, preset from a ProgramEdition's day values, and hands
 * the checked states back on save. setDayState and setCallback must be called before the dialog is
 * created, because onCreateDialog reads the flags and the save button calls the callback. Cancel
 * closes the dialog without reporting anything.
 */
package com.gallalix.progres.agronic.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.fragment.app.DialogFragment;

import com.gallalix.progres.agronic.R;
import com.gallalix.progres.agronic.model.ProgramEdition;

import java.util.ArrayList;
import java.util.List;

public class DaysDialog extends DialogFragment {
    private boolean ln,ma,mi,ju,vi,sa,dm;
    /**
     * Only a day value of exactly 1 sets a flag. Any other value leaves the flag unchanged, so a
     * flag already set to true stays true on a second call.
     */
    public void setDayState(ProgramEdition programEdition){
        if(programEdition.getMonday()==1){
            ln=true;
        }
        if(programEdition.getTuesday()==1){
            ma=true;
        }
        if(programEdition.getWednesday()==1){
            mi=true;
        }
        if(programEdition.getThursday()==1){
            ju=true;
        }
        if(programEdition.getFriday()==1){
            vi=true;
        }
        if(programEdition.getSaturday()==1){
            sa=true;
        }
        if(programEdition.getSunday()==1){
            dm=true;
        }

    }
    private OnSaveDaysDialog callback;
    public void setCallback(OnSaveDaysDialog callback){
        this.callback=callback;
    }
    public interface OnSaveDaysDialog{
        void save(List<Boolean> dayState);
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_days, null);
        final CheckBox lunes=(CheckBox)view.findViewById(R.id.cb_lunes);
        final CheckBox martes=(CheckBox)view.findViewById(R.id.cb_martes);
        final CheckBox miercoles=(CheckBox)view.findViewById(R.id.cb_miercoles);
        final CheckBox jueves=(CheckBox)view.findViewById(R.id.cb_jueves);
        final CheckBox viernes=(CheckBox)view.findViewById(R.id.cb_viernes);
        final CheckBox sabado=(CheckBox)view.findViewById(R.id.cb_sabado);
        final CheckBox domingo=(CheckBox)view.findViewById(R.id.cb_domingo);
        Button saveButton=(Button)view.findViewById(R.id.days_save);
        Button cancelButton=(Button)view.findViewById(R.id.days_cancel);
        // Checkboxes start from the flags set by setDayState, so without that call every box
        // starts unchecked.
        lunes.setChecked(ln);
        martes.setChecked(ma);
        miercoles.setChecked(mi);
        jueves.setChecked(ju);
        viernes.setChecked(vi);
        sabado.setChecked(sa);
        domingo.setChecked(dm);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list always holds seven entries in Monday-to-Sunday order, so index 0 is
                // Monday and index 6 is Sunday.
                List<Boolean> dayState=new ArrayList<>();
                dayState.add(lunes.isChecked());
                dayState.add(martes.isChecked());
                dayState.add(miercoles.isChecked());
                dayState.add(jueves.isChecked());
                dayState.add(viernes.isChecked());
                dayState.add(sabado.isChecked());
                dayState.add(domingo.isChecked());
                // The callback receives the list before the dialog is dismissed.
                callback.save(dayState);
                getDialog().dismiss();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
            }
        });
        builder.setView(view);
        Dialog dialog=builder.create();
        // The size is applied to the window after create, so the dialog fills the full screen
        // width and height.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return dialog;
    }
}
