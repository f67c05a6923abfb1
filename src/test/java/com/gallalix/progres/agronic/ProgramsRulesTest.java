package com.gallalix.progres.agronic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import org.junit.Test;

import java.time.Duration;

/** The rules the program jobs rest on: state marks per model, and when an order is refused. */
public class ProgramsRulesTest extends SectorsProgramsBase {

    @Test
    public void stateMarksFollowTheModel() {
        // 4000: state 7 is a manual program, drawn lilac; states 0 carry no mark.
        ViewGroup bar = ProgramsJobsTest.openPrograms(2).findViewById(R.id.l_programs_elements);
        View manual = bar.getChildAt(2).findViewById(R.id.v_state);
        assertEquals(View.VISIBLE, manual.getVisibility());
        assertEquals(ContextCompat.getColor(manual.getContext(), R.color.lila), ((ColorDrawable) manual.getBackground()).getColor());
        assertEquals(View.INVISIBLE, bar.getChildAt(0).findViewById(R.id.v_state).getVisibility());

        // 5500: state 4 is irrigating started by hand.
        bar = ProgramsJobsTest.openPrograms(3).findViewById(R.id.l_programs_elements);
        View irrigating = bar.getChildAt(0).findViewById(R.id.v_state);
        assertEquals(View.VISIBLE, irrigating.getVisibility());
        assertEquals(R.drawable.riegp_manual, shadowOf(irrigating.getBackground()).getCreatedFromResId());
    }

    @Test
    public void ordersAreRefusedOnlyWhileOneIsPendingOnThePlot() {
        SectorsActivity s = SectorsJobsTest.openManual(3);
        s.findViewById(R.id.b_manual_button2).performClick();
        accept();
        waitForRequest("manual.php", "parcela=3", "orden=21");
        assertOrderAccepted(s);

        s.findViewById(R.id.l_plots_tab_programs).performClick();
        ProgramsActivity p = next(ProgramsActivity.class);
        shadowOf(p).clickMenuItem(R.id.item_menu_program_manual);
        waitFor(() -> p.findViewById(R.id.b_activations) != null);
        assertFalse(p.findViewById(R.id.b_activations).isEnabled());

        // Once the 30 s wait of the sector order is over, the program orders go out again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(p.findViewById(R.id.b_activations).isEnabled());
        p.findViewById(R.id.b_activations).performClick();
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForRequest("manual.php", "parcela=3", "orden=15");
        assertOrderAccepted(p);
    }
}
