/*
 * Shows a 24-hour time picker dialog that starts at the time this object was created, and stores
 * the picked time as "HH:mm" text in the private time field. The calendar and the starting hour
 * and minute are read when the field initializers run, before the constructor body. As a result,
 * reopening the picker later still starts at that creation time.
 */
package com.gallalix.progres.agronic.utils;

import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.TimePicker;

import java.util.Calendar;

public class TimePickerUtil {

    private Context context;
    private String time;

    final Calendar calendar = Calendar.getInstance();
    int mHour = calendar.get(Calendar.HOUR_OF_DAY);
    int mMinute = calendar.get(Calendar.MINUTE);

    public TimePickerUtil(Context context) {
        this.context = context;
    }

    public void setPicker() {
        TimePickerDialog dialog = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
                // A pick of 9:05 is stored as "09:05" through DateUtils.setTimeHHMM.
                time = DateUtils.setTimeHHMM(hourOfDay, minute);
            }
        }, mHour, mMinute, true);
        dialog.show();

    }
}
