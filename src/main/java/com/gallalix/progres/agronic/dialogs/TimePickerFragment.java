/*
 * DialogFragment that shows a 24-hour TimePickerDialog, starting at the initial hour and minute
 * (0:00 by default). The fragment itself listens for the chosen time and passes it to the
 * listener.
 */
package com.gallalix.progres.agronic.dialogs;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;

public class TimePickerFragment extends DialogFragment implements TimePickerDialog.OnTimeSetListener {
    /**
     * Must be set before the user confirms a time, because onTimeSet calls it without a null
     * check.
     */
    private TimePickerListener callback;

    private int initialHour = 0;
    private int initialMin = 0;

    /**
     * Only affects the dialog if it is called before onCreateDialog runs.
     */
    public void setInitialHourMin(int initialHour, int initialMin) {
        this.initialHour = initialHour;
        this.initialMin = initialMin;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Passes itself as the listener. The final true selects the 24-hour view.
        return new TimePickerDialog(getActivity(), this, initialHour, initialMin, true);
    }

    @Override
    public void onTimeSet(TimePicker timePicker, int hh, int mm) {
        callback.result(hh, mm);
    }

    public void setTimePickerListener(TimePickerListener listener) {
        this.callback = listener;
    }

    public interface TimePickerListener {
        void result(int hh, int mm);
    }


}
