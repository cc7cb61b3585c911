/*
 * Covers three flows of the mobile number screens in Robolectric, each against its own local
 * ApiServer: sending and entering a correct code, picking another calling code, and using up the
 * code attempts. openNumberScreen and sendCode are shared by the flows and must run in that order.
 * The first flow also reads the server's own account state, so it checks that verification was
 * stored and not only shown. Waits go through LoggedInApp.awaitShown, awaitThat and awaitDialog.
 */
package com.zaltelor.mobile.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zaltelor.mobile.LoggedInApp;
import com.zaltelor.mobile.R;
import com.zaltelor.mobile.account.countrycallingcodes.presentation.view.CountryCallingCodesFragment;
import com.zaltelor.mobile.account.details.presentation.view.AccountDetailsFragment;
import com.zaltelor.mobile.account.main.presentation.view.MainAccountFragment;
import com.zaltelor.mobile.account.phonenumber.presentation.view.FailedCodeVerificationFragment;
import com.zaltelor.mobile.account.phonenumber.presentation.view.VerifyCodeFragment;
import com.zaltelor.mobile.account.phonenumber.presentation.view.VerifyNumberFragment;
import com.zaltelor.mobile.home.presentation.view.HomeActivity;
import com.zaltelor.stubs.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/**
 * Mobile number, from the app's start: hub -> My details -> Mobile number shows the profile's
 * unverified number; Send code (POST mob/v1/profile/add-phone-number) opens the code screen for
 * it, and the code the stand-in sent verifies it (POST .../verify-phone-number), which the
 * profile then holds.
 */
@RunWith(RobolectricTestRunner.class)
public class MobileNumberTest {

    @Test
    public void sendingAndEnteringTheCodeVerifiesTheNumber() throws Exception {
        ApiServer server = new ApiServer(0).start();
        try {
            HomeActivity home = LoggedInApp.logIn(server);
            View number = openNumberScreen(home);
            // The profile's number is shown without its country code.
            assertEquals("7700900123", ((TextView) number.findViewById(R.id.numberInput)).getText().toString());
            // sendCode replaces the profile's number with 7911123456 before sending.
            sendCode(number);

            View code = LoggedInApp.awaitShown(home, VerifyCodeFragment.class).requireView();
            // The explanation joins +44 with the national number sendCode typed, 7911123456, to
            // give +447911123456.
            assertEquals("Enter the code we sent to +447911123456",
                    ((TextView) code.findViewById(R.id.explanation)).getText().toString());
            ((TextView) code.findViewById(R.id.codeInput)).setText("123456");
            code.findViewById(R.id.primaryButton).performClick();

            Dialog dialog = LoggedInApp.awaitDialog();
            assertEquals("Thanks, your code is confirmed.",
                    ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
            // Reading the server's state confirms the verification reached the backend rather than
            // only showing a success dialog.
            assertTrue(server.state().account().get("phoneVerified").getAsBoolean());
        } finally {
            server.stop();
        }
    }

    /**
     * The calling code picker: tapping the code opens the server's list (GET
     * mob/v1/profile/country-calling-codes); choosing Ireland and updating shows its code back on
     * the number screen.
     */
    @Test
    public void pickingAnotherCallingCodeShowsItOnTheNumberScreen() throws Exception {
        ApiServer server = new ApiServer(0).start();
        try {
            HomeActivity home = LoggedInApp.logIn(server);
            // The overlay covers the calling code, so clicking it opens the picker.
            openNumberScreen(home).findViewById(R.id.countrySelectionOverlay).performClick();

            CountryCallingCodesFragment picker = LoggedInApp.awaitShown(home, CountryCallingCodesFragment.class);
            AccountHubTest.clickRowWhenShown(picker, "Ireland (+353)");
            View update = picker.requireView().findViewById(R.id.updateButton);
            // The update button enables only after a row is chosen; the wait returns the enabled
            // button so it can be clicked at once.
            LoggedInApp.awaitThat(() -> update.isEnabled() ? update : null, "the update never enabled").performClick();

            View number = LoggedInApp.awaitShown(home, VerifyNumberFragment.class).requireView();
            TextView code = number.findViewById(R.id.countrySelection);
            // The code is polled because the number screen may show the chosen code only after it
            // is rebuilt.
            LoggedInApp.awaitThat(() -> "+353".contentEquals(code.getText()) ? code : null, "the code shown is not +353");
        } finally {
            server.stop();
        }
    }

    /**
     * The failure screen: three wrong codes use up the attempts (409s down to none left), which
     * opens the screen naming the number; its button goes back to the account hub.
     */
    @Test
    public void usingUpTheAttemptsOpensTheFailureScreen() throws Exception {
        ApiServer server = new ApiServer(0).start();
        try {
            HomeActivity home = LoggedInApp.logIn(server);
            sendCode(openNumberScreen(home));
            View code = LoggedInApp.awaitShown(home, VerifyCodeFragment.class).requireView();
            // Enters three different wrong codes in turn: "00000" + attempt gives 000000, 000001
            // and 000002.
            for (int attempt = 0; attempt < 3; attempt++) {
                ((TextView) code.findViewById(R.id.codeInput)).setText("00000" + attempt);
                View verify = code.findViewById(R.id.primaryButton);
                LoggedInApp.awaitThat(() -> verify.isEnabled() ? verify : null, "verify never enabled").performClick();
                // The first two failures each show a dialog that must be closed before the next
                // try. The third uses up the attempts and opens the failure screen instead, so no
                // dialog is awaited for it.
                if (attempt < 2) {
                    dismiss(LoggedInApp.awaitDialog());
                }
            }

            View failure = LoggedInApp.awaitShown(home, FailedCodeVerificationFragment.class).requireView();
            TextView message = failure.findViewById(R.id.verificationFailMessage);
            LoggedInApp.awaitThat(() -> message.length() > 0 ? message : null, "the failure names no number");
            // The shown text doubles as the assertion message, so a failure reports what the
            // screen actually said.
            assertTrue(message.getText().toString(), message.getText().toString().startsWith("We could not verify +44"));
            failure.findViewById(R.id.primaryButton).performClick();
            // The failure screen's button must lead back to the account hub.
            LoggedInApp.awaitShown(home, MainAccountFragment.class);
        } finally {
            server.stop();
        }
    }

    /** Hub -> My details -> Mobile number, waiting until the number screen shows the profile's number. */
    private static View openNumberScreen(HomeActivity home) throws InterruptedException {
        AccountHubTest.clickRow(AccountHubTest.openHub(home).findViewById(R.id.recyclerView), "My details");
        AccountHubTest.clickRowWhenShown(LoggedInApp.awaitShown(home, AccountDetailsFragment.class),
                "Mobile number");
        View number = LoggedInApp.awaitShown(home, VerifyNumberFragment.class).requireView();
        TextView input = number.findViewById(R.id.numberInput);
        // The number loads from the profile after the screen appears, so the wait keeps callers
        // from reading an empty field.
        LoggedInApp.awaitThat(() -> input.length() > 0 ? input : null, "the profile's number never showed");
        return number;
    }

    /**
     * Types a number from a range that is given out (the profile's is from the range kept for drama,
     * which the screen refuses) and sends the code once the button enables.
     */
    private static void sendCode(View number) throws InterruptedException {
        ((TextView) number.findViewById(R.id.numberInput)).setText("7911123456");
        View send = number.findViewById(R.id.primarySendCodeButton);
        // The button must be both shown and enabled, since a number the screen refuses keeps it
        // unusable.
        LoggedInApp.awaitThat(() -> send.isShown() && send.isEnabled() ? send : null, "the number can't be sent")
                .performClick();
    }

    /**
     * Casts to AlertDialog to reach its positive button, so only AlertDialogs can be passed.
     * Idling afterwards lets the dismissal finish before the next code is typed.
     */
    private static void dismiss(Dialog dialog) {
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
