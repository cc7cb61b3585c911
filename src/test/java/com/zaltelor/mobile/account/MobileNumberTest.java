package com.zaltelor.mobile.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.zaltelor.mobile.LoggedInApp;
import com.zaltelor.mobile.R;
import com.zaltelor.mobile.account.details.presentation.view.AccountDetailsFragment;
import com.zaltelor.mobile.account.phonenumber.presentation.view.VerifyCodeFragment;
import com.zaltelor.mobile.account.phonenumber.presentation.view.VerifyNumberFragment;
import com.zaltelor.mobile.home.presentation.view.HomeActivity;
import com.zaltelor.stubs.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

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
            AccountHubTest.clickRow(AccountHubTest.openHub(home).findViewById(R.id.recyclerView), "My details");
            AccountHubTest.clickRowWhenShown(LoggedInApp.awaitShown(home, AccountDetailsFragment.class),
                    "Mobile number");

            View number = LoggedInApp.awaitShown(home, VerifyNumberFragment.class).requireView();
            View sendCode = number.findViewById(R.id.primarySendCodeButton);
            for (int i = 0; i < 100 && !(sendCode.isShown() && sendCode.isEnabled()); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                Thread.sleep(30);
            }
            assertEquals("7700900123", ((TextView) number.findViewById(R.id.numberInput)).getText().toString());
            sendCode.performClick();

            View code = LoggedInApp.awaitShown(home, VerifyCodeFragment.class).requireView();
            assertEquals("Enter the code we sent to +447700900123",
                    ((TextView) code.findViewById(R.id.explanation)).getText().toString());
            ((TextView) code.findViewById(R.id.codeInput)).setText("123456");
            code.findViewById(R.id.primaryButton).performClick();

            for (int i = 0; i < 100; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog.isShowing()) {
                    assertEquals("Verify code number verified message",
                            ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
                    assertTrue(server.state().account().get("phoneVerified").getAsBoolean());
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
