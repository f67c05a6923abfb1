/*
 * Binds each Sensor to a row that shows its number, its name, and its value with the unit. The
 * value text is set in stages, and each later rule overrides the earlier one: digital sensors show
 * a whole-number value, and analogic sensors show the value, "Error" or nothing, depending on
 * their status.
 */
package com.gallalix.progres.agronic.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.gallalix.progres.agronic.R;
import com.gallalix.progres.agronic.enums.SensorType;
import com.gallalix.progres.agronic.model.Sensor;

import java.util.List;

public class SensorAdapter extends ArrayAdapter<Sensor> {

    private Context context;
    private List<Sensor> sensors;

    public SensorAdapter(Context c, int layout, List<Sensor> map){
        super(c, layout, map);
        this.context = c;
        this.sensors = map;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A row is inflated only when no recycled view is given. Every path below sets the value
        // text, so a reused row never keeps an old reading.
        if(convertView == null){
            LayoutInflater inflater = (LayoutInflater)
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.row_sensor, null);
        }
        final Sensor sensor = this.sensors.get(position);
        if(sensor != null){
            TextView number = (TextView) convertView.findViewById(R.id.t_row_sensor_number);
            if(number != null){
                number.setText(String.valueOf(sensor.getNumber()));
            }
            TextView name = (TextView) convertView.findViewById(R.id.t_row_sensor_name);
            if(name != null){
                name.setText(sensor.getName());
            }
            TextView value = (TextView) convertView.findViewById(R.id.t_row_sensor_value);
            if(value != null){
                // By default the text is the raw value followed by the unit. Digital sensors
                // replace it with the value passed through Integer.valueOf and formatted as a
                // whole number, so a value of 1 with unit V shows "1 V".
                value.setText(String.format("%s %s", sensor.getValue(), sensor.getMesure()));
                if(sensor.getType() == SensorType.DIGITAL)
                    value.setText(String.format("%d %s", Integer.valueOf(sensor.getValue()), sensor.getMesure()));

                // Analogic sensors: status >= 2 is an error, status 0 shows nothing
                if((Integer.valueOf(sensor.getStatus()) >= 2) && (sensor.getType() == SensorType.ANALOGIC))
                    value.setText("Error");
                else{
                    // Status 1 on an analogic sensor keeps the value text, while status 3 shows
                    // Error and status 0 shows an empty field. Digital sensors ignore the status
                    // entirely.
                    if(Integer.valueOf(sensor.getStatus()) == 0 && (sensor.getType() == SensorType.ANALOGIC))
                        value.setText("");
                }
            }
        }
        return convertView;
    }

}
