/*
 * Logs in, walks hub -> Privacy -> Quotation searches, and checks that the allow switch starts on.
 * It then clicks the row, waits a fixed time so the update and any refresh finish, and reads the
 * switch again. switchOf finds the CompoundButton inside a row found by its label text.
 */
package com.zaltelor.mobile.account;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltelor.mobile.LoggedInApp;
import com.zaltelor.mobile.R;
import com.zaltelor.mobile.account.main.presentation.view.PrivacySectionFragment;
import com.zaltelor.mobile.account.main.presentation.view.QuotationSearchesSectionFragment;
import com.zaltelor.mobile.home.presentation.view.HomeActivity;
import com.zaltelor.stubs.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Quotation searches, from the app's start: hub -> Privacy -> Quotation searches; turning the
 * allowed searches off sends it (PATCH mob/v1/profile) and the switch keeps the value the server
 * now holds rather than the profile read before.
 */
@RunWith(RobolectricTestRunner.class)
public class QuotationSearchesTest {

    /**
     * The row text that findRow and clickRow look up, for both the click and the later read of the
     * switch.
     */
    private static final String ALLOW = "Allow quotation searches";

    @Test
    public void turningSearchesOffIsKept() throws Exception {
        ApiServer server = new ApiServer(0).start();
        try {
            HomeActivity home = LoggedInApp.logIn(server);
            AccountHubTest.clickRow(AccountHubTest.openHub(home).findViewById(R.id.recyclerView), "Privacy");
            AccountHubTest.clickRowWhenShown(LoggedInApp.awaitShown(home, PrivacySectionFragment.class),
                    "Quotation searches");
            RecyclerView rows = AccountHubTest.awaitRows(
                    LoggedInApp.awaitShown(home, QuotationSearchesSectionFragment.class));
            // The starting state comes from the server's default profile, so the unchecked state
            // read later can only come from the click.
            assertTrue("searches start allowed", switchOf(AccountHubTest.findRow(rows, ALLOW)).isChecked());

            AccountHubTest.clickRow(rows, ALLOW);
            // A fixed wait rather than a condition: 60 rounds of 20 ms looper time plus 30 ms real
            // sleep. A condition on "unchecked" could pass on the local toggle before the server's
            // answer arrives and resets it.
            for (int i = 0; i < 60; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                Thread.sleep(30);
            }
            // The switch is looked up again because the RecyclerView may have rebound the row to
            // new views after the update.
            CompoundButton allow = switchOf(AccountHubTest.findRow(rows, ALLOW));
            // An enabled switch shows the row did not stay in a disabled state after the request.
            assertTrue(allow.isEnabled());
            assertFalse(allow.isChecked());
        } finally {
            server.stop();
        }
    }

    /**
     * Depth-first search of a row's view tree: the row itself if it is a CompoundButton, otherwise
     * the first one among its children in order, or null when there is none.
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
