/*
 * Drives manual orders on the pivots of plot 4 and checks the request each one sends. The first
 * test follows a start order through its confirmation, the request, the start of
 * CheckManualService, the waiting dialog, the progress bar added to the content view and the
 * disabled button. The second test edits, fills the manual run form, commits it and checks the
 * parameters of the request. Both tests cancel any running order for plot 4 before and after, so
 * an order kept in the ManualService singleton does not reach the other test.
 */
package com.gallalix.progres.agronic.plottabs;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.ViewGroup;

import com.gallalix.progres.agronic.PivotsActivity;
import com.gallalix.progres.agronic.R;
import com.gallalix.progres.agronic.services.ManualService;
import com.gallalix.services.CheckManualService;
import com.tingyik90.snackprogressbar.SnackProgressBarLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Manual orders change the stand-in's later answers, so they run against their own server. */
public class PivotsManualTest extends PivotScreens {

    @Test
    public void manualOrderIsConfirmedSentAndFollowedByTheWaitAndTheCountdown() {
        ManualService.getInstance().cancelRunning(4);
        PivotsActivity a = openPivots();
        // Three tabs, one per pivot, must exist before tab 1, the second pivot, is chosen.
        waitFor(() -> rows(a, R.id.l_pivot_elements).getChildCount() == 3);
        clickTab(a, 1);
        manual(a);
        // The test waits until the button reads the iniciar label before tapping it.
        waitFor(() -> text(a, R.id.btManual1).equals(a.getString(R.string.iniciar)));
        a.findViewById(R.id.btManual1).performClick();
        // The order first asks for confirmation, and only the positive answer sends it.
        press(BUTTON_POSITIVE);

        // The trailing ampersand in p1=2& matches the whole value, so the second pivot is
        // addressed and not a longer number that merely starts with 2.
        waitForRequest("manual.php", "orden=51", "p1=2&", "parcela=4");
        // The checking service starts asynchronously, so peek waits without taking the intent off
        // the queue, and the next line then takes it.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
        assertEquals(CheckManualService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        AlertDialog wait = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(a.getString(R.string.orden_ok_wait), shadowOf(wait).getMessage().toString());
        ViewGroup content = a.findViewById(android.R.id.content);
        // The last child added to the content view must be the countdown bar.
        assertTrue(content.getChildAt(content.getChildCount() - 1) instanceof SnackProgressBarLayout);
        // The start button stays disabled while the order runs.
        assertFalse(a.findViewById(R.id.btManual1).isEnabled());
        ManualService.getInstance().cancelRunning(4);
    }

    @Test
    public void afterAnEditTheManualRunFormSendsItsOwnParameters() throws Exception {
        ManualService.getInstance().cancelRunning(4);
        PivotsActivity a = openPivots();
        edit(a);
        manual(a);
        assertEquals("Manual Marcha", text(a, R.id.btManual3)); // pivot 1 runs in automatic
        a.findViewById(R.id.btManual3).performClick();
        ViewGroup form = a.findViewById(R.id.lyContainerEditManual);
        form.getChildAt(0).findViewById(R.id.bt_left).performClick();       // direction
        form.getChildAt(2).findViewById(R.id.t_pivot_value).performClick(); // speed, 60 %
        // Confirms the speed dialog; the commit below asks for a second confirmation.
        press(BUTTON_POSITIVE);
        // The commit goes through the action mode's menu, as a user tap would, and opens its own
        // confirmation dialog.
        actionMode(a).getMenu().performIdentifierAction(R.id.item_menu_commit, 0);
        press(BUTTON_POSITIVE);

        String order = waitForRequest("manual.php", "orden=54");
        // Each parameter is matched with its trailing ampersand, so p1 is exactly 1 for pivot 1,
        // p3 is 1 and p4 carries the 60 chosen for speed. The whole request is used as the failure
        // message.
        assertTrue(order, order.contains("p1=1&") && order.contains("p3=1&") && order.contains("p4=60&"));
        ManualService.getInstance().cancelRunning(4);
    }
}
