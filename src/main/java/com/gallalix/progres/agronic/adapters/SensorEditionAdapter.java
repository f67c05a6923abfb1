/*
 * Lists sensors, each row with a button showing the sensor's name. Tapping the button opens
 * Input2TextDialog prefilled with the current name. An accepted name is stored on the Sensor and
 * posted on the default EventBus as a ChangeSensorNameEvent. A name of 9 or more characters is
 * rejected with a toast and leaves the sensor unchanged.
 */
package com.gallalix.progres.agronic.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.gallalix.bus.ChangeSensorNameEvent;
import com.gallalix.progres.agronic.R;
import com.gallalix.progres.agronic.dialogs.Input2TextDialog;
import com.gallalix.progres.agronic.model.Sensor;

import de.greenrobot.event.EventBus;

import java.util.List;

public class SensorEditionAdapter extends ArrayAdapter<Sensor> {

    private Context context;
    private List<Sensor> sensors;
    /**
     * Used only to show the rename dialog.
     */
    private FragmentManager fm;

    public SensorEditionAdapter(Context c, FragmentManager fm, int layout, List<Sensor> map){
        super(c, layout, map);
        this.context = c;
        this.sensors = map;
        this.fm= fm;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A row is inflated only when no recycled view is passed in; a reused row gets its texts
        // and click listener replaced below.
        if(convertView == null){
            LayoutInflater inflater = (LayoutInflater)
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.row_sensor_edition, null);
        }
        final Sensor sensor = this.sensors.get(position);
        if(sensor != null){
            TextView number = (TextView) convertView.findViewById(R.id.t_row_sensor_number);
            if(number != null){
                number.setText(String.valueOf(sensor.getNumber()));
            }
            Button sensor_name = (Button) convertView.findViewById(R.id.b_row_sensor_name);
            if(sensor_name != null){
                sensor_name.setText(sensor.getName());
                // A new click listener is set on every bind and replaces the one left from a
                // recycled row. The dialog therefore always edits the sensor at the current
                // position.
                sensor_name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The dialog title is the app name; the prefilled text is the sensor's
                        // current name.
                        String title = getContext().getString(R.string.app_name);
                        Input2TextDialog inputFragment = new Input2TextDialog(context,
                                title, sensor.getName());
                        inputFragment.setInputCallback2(new Input2TextDialog.InputCallback2() {
                            @Override
                            public void textEntered(String text) {
                                // Sensor names are limited to 8 characters
                                if(text.length() >= 9)
                                    Toast.makeText(getContext(), getContext().getString(R.string.sensor_name_max), Toast.LENGTH_SHORT)
                                            .show();
                                else {
                                    // The Sensor in the list is changed in place before the event
                                    // is posted, so subscribers see the new name. The button text
                                    // is not updated here, so the row shows the old name until it
                                    // is bound again.
                                    sensor.setName(text);

                                    EventBus.getDefault().post(new ChangeSensorNameEvent(sensor));
                                }

                            }
                        });
                        // The FragmentManager shows the dialog under the tag "sensor name".
                        inputFragment.show(fm, "sensor name");
                    }
                });
            }
        }
        return convertView;
    }

}
