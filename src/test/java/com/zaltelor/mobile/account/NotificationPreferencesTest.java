/*
 * Drives the email notification preferences journey in Robolectric against a local ApiServer, from
 * the account hub through Communication to Email. The test waits for the Tips row and checks that
 * its switch starts off. It then clicks the row and polls until the switch shows on. switchOf
 * finds the switch inside a row view; each poll looks the row up again by its label.
 */
package com.zaltelor.mobile.account;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltelor.mobile.LoggedInApp;
import com.zaltelor.mobile.R;
import com.zaltelor.mobile.account.main.presentation.view.CommunicationSectionFragment;
import com.zaltelor.mobile.account.main.presentation.view.EmailNotificationsSectionFragment;
import com.zaltelor.mobile.home.presentation.view.HomeActivity;
import com.zaltelor.stubs.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Email notification preferences, from the app's start: hub -> Communication -> Email shows the
 * stored preferences (GET mob/v1/profile/marketing-preferences); turning tips on sends them
 * (PATCH ...) and the row shows what the server now holds.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationPreferencesTest {

    /**
     * The label of the row under test, used both to find the row and to click it.
     */
    private static final String TIPS = "Tips";

    @Test
    public void turningTipsEmailsOnIsKeptByTheServer() throws Exception {
        ApiServer server = new ApiServer(0).start();
        try {
            HomeActivity home = LoggedInApp.logIn(server);
            AccountHubTest.clickRow(AccountHubTest.openHub(home).findViewById(R.id.recyclerView), "Communication");
            AccountHubTest.clickRowWhenShown(LoggedInApp.awaitShown(home, CommunicationSectionFragment.class),
                    "Email");
            Fragment email = LoggedInApp.awaitShown(home, EmailNotificationsSectionFragment.class);
            RecyclerView rows = email.requireView().findViewById(R.id.recyclerView);
            // Waits, at most 100 rounds of 20 ms looper time plus 30 ms sleep, until the
            // preferences have loaded and the Tips row exists.
            for (int i = 0; i < 100 && AccountHubTest.findRow(rows, TIPS) == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                Thread.sleep(30);
            }
            assertFalse("tips emails start off", switchOf(AccountHubTest.findRow(rows, TIPS)).isChecked());
            // Clicking the whole row, not the switch, is what toggles the preference here.
            AccountHubTest.clickRow(rows, TIPS);

            // Looks the row up afresh on every round, so a row view that was rebound or replaced
            // when the list refreshed is still read correctly.
            for (int i = 0; i < 100 && !switchOf(AccountHubTest.findRow(rows, TIPS)).isChecked(); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                Thread.sleep(30);
            }
            assertTrue(switchOf(AccountHubTest.findRow(rows, TIPS)).isChecked());
        } finally {
            server.stop();
        }
    }

    /**
     * Searches the row depth first and returns the first CompoundButton, or null if there is none;
     * callers then call isChecked on the result, so a row without a switch ends in a
     * NullPointerException. For example, a LinearLayout holding a TextView and a switch gets null
     * from the TextView and then returns the switch.
     */
    private static CompoundButton switchOf(View row) {
        if (row instanceof CompoundButton) {
            return (CompoundButton) row;
        }
        if (row instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) row).getChildCount(); i++) {
                CompoundButton found = switchOf(((ViewGroup) row).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
