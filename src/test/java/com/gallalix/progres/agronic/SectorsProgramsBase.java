package com.gallalix.progres.agronic;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gallalix.progres.agronic.services.ManualService;


import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** Helpers for the sectors and programs tests: reach a plot's screens as a user does. */
public abstract class SectorsProgramsBase extends AgronicTestBase {

    @Before
    public void noOrderPending() {
        // ManualService is a process-wide singleton: orders sent by earlier tests must not lock these.
        for (int plot = 1; plot <= 6; plot++) {
            ManualService.getInstance().cancelRunning(plot);
        }
        ShadowAlertDialog.reset();
    }

    /** Logs in, opens the plot list and taps the plot's row, which selects it and opens its status. */
    static PlotGeneralActivity openPlot(int plotId) {
        loggedInAs(1);
        PlotsActivity plots = push(Robolectric.buildActivity(PlotsActivity.class));
        tapPlotRow(plots, plotId);
        return next(PlotGeneralActivity.class);
    }

    /** The last dialog shown that is still on screen, leaving out the loading one. */
    static AlertDialog latestDialog() {
        waitFor(() -> {
            android.app.Dialog d = ShadowAlertDialog.getLatestAlertDialog();
            return d != null && d.isShowing() && !(d instanceof android.app.ProgressDialog);
        });
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Taps the positive button of the dialog on screen (SimpleDialog's "Aceptar"). */
    static void accept() {
        AlertDialog dialog = latestDialog();
        ShadowAlertDialog.reset();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The item of the activity's options menu, as the action bar holds it. */
    static android.view.MenuItem menuItem(Activity a, int id) {
        return actionMenu(a.getWindow().getDecorView()).getMenu().findItem(id);
    }

    private static androidx.appcompat.widget.ActionMenuView actionMenu(View v) {
        if (v instanceof androidx.appcompat.widget.ActionMenuView) return (androidx.appcompat.widget.ActionMenuView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                androidx.appcompat.widget.ActionMenuView found = actionMenu(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** All the texts under a view, joined by '|'. */
    static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    /** The order accepted: the wait dialog, CheckManualService and the countdown bar. */
    static void assertOrderAccepted(Activity activity) {
        String wait = activity.getString(R.string.orden_ok_wait);
        // a loading dialog of a refresh may open over it; the check starts with it
        waitFor(() -> shadowOf(activity.getApplication()).peekNextStartedService() != null
                && org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing()
                && d instanceof AlertDialog && wait.equals(String.valueOf(shadowOf((AlertDialog) d).getMessage()))));
        org.junit.Assert.assertEquals(com.gallalix.services.CheckManualService.class.getName(),
                shadowOf(activity.getApplication()).getNextStartedService().getComponent().getClassName());
        org.junit.Assert.assertTrue(texts(activity.getWindow().getDecorView()).contains("Orden enviada hace"));
    }
}
