/*
 * Checks the problems tab of plot 1. It covers the strip of seven days with today's highlighted,
 * and the day's problems fetched through anomalias.php and shown with their time and description,
 * unconfirmed ones in bold. It also checks that a chosen day is kept across a trip to the
 * notification settings. It ends by handing the adapter a shorter list and checking that the count
 * follows it.
 */
package com.gallalix.progres.agronic.plottabs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.gallalix.progres.agronic.ProblemsActivity;
import com.gallalix.progres.agronic.R;
import com.gallalix.progres.agronic.RegisterNotificationsActivity;
import com.gallalix.progres.agronic.adapters.ProblemAdapter;
import com.gallalix.progres.agronic.utils.DateUtils;

import org.junit.Test;

import java.util.Collections;

public class ProblemsTest extends PlotScreenTest {

    @Test
    public void todaysProblemsListTimeAndDescriptionUnconfirmedInBoldAndAnotherDayIsKept() {
        ProblemsActivity a = openTab(1, R.id.l_plots_tab_problems, ProblemsActivity.class);
        ViewGroup days = a.findViewById(R.id.l_problems_days);
        // There are seven day cells; index 6, the last, is today and carries the green date
        // colour.
        assertEquals(7, days.getChildCount());
        assertEquals(ContextCompat.getColor(a, R.color.green_basic),
                ((TextView) days.getChildAt(6).findViewById(R.id.day_month)).getCurrentTextColor());
        // The first fetch is for today, dayAgo(0).
        waitForRequest("anomalias.php", "parcela=1", "dia=" + DateUtils.dayAgo(0));

        ListView list = a.findViewById(R.id.list_problems);
        waitFor(() -> list.getAdapter().getCount() == 2);
        // Views are built fresh from the adapter. Position 0 is unconfirmed and position 1
        // confirmed, and only the description's typeface tells them apart.
        View unconfirmed = list.getAdapter().getView(0, null, list);
        View confirmed = list.getAdapter().getView(1, null, list);
        assertEquals("07:42", text(unconfirmed, R.id.t_row_problem_time));
        assertEquals("Sector 2: caudal bajo (Parcela Norte)", text(unconfirmed, R.id.t_row_problem_description));
        assertEquals(Typeface.DEFAULT_BOLD, ((TextView) unconfirmed.findViewById(R.id.t_row_problem_description)).getTypeface());
        assertEquals(Typeface.DEFAULT, ((TextView) confirmed.findViewById(R.id.t_row_problem_description)).getTypeface());

        // Day cells run from oldest to newest, so index 2 is 6 − 2 = 4 days before today, which
        // matches dayAgo(4).
        days.getChildAt(2).performClick();
        waitForRequest("anomalias.php", "dia=" + DateUtils.dayAgo(4));
        shadowOf(a).clickMenuItem(R.id.item_chart_config);
        next(RegisterNotificationsActivity.class);
        // Opening the notification settings and going back resumes the problems screen.
        back();
        // After returning, the chosen day is fetched a second time while today keeps its single
        // fetch, so the resumed screen reloads the selected day instead of resetting to today.
        waitFor(() -> count("anomalias.php", "dia=" + DateUtils.dayAgo(4)) == 2);
        assertEquals(1, count("anomalias.php", "dia=" + DateUtils.dayAgo(0)));

        // A shorter list handed to the adapter is the one counted.
        ProblemAdapter adapter = (ProblemAdapter) list.getAdapter();
        adapter.setProblems(Collections.singletonList(adapter.getItem(1)));
        assertEquals(1, adapter.getCount());
    }
}
