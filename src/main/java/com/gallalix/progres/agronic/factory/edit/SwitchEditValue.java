/*
 * Builds a yes/no row in one of two styles chosen by the type string. SIMPLE shows two buttons,
 * left meaning 1 and right 0, and COMPACT shows a switch with a Sí/No label. The matching panel is
 * made visible, and any other type leaves only the description. Every change goes to the listener
 * as key and value1, with value1 either 1 or 0. SIMPLE mode tracks the choice in the active field,
 * which both click handlers read and flip.
 */
package com.gallalix.progres.agronic.factory.edit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.gallalix.progres.agronic.R;

import java.util.HashMap;
import java.util.Map;

public class SwitchEditValue implements ViewInterfaceEdit {
    private LayoutInflater layoutInflater = null;
    /**
     * Current SIMPLE choice, 1 for left and 0 for right; both button handlers share it so only a
     * real change is reported.
     */
    private Integer active = 0;
    /**
     * Kept for setButtonDisable and setButtonSelected, so createSwitchPicker must run before
     * either is called.
     */
    private Context context;
    @Override
    public View createSwitchPicker(Context context, String key, String description, Integer active, String type,EditSelectionListener editSelectionListener) {

        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = layoutInflater.inflate(R.layout.row_switch_edit, null);

        this.context = context;

        TextView info_switch= (TextView) v.findViewById(R.id.tv_info_row);
        info_switch.setText(description);

        if (type.equals("SIMPLE")) {
            LinearLayout ly_simple = (LinearLayout) v.findViewById(R.id.ly_simple);
            //simple pick one
            Button bt_left = v.findViewById(R.id.bt_left);
            Button bt_right = v.findViewById(R.id.bt_right);

            ly_simple.setVisibility(View.VISIBLE);

            // Only the chosen button is recoloured here; the other keeps its layout styling until
            // the first change.
            if (active == 1) {
                bt_left.setBackgroundColor(context.getColor(R.color.green_basic));
                bt_left.setTextColor(context.getColor(R.color.textWhitePrimary));
                this.active = 1;
            } else {
                bt_right.setBackgroundColor(context.getColor(R.color.green_basic));
                bt_right.setTextColor(context.getColor(R.color.textWhitePrimary));
                this.active = 0;
            }

            bt_left.setOnClickListener(view -> {

                // Tapping the side that is already selected does nothing and sends no report. For
                // example, with active at 1 only a tap on the right button changes it to 0.
                if (this.active == 0) {
                    this.active = 1;
                    setButtonSelected(bt_left);
                    setButtonDisable(bt_right);
                    Map<String, Object> result = new HashMap<>();
                    result.put("key", key);
                    result.put("value1", this.active);
                    editSelectionListener.data(result);
                }
            });
            bt_right.setOnClickListener(view -> {
                if (this.active== 1) {
                    this.active= 0;
                    setButtonSelected(bt_right);
                    setButtonDisable(bt_left);
                    Map<String, Object> result = new HashMap<>();
                    result.put("key", key);
                    result.put("value1", this.active);
                    editSelectionListener.data(result);
                }
            });
        }

        if (type.equals("COMPACT")) {
            LinearLayout ly_compact = (LinearLayout) v.findViewById(R.id.ly_compact);
            TextView tv_switch = (TextView) v.findViewById(R.id.tv_switch);
            Switch simple_switch = (Switch) v.findViewById(R.id.simple_switch);

            ly_compact.setVisibility(View.VISIBLE);

            // Only the value 1 sets the checked state; for other values the switch stays as
            // inflated. setChecked(true) runs before the listener is attached, so the initial
            // state is not reported.
            if (active == 1) {
                tv_switch.setText("Sí");
                tv_switch.setTextColor(context.getColor(R.color.green_basic));
                simple_switch.setChecked(true);
            } else {
                tv_switch.setText("No");
                tv_switch.setTextColor(context.getColor(R.color.grey_basic));
            }

            // Unlike SIMPLE, every toggle is reported, with value1 set to 1 when checked and 0
            // otherwise.
            simple_switch.setOnCheckedChangeListener((compoundButton, b) -> {
                Map<String, Object> result = new HashMap<>();
                if (b) {
                    tv_switch.setText("Sí");
                    tv_switch.setTextColor(context.getColor(R.color.green_basic));
                    result.put("key", key);
                    result.put("value1", 1 );
                } else {
                    tv_switch.setText("No");
                    tv_switch.setTextColor(context.getColor(R.color.grey_basic));
                    result.put("key", key);
                    result.put("value1",0);
                }
                editSelectionListener.data(result);
            });

        }


        return v;
    }

    /**
     * Unselected look: grey background and grey text.
     */
    private void setButtonDisable(Button button) {
        button.setBackgroundColor(context.getColor(R.color.general_background_grey));
        button.setTextColor(context.getColor(R.color.grey_basic));
    }

    private void setButtonSelected(Button button) {
        button.setBackgroundColor(context.getColor(R.color.green_basic));
        button.setTextColor(context.getColor(R.color.textWhitePrimary));
    }

    /**
     * Only switch rows are built here; the day and single-value builders return null.
     */
    @Override
    public View createDayValuePicker(Context context, String key, HashMap<String, Integer> values, EditSelectionListener editSelectionListener) {
        return null;
    }

    @Override
    public View createSingleValueView(Context context, String key, String description, String value, String type, EditSelectionListener editSelectionListener, FragmentManager fragmentManager) {
        return null;
    }
}
