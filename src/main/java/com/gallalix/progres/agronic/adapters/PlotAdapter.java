/*
 * Binds Plot entries to row_plots rows, showing each plot's name and icons for irrigation, manual
 * mode and problems. The icons are reset on each call, then each check in turn may show or swap an
 * icon, so later checks win over earlier ones. A disconnected plot ends up with greyed colors, and
 * its irrigation and manual icons are hidden but still take space.
 */
package com.gallalix.progres.agronic.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.gallalix.progres.agronic.R;
import com.gallalix.progres.agronic.delegates.PlotDelegate;
import com.gallalix.progres.agronic.model.Plot;

import java.util.List;

public class PlotAdapter extends ArrayAdapter<Plot> {

    // Declaramos las variables de plots

    private Context context;
    private List<Plot> plots;

    private PlotDelegate delegate;

    public PlotAdapter(Context context, int resource, List<Plot> plots) {
        super(context, resource, plots);

        this.context = context;
        this.plots = plots;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;

        LayoutInflater vi = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if(rowView == null) {
            rowView = vi.inflate(R.layout.row_plots, null);
        }

        final TextView nombre = (TextView)rowView.findViewById(R.id.t_name);
        final Plot plot = plots.get(position);

        if(plot != null) {
            if(nombre != null) {
                nombre.setText(plot.getName());
            }
        }

        LinearLayout llContainer = (LinearLayout)rowView.findViewById(R.id.l_container_plot);
        ImageView iStatus = (ImageView)rowView.findViewById(R.id.i_state_flag1);
        ImageView iRiego = (ImageView)rowView.findViewById(R.id.i_state_flag2);
        ImageView iWarning = (ImageView)rowView.findViewById(R.id.i_state_icon);

        iStatus.setVisibility(View.GONE);
        iRiego.setVisibility(View.GONE);
        // The warning icon resets to INVISIBLE rather than GONE, so its slot is kept even when no
        // problem is shown.
        iWarning.setVisibility(View.INVISIBLE);

        if(plot.getState() == 1) {
            iStatus.setVisibility(View.VISIBLE);
            iStatus.setImageResource(R.drawable.enriego_parcelas);
        }

        // Any positive problem count shows the anomaly icon; for example, a count of 3 shows the
        // same single icon as a count of 1.
        if(plot.getProblems() > 0) {
            iWarning.setImageResource(R.drawable.anomalia);
            iWarning.setVisibility(View.VISIBLE);
        }

        // This check runs after the problems check, so a breakdown replaces the anomaly icon with
        // the breakdown icon. It only makes iRiego visible when the plot is manual.
        if(plot.getBreakdown() == 1) {
            iWarning.setVisibility(View.VISIBLE);
            iRiego.setVisibility(plot.getManual() == 1 ? View.VISIBLE : View.GONE);
            iWarning.setImageResource(R.drawable.averia);
        }

        // Runs last among the icon checks, so a manual plot always ends with the manual image on
        // iRiego, whatever the breakdown branch did.
        if(plot.getManual() == 1) {
            iRiego.setVisibility(View.VISIBLE);
            iRiego.setImageResource(R.drawable.manual_parcelas);
        }

        // For a disconnected plot, this hides the status and manual icons but not the warning
        // icon, so a problem or breakdown still shows.
        if(plot.getConnected() == 1) {
            nombre.setTextColor(ContextCompat.getColor(getContext(), R.color.label_invariable));
            llContainer.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.row_plot_enabled));
        } else {
            iStatus.setVisibility(View.INVISIBLE);
            iRiego.setVisibility(View.INVISIBLE);

            nombre.setTextColor(Color.parseColor("#cccccc"));
            llContainer.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.row_plot_disabled));
        }

        return rowView;
    }

    public void setDelegate(PlotDelegate delegate) {
        this.delegate = delegate;
    }
}
