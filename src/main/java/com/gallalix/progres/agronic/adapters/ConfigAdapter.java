/*
 * Binds a list of Config items to list rows built from the row_plots_config layout, reusing a
 * recycled row when the list view supplies one. Each row shows the item's text in the font from
 * InterfaceUtils and the item's image resource.
 */
package com.gallalix.progres.agronic.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallalix.progres.agronic.Config;
import com.gallalix.progres.agronic.R;
import com.gallalix.progres.agronic.utils.InterfaceUtils;

import java.util.List;

public class ConfigAdapter extends ArrayAdapter<Config> {

    private Context context;
    /**
     * Same list that is passed to the ArrayAdapter superclass, so getView reads from the list the
     * adapter counts.
     */
    private List<Config> configs;

    public ConfigAdapter(Context context, int resource, List<Config> configs) {
        super(context, resource, configs);

        this.context = context;
        this.configs = configs;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;

        // Inflates only when no recycled row is given; otherwise the old row's views are
        // overwritten below.
        if(rowView == null) {
            LayoutInflater vi = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = vi.inflate(R.layout.row_plots_config, null);
        }

        final Config item = configs.get(position);

        if(item != null) {
            TextView name = (TextView)rowView.findViewById(R.id.row_plot_title);
            if(name != null) {
                name.setTypeface(InterfaceUtils.adventB1Font(context.getAssets()));
                name.setText(item.getText());
            }

            // Unlike the title, the image view has no null check, so the layout must contain it.
            ImageView image = rowView.findViewById(R.id.row_config_image);
            image.setImageResource(item.getImage());
        }

        return rowView;
    }


}
