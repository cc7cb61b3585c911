/*
 * Drives the manage-devices journey in Robolectric against a local ApiServer, from the account hub
 * through Security to the device list. The test opens one device's detail and taps the log-out
 * row. It confirms the dialog that appears, then waits for the list to drop that device while
 * still showing the other one. Every wait goes through LoggedInApp.awaitThat, which fails with the
 * given message if the condition never holds.
 */
package com.zaltelor.mobile.account;


import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltelor.mobile.LoggedInApp;
import com.zaltelor.mobile.R;
import com.zaltelor.mobile.account.main.presentation.view.SecuritySectionFragment;
import com.zaltelor.mobile.account.sessions.presentation.view.ActiveSessionDetailFragment;
import com.zaltelor.mobile.account.sessions.presentation.view.ActiveSessionsFragment;
import com.zaltelor.mobile.home.presentation.view.HomeActivity;
import com.zaltelor.stubs.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


/**
 * Devices, from the app's start: hub -> Security -> Manage devices lists the sample user's devices
 * (GET mob/v1/profile/devices); ending one device's session from its detail screen
 * (DELETE mob/v1/profile/devices?deviceId=) returns to the list without it.
 */
@RunWith(RobolectricTestRunner.class)
public class ManageDevicesTest {

    @Test
    public void endingAnotherDevicesSessionRemovesItFromTheList() throws Exception {
        ApiServer server = new ApiServer(0).start();
        try {
            HomeActivity home = LoggedInApp.logIn(server);
            AccountHubTest.clickRow(AccountHubTest.openHub(home).findViewById(R.id.recyclerView), "Security");
            AccountHubTest.clickRowWhenShown(LoggedInApp.awaitShown(home, SecuritySectionFragment.class),
                    "Manage devices");
            AccountHubTest.clickRowWhenShown(LoggedInApp.awaitShown(home, ActiveSessionsFragment.class),
                    "Sample tablet");
            AccountHubTest.clickRowWhenShown(LoggedInApp.awaitShown(home, ActiveSessionDetailFragment.class),
                    "Log out of this device");
            // The log-out row only opens a confirmation dialog; the positive button is what ends
            // the session.
            awaitDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

            Fragment list = LoggedInApp.awaitShown(home, ActiveSessionsFragment.class);
            // The RecyclerView is read once; the lambda below queries that same view on every
            // poll.
            RecyclerView rows = list.requireView().findViewById(R.id.recyclerView);
            // Waits until the list shows the other device and no longer the ended one (it may refresh late).
            LoggedInApp.awaitThat(() -> AccountHubTest.findRow(rows, "Sample laptop") != null
                    && AccountHubTest.findRow(rows, "Sample tablet") == null ? rows : null, "the ended session is still listed");
        } finally {
            server.stop();
        }
    }

    /**
     * Polls until the latest dialog Robolectric recorded is an AlertDialog that is still showing,
     * so a dialog dismissed earlier is not picked up. The lambda returns null to keep waiting and
     * the dialog itself to end the wait.
     */
    private static AlertDialog awaitDialog() throws InterruptedException {
        return LoggedInApp.awaitThat(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing() ? (AlertDialog) ShadowDialog.getLatestDialog() : null,
                "no dialog shown");
    }
}
