/*
 * Builds a single description/value row for the info tab. Only createView builds a view here. It
 * shows an irrigation icon when the flag is set, and a separator line for certain descriptions.
 */
package com.gallalix.progres.agronic.factory.info;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallalix.progres.agronic.R;

import java.util.List;

/**
 * View to display single items in the info tab
 */
public class SingleRowValue implements ViewInterface {
    private LayoutInflater layoutInflater = null;

    public SingleRowValue() {
    }

    public View createView(Context context, String description, String value, boolean riego) {
        View view;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = layoutInflater.inflate(R.layout.row_single_data, null);
        // With a null description the inflated row is returned at once, with no text, icon or
        // separator set.
        if(description == null){
            return view;
        }
        TextView dato = (TextView) view.findViewById(R.id.t_pivot_desc);
        TextView pos = (TextView) view.findViewById(R.id.t_pivot_value);
        ImageView iv = (ImageView) view.findViewById(R.id.iv_irrigation);
        View separator = view.findViewById(R.id.v_separator);
        dato.setText(description);
        pos.setText(value);
        // This only turns the icon on; when riego is false the icon keeps the visibility the
        // layout gives it.
        if(riego) {
            iv.setVisibility(View.VISIBLE);
        }

        // The separator appears only under rows whose description is exactly "Nombre", "Dias" or
        // empty. The match is case-sensitive, so "dias" gets no separator.
        if(description.equals("Nombre")
                || description.equals("Dias")
                || description.equals("")) {
            separator.setVisibility(View.VISIBLE);
        }

        return view;
    }

    @Override
    public View createDoubleView(Context context, String description1, String value1, String description2, String value2) {
        return null;
    }

    @Override
    public View createTitleView(Context context, String description, String value, boolean irrigating, List<View> views) {
        return null;
    }
}
