/*
 * Checks the pivots tab of plot 4: the info pane for each pivot tab, the panel shown for a tab
 * with no configuration, renaming through the edit pane and saving it, the precipitation shown per
 * area, and which tab's data loads after the screen is left and reopened. Tabs after the first are
 * fetched on tap through pivotconsultar.php, and the edit pane loads through pivoteditar.php.
 * Because both arrive asynchronously, tests wait for the request and then for the shown text.
 */
package com.gallalix.progres.agronic.plottabs;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.gallalix.progres.agronic.PivotsActivity;
import com.gallalix.progres.agronic.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class PivotsTest extends PivotScreens {

    @Test
    public void infoShowsOneTabPerPivotWithItsStateAndTheNotConfiguredPanel() {
        PivotsActivity a = openPivots();
        waitFor(() -> rows(a, R.id.l_pivot_elements).getChildCount() == 3);
        assertEquals("Pívot Norte", info(a, "Nombre"));
        assertEquals("Regando", info(a, "Riego"));
        assertEquals("Automàtico en marcha", info(a, "Pivot"));
        assertEquals("Sector 2", info(a, "Sector asociado"));
        View times = rows(a, R.id.ly_pivots_info);                  // 75 min watered, 165 min to go
        // The four texts are joined as "desc value | desc value". 75 = 60 + 15 gives 01h 15min and
        // 165 = 120 + 45 gives 02h 45min, with the hours padded to two digits.
        assertEquals("Regado 01h 15min | Pendiente 02h 45min",
                text(times, R.id.t_pivot_desc_1) + " " + text(times, R.id.t_pivot_value_1) + " | "
                + text(times, R.id.t_pivot_desc_2) + " " + text(times, R.id.t_pivot_value_2));

        clickTab(a, 1);
        waitForRequest("pivotconsultar.php", "pivot=2");
        // The second pivot's values arrive after its request, so the Pivot row is awaited before
        // the other rows are read.
        waitFor(() -> "Parado".equals(info(a, "Pivot")));
        assertEquals("No riego", info(a, "Riego"));
        assertEquals("Si", info(a, "Retorno en seco"));

        clickTab(a, 2);
        // The third tab has no configuration, so its panel replaces the info pane instead of
        // showing empty rows.
        waitFor(() -> a.findViewById(R.id.ly_pivot_no_config).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(R.id.ly_pivots_info).getVisibility());
    }

    @Test
    public void editRenamesThroughTheTextDialogPostsTheJsonAndReloads() throws Exception {
        PivotsActivity a = openPivots();
        edit(a);
        rows(a, R.id.ly_pivots_edit).getChildAt(0).findViewById(R.id.t_pivot_value).performClick();
        // Lets the text dialog opened by the tap appear before its field is looked up.
        ShadowLooper.idleMainLooper();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.field)).setText("Pívot Oeste");
        press(BUTTON_POSITIVE);
        // Edit-data loads are counted before the commit, so the reload after saving can be
        // detected as exactly one more.
        long loads = count("pivoteditar.php");
        actionMode(a).getMenu().performIdentifierAction(R.id.item_menu_commit, 0);

        // The save is a POST naming the pivot and the plot, and its body holds the edited pivot as
        // JSON, including the Arees array.
        String post = waitForRequest("POST", "pivotguardar.php", "pivot=1", "parcela=4");
        assertTrue(post, post.contains("\"Nombre\":\"Pívot Oeste\""));
        assertTrue(post, post.contains("\"Arees\":[{"));
        // Exactly one reload must follow the save before the success toast is checked.
        waitFor(() -> count("pivoteditar.php") == loads + 1);
        assertEquals(a.getString(R.string.accion_exito), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void areaPrecipitationOfAnAreaBelow360DegreesIsANumber() {
        PivotsActivity a = openPivots();
        waitFor(() -> rows(a, R.id.l_pivot_elements).getChildCount() == 3);
        clickTab(a, 1);
        edit(a);
        waitForRequest("pivoteditar.php", "pivot=2");
        // Pivot 2: 420 m, flow 85, speed 60, 2 passes; area 1 ends at 180º (60 %), area 2 at 360º (80 %)
        waitFor(() -> text(rows(a, R.id.ly_pivots_edit).getChildAt(0), R.id.t_pivot_value).equals("Pívot Sur"));
        // The expected strings go through String.format with the default locale, so their decimal
        // separator matches the locale the test runs under. The two values keep the same product
        // with their area's speed: 0.36 × 60 = 0.27 × 80 = 21.6.
        assertEquals(Arrays.asList(String.format("%.2f mm", 0.36f), String.format("%.2f mm", 0.27f)),
                values(rows(a, R.id.ly_pivots_edit), "Precipitación"));
    }

    @Test
    public void aTabChosenOnAnEarlierVisitLoadsWhenChosenAgain() {
        clickTab(openPivots(), 1);
        waitForRequest("pivotconsultar.php", "pivot=2");
        // Back closes the pivots screen and resumes the plot screen beneath it, after tab 1 was
        // chosen and loaded.
        back();
        top().findViewById(R.id.l_plots_tab_pivots).performClick();
        // Tapping the plot's pivots tab again opens a new PivotsActivity, which is taken from the
        // started screens.
        PivotsActivity again = next(PivotsActivity.class);
        waitFor(() -> rows(again, R.id.l_pivot_elements).getChildCount() == 3);
        edit(again);                           // no refresh in the edit pane
        clickTab(again, 1);
        // Choosing the tab picked on the earlier visit must still fetch pivot 2's edit data, so
        // the remembered choice does not suppress the load.
        waitForRequest("pivoteditar.php", "pivot=2");
    }
}
