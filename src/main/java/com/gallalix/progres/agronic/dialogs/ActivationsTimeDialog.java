/*
 * Shows a dialog for editing a count of activations and a time span in minutes, both preset
 * through setters before the dialog is shown. Tapping either field opens a second picker dialog on
 * the FragmentManager given to setFManager, and its result updates both the shared field and the
 * displayed text. Accept passes the current activations and total minutes to the listener, and
 * cancel closes the dialog without calling it. setFManager and
 * setActivationsTimeDialogOnClickListener must be called first, because the field taps and the
 * accept button use them.
 */
package com.gallalix.progres.agronic.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.gallalix.progres.agronic.R;
import com.gallalix.progres.agronic.utils.DateUtils;

public class ActivationsTimeDialog extends DialogFragment {

    protected ActivationsTimeDialogOnClickListener callback = null;
    private EditText et_activations=null;
    private EditText et_activations_time=null;
    /**
     * Total time in minutes. The time field shows it as hours and minutes, and the time picker
     * writes it back.
     */
    private int time_minutes=0;
    private int activations=0;
    private FragmentManager fManager;

    public void setActivations(int activations){
        this.activations=activations;
    }

    public void setTime(int time_minutes){
        this.time_minutes=time_minutes;
    }

    public void setFManager(FragmentManager fManager){
        this.fManager=fManager;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_activations_time, null);

        et_activations=(EditText)view.findViewById(R.id.et_activations);
        et_activations.setText(String.valueOf(activations));

        et_activations_time =(EditText)view.findViewById(R.id.et_activations_time);
        // The text is split on a colon into hours and minutes, so minutesToHHMM must return that
        // two-part form.
        final String hours_minutes= DateUtils.minutesToHHMM(time_minutes);
        et_activations_time.setText(hours_minutes);
        String part[]=hours_minutes.split(":");
        // These starting values are fixed when the dialog is built, so the time picker always
        // opens at the initial time, even after a new time was chosen.
        final int hours=Integer.valueOf(part[0]);
        final int minutes=Integer.valueOf(part[1]);
        et_activations_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DoubleNumberDialog doubleNumberDialog=new DoubleNumberDialog();
                // Hours range from 0 to 99 and minutes from 0 to 59.
                doubleNumberDialog.setMaxMin(99,59);
                doubleNumberDialog.setCurrent(hours,minutes);
                doubleNumberDialog.show(fManager, getString(R.string.cada_mayus));
                doubleNumberDialog.setCallback(new DoubleNumberDialog.DoubleNumberClickListener() {
                    @Override
                    public void resultValue(String result) {
                        String part[]=result.split(":");
                        int hh=Integer.valueOf(part[0]);
                        int mm=Integer.valueOf(part[1]);
                        // Converts the picked "HH:MM" back to minutes; for example, "02:30" gives
                        // 2*60+30 = 150.
                        time_minutes=hh*60+mm;
                        et_activations_time.setText(String.format("%02d:%02d",hh,mm));
                    }
                });
            }
        });

        et_activations.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SimpleNumberDialog numberDialog=new SimpleNumberDialog(getContext(),activations,99,0);
                numberDialog.setOnSimpleNumberDialogClickedListener(new SimpleNumberDialog.OnSimpleNumberDialogClickedListener() {
                    @Override
                    public void onNumberDialog(int number) {
                        // The picked number becomes the value sent on accept and the value the
                        // next number dialog starts from.
                        activations=number;
                        et_activations.setText(String.format("%s",number));
                    }
                });
                numberDialog.show(fManager,"activations");
            }
        });
        builder.setView(view)
                .setPositiveButton(R.string.aceptar, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        callback.onDialogClicked(activations,time_minutes);
                    }
                })
                .setNegativeButton(getActivity().getString(R.string.cancelar), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        ActivationsTimeDialog.this.getDialog().cancel();
                    }
                });

        return builder.create();
    }

    public void setActivationsTimeDialogOnClickListener(ActivationsTimeDialogOnClickListener callback) {
        this.callback = callback;
    }

    public interface ActivationsTimeDialogOnClickListener {
        void onDialogClicked(int activations, int time_minutes);
    }

    public interface DialogSelectionListener{
        int selected();
    }

}
