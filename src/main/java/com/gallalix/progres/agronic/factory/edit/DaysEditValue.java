/*
 * Builds a weekly day selector row from a map of day names to 0/1 flags and lets the user toggle
 * each day. createDayValuePicker inflates the layout and stores the map, context and listener in
 * fields. It then paints each day as active or inactive and wires a click handler per day through
 * logicButton. Each click flips the flag in that same stored map, repaints the day and reports it
 * to the listener. The other two interface methods return null here.
 */
package com.gallalix.progres.agronic.factory.edit;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.gallalix.progres.agronic.R;

import java.util.HashMap;
import java.util.Map;

public class DaysEditValue implements ViewInterfaceEdit {
    private LayoutInflater layoutInflater = null;
    private Context context;
    private EditSelectionListener listener = null;

    /**
     * Points at the caller's map after createDayValuePicker, so toggles write straight into it.
     * One instance serves one row, since a second call would repoint every earlier handler to the
     * new map.
     */
    private Map<String,Integer> values = new HashMap<>();

    /**
     * The key argument is not used, because each report carries the day name as its key. The map
     * needs the seven keys Lunes to Domingo, each holding 0 or 1.
     */
    @Override
    public View createDayValuePicker(Context context, String key, HashMap<String, Integer> values, EditSelectionListener editSelectionL) {

        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = layoutInflater.inflate(R.layout.row_days, null);

        this.values = values;
        this.context = context;
        this.listener = editSelectionL;

        ImageView i_lunes = (ImageView) v.findViewById(R.id.i_lunes);
        ImageView i_martes = (ImageView) v.findViewById(R.id.i_martes);
        ImageView i_miercoles = (ImageView) v.findViewById(R.id.i_miercoles);
        ImageView i_jueves = (ImageView) v.findViewById(R.id.i_jueves);
        ImageView i_viernes = (ImageView) v.findViewById(R.id.i_viernes);
        ImageView i_sabado = (ImageView) v.findViewById(R.id.i_sabado);
        ImageView i_domingo = (ImageView) v.findViewById(R.id.i_domingo);

        TextView tv_lunes = (TextView) v.findViewById(R.id.t_lunes);
        TextView tv_martes = (TextView) v.findViewById(R.id.t_martes);
        TextView tv_miercoles = (TextView) v.findViewById(R.id.t_miercoles);
        TextView tv_jueves = (TextView) v.findViewById(R.id.t_jueves);
        TextView tv_viernes= (TextView) v.findViewById(R.id.t_viernes);
        TextView tv_sabado = (TextView) v.findViewById(R.id.t_sabado);
        TextView tv_domingo = (TextView) v.findViewById(R.id.t_domingo);

        // For the initial paint, a value of 1 shows the active drawable with white text, and any
        // other value shows the inactive drawable with the label_invariable color. The click
        // handler uses the same pairing.
        if (this.values.get("Lunes") == 1) {
            i_lunes.setImageResource(R.drawable.dies_actiu);
            tv_lunes.setTextColor(Color.WHITE);
        } else {
            i_lunes.setImageResource(R.drawable.dies_no_actiu);
            tv_lunes.setTextColor(ContextCompat.getColor(context,R.color.label_invariable));

        }
        if (this.values.get("Martes") == 1) {
            i_martes.setImageResource(R.drawable.dies_actiu);
            tv_martes.setTextColor(Color.WHITE);

        } else {
            i_martes.setImageResource(R.drawable.dies_no_actiu);
            tv_martes.setTextColor(ContextCompat.getColor(context,R.color.label_invariable));
        }
        if (this.values.get("Miercoles")  == 1) {
            i_miercoles.setImageResource(R.drawable.dies_actiu);
            tv_miercoles.setTextColor(Color.WHITE);

        } else {
            i_miercoles.setImageResource(R.drawable.dies_no_actiu);
            tv_miercoles.setTextColor(ContextCompat.getColor(context,R.color.label_invariable));
        }
        if (this.values.get("Jueves") == 1) {
            i_jueves.setImageResource(R.drawable.dies_actiu);
            tv_jueves.setTextColor(Color.WHITE);

        } else {
            i_jueves.setImageResource(R.drawable.dies_no_actiu);
            tv_jueves.setTextColor(ContextCompat.getColor(context,R.color.label_invariable));
        }
        if (this.values.get("Viernes") == 1) {
            i_viernes.setImageResource(R.drawable.dies_actiu);
            tv_viernes.setTextColor(Color.WHITE);

        } else {
            i_viernes.setImageResource(R.drawable.dies_no_actiu);
            tv_viernes.setTextColor(ContextCompat.getColor(context,R.color.label_invariable));
        }
        if (this.values.get("Sabado") == 1) {
            i_sabado.setImageResource(R.drawable.dies_actiu);
            tv_sabado.setTextColor(Color.WHITE);

        } else {
            i_sabado.setImageResource(R.drawable.dies_no_actiu);
            tv_sabado.setTextColor(ContextCompat.getColor(context,R.color.label_invariable));

        }
        if (this.values.get("Domingo") == 1) {
            i_domingo.setImageResource(R.drawable.dies_actiu);
            tv_domingo.setTextColor(Color.WHITE);

        } else {
            i_domingo.setImageResource(R.drawable.dies_no_actiu);
            tv_domingo.setTextColor(ContextCompat.getColor(context,R.color.label_invariable));

        }

        // Handlers are attached after the initial paint, and each one captures its own image,
        // label and map key.
        logicButton(i_lunes, tv_lunes,"Lunes");
        logicButton(i_martes, tv_martes,"Martes");
        logicButton(i_miercoles, tv_miercoles,"Miercoles");
        logicButton(i_jueves, tv_jueves,"Jueves");
        logicButton(i_viernes, tv_viernes,"Viernes");
        logicButton(i_sabado, tv_sabado,"Sabado");
        logicButton(i_domingo, tv_domingo,"Domingo");

        return v;
    }

    /**
     * Only the image gets the click handler; the label is recoloured with it but takes no taps
     * itself.
     */
    private void logicButton(ImageView imageView, TextView textView, String day) {
            imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A day absent from the map is ignored: there is no repaint, no flag change and no
                // report.
                if (DaysEditValue.this.values.get(day) != null) {
                    // Toggle example: Martes at 1 becomes 0 and switches to the inactive look. At
                    // 0, or any value other than 1, it becomes 1.
                    if (DaysEditValue.this.values.get(day) == 1) {
                        imageView.setImageResource(R.drawable.dies_no_actiu);
                        textView.setTextColor(ContextCompat.getColor(context,R.color.label_invariable));
                        values.put(day,0);
                    } else {
                        imageView.setImageResource(R.drawable.dies_actiu);
                        textView.setTextColor(Color.WHITE);
                        values.put(day,1);
                    }

                    // The listener is optional here. When it is set, it receives key as the day
                    // name and value1 as the new 0/1 flag, read back from the map after the put.
                    if (listener != null) {
                        Map<String,Object> result_value = new HashMap<>();
                        result_value.put("key",day );
                        result_value.put("value1", values.get(day));
                        listener.data(result_value);
                    }
                }
            }
        });

    }

    /**
     * This class only builds day rows, so the single-value and switch builders return null.
     */
    @Override
    public View createSingleValueView(Context context, String key, String description, String value, String type, EditSelectionListener editSelectionListener, FragmentManager fragmentManager) {
        return null;
    }

    @Override
    public View createSwitchPicker(Context context, String description, String value, Integer active, String type, EditSelectionListener editSelectionListener) {
        return null;
    }


}
