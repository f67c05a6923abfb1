/*
 * Fills list rows from a list of Favorite items. Each row shows the item's time and description,
 * and the description is bold when the item's confirmation flag is 0. setProblems replaces the
 * backing list and asks the list view to redraw, and getCount and getView both read that same
 * field.
 */
package com.gallalix.progres.agronic.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.gallalix.progres.agronic.R;
import com.gallalix.progres.agronic.model.Favorite;

import java.util.List;

public class ProblemAdapter extends ArrayAdapter<Favorite> {

    private Context context;
    /**
     * getCount and getView read this field. setProblems replaces it, while the superclass keeps
     * the list that was passed to the constructor.
     */
    private List<Favorite>problems;

    public ProblemAdapter(Context c, int layout, List<Favorite> map){
        super(c, layout, map);
        this.context = c;
        this.problems = map;
    }

    public void setProblems(List<Favorite> problems) {
        this.problems = problems;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The row count comes from this field rather than from the superclass list, so a list set
        // through setProblems decides how many rows are shown.
        return problems.size();
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A row is inflated only when the list view passes in no recycled view. A recycled row
        // keeps its child views, and their contents are overwritten below.
        if(convertView == null){
            LayoutInflater inflater = (LayoutInflater)
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.row_problem, null);
        }
        final Favorite fav = this.problems.get(position);
        if(fav != null){
            TextView time = (TextView)convertView.findViewById(R.id.t_row_problem_time);
            if(time != null){
                time.setText(fav.getTime());
            }
            TextView description = (TextView)convertView.findViewById(R.id.t_row_problem_description);
            if(description != null){
                // Both typeface branches are needed because a recycled row may still be bold from
                // the item it showed before.
                description.setText(fav.getDescription());
                // Unconfirmed problems are shown in bold
                if(fav.getConfirmada() == 0)
                    description.setTypeface(Typeface.DEFAULT_BOLD);
                else
                    description.setTypeface(Typeface.DEFAULT);
            }
        }
        return convertView;
    }
}
