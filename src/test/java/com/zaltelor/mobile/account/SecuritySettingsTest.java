/*
 * Logs in and opens hub -> Security, then drives three toggles in order. First hide-from-recents,
 * waiting for FLAG_SECURE on the window. Then biometric login, waiting for the auto-logout row to
 * show a period. Then the auto-logout screen, where "Immediately" is picked. A pause and resume of
 * the same HomeActivity stands for leaving and coming back, after which the fingerprint dialog
 * fragment must appear and the window must still be secured.
 */
package com.zaltelor.mobile.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.zaltelor.mobile.LoggedInApp;
import com.zaltelor.mobile.R;
import com.zaltelor.mobile.account.main.presentation.view.AutoLogoutSectionFragment;
import com.zaltelor.mobile.account.main.presentation.view.SecuritySectionFragment;
import com.zaltelor.mobile.home.presentation.view.HomeActivity;
import com.zaltelor.stubs.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The security toggles, from the app's start: hub -> Security. "Hide from recents" is kept and
 * secures the window (FLAG_SECURE); biometric login turns the auto-logout row on, and the period
 * picked there ("Immediately") is what decides that the returning home asks for biometrics.
 */
@RunWith(RobolectricTestRunner.class)
public class SecuritySettingsTest {

    @Test
    public void hideFromRecentsSecuresTheWindowAndThePickedAutoLogoutPeriodLocksTheReturningHome() throws Exception {
        ApiServer server = new ApiServer(0).start();
        try {
            HomeActivity home = LoggedInApp.logIn(server);
            AccountHubTest.clickRow(AccountHubTest.openHub(home).findViewById(R.id.recyclerView), "Security");
            RecyclerView rows = AccountHubTest.awaitRows(LoggedInApp.awaitShown(home, SecuritySectionFragment.class));

            AccountHubTest.clickRow(rows, "Hide from recent apps");
            // The supplier yields null while the FLAG_SECURE bit is clear, so awaitThat keeps
            // waiting until the bit is set.
            LoggedInApp.awaitThat(() -> (home.getWindow().getAttributes().flags
                    & WindowManager.LayoutParams.FLAG_SECURE) != 0 ? true : null, "the window was not secured");

            AccountHubTest.clickRow(rows, "Biometric login");
            // The auto-logout row shows a period ("After 1 minute") once biometric login is on, so
            // its appearance confirms that the toggle took.
            LoggedInApp.awaitThat(() -> AccountHubTest.findRow(rows, "After 1 minute"), "the auto-logout row shows no period");
            AccountHubTest.clickRow(rows, "Auto log-out");
            AccountHubTest.clickRowWhenShown(LoggedInApp.awaitShown(home, AutoLogoutSectionFragment.class), "Immediately");

            // Pause then resume simulates going away and returning; with "Immediately" chosen, no
            // time needs to pass for the return to demand biometrics.
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(home);
            InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
            // The prompt is looked up by its fragment tag in the activity's support fragment
            // manager.
            assertNotNull("the returning home asks for biometrics", LoggedInApp.awaitThat(() ->
                    home.getSupportFragmentManager().findFragmentByTag("FingerprintAuthenticationDialog"), "no prompt"));
            // Checked again after the pause and resume, so the secure flag is shown to survive the
            // return.
            assertEquals(WindowManager.LayoutParams.FLAG_SECURE,
                    home.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);
        } finally {
            server.stop();
        }
    }
}
