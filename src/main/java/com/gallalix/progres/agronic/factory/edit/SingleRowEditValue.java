/*
 * Builds one editable row with a description and a value button, then uses the type string to
 * format the value and choose the dialog the button opens. Each branch opens a number picker,
 * spinner, text dialog or system time picker on tap. On confirm it writes the picker's label onto
 * the button and sends key and value1 to the listener. Several branches keep the last confirmed
 * value in a one-element array so the next dialog opens on it. createDayValuePicker and
 * createSwitchPicker return null here.
 */
package com.gallalix.progres.agronic.factory.edit;

import android.app.TimePickerDialog;
import android.content.Context;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.FragmentManager;

import com.gallalix.progres.agronic.R;
import com.gallalix.progres.agronic.dialogs.DoubleNumberPickerEditDialog;
import com.gallalix.progres.agronic.dialogs.SimpleETextDialog;
import com.gallalix.progres.agronic.dialogs.SpinnerEditDialog;
import com.gallalix.progres.agronic.utils.DateUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class SingleRowEditValue implements ViewInterfaceEdit {
    private LayoutInflater layoutInflater = null;

    @Override
    public View createSingleValueView(Context context,String key, String description, String value, String type, EditSelectionListener editSelectionListener, FragmentManager fragmentManager) {


        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent view, so the caller must add the returned row to a container.
        View v = layoutInflater.inflate(R.layout.row_single_data_edit, null);


        TextView t_pivot_desc = (TextView) v.findViewById(R.id.t_pivot_desc);
        Button bt_pivot_value = (Button) v.findViewById(R.id.t_pivot_value);


        t_pivot_desc.setText(description);
        // The raw value is the default label; a type not matched below keeps it and gets no click
        // handler.
        bt_pivot_value.setText(value);
        // Latest value of the row, used to open the editors after an edit.
        final String[] current = {value};

        // current is a one-element array because the lambdas below can only capture effectively
        // final locals; the array lets them replace the value after each edit.
        switch (type) {
            // Opens the two-column picker at 0,0 every time rather than at the shown value. The
            // left column gets limits 47 and 0 and the right 59 and 0, and current is not updated
            // in this branch.
            case "TIEMPO_RIEGO":
                // Integer.parseInt throws NumberFormatException unless value is a whole number, so
                // the numeric types need numeric input.
                bt_pivot_value.setText(DateUtils.minutesToHHMM(Integer.parseInt(value)));
                bt_pivot_value.setOnClickListener(view -> {
                    DoubleNumberPickerEditDialog timeDialog = new DoubleNumberPickerEditDialog(context);
                    timeDialog.setCurrent(0,0);
                    timeDialog.setMaxMinLeft(47,0);
                    timeDialog.setMaxMinRight(59,0);
                    timeDialog.setType("HH:MM");
                    timeDialog.show(fragmentManager,"");
                    timeDialog.setCallback(new DoubleNumberPickerEditDialog.DoubleNumberClickListener() {
                        @Override
                        public void resultValue(String result_value, int result_value1) {
                            // Each callback updates the button before notifying, so the row
                            // already shows the new label when the listener runs.
                            bt_pivot_value.setText(result_value);
                            Map<String,Object> result = new HashMap<>();
                            result.put("key", key);
                            result.put("value1", result_value1);
                            // value1 is the picker's integer result, while the button shows its
                            // formatted string.
                            editSelectionListener.data(result);
                        }
                    });

                });

                break;

            // Opens on the last confirmed value, which DateUtils.getMMfromSS and getSSfromSS split
            // into two columns, each limited to 59 and 0.
            case "MMSS":
                bt_pivot_value.setText(DateUtils.setTimeMMSS(Integer.parseInt(value)));
                bt_pivot_value.setOnClickListener(view -> {
                    DoubleNumberPickerEditDialog timeDialog = new DoubleNumberPickerEditDialog(context);
                    timeDialog.setCurrent(DateUtils.getMMfromSS(Integer.parseInt(current[0])), DateUtils.getSSfromSS(Integer.parseInt(current[0])));
                    timeDialog.setMaxMinLeft(59,0);
                    timeDialog.setMaxMinRight(59,0);
                    timeDialog.show(fragmentManager,"");
                    timeDialog.setCallback(new DoubleNumberPickerEditDialog.DoubleNumberClickListener() {
                        @Override
                        public void resultValue(String result_value, int result_value1) {
                            bt_pivot_value.setText(result_value);
                            // Storing the result keeps the next opening of the dialog in step with
                            // what the button shows.
                            current[0] = String.valueOf(result_value1);
                            Map<String,Object> result = new HashMap<>();
                            result.put("key", key);
                            result.put("value1", result_value1);
                            editSelectionListener.data(result);
                        }
                    });

                });

                break;

            // Same flow as TIEMPO_RIEGO, but the left column is limited to 24 and 0; it too opens
            // at 0,0.
            case "HHMM":
                bt_pivot_value.setText(DateUtils.minutesToHHMM(Integer.parseInt(value)));
                bt_pivot_value.setOnClickListener(view -> {
                    DoubleNumberPickerEditDialog timeDialog = new DoubleNumberPickerEditDialog(context);
                    timeDialog.setCurrent(0,0);
                    timeDialog.setMaxMinLeft(24,0);
                    timeDialog.setMaxMinRight(59,0);
                    timeDialog.setType("HH:MM");
                    timeDialog.show(fragmentManager,"");
                    timeDialog.setCallback(new DoubleNumberPickerEditDialog.DoubleNumberClickListener() {
                        @Override
                        public void resultValue(String result_value, int result_value1) {
                            bt_pivot_value.setText(result_value);
                            Map<String,Object> result = new HashMap<>();
                            result.put("key", key);
                            result.put("value1", result_value1);
                            editSelectionListener.data(result);
                        }
                    });

                });

                break;

            // Spinner limited to 0 and 99 that opens on current; the label is the value as it
            // stands.
            case "PASADAS":

                bt_pivot_value.setText(String.format("%s",value));
                bt_pivot_value.setOnClickListener(view -> {
                    SpinnerEditDialog spinnerEditDialog = new SpinnerEditDialog(context);
                    // parseInt on current[0] relies on the stored value staying numeric, which
                    // holds because only int results are written back in this branch.
                    spinnerEditDialog.setCurrent(Integer.parseInt(current[0]));
                    spinnerEditDialog.setMaxMin(0,99);
                    spinnerEditDialog.setType("BASIC");
                    spinnerEditDialog.show(fragmentManager,"");
                    // Spinner callbacks pass a display string and an int: the string goes to the
                    // button, and the int goes to current and to value1.
                    spinnerEditDialog.setCallback((result_value, result_value1) -> {
                        bt_pivot_value.setText(result_value);
                        current[0] = String.valueOf(result_value1);
                        Map<String,Object> result = new HashMap<>();
                        result.put("key",key);
                        result.put("value1", result_value1);
                        editSelectionListener.data(result);
                    });
                });
                break;

            case "VEL":
                // Adds a percent sign, so value 80 shows as 80 %; the spinner is limited to 1 and
                // 100.
                bt_pivot_value.setText(String.format("%s %%",value));
                bt_pivot_value.setOnClickListener(view -> {
                    SpinnerEditDialog spinnerEditDialog = new SpinnerEditDialog(context);
                    spinnerEditDialog.setCurrent(Integer.parseInt(current[0]));
                    spinnerEditDialog.setMaxMin(1,100);
                    spinnerEditDialog.setType("VELO");
                    spinnerEditDialog.show(fragmentManager,"");
                    spinnerEditDialog.setCallback((result_value, result_value1) -> {
                        bt_pivot_value.setText(result_value);
                        current[0] = String.valueOf(result_value1);
                        Map<String,Object> result = new HashMap<>();
                        result.put("key",key);
                        result.put("value1", result_value1);
                        editSelectionListener.data(result);
                    });
                });
                break;
                
            // Spinner limited to 0 and 100 with the DAYS type, opening on current.
            case "DAYS":
                bt_pivot_value.setText(value);
                bt_pivot_value.setOnClickListener(view -> {
                    SpinnerEditDialog spinnerEditDialog = new SpinnerEditDialog(context);
                    spinnerEditDialog.setCurrent(Integer.parseInt(current[0]));
                    spinnerEditDialog.setMaxMin(0,100);
                    spinnerEditDialog.setType("DAYS");
                    spinnerEditDialog.show(fragmentManager,"");
                    spinnerEditDialog.setCallback((result_value, result_value1) -> {
                        bt_pivot_value.setText(result_value);
                        current[0] = String.valueOf(result_value1);
                        Map<String,Object> result = new HashMap<>();
                        result.put("key",key);
                        result.put("value1", result_value1);
                        editSelectionListener.data(result);
                    });
                });
                break;

            case "SPINNER_TXT":

                    // value comes as "<area>_<max area>"
                    String[] strings_values = value.split("_");
                    String area_getted = strings_values[0];
                    current[0] = area_getted;
                    // For example, 3_8 gives current 3, maximum 8 and label Area 3, while 0_8
                    // shows Ninguno. Input without exactly one underscore keeps the raw label and
                    // gets no click handler, though current still takes the first part.
                    if (strings_values.length == 2) {
                        int max_area = Integer.parseInt(strings_values[1]);
                        if (Integer.parseInt(area_getted) == 0) {
                            bt_pivot_value.setText("Ninguno");
                        } else {
                            bt_pivot_value.setText(String.format("Area %s",area_getted));
                        }

                    bt_pivot_value.setOnClickListener(view -> {
                        SpinnerEditDialog spinnerEditDialog = new SpinnerEditDialog(context);
                        spinnerEditDialog.setCurrent(Integer.parseInt(current[0]));
                        // The spinner's upper limit is the maximum parsed from the value, so
                        // choices range between 0 and that number.
                        spinnerEditDialog.setMaxMin(0,max_area);
                        spinnerEditDialog.setType("TEXT_AREA");
                        spinnerEditDialog.show(fragmentManager,"");
                        spinnerEditDialog.setCallback((result_value, result_value1) -> {
                            bt_pivot_value.setText(result_value);
                            current[0] = String.valueOf(result_value1);
                            Map<String,Object> result = new HashMap<>();
                            result.put("key",key);
                            result.put("value1", result_value1);
                            editSelectionListener.data(result);
                        });

                    });

                }
                break;

            // Free text: value1 is the typed String rather than an int as in the other branches,
            // and current holds it for the next opening.
            case "EDIT_TXT":
                bt_pivot_value.setText(value);
                bt_pivot_value.setOnClickListener(view -> {
                    SimpleETextDialog simpleETextDialog = new SimpleETextDialog(context);
                    simpleETextDialog.setCurrent(current[0]);
                    simpleETextDialog.show(fragmentManager,"");
                    simpleETextDialog.setCallback(new SimpleETextDialog.SimpleETextDialogClickListener() {
                        @Override
                        public void resultValue(String result_value) {
                            bt_pivot_value.setText(result_value);
                            current[0] = result_value;
                            Map<String,Object> result = new HashMap<>();
                            result.put("key",key);
                            result.put("value1", result_value);
                            editSelectionListener.data(result);
                        }
                    });
                });
                break;

            case "HH:MM":
                bt_pivot_value.setInputType(InputType.TYPE_NULL);
                // Uses the platform TimePickerDialog in 24-hour mode, opened at the device's
                // current time rather than at the shown value.
                bt_pivot_value.setOnClickListener(view -> {
                    Calendar mcurrentTime = Calendar.getInstance();
                    int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                    int minute = mcurrentTime.get(Calendar.MINUTE);
                    TimePickerDialog mTimePicker = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
                        public void onTimeSet(TimePicker timePicker,int selectedHour, int selectedMinute) {
                            bt_pivot_value.setText( DateUtils.setTimeHHMM( selectedHour, selectedMinute) );

                            Map<String,Object> result = new HashMap<>();
                            result.put("key",key);
                            // Reports minutes since midnight, so 07:30 gives 7*60+30 = 450.
                            result.put("value1", selectedHour*60+selectedMinute);
                            editSelectionListener.data(result);
                        }

                    }, hour, minute, true);
                    mTimePicker.show();
                });
                break;


        }


        // Returns the row whether or not a handler was attached.
        return v;
    }

    /**
     * Only single-value rows are built here; the day and switch builders return null.
     */
    @Override
    public View createDayValuePicker(Context context, String key, HashMap<String, Integer> values, EditSelectionListener editSelectionListener) {
        return null;
    }

    @Override
    public View createSwitchPicker(Context context, String description, String value, Integer active, String type, EditSelectionListener editSelectionListener) {
        return null;
    }
}
