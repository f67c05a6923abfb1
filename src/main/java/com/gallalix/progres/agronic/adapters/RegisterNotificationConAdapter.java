/*
 * Builds one row per Event with app (visibility), notification and alarm switches, and collects
 * the user's changes as ConditionTuple entries so the caller can send them. The switches depend on
 * each other in the order app, notification, alarm. Enabling one also enables the ones before it,
 * and disabling one also disables the ones after it. Each listener stores the 0/1 flags in the
 * Event and calls notifySwitchChanged, which keeps one tuple per row position and informs the
 * NotificationsModListener. Listeners are attached only when the current plot's access level is
 * nonzero; at level 0 the switches cannot be clicked.
 */
package com.gallalix.progres.agronic.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.gallalix.progres.agronic.R;
import com.gallalix.progres.agronic.managers.SelectionsManager;
import com.gallalix.progres.agronic.model.ConditionTuple;
import com.gallalix.progres.agronic.model.Event;
import com.gallalix.progres.agronic.model.NotificationsModListener;
import com.gallalix.progres.agronic.model.Plot;

import java.util.ArrayList;
import java.util.List;

public class RegisterNotificationConAdapter extends ArrayAdapter<Event> {

    private Context context;
    private List<Event> sectors;
    /**
     * Read from SelectionsManager only while the adapter is built. getView uses it to decide
     * whether rows can be edited, so a plot selected later has no effect here.
     */
    private Plot current_plot = SelectionsManager.getInstance().currentPlot();
    /**
     * Holds pending changes, with at most one tuple per row position. It is exposed through
     * getSendableAttributes and can be replaced with setSendableAttributes.
     */
    private List<ConditionTuple> sendableAttributes = new ArrayList<ConditionTuple>();
    private NotificationsModListener listener;

    public RegisterNotificationConAdapter(Context c, int layout, List<Event> map, NotificationsModListener listener){
        super(c, layout, map);
        this.context = c;
        this.sectors = map;
        this.listener = listener;
        this.current_plot = SelectionsManager.getInstance().currentPlot();
    }

    public List<ConditionTuple> getSendableAttributes() {
        return sendableAttributes;
    }

    public void setSendableAttributes(List<ConditionTuple> sendableAttributes) {
        this.sendableAttributes = sendableAttributes;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Every call inflates a new row and ignores convertView, so listeners and checked states
        // never carry over from another position.
        final Event sector = sectors.get(position);
        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        convertView = inflater.inflate(R.layout.row_register_notifications, null);
        TextView number = (TextView)convertView.findViewById(R.id.tvNumber);
        TextView registry = (TextView)convertView.findViewById(R.id.tvRegistry);
        final SwitchCompat app_switch = (SwitchCompat)convertView.findViewById(R.id.appSwitch);
        final SwitchCompat noti_switch = (SwitchCompat)convertView.findViewById(R.id.notiSwitch);
        final SwitchCompat alarm_switch = (SwitchCompat)convertView.findViewById(R.id.alarmSwitch);
        number.setText(sector.getId() + "");
        registry.setText(sector.getName());
        CompoundButton.OnCheckedChangeListener app_listener = null;
        CompoundButton.OnCheckedChangeListener noti_listener = null;
        CompoundButton.OnCheckedChangeListener alarm_listener = null;

        // With no current plot, no listeners are attached and no switch is made unclickable.
        if(current_plot != null) {
            if (current_plot.nivelAcceso() != 0) {
                // Switching visibility off also clears notification and alarm. If those switches
                // were checked, unchecking them fires their own listeners, which clear the flags
                // again and call notifySwitchChanged again for this position.
                app_listener = new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        listener.switchChanged();
                        if (isChecked) {
                            sectors.get(position).setVisible(1);
                            notifySwitchChanged(sectors.get(position), position);
                        } else {
                            noti_switch.setChecked(false);
                            alarm_switch.setChecked(false);
                            sectors.get(position).setVisible(0);
                            sectors.get(position).setNotification(0);
                            sectors.get(position).setAlarma(0);
                            notifySwitchChanged(sectors.get(position), position);
                        }
                    }
                };

                // Notification on forces visibility on, and notification off forces the alarm off.
                // Checking the app switch fires its listener if it was off, so one tap can produce
                // several notifySwitchChanged calls, all merged into the tuple for this position.
                noti_listener = new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        listener.switchChanged();
                        if (isChecked) {
                            app_switch.setChecked(true);
                            sectors.get(position).setVisible(1);
                            sectors.get(position).setNotification(1);
                            notifySwitchChanged(sectors.get(position), position);
                        } else {
                            alarm_switch.setChecked(false);
                            sectors.get(position).setNotification(0);
                            sectors.get(position).setAlarma(0);
                            notifySwitchChanged(sectors.get(position), position);
                        }
                    }
                };

                // Alarm on checks both other switches. Rechecking the alarm switch fires nothing
                // because it is already checked. Alarm off clears only the alarm flag.
                alarm_listener = new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        listener.switchChanged();
                        if (isChecked) {
                            app_switch.setChecked(true);
                            noti_switch.setChecked(true);
                            alarm_switch.setChecked(true);
                            sectors.get(position).setVisible(1);
                            sectors.get(position).setNotification(1);
                            sectors.get(position).setAlarma(1);
                            notifySwitchChanged(sectors.get(position), position);
                        } else {
                            sectors.get(position).setAlarma(0);
                            notifySwitchChanged(sectors.get(position), position);
                        }
                    }
                };

                app_switch.setOnCheckedChangeListener(app_listener);
                noti_switch.setOnCheckedChangeListener(noti_listener);
                alarm_switch.setOnCheckedChangeListener(alarm_listener);
            } else {

                // At access level 0 the row only shows the stored flags, because the switches have
                // no listeners and cannot be clicked.
                app_switch.setClickable(false);
                noti_switch.setClickable(false);
                alarm_switch.setClickable(false);
            }
        }

        // Listeners are removed while the stored flags are applied, so showing saved state creates
        // no tuples and no onEvent calls. A flag of 0 leaves the switch as it was inflated.
        if(sector.getVisible() != 0) {
            app_switch.setOnCheckedChangeListener(null);
            app_switch.setChecked(true);
            app_switch.setOnCheckedChangeListener(app_listener);
        }
        if(sector.getNotification() != 0) {
            noti_switch.setOnCheckedChangeListener(null);
            noti_switch.setChecked(true);
            noti_switch.setOnCheckedChangeListener(noti_listener);
        }
        if(sector.getAlarma() != 0) {
            alarm_switch.setOnCheckedChangeListener(null);
            alarm_switch.setChecked(true);
            alarm_switch.setOnCheckedChangeListener(alarm_listener);
        }

        return convertView;
    }

    /**
     * The tuple is found by row position. If one exists, it gets the event's current visible,
     * notification and alarm flags as strings; otherwise a new ConditionTuple is built from the
     * event and added. For example, toggling row 2 three times leaves one tuple for position 2.
     * onEvent is called before a new tuple is added.
     */
    public void notifySwitchChanged(Event event, int position){
        boolean isNew = true;
        for(ConditionTuple tuple : sendableAttributes){
            if(tuple.getPosition() == position) {
                tuple.setValue1(event.getVisible()+"");
                tuple.setValue2(event.getNotification()+"");
                tuple.setValue3(event.getAlarma()+"");
                isNew = false;
                break;
            }
        }
        listener.onEvent();
        if(isNew)
            sendableAttributes.add(new ConditionTuple(event, position));

    }
}
