/*
 * Builds the cells of a row of days. For each index it inflates the row_day layout, puts a day
 * name and a day number from DateUtils into its two text views, and returns the cells in an array
 * for the caller to add to a container.
 */
package com.gallalix.progres.agronic.builders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gallalix.progres.agronic.R;
import com.gallalix.progres.agronic.utils.DateUtils;

public class ElementsBuilder {

    private Context context = null;

    public ElementsBuilder(Context context) {
        this.context = context;
    }

    public View[] createDaysBar(int days,String language) {

        View[] daysButton = new View[days];
        String[] daysNames = DateUtils.previousSevenDaysNames(language);
        String[] daysNumbers = DateUtils.previousSevenDaysNumbers();

        for(int i = 0; i < daysNames.length; i++) {
            String name = daysNames[i];
            String number = daysNumbers[i];

            final View view;
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Inflating with no parent leaves the view without layout params, so they are set just
            // below.
            view = inflater.inflate(R.layout.row_day, null);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1f);

            view.setLayoutParams(params);

            TextView day_week = view.findViewById(R.id.day_week);
            TextView day_month = view.findViewById(R.id.day_month);

            name=name.replace(".","");
            // Periods are removed first and then the first letter is upper-cased, so "abc."
            // becomes "Abc".
            name=name.substring(0,1).toUpperCase()+name.substring(1);
            day_week.setText(name);

            day_month.setText(number);

            daysButton[i] = view;
        }
        return daysButton;
    }
}
