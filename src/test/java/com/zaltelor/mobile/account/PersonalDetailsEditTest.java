/*
 * Drives editing one personal detail in Robolectric against a local ApiServer, from My details to
 * the Employment status list input. The test picks Self-employed and presses update. It then waits
 * until the My details row for Employment status shows the new value. The final assertion repeats
 * the polled condition, so a timeout fails with a clear result.
 */
package com.zaltelor.mobile.account;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltelor.mobile.LoggedInApp;
import com.zaltelor.mobile.R;
import com.zaltelor.mobile.account.details.presentation.view.AccountDetailsFragment;
import com.zaltelor.mobile.account.inputfields.list.presentation.view.AccountListInputFragment;
import com.zaltelor.mobile.home.presentation.view.HomeActivity;
import com.zaltelor.stubs.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Editing a personal detail, from the app's start: hub -> My details -> Employment status opens
 * the list input with the server's options; picking another and updating sends it (PATCH
 * mob/v1/mobile/my-account/personal-details) and My details shows the new value.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalDetailsEditTest {

    @Test
    public void pickingAnotherEmploymentStatusIsSaved() throws Exception {
        ApiServer server = new ApiServer(0).start();
        try {
            HomeActivity home = LoggedInApp.logIn(server);
            AccountHubTest.clickRow(AccountHubTest.openHub(home).findViewById(R.id.recyclerView), "My details");
            AccountHubTest.clickRowWhenShown(LoggedInApp.awaitShown(home, AccountDetailsFragment.class),
                    "Employment status");

            AccountListInputFragment list = LoggedInApp.awaitShown(home, AccountListInputFragment.class);
            // The option must be chosen first, since the update button sends whichever option is
            // currently selected.
            AccountHubTest.clickRowWhenShown(list, "Self-employed");
            list.requireView().findViewById(R.id.updateButton).performClick();

            // Update returns to My details; awaitRows waits until its list has rows before they
            // are searched.
            RecyclerView rows = AccountHubTest.awaitRows(LoggedInApp.awaitShown(home, AccountDetailsFragment.class));
            // Polls at most 100 rounds, each advancing the looper 20 ms and sleeping 30 ms,
            // because the row may show the old value until the saved details come back.
            for (int i = 0; i < 100 && !AccountHubTest.shows(AccountHubTest.findRow(rows, "Employment status"), "Self-employed"); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                Thread.sleep(30);
            }
            assertTrue(AccountHubTest.shows(AccountHubTest.findRow(rows, "Employment status"), "Self-employed"));
        } finally {
            server.stop();
        }
    }
}
