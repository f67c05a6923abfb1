/*
 * Builds one row per Event with three switches, app (visibility), notification and alarm, and
 * records each change the user makes so the caller can send it. The switches depend on each other
 * in the order app, notification, alarm. Turning one on turns on those before it, and turning one
 * off turns off those after it. Each listener writes the matching 0/1 flags back into the Event
 * and then calls notifySwitchChanged. That method updates or adds the NotificationTuple for the
 * row's position in sendableAttributes and informs the NotificationsModListener. The switches get
 * listeners only when the current plot's access level is nonzero; at level 0 they are made
 * unclickable.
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
import com.gallalix.progres.agronic.model.Event;
import com.gallalix.progres.agronic.model.NotificationTuple;
import com.gallalix.progres.agronic.model.NotificationsModListener;
import com.gallalix.progres.agronic.model.Plot;

import java.util.ArrayList;
import java.util.List;

public class RegisterNotificationAdapter extends ArrayAdapter<Event> {

    private Context context;
    private List<Event> sectors;
    /**
     * The plot is read from SelectionsManager only while the adapter is being built. getView uses
     * it to decide whether rows can be edited, so a plot selected later is not seen by this
     * adapter.
     */
    private Plot current_plot = SelectionsManager.getInstance().currentPlot();
    /**
     * Holds pending changes, with at most one tuple per row position. Callers read the list
     * through getSendableAttributes and can replace it with setSendableAttributes.
     */
    private List<NotificationTuple> sendableAttributes = new ArrayList<NotificationTuple>();
    private NotificationsModListener listener;

    public RegisterNotificationAdapter(Context c, int layout, List<Event> map, NotificationsModListener listener){
        super(c, layout, map);
        this.context = c;
        this.sectors = map;
        current_plot = SelectionsManager.getInstance().currentPlot();
        this.listener = listener;
    }

    public List<NotificationTuple> getSendableAttributes() {
        return sendableAttributes;
    }

    public void setSendableAttributes(List<NotificationTuple> sendableAttributes) {
        this.sendableAttributes = sendableAttributes;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is ignored, so no listener or
        // checked state from an earlier binding carries over to another position.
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
        // When there is no current plot, neither branch runs: no listeners are attached and no
        // switch is made unclickable.
        if(current_plot != null){
            if(current_plot.nivelAcceso() != 0){
                // Turning visibility off also clears notification and alarm. If those switches
                // were on, the setChecked(false) calls fire their own listeners, which clear the
                // flags again and call notifySwitchChanged again for the same position.
                app_listener = new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        listener.switchChanged();
                        if(isChecked){
                            sectors.get(position).setVisible(1);
                            notifySwitchChanged(sectors.get(position), position);
                        }else{
                            noti_switch.setChecked(false);
                            alarm_switch.setChecked(false);
                            sectors.get(position).setVisible(0);
                            sectors.get(position).setNotification(0);
                            sectors.get(position).setAlarma(0);
                            notifySwitchChanged(sectors.get(position), position);
                        }
                    }
                };

                // Turning notification on forces visibility on, and turning it off forces the
                // alarm off. If the app switch was off, app_switch.setChecked(true) also runs the
                // app listener. One tap can therefore cause several notifySwitchChanged calls, and
                // they all merge into the single tuple for this position.
                noti_listener = new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        listener.switchChanged();
                        if(isChecked){
                            app_switch.setChecked(true);
                            sectors.get(position).setVisible(1);
                            sectors.get(position).setNotification(1);
                            notifySwitchChanged(sectors.get(position), position);
                        }else{
                            alarm_switch.setChecked(false);
                            sectors.get(position).setNotification(0);
                            sectors.get(position).setAlarma(0);
                            notifySwitchChanged(sectors.get(position), position);
                        }
                    }
                };

                // Turning the alarm on turns on both other switches. The alarm switch is already
                // checked at this point, so alarm_switch.setChecked(true) fires nothing. Turning
                // the alarm off changes only the alarm flag.
                alarm_listener = new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        listener.switchChanged();
                        if(isChecked){
                            app_switch.setChecked(true);
                            noti_switch.setChecked(true);
                            alarm_switch.setChecked(true);
                            sectors.get(position).setVisible(1);
                            sectors.get(position).setNotification(1);
                            sectors.get(position).setAlarma(1);
                            notifySwitchChanged(sectors.get(position), position);
                        }else{
                            sectors.get(position).setAlarma(0);
                            notifySwitchChanged(sectors.get(position), position);
                        }
                    }
                };

                app_switch.setOnCheckedChangeListener(app_listener);
                noti_switch.setOnCheckedChangeListener(noti_listener);
                alarm_switch.setOnCheckedChangeListener(alarm_listener);
            }else{

                // At access level 0 the switches have no listeners and cannot be clicked, so the
                // row only displays the stored flags.
                app_switch.setClickable(false);
                noti_switch.setClickable(false);
                alarm_switch.setClickable(false);
            }
        }

        // Listeners are removed while the stored flags are applied, so restoring state does not
        // reach notifySwitchChanged or the NotificationsModListener. Only nonzero flags are
        // applied; a flag of 0 leaves the switch as it was inflated.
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
     * Tuples are matched by row position, not by Event. A matching tuple gets the event's current
     * visible, notification and alarm flags as strings; otherwise a new NotificationTuple is built
     * from the event. For example, toggling notification twice on row 3 leaves one tuple for
     * position 3 holding the last values. onEvent runs before a new tuple is added, so code that
     * reads the list during onEvent does not yet see the new tuple.
     */
    public void notifySwitchChanged(Event event, int position){
        boolean isNew = true;
        for(NotificationTuple tuple : sendableAttributes){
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
            sendableAttributes.add(new NotificationTuple(event, position));

    }

    /**
     * Returns 1 at the first Event whose alarm flag is exactly 1, and 0 otherwise, including for
     * an empty list. Flag values other than 1 do not count.
     */
    public int hasAlarmsEnabled(){
        for(Event event : sectors){
            if(event.getAlarma() == 1)
                return 1;
        }
        return 0;
    }

    /**
     * Works the same way as hasAlarmsEnabled but checks the notification flag: it returns 1 at the
     * first Event with notification equal to 1, and 0 otherwise.
     */
    public int hasNotisEnabled(){
        for(Event event : sectors){
            if(event.getNotification() == 1)
                return 1;
        }
        return 0;
    }
}
