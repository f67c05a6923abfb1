/*
 * Builds the info-tab row that shows two description/value pairs side by side. Only
 * createDoubleView builds a view here: it inflates one layout and fills its four labels. The title
 * and single-row methods of the interface return null, so callers should use this class only for
 * double rows.
 */
package com.gallalix.progres.agronic.factory.info;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.gallalix.progres.agronic.R;

import java.util.List;

/**
 * View to display a double row item in the info tab
 */
public class DoubleRowValue implements ViewInterface {
    /**
     * Replaced on each call with an inflater taken from that call's Context, so no inflater is
     * kept between calls except the most recent one.
     */
    private LayoutInflater layoutInflater = null;

    public DoubleRowValue() {
    }

    public View createDoubleView(Context context, String description1, String value1, String description2, String value2) {
        View view;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The row is inflated with a null parent, so the returned view is not attached yet and the
        // caller has to add it to a container.
        view = layoutInflater.inflate(R.layout.row_double_data, null);
        TextView titleDesc1 = (TextView) view.findViewById(R.id.t_pivot_desc_1);
        TextView titleValue1 = (TextView) view.findViewById(R.id.t_pivot_value_1);
        TextView titleDesc2 = (TextView) view.findViewById(R.id.t_pivot_desc_2);
        TextView titleValue2 = (TextView) view.findViewById(R.id.t_pivot_value_2);
        titleDesc1.setText(description1);
        titleDesc2.setText(description2);
        titleValue1.setText(value1);
        titleValue2.setText(value2);
        return view;
    }

    public View createTitleView(Context context, String description, String value, boolean irrigating, List<View> views){
        return null;
    }
    @Override
    public View createView(Context context, String description, String value, boolean irrigating) {
        return null;
    }
}
