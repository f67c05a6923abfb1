/*
 * Binds Plot entries to row_plots_config rows, showing only each plot's name in the font from
 * InterfaceUtils and reusing a recycled row when one is supplied. A null entry leaves the row's
 * earlier content unchanged.
 */
package com.gallalix.progres.agronic.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.gallalix.progres.agronic.R;
import com.gallalix.progres.agronic.delegates.PlotDelegate;
import com.gallalix.progres.agronic.model.Plot;
import com.gallalix.progres.agronic.utils.InterfaceUtils;

import java.util.List;

public class PlotConfigAdapter extends ArrayAdapter<Plot> {

    // Declaramos las variables de plots

    private Context context;
    private List<Plot> plots;

    private PlotDelegate delegate;

    public PlotConfigAdapter(Context context, int resource, List<Plot> plots) {
        super(context, resource, plots);

        this.context = context;
        this.plots = plots;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;

        // Inflates only when no recycled row exists; for non-null items the title is overwritten
        // below.
        if(rowView == null) {
            LayoutInflater vi = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = vi.inflate(R.layout.row_plots_config, null);
        }

        final Plot item = plots.get(position);

        if(item != null) {
            TextView name = (TextView)rowView.findViewById(R.id.row_plot_title);
            if(name != null) {
                // The typeface comes from the context's assets through InterfaceUtils and is
                // applied again on every bind.
                name.setTypeface(InterfaceUtils.adventB1Font(context.getAssets()));
                name.setText(item.getName());
            }
        }

        return rowView;
    }

    public void setDelegate(PlotDelegate delegate) {
        this.delegate = delegate;
    }

}
