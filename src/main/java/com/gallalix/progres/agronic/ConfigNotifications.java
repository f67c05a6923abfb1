/*
 * Lets the user switch device alarms and notifications, and each toggle keeps alarms on only while
 * notifications are on. On creation it registers with the default EventBus and asks APIService to
 * check the device by its IMEI. A ConfigNotiEvent then sets both switches from the returned
 * ConfigDevice, and a RequestFailEvent only closes the loading dialog. Each user toggle sends both
 * flags, as 1 or 0, with the API language code to changeDevice, and the registration lasts until
 * onDestroy.
 */
package com.gallalix.progres.agronic;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.MenuItem;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.gallalix.bus.ConfigNotiEvent;
import com.gallalix.bus.RequestFailEvent;
import com.gallalix.progres.agronic.model.ConfigDevice;
import com.gallalix.progres.agronic.services.APIService;
import com.gallalix.progres.agronic.utils.DeviceUtils;
import com.gallalix.progres.agronic.utils.LangUtils;

import de.greenrobot.event.EventBus;

public class ConfigNotifications extends AppCompatActivity {

    private ActionMode mActionMode;
    private ProgressDialog loading;

    private TextView notiInfo,tv_alarm,tv_noti;
    private SwitchCompat s_alarm,s_noti;

    private CompoundButton.OnCheckedChangeListener noti_listener;
    private CompoundButton.OnCheckedChangeListener alarm_listener;

    @Override
    protected void onResume(){
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_config_notifications);

        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setIcon(getResources().getDrawable(R.drawable.icono_p_progres_endarrera2));

        // Must run before the listeners are attached below, because they read s_noti and s_alarm.
        loadLayoutReferences();

        //dar de alta a los subscriptores bus.
        EventBus.getDefault().register(this);

        //asignar escuchadores
        noti_listener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                int noti,alarm;
                if(isChecked){
                    noti=1;
                }else{
                    noti=0;
                    // Turning notifications off also unchecks alarms; alarm_listener is still
                    // attached, so if alarms were on it also sends alarm 0, noti 0 before this
                    // listener sends the same pair.
                    s_alarm.setChecked(false);
                }
                if(s_alarm.isChecked()){
                    alarm=1;
                }else{
                    alarm=0;
                }

                final String sIMEI = DeviceUtils.getImei(getBaseContext());
                final int language = LangUtils.getLanguageAPI(getBaseContext());
                APIService.getInstance().changeDevice(sIMEI,language,alarm,noti);
            }
        };

        alarm_listener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                int noti,alarm;
                if(isChecked){
                    // Forcing notifications on when they were off fires noti_listener first, which
                    // sends alarm 1, noti 1 because alarms are already checked; this listener then
                    // sends the same pair.
                    s_noti.setChecked(true);
                    noti = 1;
                    alarm = 1;
                }else{
                    // Turning alarms off leaves notifications as they are: with notifications on
                    // this sends alarm 0, noti 1.
                    noti = s_noti.isChecked() ? 1 : 0;
                    alarm=0;
                }

                final String sIMEI = DeviceUtils.getImei(getBaseContext());
                final int language = LangUtils.getLanguageAPI(getBaseContext());
                APIService.getInstance().changeDevice(sIMEI,language,alarm,noti);
            }
        };

        s_noti.setOnCheckedChangeListener(noti_listener);
        s_alarm.setOnCheckedChangeListener(alarm_listener);



        final String sIMEI = DeviceUtils.getImei(getBaseContext());
        // The answer comes back later as one of the two events handled at the end of this class.
        APIService.getInstance().checkDevice(sIMEI);
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        //quitar la subscripcion del bus.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void loadLayoutReferences(){
        this.notiInfo = findViewById(R.id.notis_info);
        this.tv_alarm = findViewById(R.id.tv_alarm);
        this.tv_noti = findViewById(R.id.tv_noti);
        this.s_alarm = findViewById(R.id.switch_alarm);
        this.s_noti = findViewById(R.id.switch_noti);
    }

    private void createLoading() {
        this.loading = new ProgressDialog(this);
        this.loading.setTitle(getString(R.string.app_name));
        this.loading.setMessage(getString(R.string.loading));
        this.loading.setCanceledOnTouchOutside(true);
        this.loading.setCancelable(true);
        this.loading.show();
    }

    private void dismissLoading(){
        // The null check lets this run even when no loading dialog was ever created.
        if(this.loading != null){
            this.loading.dismiss();
        }
    }

    /**
     * Found by name by the greenrobot EventBus registered in onCreate, and as a plain onEvent it
     * is delivered on the thread that posts the event.
     */
    public void onEvent(ConfigNotiEvent event){
        //quitar los escuchadores
        s_alarm.setOnCheckedChangeListener(null);
        s_noti.setOnCheckedChangeListener(null);

        ConfigDevice value = event.data();
        // With null data both switches keep their current state, and a flag counts as on only when
        // it is exactly 1.
        if(value != null){
            if(value.getRecibirAlarmas()==1){
                s_alarm.setChecked(true);
            }else{
                s_alarm.setChecked(false);
            }
            if(value.getRecibirNotificaciones()==1){
                s_noti.setChecked(true);
            }else{
                s_noti.setChecked(false);
            }
        }
        dismissLoading();

        //asignar los escuchadores
        s_noti.setOnCheckedChangeListener(noti_listener);
        s_alarm.setOnCheckedChangeListener(alarm_listener);
    }

    public void onEvent(RequestFailEvent event){
        // On a failed request only the loading dialog closes, and the switches stay as they are.
        dismissLoading();
    }

}
