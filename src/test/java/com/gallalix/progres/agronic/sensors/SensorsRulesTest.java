/*
 * Pins down the rules behind the sensor, fertiliser, mixer and nebuliser screens. Some tests work
 * on model and adapter objects built directly; others work on the screens, fed with EventBus
 * posts. Screen tests open a tab, wait until the first nebuliser, the mixer program or the list
 * shows, and then post an event or tap controls and read the result. Manual nebuliser orders go
 * through order, which also drives CheckManualService by hand and advances the main looper, so the
 * next order can be sent.
 */
package com.gallalix.progres.agronic.sensors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.app.Service;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.gallalix.bus.FertilizerCompleteEvent;
import com.gallalix.bus.MixEvent;
import com.gallalix.bus.NebuInfoEvent;
import com.gallalix.progres.agronic.FertActivity;
import com.gallalix.progres.agronic.MixActivity;
import com.gallalix.progres.agronic.NebuActivity;
import com.gallalix.progres.agronic.R;
import com.gallalix.progres.agronic.SensorsActivity;
import com.gallalix.progres.agronic.adapters.SensorAdapter;
import com.gallalix.progres.agronic.managers.SelectionsManager;
import com.gallalix.progres.agronic.model.FertilizerComplete;
import com.gallalix.progres.agronic.model.Mix;
import com.gallalix.progres.agronic.model.Nebu;
import com.gallalix.progres.agronic.model.Plot;
import com.gallalix.progres.agronic.model.Sensor;
import com.gallalix.progres.agronic.services.ManualService;
import com.gallalix.services.CheckManualService;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/** The rules the sensor, fertiliser, mixer and nebuliser screens rest on. */
public class SensorsRulesTest extends SensorsScreens {

    @Test
    public void sensorValueShownPerTypeAndState() throws Exception {
        // Four sensors differing in their constructor arguments, built straight into the adapter
        // without a screen.
        List<Sensor> rows = Arrays.asList(new Sensor(1, "0", "A", "3.2", "bar", 1, 1),
                new Sensor(2, "2", "B", "0", "%", 1, 0), new Sensor(3, "1", "C", "1", "", 2, 0),
                new Sensor(4, "2", "D", "9.5", "m3", 3, 1));
        SensorAdapter adapter = new SensorAdapter(RuntimeEnvironment.getApplication(), 0, rows);
        ListView parent = new ListView(RuntimeEnvironment.getApplication());
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < rows.size(); i++) {
            // Each row's value is prefixed with a bar, so an empty value still shows up as an
            // empty field in the joined string.
            shown.append('|').append(text(adapter.getView(i, null, parent), R.id.t_row_sensor_value));
        }
        // Row 1 shows nothing, row 2 shows Error, row 3 shows "1 " because its empty unit leaves a
        // trailing space, and row 4 shows "9.5 m3".
        assertEquals("||Error|1 |9.5 m3", shown.toString());
        // With 7 in the sixth position, getType returns null.
        assertNull(new Sensor(5, "1", "E", "0", "", 7, 0).getType());
    }

    @Test
    public void sensorNameLongerThanEightIsRefused() {
        SensorsActivity s = openTab(2, R.id.l_plots_tab_sensors, SensorsActivity.class);
        ListView list = s.findViewById(R.id.list_sensors);
        waitFor(() -> list.getAdapter().getCount() == 3);
        shadowOf(s).clickMenuItem(R.id.item_menu_sensors_edit);
        list.getAdapter().getView(0, null, list).findViewById(R.id.b_row_sensor_name).performClick();
        // Presion12 has nine characters, one more than the eight allowed.
        answerText(s, "sensor name", "Presion12");
        assertEquals(s.getString(R.string.sensor_name_max), ShadowToast.getTextOfLatestToast());
        // After the refusal the row keeps its old name, so nothing was stored locally.
        assertEquals("Presión entrada", text(list.getAdapter().getView(0, null, list), R.id.b_row_sensor_name));
    }

    private static FertilizerComplete fert(int plotType, int tipo) throws Exception {
        // The same JSON gives different results for different plot types, so parsing reads the
        // plot selected here in the SelectionsManager singleton, and it must be set before the
        // constructor runs.
        SelectionsManager.getInstance().setPlot(new Plot(9, plotType));
        // Two CE fertilisers and one unit fertiliser are declared, with values for F1 to F5.
        return new FertilizerComplete(new JSONObject("{General:{NumFertilizantesCE:2,NumFertilizantesUni:1,"
                + "TipoFertilizacion:" + tipo + "},Fertilizantes:{F1:'40%',F2:'25%',F3:'5%',F4:'0%',F5:'2.5 L'}}"));
    }

    @Test
    public void fertiliserPercentagesVersusUnitsPerModel() throws Exception {
        FertilizerComplete f55 = fert(6, 0);
        // For plot type 6 with TipoFertilizacion 0, F1 to F4 are percentages and F5 is a unit. The
        // keys are sorted so the result does not depend on the map's order.
        assertEquals("[F1, F2, F3, F4] {F5=2.5 L}", f55.getPercentages().keySet().stream().sorted().toList() + " " + f55.getUnits());
        FertilizerComplete f55units = fert(6, 1);
        // For plot type 6 with TipoFertilizacion 1, all five become units and none stay
        // percentages.
        assertEquals("0 5", f55units.getPercentages().size() + " " + f55units.getUnits().size());
        FertilizerComplete f7 = fert(5, 0);
        // For plot type 5, only the two declared CE fertilisers are percentages, and the single
        // unit takes F5's 2.5 L but is keyed F1. The TreeMap fixes the print order.
        assertEquals("{F1=40%, F2=25%} {F1=2.5 L}", new java.util.TreeMap<>(f7.getPercentages()) + " " + f7.getUnits());
        // Plot type 3 yields neither percentages nor units.
        assertEquals("0 0", fert(3, 0).getPercentages().size() + " " + fert(3, 0).getUnits().size());
    }

    @Test
    public void fertiliser7000RowsAndNoProgramPanel() throws Exception {
        FertActivity f = openTab(4, R.id.l_plots_tab_fertilizers, FertActivity.class);
        waitForRequest("fertilizacion7.php", "parcela=4");
        ViewGroup bars = f.findViewById(R.id.containerFertilizers);
        ViewGroup units = f.findViewById(R.id.containerUnits);
        // The bars and units fill from the same response, so waiting for the two units is enough
        // before reading the bars.
        waitFor(() -> units.getChildCount() == 2);
        assertEquals(2, bars.getChildCount());
        View bar = bars.getChildAt(0);
        // The bar's left weight is the percentage divided by 100: 35 % gives 0.35.
        assertEquals("35 % 0.35", text(bar, R.id.value) + " "
                + ((LinearLayout.LayoutParams) bar.findViewById(R.id.leftBar).getLayoutParams()).weight);
        // The shown percentage is rounded to a whole number, so 19.6 becomes 20.
        assertEquals("F2 20 %", text(bars.getChildAt(1), R.id.fert_id) + " " + text(bars.getChildAt(1), R.id.value));  // "19.6%"
        assertEquals("F1 u. 0.8 L", text(units.getChildAt(0), R.id.fertId) + " " + text(units.getChildAt(0), R.id.fertValue));
        assertEquals(View.GONE, f.findViewById(R.id.lState).getVisibility());

        EventBus.getDefault().post(new FertilizerCompleteEvent(new FertilizerComplete(new JSONObject(
                "{General:{XNumProgramaCE:0,ReferenciaPH:'6.2 pH',XPausaCE:1,XAlarmaDefCE:1},Fertilizantes:{}}"))));
        // The state panel is checked right after the post, which the screen must have handled by
        // the time post returns.
        assertEquals(View.VISIBLE, f.findViewById(R.id.lState).getVisibility());
        assertEquals(View.GONE, f.findViewById(R.id.l_data_fert).getVisibility());
        // With program 0 the program number reads "-", and with XPausaCE set the CE reading shows
        // "Pausa CE" while the data panel is hidden.
        assertEquals("- Pausa CE", text(f, R.id.xNumProgramaCE) + " " + text(f, R.id.lectuLecturaRegulacionCE));
    }

    @Test
    public void mixerAlarmReplacesState() throws Exception {
        MixActivity m = openTab(3, R.id.l_plots_tab_mix, MixActivity.class);
        waitFor(() -> text(m, R.id.t_program_mix_value).equals("1"));
        // XEstadoAlarma set to 1 replaces the state text even though XEstado is 3.
        EventBus.getDefault().post(new MixEvent(new Mix(new JSONObject("{XNPrograma:2,XEstadoAlarma:1,XEstado:3}"))));
        TextView state = m.findViewById(R.id.t_state_mix_value);
        // The colour is compared as its int value, joined after the state text.
        assertEquals("Alarma " + 0xFFD32F2F, state.getText() + " " + state.getCurrentTextColor());
    }

    @Test
    public void nebuliserWithoutSensorsShowsNoConfigPanel() throws Exception {
        NebuActivity n = openTab(3, R.id.l_plots_tab_nebu, NebuActivity.class);
        waitFor(() -> text(n, R.id.t_nebu_name_value).equals("Nebulización 1"));
        shadowOf(n).clickMenuItem(R.id.item_menu_nebu_manual);
        // A nebuliser posted with no sensors switches the manual pane, open at this point, to the
        // no-configuration container and shows a toast.
        EventBus.getDefault().post(new NebuInfoEvent(new Nebu(new JSONObject("{Nombre:'',XEstado:0,Sensores:[]}"))));
        assertEquals(View.VISIBLE, n.findViewById(R.id.container_no_nebu).getVisibility());
        assertEquals(View.GONE, n.findViewById(R.id.container_nebu_manual).getVisibility());
        assertEquals(n.getString(R.string.nebu_no_config), ShadowToast.getTextOfLatestToast());
    }

    /** Taps a manual button, returns the order sent, and lets the next order through as the 30 s lock ends. */
    private static String order(NebuActivity n, int button) {
        // The request count is taken first, so only requests sent after the tap are searched.
        int before = server.requests().size();
        n.findViewById(button).performClick();
        // Waits for both a new request and a manual item held by ManualService, so the order is
        // registered as running before the service is driven.
        waitFor(() -> server.requests().size() > before && ManualService.getInstance().currentManualItem() != null);
        // The first manual.php request among the new ones is the order; get throws if there is
        // none.
        String line = server.requests().stream().skip(before).filter(l -> l.contains("manual.php")).findFirst().get();
        // Builds CheckManualService with the intent the app started for it and runs one start
        // command on it.
        Robolectric.buildService(CheckManualService.class, nextStarted(CheckManualService.class)).create().startCommand(0, 1);
        // Advances the main looper's clock by 30 s, so tasks posted with a delay up to that long
        // run now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        // The pattern spans the whole line and keeps only the digits after orden=, so
        // "...orden=41&p1=3..." becomes 41.
        return line.replaceAll(".*orden=(\\d+).*", "$1");
    }

    @Test
    public void nebuliserStateToOrder() {
        NebuActivity n = openTab(3, R.id.l_plots_tab_nebu, NebuActivity.class);
        waitFor(() -> text(n, R.id.t_nebu_name_value).equals("Nebulización 1"));
        n.findViewById(R.id.l_container_nebu3).performClick();
        waitFor(() -> text(n, R.id.t_nebu_name_value).equals("Nebulización 3"));
        shadowOf(n).clickMenuItem(R.id.item_menu_nebu_manual);
        String auto = n.getString(R.string.automatico), on = n.getString(R.string.marcha_mayus), off = n.getString(R.string.paro_mayus);
        // state, labels of buttons 1 and 2, button pressed, order expected
        Object[][] steps = {{auto, off, on, R.id.b_manual_button2, "40"}, {on, auto, off, R.id.b_manual_button1, "42"},
                {auto, off, on, R.id.b_manual_button1, "41"}, {off, auto, on, R.id.b_manual_button2, "40"},
                {on, auto, off, R.id.b_manual_button2, "41"}, {off, auto, on, R.id.b_manual_button1, "42"}};
        // Each step's state is the one the previous order left, and the labels show that the order
        // follows the label pressed, not the button's position: MARCHA sends 40, PARO 41 and
        // automático 42. Starting in automatic, the six steps go to on, automatic, off, on, off
        // and back to automatic.
        for (Object[] step : steps) {
            waitFor(() -> text(n, R.id.t_state).equals(step[0]));
            assertEquals(step[1] + " " + step[2], text(n, R.id.b_manual_button1) + " " + text(n, R.id.b_manual_button2));
            assertEquals(step[4], order(n, (Integer) step[3]));
            // Re-selecting nebuliser 3 reloads its state for the next step.
            n.findViewById(R.id.l_container_nebu3).performClick();
        }
        // After the last order, automático, the state must return to automatic.
        waitFor(() -> text(n, R.id.t_state).equals(auto));
    }

    @Test
    public void nebuliserNameOnlyEditKeepsSetpoints() {
        NebuActivity n = openTab(3, R.id.l_plots_tab_nebu, NebuActivity.class);
        waitFor(() -> text(n, R.id.t_nebu_name_value).equals("Nebulización 1"));
        shadowOf(n).clickMenuItem(R.id.item_menu_nebu_edit);
        n.findViewById(R.id.b_nebu_name).performClick();
        answerText(n, "name", "Nebu1");
        clickActionModeItem(n, R.id.item_menu_commit);
        String saved = waitForRequest("guardarnebulizacion.php", "nombre=Nebu1");
        // Both setpoints come from the values shown for nebuliser 1, and each is closed by &, so
        // 65 cannot be the prefix of a longer value.
        assertEquals(true, saved.contains("temperatura=24.5&") && saved.contains("humedad=65&"));
    }

    @Test
    public void nebuliserFetchesOneAfterAnotherLeaveNoLoadingDialogOpen() {
        NebuActivity n = openTab(3, R.id.l_plots_tab_nebu, NebuActivity.class);
        waitFor(() -> text(n, R.id.t_nebu_name_value).equals("Nebulización 1"));
        n.findViewById(R.id.l_container_nebu2).performClick();
        n.findViewById(R.id.l_container_nebu3).performClick();
        // Two taps in a row start two fetches, so every loading dialog, not only the last one,
        // must end up closed.
        waitFor(() -> ShadowDialog.getShownDialogs().stream()
                .noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
    }

    @Test
    public void nebuliserManualPanelIsFreedWhenTheOrderEndsOnAnotherTab() {
        NebuActivity n = openTab(3, R.id.l_plots_tab_nebu, NebuActivity.class);
        waitFor(() -> text(n, R.id.t_nebu_name_value).equals("Nebulización 1"));
        shadowOf(n).clickMenuItem(R.id.item_menu_nebu_manual);
        View panel = n.findViewById(R.id.container_nebu_manual);
        View button = n.findViewById(R.id.b_manual_button2);
        button.performClick();
        waitFor(() -> ManualService.getInstance().currentManualItem() != null);
        shadowOf(n).clickMenuItem(R.id.item_menu_nebu_manual);
        // While an order runs, the manual panel is dimmed to half alpha.
        assertEquals(0.5f, panel.getAlpha(), 0);
        // Moving to the info tab before the order ends checks that the panel is freed even while
        // it is not shown.
        shadowOf(n).clickMenuItem(R.id.item_menu_nebu_info);
        ServiceController<CheckManualService> check = Robolectric.buildService(CheckManualService.class, nextStarted(CheckManualService.class)).create();
        // A sticky restart brings no intent.
        assertEquals(Service.START_STICKY, check.get().onStartCommand(null, 0, 1));
        // Running the start command and advancing 30 s ends the order; back on the manual tab, the
        // panel is fully opaque and the button is enabled again.
        check.startCommand(0, 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        shadowOf(n).clickMenuItem(R.id.item_menu_nebu_manual);
        assertEquals(1f + " true", panel.getAlpha() + " " + button.isEnabled());
    }

    @Test
    public void nebuliserHumidityFollowsTheNebuShown() throws Exception {
        NebuActivity n = openTab(3, R.id.l_plots_tab_nebu, NebuActivity.class);
        waitFor(() -> text(n, R.id.t_nebu_name_value).equals("Nebulización 1"));
        shadowOf(n).clickMenuItem(R.id.item_menu_nebu_edit);
        // The temperature sensor is used by both posts, and only the second post drops the
        // humidity sensor.
        String temperature = "{Referencia:'24.5 ºC',Enteros:2,Decimales:1}";
        EventBus.getDefault().post(new NebuInfoEvent(new Nebu(new JSONObject("{Nombre:'N5',XEstado:0,Sensores:["
                + temperature + ",{Referencia:'65,5 %HR',Enteros:3,Decimales:1}]}"))));
        n.findViewById(R.id.b_nebu_hum).performClick();
        // The humidity dialog is opened and dismissed without a change, so the saved value comes
        // from the posted reference.
        dialog(n, "hum decimal 1").dismiss();
        n.findViewById(R.id.b_nebu_name).performClick();
        answerText(n, "name", "N5b");
        clickActionModeItem(n, R.id.item_menu_commit);
        // The reference 65,5 is sent as 65.5 with a dot, and the & rules out a longer number.
        waitForRequest("guardarnebulizacion.php", "nombre=N5b", "humedad=65.5&");

        EventBus.getDefault().post(new NebuInfoEvent(new Nebu(new JSONObject("{Nombre:'N6',XEstado:0,Sensores:[" + temperature + "]}"))));
        // Both the shown humidity and the edit button's text are empty once the nebuliser shown
        // has no humidity sensor.
        assertEquals("", text(n, R.id.t_hum_defalt_value) + text(n, R.id.b_nebu_hum));
        n.findViewById(R.id.b_nebu_name).performClick();
        answerText(n, "name", "N6b");
        clickActionModeItem(n, R.id.item_menu_commit);
        // The previous nebuliser's humidity must not carry into this save.
        assertFalse(waitForRequest("guardarnebulizacion.php", "nombre=N6b").contains("humedad=65"));
    }
}
