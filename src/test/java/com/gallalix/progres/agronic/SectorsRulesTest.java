/*
 * Checks which plots show the sector manual pane and how each manual state maps to its two order
 * buttons. Plots 2 and 4 hide the manual menu item, and even a forced click leaves the info
 * container showing, while plot 3 shows the item. In plot 3 an accepted order moves the sector
 * from manual to stop. The 30 s countdown must pass before the tab is tapped to read the new
 * state.
 */
package com.gallalix.progres.agronic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Test;

import java.time.Duration;

/** The rules the sector jobs rest on: which models get the manual pane, and state to buttons. */
public class SectorsRulesTest extends SectorsProgramsBase {

    @Test
    public void manualPaneIsHiddenOn4000And7000AndShownOn5500() {
        for (int plot : new int[]{2, 4}) {
            SectorsActivity s = SectorsJobsTest.openSectors(plot);
            assertFalse(menuItem(s, R.id.item_menu_sector_manual).isVisible());
            // clickMenuItem fires the item even though it is hidden, so the check shows the
            // activity itself ignores it on these plots.
            shadowOf(s).clickMenuItem(R.id.item_menu_sector_manual);
            assertTrue(s.findViewById(R.id.container_sectors_info).isShown());
            assertFalse(s.findViewById(R.id.container_sectors_manual).isShown());
        }
        SectorsActivity s = SectorsJobsTest.openSectors(3);
        assertTrue(menuItem(s, R.id.item_menu_sector_manual).isVisible());
    }

    @Test
    public void eachStateOffersTheOtherTwoAndSendsTheirOrders() {
        SectorsActivity s = SectorsJobsTest.openManual(3);
        // Sector 1 of Invernadero Sur runs in manual (state 1).
        assertEquals("MARCHA|AUTOMÁTICO|PARO|", state(s));
        // AUTOMÁTICO sends order 21 with p1=1 for plot 3.
        s.findViewById(R.id.b_manual_button2).performClick();
        accept();
        waitForRequest("manual.php", "parcela=3", "orden=21", "p1=1");
        assertOrderAccepted(s);

        // The countdown ends after 30 s; the state read again is now 0, stop.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        // After 31 s the countdown is over and button1 is enabled again. Tapping the first tab
        // reloads the sector so its new state can be read.
        assertTrue(s.findViewById(R.id.b_manual_button1).isEnabled());
        ((ViewGroup) s.findViewById(R.id.l_sectors_elements)).getChildAt(0).performClick();
        waitFor(() -> state(s).startsWith("PARO"));
        assertEquals("PARO|AUTOMÁTICO|MARCHA|", state(s));
        s.findViewById(R.id.b_manual_button1).performClick();
        accept();
        waitForRequest("manual.php", "parcela=3", "orden=22", "p1=1");
    }

    /**
     * Joins the state and both button labels and upper-cases them, so the comparisons do not
     * depend on the labels' case.
     */
    private static String state(SectorsActivity s) {
        return (text(s, R.id.t_state) + "|" + text(s, R.id.b_manual_button1) + "|" + text(s, R.id.b_manual_button2) + "|").toUpperCase();
    }
}
