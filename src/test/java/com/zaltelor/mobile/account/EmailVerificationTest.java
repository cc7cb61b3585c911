/*
 * Drives the email change and verification journey in Robolectric against a local ApiServer. The
 * test types a new address into the email input and saves it. It then waits for My details to list
 * the new address and reopens that row. On the reopened screen it presses the verification button
 * and expects the label to confirm the email was sent. Every wait polls with the idle helper and
 * is capped at 100 rounds.
 */
package com.zaltelor.mobile.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltelor.mobile.LoggedInApp;
import com.zaltelor.mobile.R;
import com.zaltelor.mobile.account.details.presentation.view.AccountDetailsFragment;
import com.zaltelor.mobile.account.inputfields.email.presentation.view.AccountEmailInputFragment;
import com.zaltelor.mobile.home.presentation.view.HomeActivity;
import com.zaltelor.stubs.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Email verification, from the app's start: hub -> My details -> Email; a new address is saved
 * (PATCH mob/v1/mobile/my-account/personal-details) and comes back unverified, and its screen
 * then asks for the verification (POST .../personal-details/verification) and says it was sent.
 */
@RunWith(RobolectricTestRunner.class)
public class EmailVerificationTest {

    @Test
    public void aChangedEmailIsSentItsVerification() throws Exception {
        ApiServer server = new ApiServer(0).start();
        try {
            HomeActivity home = LoggedInApp.logIn(server);
            AccountHubTest.clickRow(AccountHubTest.openHub(home).findViewById(R.id.recyclerView), "My details");
            AccountHubTest.clickRowWhenShown(LoggedInApp.awaitShown(home, AccountDetailsFragment.class), "Email");

            View email = LoggedInApp.awaitShown(home, AccountEmailInputFragment.class).requireView();
            TextView field = email.findViewById(R.id.editableField);
            View update = email.findViewById(R.id.updateButton);
            // Waits until the field holds the stored address before typing over it. Each round
            // advances the looper 20 ms and sleeps 30 ms, so the cap is about 3 s of real
            // sleeping.
            for (int i = 0; i < 100 && field.getText().length() == 0; i++) {
                idle();
            }
            field.setText("ada.new@example.com");
            // The update button enables only after the typed text has been accepted, so clicking
            // earlier would do nothing.
            for (int i = 0; i < 100 && !update.isEnabled(); i++) {
                idle();
            }
            update.performClick();

            // Saving returns to My details, which lists the rows again; the loop below waits until
            // one row shows the new address.
            RecyclerView rows = AccountHubTest.awaitRows(LoggedInApp.awaitShown(home, AccountDetailsFragment.class));
            for (int i = 0; i < 100 && AccountHubTest.findRow(rows, "ada.new@example.com") == null; i++) {
                idle();
            }
            // Reopening the email row shows the input for the now unverified address, the state in
            // which the verification button appears.
            AccountHubTest.clickRow(rows, "ada.new@example.com");
            View again = LoggedInApp.awaitShown(home, AccountEmailInputFragment.class).requireView();
            View verify = again.findViewById(R.id.verificationButton);
            for (int i = 0; i < 100 && !verify.isShown(); i++) {
                idle();
            }
            verify.performClick();

            TextView label = again.findViewById(R.id.verificationLabel);
            // contentEquals compares the label's CharSequence directly, so spans or a non-String
            // text still match.
            for (int i = 0; i < 100 && !"Email verification sent".contentEquals(label.getText()); i++) {
                idle();
            }
            assertEquals("Email verification sent", label.getText().toString());
        } finally {
            server.stop();
        }
    }

    /**
     * Advancing the looper runs posted UI work, and the real sleep gives background threads, such
     * as the HTTP call to the server, time to finish.
     */
    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        Thread.sleep(30);
    }
}
