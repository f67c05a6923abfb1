package com.gallalix.progres.agronic.plottabs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.gallalix.progres.agronic.AgronicTestBase;
import com.gallalix.progres.agronic.PlotGeneralActivity;
import com.gallalix.progres.agronic.PlotsActivity;
import com.gallalix.progres.agronic.R;
import com.gallalix.progres.agronic.model.Plot;

import org.junit.After;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Opens plot screens the way a user does (plot list, plot row, bottom tab) and takes every
 * screen it opened through pause, stop and destroy afterwards, so no screen of an earlier test
 * stays subscribed to the app's EventBus.
 */
public abstract class PlotScreenTest extends AgronicTestBase {

    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** Retrofit delivers its callbacks on the main thread only when it sees Android's VM name. */
    @BeforeClass
    public static void looksLikeAndroidToRetrofit() {
        System.setProperty("java.vm.name", "Dalvik");
    }

    @After
    public void closeScreens() {
        Collections.reverse(opened);
        for (ActivityController<?> c : opened) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already past that state
            }
        }
    }

    /** Builds the next activity the app started, as Android would. */
    protected <T extends Activity> T open(Class<T> type) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(type, next);
        opened.add(c);
        return c.setup().get();
    }

    /** Leaves the screen for another one and comes back to it. */
    protected void leaveAndReturn(Activity a) {
        for (ActivityController<?> c : opened) {
            if (c.get() == a) {
                c.pause().stop().restart().start().resume();
            }
        }
    }

    /** Logs in, opens the plot from the plot list and then the given (visible) tab. */
    protected <T extends Activity> T openPlotTab(int plotId, int tabId, Class<T> type) {
        loggedInAs(1);
        ActivityController<PlotsActivity> plots = Robolectric.buildActivity(PlotsActivity.class);
        opened.add(plots);
        ListView list = plots.setup().get().findViewById(R.id.list_plots);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((Plot) list.getAdapter().getItem(i)).getId() == plotId) {
                list.performItemClick(null, i, 0);
            }
        }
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

    /** Presses a button of the dialog shown last. */
    protected static AlertDialog press(int button) {
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(button).performClick();
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    protected static long count(String... parts) {
        return server.requests().stream().filter(l -> {
            for (String p : parts) {
                if (!l.contains(p)) return false;
            }
            return true;
        }).count();
    }
}
