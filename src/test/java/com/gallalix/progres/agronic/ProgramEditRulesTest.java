/*
 * Robolectric tests of the rules beneath the program edit forms, run on bare FragmentActivity
 * screens without the app's server. ProgramEdition is checked on the round trip a save makes, from
 * stored value to shown text and back to the server value, and on how it shows and stores a start
 * above 5940. The number, double-number and spinner dialogs are each shown, accepted and checked
 * for what they hand to their callback. The last test recreates the screen to show that the
 * irrigation and fertiliser dialogs dismiss themselves when restored without their edition.
 */
package com.gallalix.progres.agronic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.gallalix.progres.agronic.dialogs.DoubleNumberDialog;
import com.gallalix.progres.agronic.dialogs.FertilizerDialog;
import com.gallalix.progres.agronic.dialogs.IrrigationDialog;
import com.gallalix.progres.agronic.dialogs.SimpleNumberDialog;
import com.gallalix.progres.agronic.dialogs.SpinnerEditDialog;
import com.gallalix.progres.agronic.model.ProgramEdition;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Locale;

/** The rules the program edit forms rest on: value conversions on save and the dialogs' bounds. */
@RunWith(RobolectricTestRunner.class)
public class ProgramEditRulesTest {

    /**
     * Only plot type, irrigation unit, fertiliser unit and fertiliser decimals are set; every
     * other field keeps ProgramEdition's defaults.
     */
    static ProgramEdition edition(int plotType, int irrigationUnit, int fertUnit, int fertDecimals) {
        ProgramEdition e = new ProgramEdition();
        e.setPlotType(plotType);
        e.setIrrigationUnit(irrigationUnit);
        e.setFertUnit(fertUnit);
        e.setFertDecimals(fertDecimals);
        return e;
    }

    /** A save sends every value through its shown text and back, so an untouched value must come back unchanged. */
    @Test
    public void untouchedValuesComeBackFromTheirShownText() {
        // The US locale makes the decimal separator a point, as in "12.5 l". The finally block
        // restores the previous default so later tests keep their own locale.
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.US);
        try {
            // With fertiliser unit 1 and one decimal, 1250 shows as "12.5 l", and parsing that
            // text gives back exactly 1250.
            ProgramEdition litres = edition(3, 0, 1, 1);
            litres.setFert1(1250);
            assertEquals("12.5 l", litres.fertilizerValue(1));
            assertEquals(1250, litres.fertilizerServerValue(litres.fertilizerValue(1)));
            // With unit 2 and two decimals, 1234 must survive the same text round trip.
            ProgramEdition perHa = edition(3, 0, 2, 2);
            perHa.setFert2(1234);
            assertEquals(1234, perHa.fertilizerServerValue(perHa.fertilizerValue(2)));
            ProgramEdition proportional = edition(2, 0, 0, 0);
            // A proportional fertiliser packs two numbers into one int with the first shifted 8
            // bits. (100 << 8) + 50 = 25650 shows as "100/050", the second part padded to three
            // digits, and "100/050" parses back to 25650.
            proportional.setProportional(1);
            proportional.setFert1((100 << 8) + 50);
            assertEquals("100/050", proportional.fertilizerValue(1));
            assertEquals((100 << 8) + 50, proportional.fertilizerServerValue("100/050"));
            // For irrigation units 8 and 80 on plot type 2, a value of 30 must come back as the
            // string "30" after passing through its shown text.
            for (int unit : new int[]{8, 80}) {
                ProgramEdition e = edition(2, unit, 0, 0);
                e.setValue(30);
                assertEquals("4000 unit " + unit, 30, Integer.parseInt(e.irrigationServerValue(e.getIrrigationValue())));
            }
            // Unit 1 with one decimal on plot type 3 must return 12500 as "12500", not rescaled.
            ProgramEdition m3 = edition(3, 1, 0, 0);
            m3.setIrrigationDecimals(1);
            m3.setValue(12500);
            assertEquals("12500", m3.irrigationServerValue(m3.getIrrigationValue()));
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void startAbove5940CarriesTheSequentialOffset() {
        ProgramEdition e = new ProgramEdition();
        // 6000 is above 5940, so 5940 is removed before formatting: 6000 - 5940 = 60 minutes,
        // which shows as "01:00". 5940 itself is stored as given.
        e.setStart(6000);
        assertEquals("01:00", e.inicioValue());
        e.setStart(5940);
        assertEquals(5940, e.getStart());
    }

    /**
     * The constructor takes the initial value 5, then the maximum, then the minimum.
     * Integer.MIN_VALUE marks that the listener never fired. The looper is idled so the
     * AlertDialog exists before getDialog() is read.
     */
    static int typed(FragmentActivity a, int min, int max, String text) {
        int[] got = {Integer.MIN_VALUE};
        SimpleNumberDialog d = new SimpleNumberDialog(a, 5, max, min);
        d.setOnSimpleNumberDialogClickedListener(n -> got[0] = n);
        d.show(a.getSupportFragmentManager(), "n");
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog shown = (AlertDialog) d.getDialog();
        ((TextView) shown.findViewById(R.id.editText)).setText(text);
        shown.findViewById(R.id.ok).performClick();
        return got[0];
    }

    @Test
    public void numberDialogKeepsTheValueWithinItsBoundsIncludingNegativeOnes() {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // -1500 is clamped to the minimum -999, and -20 is kept. 99999999999, beyond int range,
        // comes back as the maximum 999. -5 against a minimum of 0 gives 0, and empty text gives
        // the initial value 5.
        assertEquals(-999, typed(a, -999, 999, "-1500"));
        assertEquals(-20, typed(a, -999, 999, "-20"));
        assertEquals(999, typed(a, -999, 999, "99999999999"));
        assertEquals(0, typed(a, 0, 99, "-5"));
        assertEquals(5, typed(a, 0, 99, ""));
    }

    /** Shows the dialog on a screen of its own and accepts it as it opened. */
    static void acceptUnchanged(DialogFragment d) {
        // Each call uses a fresh screen. Idling after show() creates the dialog, and idling after
        // the click lets the callback run before the caller checks its result.
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        d.show(a.getSupportFragmentManager(), "dialog");
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) d.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sequential99StartDialogAnswers99WhenAcceptedUnchanged() {
        String[] got = {null};
        DoubleNumberDialog d = new DoubleNumberDialog();
        // In sequential-99 mode, the current value 24:05 accepted unchanged is answered as
        // "99:05": the hour becomes 99 and the minutes are kept.
        d.isSecuencial99(true);
        d.setCurrent(24, 5);
        d.setCallback(v -> got[0] = v);
        acceptUnchanged(d);
        assertEquals("99:05", got[0]);
    }

    @Test
    public void hoursPickerAnswersTheChosenHour() {
        String[] got = {null};
        SpinnerEditDialog d = new SpinnerEditDialog();
        d.setType("HH_MM");
        // The current value 5 is passed to the callback as the text "5", without padding.
        d.setMaxMin(0, 23);
        d.setCurrent(5);
        d.setCallback((text, value) -> got[0] = text);
        acceptUnchanged(d);
        assertEquals("5", got[0]);
    }

    /** A rotation rebuilds open dialogs without the edition they were given; they close instead of failing. */
    @Test
    public void irrigationAndFertiliserDialogsCloseWhenRebuiltWithoutTheirEdition() {
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        IrrigationDialog irrigation = new IrrigationDialog();
        irrigation.setIrrigationType(edition(3, 1, 0, 0));
        irrigation.show(screen.get().getSupportFragmentManager(), "riego");
        FertilizerDialog fertiliser = FertilizerDialog.createDialog("F1");
        fertiliser.setFertilizerType(edition(3, 0, 1, 0), 1);
        fertiliser.show(screen.get().getSupportFragmentManager(), "fertilizante");
        shadowOf(Looper.getMainLooper()).idle();
        // Recreating the activity restores shown DialogFragments through their no-argument
        // constructors, so the editions passed through setters are absent. Finding neither tag
        // afterwards shows that both dialogs dismissed themselves.
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, screen.get().getSupportFragmentManager().findFragmentByTag("riego"));
        assertEquals(null, screen.get().getSupportFragmentManager().findFragmentByTag("fertilizante"));
    }
}
