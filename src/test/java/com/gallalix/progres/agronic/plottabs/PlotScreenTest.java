package com.gallalix.progres.agronic.plottabs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.gallalix.progres.agronic.AgronicTestBase;
import com.gallalix.progres.agronic.PlotGeneralActivity;
import com.gallalix.progres.agronic.PlotsActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;


/**
 * Opens plot screens the way a user does (plot list, plot row, bottom tab), stopping the screen
 * left below as a phone does, and closes every screen it opened afterwards, so no screen of an
 * earlier test stays subscribed to the app's EventBus.
 */
public abstract class PlotScreenTest extends AgronicTestBase {

    /** Builds the next activity the app started, as Android would, over the current one. */
    protected <T extends Activity> T open(Class<T> type) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return push(Robolectric.buildActivity(type, next));
    }

    /** The user goes back: the top screen closes and the one below comes back. */
    protected void back() {
        screens.remove(screens.size() - 1).pause().stop().destroy();
        screens.get(screens.size() - 1).restart().resume();   // restart() also starts
    }

    protected Activity top() {
        return screens.get(screens.size() - 1).get();
    }

    /** Logs in, opens the plot from the plot list and then the given (visible) tab. */
    protected <T extends Activity> T openPlotTab(int plotId, int tabId, Class<T> type) {
        loggedInAs(1);
        tapPlotRow(push(Robolectric.buildActivity(PlotsActivity.class)), plotId);
        View tab = open(PlotGeneralActivity.class).findViewById(tabId);
        assertEquals(View.VISIBLE, tab.getVisibility());
        tab.performClick();
        return open(type);
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Presses a button of the dialog shown last, leaving out a refresh's loading dialog. */
    protected static AlertDialog press(int button) {
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = null;
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d instanceof AlertDialog && !(d instanceof android.app.ProgressDialog)) dialog = (AlertDialog) d;
        }
        dialog.getButton(button).performClick();
        ShadowLooper.idleMainLooper();
        return dialog;
    }

}
