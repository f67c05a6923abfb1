/*
 * Binds a crop's NewPlot list to rows of the crop_list_detail_row layout, showing each plot's name
 * and up to two status flags. The irrigation and manual flags are reset to GONE and then shown as
 * the plot sets them. A disconnected plot gets a greyed name and background, and both flags are
 * hidden while keeping their space.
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
import com.gallalix.progres.agronic.model.NewPlot;

import java.util.List;

/**
 * Adaptador de item view para la lista de parcelas de un cultivo
 */
public class CropDetailAdapter extends ArrayAdapter<NewPlot> {

    // Declaramos las variables de plots

    private Context context;
    private List<NewPlot> plots;

    public CropDetailAdapter(Context context, int resource, List<NewPlot> plots) {
        super(context, resource, plots);

        this.context = context;
        this.plots = plots;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;

        // Fetched on every call, although it is used only when a new row must be inflated.
        LayoutInflater vi = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if(rowView == null) {
            rowView = vi.inflate(R.layout.crop_list_detail_row, null);
        }

        final TextView nombre = (TextView)rowView.findViewById(R.id.plot_name);
        final NewPlot plot = plots.get(position);

        // Only the name is guarded; the code below uses plot with no null check, so a null entry
        // throws.
        if(plot != null) {
            if(nombre != null) {
                nombre.setText(plot.getNombre());
            }
        }

        LinearLayout llContainer = (LinearLayout)rowView.findViewById(R.id.l_container_plot);
        ImageView iStatus = (ImageView)rowView.findViewById(R.id.i_state_flag1);
        ImageView iRiego = (ImageView)rowView.findViewById(R.id.i_state_flag2);

        // Reset first because rows are recycled; without this, flags from an earlier plot would
        // stay visible.
        iStatus.setVisibility(View.GONE);
        iRiego.setVisibility(View.GONE);

        if(plot.getEstadoRiego() == 1) {
            iStatus.setVisibility(View.VISIBLE);
            iStatus.setImageResource(R.drawable.enriego_parcelas);
        }

        if(plot.getManual() == 1) {
            iRiego.setVisibility(View.VISIBLE);
            iRiego.setImageResource(R.drawable.manual_parcelas);
        }

        if(plot.getConectado() == 1) {
            nombre.setTextColor(ContextCompat.getColor(getContext(), R.color.label_invariable));
            llContainer.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.row_plot_enabled));
        } else {
            // INVISIBLE rather than GONE keeps the flag slots taking space, and it overrides any
            // flag shown by the checks above.
            iStatus.setVisibility(View.INVISIBLE);
            iRiego.setVisibility(View.INVISIBLE);

            nombre.setTextColor(Color.parseColor("#cccccc"));
            llContainer.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.row_plot_disabled));
        }

        return rowView;
    }


}
