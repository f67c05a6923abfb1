/*
 * Walks through the sensors, fertiliser, mixer and nebuliser tabs as a user reaches them from the
 * plot list. It checks the text each tab shows and the request each edit or order sends. Values
 * are read by joining several TextViews into one string, so one assertion covers a whole row or
 * panel. Each write is checked by waiting for its request with the expected page and parameters.
 */
package com.gallalix.progres.agronic.sensors;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.gallalix.progres.agronic.FertActivity;
import com.gallalix.progres.agronic.MixActivity;
import com.gallalix.progres.agronic.NebuActivity;
import com.gallalix.progres.agronic.R;
import com.gallalix.progres.agronic.SensorsActivity;

import org.junit.Test;

/** Each tab opened from the plot list, as the user reaches it. */
public class SensorsJobsTest extends SensorsScreens {

    @Test
    public void sensorsByTypeAndRename() {
        SensorsActivity s = openTab(1, R.id.l_plots_tab_sensors, SensorsActivity.class);
        ListView list = s.findViewById(R.id.list_sensors);
        // Plot 1 lists three analog sensors, and row 1 is a sensor in error, shown as Error
        // instead of a value.
        waitFor(() -> list.getAdapter().getCount() == 3);
        View error = list.getAdapter().getView(1, null, list);
        assertEquals("2 Humedad suelo Error", text(error, R.id.t_row_sensor_number) + " "
                + text(error, R.id.t_row_sensor_name) + " " + text(error, R.id.t_row_sensor_value));
        assertEquals("3.2 bar", text(list.getAdapter().getView(0, null, list), R.id.t_row_sensor_value));
        // The counter and digital switches refill the same list, and each read right after the
        // click already sees the new rows.
        s.findViewById(R.id.l_sensors_contador).performClick();
        assertEquals("152.4 m3", text(list.getAdapter().getView(0, null, list), R.id.t_row_sensor_value));
        s.findViewById(R.id.l_sensors_digital).performClick();
        assertEquals(2, list.getAdapter().getCount());

        // Edit mode makes each row's name button tappable, and row 1 of the digital list is
        // renamed; the request carries tiposensor=2 for this list.
        shadowOf(s).clickMenuItem(R.id.item_menu_sensors_edit);
        list.getAdapter().getView(1, null, list).findViewById(R.id.b_row_sensor_name).performClick();
        // Presion2 has eight characters and is accepted; SensorsRulesTest shows that nine are
        // refused.
        answerText(s, "sensor name", "Presion2");
        clickActionModeItem(s, R.id.item_menu_commit);
        waitForRequest("guardarsensor.php", "nombre=Presion2", "tiposensor=2", "sensor=2", "parcela=1");
    }

    @Test
    public void fertilisation5500() {
        FertActivity f = openTab(3, R.id.l_plots_tab_fertilizers, FertActivity.class);
        // Plot 3 reads its fertilisation through fertilizacion55.php.
        waitForRequest("fertilizacion55.php", "parcela=3");
        ViewGroup bars = f.findViewById(R.id.containerFertilizers);
        // There are four percentage bars, F1 to F4, and the unit container starts with F5.
        waitFor(() -> bars.getChildCount() == 4);
        assertEquals("F1 40 %", text(bars.getChildAt(0), R.id.fert_id) + " " + text(bars.getChildAt(0), R.id.value));
        ViewGroup units = f.findViewById(R.id.containerUnits);
        assertEquals("F5 u. 2.5 L", text(units.getChildAt(0), R.id.fertId) + " " + text(units.getChildAt(0), R.id.fertValue));
        // The program number, the CE reading and reference, and the pH alarm text are joined into
        // one string.
        assertEquals("1 1.8 mS 2.0 mS Alarma temporal pH", text(f, R.id.xNumProgramaCE) + " "
                + text(f, R.id.lectuLecturaRegulacionCE) + " " + text(f, R.id.referenciaCE) + " " + text(f, R.id.lecturaRegulacionPH));
        assertEquals(View.GONE, f.findViewById(R.id.lState).getVisibility());
    }

    @Test
    public void mixerRunningAndStopped() {
        MixActivity m = openTab(3, R.id.l_plots_tab_mix, MixActivity.class);
        // Program 1 showing marks the running mixer's data as loaded.
        waitFor(() -> text(m, R.id.t_program_mix_value).equals("1"));
        assertEquals("Regulando 45 % 55 % 1.8 mS 2.0 mS", text(m, R.id.t_state_mix_value) + " "
                + text(m, R.id.t_state_val_1_value) + " " + text(m, R.id.t_state_val_2_value) + " "
                + text(m, R.id.t_sensor_value) + " " + text(m, R.id.t_ref_value));
        // A second screen is opened on top for plot 4, whose stopped mixer shows --- for the
        // reference.
        MixActivity stopped = openTab(4, R.id.l_plots_tab_mix, MixActivity.class);
        waitFor(() -> text(stopped, R.id.t_state_mix_value).equals("Parado"));
        assertEquals("---", text(stopped, R.id.t_ref_value));
    }

    @Test
    public void nebuliserViewOrderAndEdit() {
        NebuActivity n = openTab(3, R.id.l_plots_tab_nebu, NebuActivity.class);
        waitFor(() -> text(n, R.id.t_nebu_name_value).equals("Nebulización 1"));
        // Choosing the second nebuliser reloads the panel, which is awaited by its name.
        n.findViewById(R.id.l_container_nebu2).performClick();
        waitFor(() -> text(n, R.id.t_nebu_name_value).equals("Nebulización 2"));
        assertEquals("En espera 45 23.8 ºC 24.5 ºC 66 %HR 65 %HR", text(n, R.id.t_nebu_state_value) + " "
                + text(n, R.id.t_nebu_time_value) + " " + text(n, R.id.t_temp_real_value) + " "
                + text(n, R.id.t_temp_defalt_value) + " " + text(n, R.id.t_hum_real_value) + " "
                + text(n, R.id.t_hum_defalt_value));

        shadowOf(n).clickMenuItem(R.id.item_menu_nebu_manual);
        // With nebuliser 2 shown, button 2 sends order 40 with p1=2.
        n.findViewById(R.id.b_manual_button2).performClick();
        waitForRequest("manual.php", "orden=40", "p1=2", "parcela=3");

        shadowOf(n).clickMenuItem(R.id.item_menu_nebu_edit);
        n.findViewById(R.id.b_nebu_name).performClick();
        answerText(n, "name", "NebuSur");
        n.findViewById(R.id.b_nebu_temp).performClick();
        // The temperature dialog is accepted as it is, so the saved temperatura stays 24.5.
        accept(dialog(n, "temp decimal 1"));
        n.findViewById(R.id.b_nebu_hum).performClick();
        AlertDialog hum = dialog(n, "hum");
        ((EditText) hum.findViewById(R.id.editText)).setText("70");
        hum.findViewById(R.id.ok).performClick();
        clickActionModeItem(n, R.id.item_menu_commit);
        // A single request carries the new name and both setpoints.
        waitForRequest("guardarnebulizacion.php", "nebulizacion=2", "nombre=NebuSur", "temperatura=24.5", "humedad=70");
    }
}
