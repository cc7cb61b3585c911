package com.zaltelor.mobile.account;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltelor.mobile.LoggedInApp;
import com.zaltelor.mobile.R;
import com.zaltelor.mobile.account.main.presentation.view.AboutSectionFragment;
import com.zaltelor.mobile.home.presentation.view.HomeActivity;
import com.zaltelor.stubs.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** About, from the app's start: hub -> About shows the country of registration and the app's version. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @Test
    public void aboutShowsTheCountryAndTheVersion() throws Exception {
        ApiServer server = new ApiServer(0).start();
        try {
            HomeActivity home = LoggedInApp.logIn(server);
            AccountHubTest.clickRow(AccountHubTest.openHub(home).findViewById(R.id.recyclerView), "About");
            RecyclerView rows = AccountHubTest.awaitRows(LoggedInApp.awaitShown(home, AboutSectionFragment.class));

            assertNotNull(AccountHubTest.findRow(rows, "Country of registration"));
            assertTrue(AccountHubTest.shows(AccountHubTest.findRow(rows, "Version"), "6.4.0"));
        } finally {
            server.stop();
        }
    }
}
