package com.gallalix.progres.agronic.plottabs;


import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.gallalix.progres.agronic.AgronicTestBase;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;


/**
 * Plot screens opened the way a user does (openTab, next), stopping the screen
 * left below as a phone does, and closes every screen it opened afterwards, so no screen of an
 * earlier test stays subscribed to the app's EventBus.
 */
public abstract class PlotScreenTest extends AgronicTestBase {

    /** The user goes back: the top screen closes and the one below comes back. */
    protected void back() {
        screens.remove(screens.size() - 1).pause().stop().destroy();
        screens.get(screens.size() - 1).restart().resume();   // restart() also starts
    }

    protected Activity top() {
        return screens.get(screens.size() - 1).get();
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
