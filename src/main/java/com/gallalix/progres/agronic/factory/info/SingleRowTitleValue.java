/*
 * Builds a header row for the info tab. Its title joins two strings, its drop-down container takes
 * the caller's child views, and it can switch to an irrigating state. Only createTitleView builds
 * a view here; the other interface methods return null.
 */
package com.gallalix.progres.agronic.factory.info;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gallalix.progres.agronic.R;

import java.util.List;

/**
 * View to display a header item in the info tab
 */
public class SingleRowTitleValue implements ViewInterface {
    private LayoutInflater layoutInflater = null;

    public SingleRowTitleValue() {
    }

    /**
     * The views list must not be null, because the loop reads it directly. Each view in it is
     * attached as a child here, so none of them may already have a parent.
     */
    public View createTitleView(Context context, String descPart1, String descPart2, boolean irrigating, List<View> views) {
        View view;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = layoutInflater.inflate(R.layout.row_single_data_title, null);
        TextView titleDesc = (TextView) view.findViewById(R.id.t_title_desc);
        TextView titleValue = (TextView) view.findViewById(R.id.t_title_value);
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.ly_container_dropdown);
        View separator = view.findViewById(R.id.v_separator);

        // With "Sector" and "3" the title reads "Sector 3"; a null part prints as "null".
        titleDesc.setText(String.format("%s %s", descPart1, descPart2));

        for(View v : views) {
            layout.addView(v);
        }

        // The value label is changed only when irrigating is true; otherwise it is left as
        // inflated.
        if(irrigating) {
            titleValue.setText(context.getString(R.string.estado_regando));
            // Context.getColor(int) needs API level 23 or higher.
            titleValue.setTextColor(context.getColor(R.color.general_irrigation));
        }

        return view;
    }

    @Override
    public View createDoubleView(Context context, String description1, String value1, String description2, String value2) {
        return null;
    }

    @Override
    public View createView(Context context, String description, String value, boolean irrigating) {
        return null;
    }
}
