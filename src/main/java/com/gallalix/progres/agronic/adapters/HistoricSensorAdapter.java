/*
 * Lists sensor history rows using row_historic_analogic, reading each entry as a HistoricAnalogic
 * or a HistoricDigital according to the analogic flag. A numeric average is shown bold and
 * underlined with its units, and the whole row then opens GraphActivity with a sensor chart. The
 * chart type depends on whether the current plot is a 2500, BIT, 5500 or 7000 unit or another
 * unit. Non-numeric values are shown as plain text, and the row has no click listener. The caller
 * must keep the flag in line with the list's element type, because each entry is cast by the flag
 * alone.
 */
package com.gallalix.progres.agronic.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.gallalix.progres.agronic.GraphActivity;
import com.gallalix.progres.agronic.R;
import com.gallalix.progres.agronic.managers.ChartManager;
import com.gallalix.progres.agronic.managers.SelectionsManager;
import com.gallalix.progres.agronic.model.HistoricAnalogic;
import com.gallalix.progres.agronic.model.HistoricDigital;
import com.gallalix.progres.agronic.model.HistoricSensor;
import com.gallalix.progres.agronic.utils.StringUtils;

import java.util.List;

public class HistoricSensorAdapter extends ArrayAdapter<HistoricSensor> {

    private Context context;

    /**
     * setHistorics replaces only this field, not the list held by the ArrayAdapter superclass, so
     * getCount still uses the list given at construction.
     */
    private List<HistoricSensor> historics;
    /**
     * Defaults to true; when false, every entry is cast to HistoricDigital, so a mismatched flag
     * throws ClassCastException in getView.
     */
    private boolean analogic = true;

    public HistoricSensorAdapter(Context context, int resource, List<HistoricSensor> historics) {
        super(context, resource, historics);

        this.context = context;
        this.historics = historics;
    }

    public void setHistorics(List<HistoricSensor> historics) {
        this.historics = historics;
    }

    public void setAnalogic(boolean analogic) {
        this.analogic = analogic;
    }

    public boolean isAnalogic() {
        return analogic;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        if(rowView == null) {
            LayoutInflater vi = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = vi.inflate(R.layout.row_historic_analogic, null);
        }

        TextView tNumber = (TextView)rowView.findViewById(R.id.t_row_historic_analogic_n);
        TextView tDescription = (TextView)rowView.findViewById(R.id.t_row_historic_analogic_description);
        TextView tValue = (TextView)rowView.findViewById(R.id.t_row_historic_analogic_value);

        if (isAnalogic()) {

            final HistoricAnalogic analogic = (HistoricAnalogic) historics.get(position);
            System.out.println("Historic" + analogic.getIDSensor());
            if (analogic != null) {
                if (tNumber != null) {
                    tNumber.setText(String.valueOf(analogic.getIDSensor()));

                }

                if (tValue != null) {
                    // Clears a recycled row's listener, so a non-numeric value does not keep an
                    // earlier link.
                    rowView.setOnClickListener(null);
                    if (analogic.getMedia() != null){
                        // Tests the value's string form; for example, "12.5" gets a link while
                        // "abc" does not.
                        if (isNumber(analogic.getMedia())) {
                            tValue.setText(StringUtils.html("<b><u>" + String.format("%s %s", analogic.getMedia(), analogic.getUnidades()) + "</u></b>"));
                            tValue.setTextColor(context.getResources().getColor(R.color.grey_basic));

                            rowView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent i = new Intent(v.getContext(), GraphActivity.class);
                                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                    Bundle b = new Bundle();

                                    // Chooses the chart kind at tap time from the current plot:
                                    // the 2500-family units get the 2500 analog chart, and all
                                    // others get the 4000 one.
                                    if (SelectionsManager.getInstance().currentPlot().is2500() || SelectionsManager.getInstance().currentPlot().isBIT() || SelectionsManager.getInstance().currentPlot().is5500() || SelectionsManager.getInstance().currentPlot().is7000())
                                        b.putInt("graphType", ChartManager.SENSOR_2500_ANALOGIC);
                                    else
                                        b.putInt("graphType", ChartManager.SENSOR_4000_ANALOGIC);

                                    b.putInt("sensor", analogic.getIDSensor());
                                    b.putString("sensorName", analogic.getSensorName());
                                    b.putString("sensorType", analogic.getUnidades());

                                    i.putExtras(b);
                                    getContext().startActivity(i);
                                }
                            });
                        }else {
                            tValue.setText(String.format("%s %s", analogic.getMedia(), analogic.getUnidades()));
                        }
                    }else {
                        // A null average clears the text, so a recycled row shows no stale value.
                        tValue.setText("");
                    }

                }

                if (tDescription != null) {
                    tDescription.setText(analogic.getSensorName());
                }
            }
        }
        else {
            final HistoricDigital digital = (HistoricDigital) historics.get(position);

            if (digital != null) {
                if (tNumber != null) {
                    tNumber.setText(String.valueOf(digital.getIDSensor()));
                }
                if (tValue != null) {
                    rowView.setOnClickListener(null);
                    if (digital.getAverage() != null) {
                        if (isNumber(digital.getAverage())) {
                            tValue.setText(StringUtils.html("<b><u>" + String.format("%s %s", digital.getAverage(), digital.getUnits()) + "</u></b>"));
                            tValue.setTextColor(context.getResources().getColor(R.color.grey_basic));

                            // Sensor 35 on a 4000 unit is shown as plain text instead of
                            // underlined, but the row still gets a listener below.
                            if (digital.getIDSensor() == 35) {
                                if (SelectionsManager.getInstance().currentPlot().is4000()) {
                                    tValue.setText(digital.getAverage() + " " + digital.getUnits());
                                }
                            }
                            rowView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent i = new Intent(v.getContext(), GraphActivity.class);
                                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                    Bundle b = new Bundle();

                                    if (SelectionsManager.getInstance(v.getContext()).currentPlot().is2500() || SelectionsManager.getInstance(v.getContext()).currentPlot().isBIT() || SelectionsManager.getInstance(v.getContext()).currentPlot().is5500() || SelectionsManager.getInstance(v.getContext()).currentPlot().is7000())
                                        b.putInt("graphType", ChartManager.SENSOR_2500_CONTADOR);
                                    else {
                                        // On units outside the 2500 family, sensor 35 returns
                                        // before building the intent, so tapping that row does
                                        // nothing.
                                        if (digital.getIDSensor() != 35) {
                                            b.putInt("graphType", ChartManager.SENSOR_4000_CONTADOR);
                                        }else {
                                            return;
                                        }
                                    }

                                    b.putInt("sensor", digital.getIDSensor());
                                    b.putString("sensorName", digital.getName());
                                    b.putString("sensorType", digital.getUnits());

                                    i.putExtras(b);
                                    v.getContext().startActivity(i);
                                }
                            });

                        } else {
                            // Non-numeric averages are shown without units and with no listener. A
                            // null average leaves the text untouched, unlike the analog branch,
                            // which clears it.
                            tValue.setText(String.valueOf(digital.getAverage()));
                        }
                    }
                }

                if (tDescription != null) {
                    tDescription.setText(digital.getName());
                }
            }
        }

        return rowView;
    }

    /**
     * Returns true when the value's string form parses as a float. For example, null becomes
     * "null" and returns false, while "NaN" and "Infinity" return true.
     */
    private static boolean isNumber(Object value) {
        try {
            Float.parseFloat(String.valueOf(value));
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
