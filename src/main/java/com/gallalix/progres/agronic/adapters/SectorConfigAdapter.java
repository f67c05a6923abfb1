/*
 * Shows one row per SectorMap, with the sector name in a font from InterfaceUtils and the same
 * sectors icon on every row. A recycled row is reused when the list view supplies one.
 */
package com.gallalix.progres.agronic.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallalix.progres.agronic.R;
import com.gallalix.progres.agronic.model.SectorMap;
import com.gallalix.progres.agronic.utils.InterfaceUtils;

import java.util.List;

public class SectorConfigAdapter extends ArrayAdapter<SectorMap> {

    private Context context;
    private List<SectorMap> sectors;

    public SectorConfigAdapter(Context c, int layout, List<SectorMap> map){
        super(c, layout, map);
        this.context = c;
        this.sectors = map;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A row is inflated only when no recycled view is passed in; otherwise the existing views
        // are reused and overwritten below.
        if(convertView == null){
            LayoutInflater inflater = (LayoutInflater)
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.row_plots_config, null);
        }

        SectorMap sector = sectors.get(position);
        if(sector != null){
            TextView title = (TextView) convertView.findViewById(R.id.row_plot_title);
            if(title != null){
                title.setTypeface(InterfaceUtils.adventB1Font(context.getAssets()));
                // The stored name is set first and replaced only when it is null or empty. For
                // example, position 0 with an empty name shows S1, and position 4 shows S5.
                title.setText(sector.getName());
                // Unnamed sectors fall back to "S" plus their 1-based index
                if(sector.getName() == null || sector.getName().equalsIgnoreCase("") )
                    title.setText("S"+ Integer.valueOf(position+1));
            }
            // Unlike title, imageView is not null-checked, so the row layout has to contain
            // row_config_image.
            ImageView imageView = (ImageView) convertView.findViewById(R.id.row_config_image);
            imageView.setImageResource(R.drawable.barrainferior2_icono_sectores);
        }

        return convertView;
    }

}
