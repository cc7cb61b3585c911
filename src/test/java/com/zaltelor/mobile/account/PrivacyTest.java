/*
 * Drives the request-my-data journey in Robolectric against a local ApiServer, from the account
 * hub through Privacy. The test taps Request your data and checks the dialog that appears. Its
 * message must name the profile's verified email address.
 */
package com.zaltelor.mobile.account;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.zaltelor.mobile.LoggedInApp;
import com.zaltelor.mobile.R;
import com.zaltelor.mobile.account.main.presentation.view.PrivacySectionFragment;
import com.zaltelor.mobile.home.presentation.view.HomeActivity;
import com.zaltelor.stubs.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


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
                    "Request your data");

            // The dialog's standard message view must name the profile's verified address exactly,
            // including the final full stop.
            assertEquals("We will send your data to ada.sample@example.com.",
                    ((TextView) LoggedInApp.awaitDialog().findViewById(android.R.id.message)).getText().toString());
        } finally {
            server.stop();
        }
    }
}
