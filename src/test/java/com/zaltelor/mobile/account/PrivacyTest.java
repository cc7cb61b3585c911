package com.zaltelor.mobile.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.zaltelor.mobile.LoggedInApp;
import com.zaltelor.mobile.R;
import com.zaltelor.mobile.account.main.presentation.view.PrivacySectionFragment;
import com.zaltelor.mobile.home.presentation.view.HomeActivity;
import com.zaltelor.stubs.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Request my data, from the app's start: hub -> Privacy -> Request data sends the data to the
 * verified email address (POST mob/v1/profile/send-user-data) and says where it goes.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyTest {

    @Test
    public void requestingMyDataSendsItToTheVerifiedEmail() throws Exception {
        ApiServer server = new ApiServer(0).start();
        try {
            HomeActivity home = LoggedInApp.logIn(server);
            AccountHubTest.clickRow(AccountHubTest.openHub(home).findViewById(R.id.recyclerView), "Privacy");
            AccountHubTest.clickRowWhenShown(LoggedInApp.awaitShown(home, PrivacySectionFragment.class),
                    "Privacy request data title");

            for (int i = 0; i < 100; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog.isShowing()) {
                    assertEquals("We will send your data to ada.sample@example.com.",
                            ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
                    return;
                }
                Thread.sleep(30);
            }
            throw new AssertionError("no dialog shown");
        } finally {
            server.stop();
        }
    }
}
