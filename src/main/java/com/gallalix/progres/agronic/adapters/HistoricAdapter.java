/*
 * Shows historic irrigation rows of sector, time and volume using the row_historic layout. Rows
 * with a value are greyed. When the current plot from SelectionsManager is a 2500, BIT, 5500 or
 * 7000 unit, a non-zero time becomes an underlined link that opens GraphActivity with a sector
 * time chart. Every volume cell gets a click listener. On those unit types a positive volume opens
 * a sector volume chart, while on other units a dialog reports that no sector chart is available.
 * The hasGraph flag only changes how the volume text is drawn.
 */
package com.gallalix.progres.agronic.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.content.res.ColorStateList;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.gallalix.progres.agronic.GraphActivity;
import com.gallalix.progres.agronic.R;
import com.gallalix.progres.agronic.managers.ChartManager;
import com.gallalix.progres.agronic.managers.SelectionsManager;
import com.gallalix.progres.agronic.model.Historic;
import com.gallalix.progres.agronic.utils.StringUtils;

import java.util.List;

public class HistoricAdapter extends ArrayAdapter<Historic> {

    private Context context;
    private List<Historic> historics;

    /**
     * Set at construction; when true, a positive volume is shown bold and underlined with an m3
     * suffix.
     */
    private boolean hasGraph = false;

    public HistoricAdapter(Context context, int resource, List<Historic> historics, boolean hasGraph) {
        super(context, resource, historics);

        this.context = context;
        this.historics = historics;
        this.hasGraph = hasGraph;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        if(rowView == null) {
            LayoutInflater vi = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = vi.inflate(R.layout.row_historic, null);
        }

        final Historic item = historics.get(position);
        if(item != null) {
            TextView sector = (TextView)rowView.findViewById(R.id.t_row_historic_sector);
            if(sector != null) {
                // The color is set only for items with a value; otherwise the view keeps whatever
                // color it already had.
                sector.setText(String.valueOf(item.getSector()));
                if (item.hasValue())
                    sector.setTextColor(context.getResources().getColor(R.color.grey_basic));
            }

            TextView time = (TextView)rowView.findViewById(R.id.t_row_historic_time);
            if(time != null) {
                time.setText(item.getTime());
                // The first time a view is bound, its original text colors are stored in a tag
                // keyed by the view's own id. The next line restores them on every bind, so a
                // reused row starts with its default colors.
                if (time.getTag(R.id.t_row_historic_time) == null)
                    time.setTag(R.id.t_row_historic_time, time.getTextColors());
                time.setTextColor((ColorStateList) time.getTag(R.id.t_row_historic_time));
                // Clears any link listener left by an earlier item before deciding whether this
                // row gets one.
                time.setOnClickListener(null);
                if (item.hasValue()) {
                    if (item.getTime() != null) {
                        // A time of "00:00" keeps the default color and gets no link.
                        if (!item.getTime().contentEquals("00:00")) {
                            time.setTextColor(context.getResources().getColor(R.color.grey_basic));

                            // These are the unit types that get a time link; the same test is
                            // repeated in the click handler when the user taps.
                            if (SelectionsManager.getInstance(context).currentPlot().is2500() || SelectionsManager.getInstance().currentPlot().isBIT() | SelectionsManager.getInstance(
                            ).currentPlot().is5500() || SelectionsManager.getInstance().currentPlot().is7000()) {
                                time.setText(Html.fromHtml("<b><u>" + item.getTime() + "</u></b>"));
                                time.setTextColor(context.getResources().getColor(R.color.grey_basic));

                                time.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent i = new Intent(v.getContext(), GraphActivity.class);
                                        // NEW_TASK is set because the activity is started through
                                        // the adapter's Context rather than from an Activity.
                                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                        Bundle b = new Bundle();

                                        // Rechecked at tap time, so if the current plot changed
                                        // after binding, the tap does nothing.
                                        if (SelectionsManager.getInstance().currentPlot().is2500() || SelectionsManager.getInstance().currentPlot().isBIT() || SelectionsManager.getInstance().currentPlot().is5500() || SelectionsManager.getInstance().currentPlot().is7000()) {
                                            b.putInt("graphType", ChartManager.SECTOR_2500_TIME);
                                            b.putInt("sensor", item.getSector());
                                            b.putString("sensorType", context.getString(R.string.minutos));

                                            i.putExtras(b);
                                            getContext().startActivity(i);
                                        }
                                    }
                                });
                            } else {
                                time.setText(StringUtils.html(item.getTime()));
                            }
                        }
                    }
                }
            }

            TextView volumen = (TextView)rowView.findViewById(R.id.t_row_historic_volumen);
            if(volumen != null) {
                // Rounded to two decimals for display; for example, 3.456 shows as 3.46, using the
                // default locale's decimal separator.
                float volume = Float.valueOf(item.getVolume());
                if (hasGraph && volume > 0) {
                    volumen.setTextColor(context.getResources().getColor(R.color.grey_basic));

                    volumen.setText(StringUtils.html("<b><u>" + String.format("%.2f",
                            volume) + " m3</u></b>"));
                } else {
                    volumen.setText(String.format("%.2f",
                            volume));
                }
                // Runs after the branch above, so items with a value end up grey even without a
                // graph link.
                if (item.hasValue())
                    volumen.setTextColor(context.getResources().getColor(R.color.grey_basic));
            }

            // The listener is set for every row, whatever the volume or hasGraph; the volume is
            // checked again when tapped.
            if (volumen != null) {
                volumen.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(v.getContext(), GraphActivity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        Bundle b = new Bundle();
                        float volume = Float.valueOf(item.getVolume());

                        if (SelectionsManager.getInstance(v.getContext()).currentPlot().is2500() || SelectionsManager.getInstance(v.getContext()).currentPlot().isBIT() || SelectionsManager.getInstance(v.getContext()).currentPlot().is5500() || SelectionsManager.getInstance(v.getContext()).currentPlot().is7000()) {

                            // On a chart-capable unit, a volume of zero or less does nothing when
                            // tapped.
                            if (volume > 0) {
                                b.putInt("graphType", ChartManager.SECTOR_2500_VOLUME);
                                b.putInt("sensor", item.getSector());
                                b.putString("sensorType", "m3");

                                i.putExtras(b);
                                getContext().startActivity(i);
                            }
                        } else {
                            // Other units get an info dialog whose single OK button only dismisses
                            // it.
                            AlertDialog dialog = new AlertDialog.Builder(v.getContext()).create();
                            dialog.setTitle(getContext().getString(R.string.app_name));
                            dialog.setMessage("Las parcelas de este equipo no disponen de gráfica de sectores.");

                            dialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });

                            dialog.show();
                        }
                    }
                });
            }
        }

        return rowView;
    }


}
