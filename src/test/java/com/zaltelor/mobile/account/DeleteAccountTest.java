/*
 * Runs the delete-account journey inside Robolectric against a local ApiServer that is started
 * fresh for this test. The test walks from the logged-in home through the account hub and Security
 * to the delete screen. It checks that the delete button can't be used until the confirmation box
 * is ticked, then presses it. The next activity the app starts must be MainActivity. The server is
 * stopped in the finally block, so a failed assertion still shuts it down.
 */
package com.zaltelor.mobile.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;

import com.zaltelor.mobile.LoggedInApp;
import com.zaltelor.mobile.R;
import com.zaltelor.mobile.account.main.presentation.view.DeleteAccountFragment;
import com.zaltelor.mobile.account.main.presentation.view.SecuritySectionFragment;
import com.zaltelor.mobile.activities.MainActivity;
import com.zaltelor.mobile.home.presentation.view.HomeActivity;
import com.zaltelor.stubs.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Delete account, from the app's start: hub -> Security -> Delete account; once the user ticks
 * the confirmation, deleting (DELETE mob/v1/profile/) logs out and returns to the landing.
 */
@RunWith(RobolectricTestRunner.class)
public class DeleteAccountTest {

    @Test
    public void deletingTheAccountLogsOutToTheLanding() throws Exception {
        ApiServer server = new ApiServer(0).start();
        try {
            HomeActivity home = LoggedInApp.logIn(server);
            AccountHubTest.clickRow(AccountHubTest.openHub(home).findViewById(R.id.recyclerView), "Security");
            AccountHubTest.clickRowWhenShown(LoggedInApp.awaitShown(home, SecuritySectionFragment.class),
                    "Delete account");
            Fragment delete = LoggedInApp.awaitShown(home, DeleteAccountFragment.class);
            View button = delete.requireView().findViewById(R.id.primaryButton);
            // Either a hidden or a disabled button passes this check, so the screen may block
            // deletion either way before the tick.
            assertFalse("the delete button is usable before the tick", button.isShown() && button.isEnabled());

            ((CheckBox) delete.requireView().findViewById(R.id.confirmationCheckBox)).setChecked(true);
            // Draining the main looper runs whatever the tick posted to the main thread, so the
            // button reflects the ticked state before it is clicked.
            shadowOf(Looper.getMainLooper()).idle();
            delete.requireView().findViewById(R.id.primaryButton).performClick();

            Intent next = LoggedInApp.awaitStarted("deleting the account opened nothing");
            // Only the class name of the started intent's component is compared, so extras or
            // flags on the intent don't matter here.
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        } finally {
            server.stop();
        }
    }
}
