/*
 * Robolectric test for the change-password form, reached through hub, Security and Change
 * password. submit fills the three fields and taps update. awaitDialogMessage waits for a dialog
 * other than the latest one before it and returns that dialog's message, so the two submissions in
 * a row are each matched to their own dialog.
 */
package com.zaltelor.mobile.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zaltelor.mobile.LoggedInApp;
import com.zaltelor.mobile.R;
import com.zaltelor.mobile.account.main.presentation.view.ChangePasswordFragment;
import com.zaltelor.mobile.account.main.presentation.view.SecuritySectionFragment;
import com.zaltelor.mobile.home.presentation.view.HomeActivity;
import com.zaltelor.stubs.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


/**
 * Change password, from the app's start: hub -> Security -> Change password. A wrong current
 * password comes back as the server's 400 body and shows its own message; the right one changes
 * the password (POST mob/v1/session/password).
 */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {

    @Test
    public void wrongCurrentPasswordShowsTheServersReasonAndTheRightOneChangesIt() throws Exception {
        ApiServer server = new ApiServer(0).start();
        try {
            HomeActivity home = LoggedInApp.logIn(server);
            AccountHubTest.clickRow(AccountHubTest.openHub(home).findViewById(R.id.recyclerView), "Security");
            AccountHubTest.clickRowWhenShown(LoggedInApp.awaitShown(home, SecuritySectionFragment.class),
                    "Change password");
            Fragment form = LoggedInApp.awaitShown(home, ChangePasswordFragment.class);

            // A wrong current password; the message from the server's 400 body must be what the
            // dialog shows.
            submit(form, "Not-the-pass1", "Better-pass2");
            assertEquals("Your current password is not correct.", awaitDialogMessage());

            // The same form is reused after the first dialog is dismissed; this current password
            // must be accepted and the change confirmed.
            submit(form, "Sample-pass1", "Better-pass2");
            assertEquals("Your password has been changed.", awaitDialogMessage());
        } finally {
            server.stop();
        }
    }

    /**
     * The confirm field always gets the same value as the new password, so the two fields always
     * match.
     */
    private static void submit(Fragment form, String current, String next) {
        ((EditText) form.requireView().findViewById(R.id.currentPasswordInput)).setText(current);
        ((EditText) form.requireView().findViewById(R.id.newPasswordInput)).setText(next);
        ((EditText) form.requireView().findViewById(R.id.confirmPasswordInput)).setText(next);
        // Idling runs anything the text changes posted before the button is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        form.requireView().findViewById(R.id.updateButton).performClick();
    }

    /** Waits for a new dialog and returns its message, then dismisses it. */
    private static String awaitDialogMessage() throws InterruptedException {
        // The latest dialog before the submit is remembered and compared by identity, so a dialog
        // still showing from before is not taken as the new one.
        Dialog before = ShadowDialog.getLatestDialog();
        Dialog dialog = LoggedInApp.awaitThat(() -> {
            Dialog latest = ShadowDialog.getLatestDialog();
            return latest != null && latest != before && latest.isShowing() ? latest : null;
        }, "no dialog shown");
        // Reads android.R.id.message, the framework's message view in alert dialogs.
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        // Dismissed so the next submit starts with no dialog showing.
        dialog.dismiss();
        return message;
    }
}
