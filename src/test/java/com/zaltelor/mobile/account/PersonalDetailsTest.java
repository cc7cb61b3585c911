/*
 * Checks in Robolectric, against a local ApiServer, that My details lists the fields the server
 * returns. It checks a verified email with its value and mark, a filled employment status, and an
 * empty annual income that shows its hint instead of a value. Each row is found by its label and
 * its contents are checked with AccountHubTest.shows.
 */
package com.zaltelor.mobile.account;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltelor.mobile.LoggedInApp;
import com.zaltelor.mobile.R;
import com.zaltelor.mobile.account.details.presentation.view.AccountDetailsFragment;
import com.zaltelor.mobile.home.presentation.view.HomeActivity;
import com.zaltelor.stubs.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Personal details, from the app's start: hub -> My details lists the server's sections
 * (GET mob/v1/mobile/my-account/personal-details), each field with its value, the verified ones
 * marked, the empty ones showing their hint.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalDetailsTest {

    @Test
    public void myDetailsListsTheServersFields() throws Exception {
        ApiServer server = new ApiServer(0).start();
        try {
            HomeActivity home = LoggedInApp.logIn(server);
            AccountHubTest.clickRow(AccountHubTest.openHub(home).findViewById(R.id.recyclerView), "My details");
            AccountDetailsFragment details = LoggedInApp.awaitShown(home, AccountDetailsFragment.class);
            // Waiting for rows first keeps findRow from searching a list that the server's answer
            // has not yet filled.
            AccountHubTest.awaitRows(details);
            RecyclerView rows = details.requireView().findViewById(R.id.recyclerView);

            // The email row must carry both the address and the Verified mark.
            View email = AccountHubTest.findRow(rows, "Email");
            assertTrue(AccountHubTest.shows(email, "ada.sample@example.com"));
            assertTrue(AccountHubTest.shows(email, "Verified"));
            assertTrue(AccountHubTest.shows(AccountHubTest.findRow(rows, "Employment status"), "Employed"));
            // Annual income has no value, so the row is expected to show its hint.
            assertTrue(AccountHubTest.shows(AccountHubTest.findRow(rows, "Annual income"), "Add your income"));
        } finally {
            server.stop();
        }
    }
}
