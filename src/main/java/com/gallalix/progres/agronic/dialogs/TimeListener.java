/*
 * Click listener that opens a 24-hour TimePickerDialog at the stored hour and minute. When a time
 * is set, it stores that time and then forwards it to the callback, so the next click opens at the
 * last chosen time.
 */
package com.gallalix.progres.agronic.dialogs;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.TimePicker;

public class TimeListener implements View.OnClickListener {
    protected OnTimeDialogClickedListener callback = null;
    private int hours;
    private int minutes;
    private Context context;

    @Override
    public void onClick(View v) {
        // Builds a new dialog on each click so it starts from the current stored time.
        Dialog picker = createDialogPicker();
        picker.show();
    }

    public TimeListener(int hours, int minutes, Context context, OnTimeDialogClickedListener listener) {
        this.context = context;
        this.callback = listener;
        this.hours = hours;
        this.minutes = minutes;
    }

    public void setOnTimeDialogClickedListener(OnTimeDialogClickedListener listener) {
        this.callback = listener;
    }

    public Dialog createDialogPicker() {
        TimePickerDialog.OnTimeSetListener onTimeSetListener = new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int hour, int minute) {
                // Stores the time before the callback is called, so a click handled inside the
                // callback already sees the new time.
                setTime(hour, minute);
                // Throws NullPointerException if the listener passed in, or set later, is null.
                callback.onTimeSelected(hour, minute);
            }
        };

        // The final true selects the 24-hour view.
        return new TimePickerDialog(context, onTimeSetListener, hours, minutes, true);
    }

    public void setTime(int hours, int minutes) {
        this.hours = hours;
        this.minutes = minutes;
    }

    public interface OnTimeDialogClickedListener {
        void onTimeSelected(int hh, int mm);
    }

    public interface DialogSelectionListener {
        int selected();
    }
}
