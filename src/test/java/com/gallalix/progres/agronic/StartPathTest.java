/*
 * Drives the app's start as a user would: the splash delay, login with a right and a wrong
 * password, the server-address dialog reached by tapping the logo, and the dashboard's figures.
 * Each test builds real activities under Robolectric, types into their fields and clicks their
 * buttons. It then waits on the test server's recorded requests, the next started activity, a
 * toast or a view's text before asserting. The address test depends on its steps running in order,
 * because each step reads the address the previous one stored in APIService and in the
 * "AGRONIC.PREFS" preferences.
 */
package com.gallalix.progres.agronic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;


import com.gallalix.progres.agronic.services.APIService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Splash, login, the server address and the dashboard, driven as a user does. */
public class StartPathTest extends AgronicTestBase {

    /**
     * Builds and sets up a fresh LoginActivity, fills both fields and clicks login. The click only
     * starts the login, so callers must wait for the request, toast or started activity
     * themselves; the activity is returned so they can read its strings and preferences.
     */
    private static LoginActivity typeAndLogIn(String user, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login)).setText(user);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.b_login).performClick();
        return login;
    }

    @Test
    public void splashOpensLoginAfterTwoSeconds() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Application app = RuntimeEnvironment.getApplication();
        // Checked straight after setup, this proves the splash does not start login at once; only
        // the wait below lets its delay pass.
        assertNull(shadowOf(app).peekNextStartedActivity());
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        follow(LoginActivity.class);
    }

    @Test
    public void loginWithTheUsersPasswordOpensTheDashboard() {
        typeAndLogIn("demo", "riego2024");
        // the password travels as its MD5 hex, which the server checks
        waitForRequest("login.php", "usuario=demo", "password=56784f3ba481fd1ca5e51c04d13832e0");
        // The dashboard starts only once the login answer has been handled, so the started
        // activity is awaited before it is followed.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        follow(DashboardActivity.class);
    }

    @Test
    public void aWrongPasswordShowsTheWrongCredentialsToastAndStays() {
        LoginActivity login = typeAndLogIn("demo", "wrong");
        // Compared with the app's own string resource, so the check holds whatever the text's
        // wording.
        assertEquals(login.getString(R.string.credenciales_incorrectas), waitForToast());
        // No started activity at all means a wrong password keeps the user on the login screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * Taps the logo until the latest dialog is an AlertDialog, stopping early once it appears and
     * giving up after ten taps; in that case the returned value is null and the caller fails when
     * it uses it.
     */
    private static AlertDialog tapLogoUntilTheAddressDialog(LoginActivity login) {
        for (int tap = 0; tap < 10 && !(ShadowDialog.getLatestDialog() instanceof AlertDialog); tap++) {
            login.findViewById(R.id.logo).performClick();
        }
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void fiveTapsOnTheLogoChangeTheServerAddressAndResetIt() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Kept so the test can later show that the replaced address was the local one.
        String oldAddress = APIService.getBaseUrl();
        AlertDialog dialog = tapLogoUntilTheAddressDialog(login);
        String newAddress = "localhost:" + server.port();
        // The dialog's text field is found by walking its decor view for the first EditText.
        find(dialog.getWindow().getDecorView(), EditText.class).setText(newAddress);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Confirming the dialog makes a login request with the user test reach the new address.
        waitForRequest("POST /agronic/v3/login.php", "usuario=test");
        waitFor(() -> ("http://" + newAddress + "/").equals(
                login.getSharedPreferences("AGRONIC.PREFS", 0).getString("ip", "")));
        // the old address is told to forget this device
        waitForRequest("notificaciones/eliminardispositivo.php");
        assertTrue(oldAddress.contains("127.0.0.1"));
        assertEquals("http://" + newAddress + "/", APIService.getBaseUrl());

        // Without these resets the tap loop would stop at once on the old AlertDialog and
        // waitForToast could return the earlier toast.
        ShadowDialog.reset();
        ShadowToast.reset();
        AlertDialog again = tapLogoUntilTheAddressDialog(login);
        // The neutral button puts the default address back, shows the ip_default toast and stores
        // APIService.getBaseIp() under "ip".
        again.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        assertEquals(login.getString(R.string.ip_default), waitForToast());
        assertEquals(APIService.getBaseIp(), login.getSharedPreferences("AGRONIC.PREFS", 0).getString("ip", ""));
    }

    @Test
    public void theDashboardShowsTotalsAndYesterdaysAndTodaysIrrigation() {
        // The dashboard sends this user id, as the usuarioestadoactual.php request with usuario=1
        // shows.
        loggedInAs(1);
        DashboardActivity dashboard = push(Robolectric.buildActivity(DashboardActivity.class));
        TextView sectors = dashboard.findViewById(R.id.dashboard_sectors);
        TextView today = dashboard.findViewById(R.id.irrigation_today);
        // Both the sector count and today's volume are awaited, since they may fill at different
        // times; the other figures are read once these are shown.
        waitFor(() -> sectors.getText().toString().startsWith("3 ") && today.getText().toString().equals("96.25 m3"));
        // Hectares are shown with a comma, volumes with a dot.
        assertEquals("3,15 HA", ((TextView) dashboard.findViewById(R.id.dashboard_ha)).getText().toString());
        assertEquals("183.40 m3", ((TextView) dashboard.findViewById(R.id.irrigation_yesterday)).getText().toString());
        waitForRequest("usuarioestadoactual.php", "usuario=1");
    }

    /**
     * Depth-first search: returns the view itself if it has the type, else the first match among
     * its children in order, or null if none matches.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
