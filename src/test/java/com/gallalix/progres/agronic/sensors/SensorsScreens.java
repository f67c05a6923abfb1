/*
 * Gives the plot screen tests shared helpers. Before each test it calls
 * ManualService.cancelRunning(3). Tests can read a TextView's text, wait for a DialogFragment's
 * dialog by tag, type into its field and press its positive button, and tap an action mode item
 * found by walking the view tree. After each click the Robolectric main looper is idled, so the
 * work the click posted runs before the test checks anything.
 */
package com.gallalix.progres.agronic.sensors;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.fragment.app.DialogFragment;

import com.gallalix.progres.agronic.AgronicTestBase;
import com.gallalix.progres.agronic.R;
import com.gallalix.progres.agronic.services.ManualService;

import org.junit.Before;


/** Opens the plot tabs as the user reaches them, answers their dialogs, and closes them after each test. */
public abstract class SensorsScreens extends AgronicTestBase {

    @Before
    public void noOrderPending() {
        ManualService.getInstance().cancelRunning(3);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * The search starts at the decor view, so it reaches views outside the activity's content
     * layout.
     */
    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** The dialog a screen showed under the given fragment tag, once it is on screen. */
    static AlertDialog dialog(AppCompatActivity a, String tag) {
        waitFor(() -> {
            DialogFragment f = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag);
            // A fragment can be attached before its dialog exists or is showing, so all three
            // checks must pass before the dialog is used.
            return f != null && f.getDialog() != null && f.getDialog().isShowing();
        });
        return (AlertDialog) ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    static void accept(Dialog d) {
        ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the messages the click posted, such as the dialog's dismissal and button
        // callbacks, so the test sees their effect.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Types into a text dialog (Input2TextDialog) and accepts it. */
    static void answerText(AppCompatActivity a, String tag, String text) {
        AlertDialog d = dialog(a, tag);
        ((EditText) d.findViewById(R.id.field)).setText(text);
        accept(d);
    }

    /** Taps an item of the edition bar (the action mode the screen started). */
    static void clickActionModeItem(Activity a, int id) {
        // The search starts at the decor view, so it also reaches views outside the content
        // layout, such as the action mode bar.
        ActionMenuItemView item = find(a.getWindow().getDecorView(), id);
        assertNotNull("no action item " + id, item);
        item.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static ActionMenuItemView find(View v, int id) {
        // The search is depth first over children in index order, and the first match wins, so a
        // duplicated id yields the earliest view in that order.
        if (v instanceof ActionMenuItemView && ((ActionMenuItemView) v).getItemData().getItemId() == id) {
            return (ActionMenuItemView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ActionMenuItemView f = find(((ViewGroup) v).getChildAt(i), id);
                if (f != null) return f;
            }
        }
        return null;
    }
}
