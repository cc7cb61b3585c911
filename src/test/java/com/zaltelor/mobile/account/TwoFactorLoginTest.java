/*
 * Each test logs in against a fresh ApiServer, sometimes seeding its account first with
 * patchAccount, and then drives the two-factor screens. The helpers chain: openTwoFactor reaches
 * the screen from the hub, startSetUp presses the benefits' set-up button, openOptions waits for
 * the methods, and sendTextMessage submits a number and returns the code screen. enterCode and
 * confirm are shared by every flow and advance the UI one step each. The results are read back
 * from server.state(), which holds the account the app changed.
 */
package com.zaltelor.mobile.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static java.util.Collections.singletonList;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zaltelor.mobile.LoggedInApp;
import com.zaltelor.mobile.R;
import com.zaltelor.mobile.account.main.presentation.view.SecuritySectionFragment;
import com.zaltelor.mobile.account.twofactorauth.presentation.view.TwoFactorAuthenticationBenefitsFragment;
import com.zaltelor.mobile.account.twofactorauth.presentation.view.TwoFactorAuthenticationOptionsFragment;
import com.zaltelor.mobile.account.twofactorauth.presentation.view.TwoFactorAuthenticationOverviewFragment;
import com.zaltelor.mobile.account.twofactorauth.presentation.view.VerifyAppCodeFragment;
import com.zaltelor.mobile.account.twofactorauth.presentation.view.VerifyAppFragment;
import com.zaltelor.mobile.account.twofactorauth.presentation.view.VerifyAppThanksFragment;
import com.zaltelor.mobile.account.twofactorauth.presentation.view.VerifyCodeFragment;
import com.zaltelor.mobile.account.twofactorauth.presentation.view.VerifyEmailFragment;
import com.zaltelor.mobile.account.twofactorauth.presentation.view.VerifyNumberFragment;
import com.zaltelor.mobile.home.presentation.view.HomeActivity;
import com.zaltelor.stubs.ApiServer;
import com.zaltelor.stubs.TwoFactorRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Two-factor login, from the app's start: hub -> Security -> two-factor. Set up by text message
 * (the profile's number gets the code, POST mob/v1/mobile/session/init-enable-2fa, then
 * mob/v2/session/enable-2fa) or by authenticator app (QR code and key; the app's code of that
 * key), and turned off from the overview (mob/v2/session/disable-2fa); a wrong code is refused.
 * An unverified email is verified first (PATCH mob/v1/profile, then resend-email-verification).
 */
@RunWith(RobolectricTestRunner.class)
public class TwoFactorLoginTest {

    @Test
    public void settingUpByTextMessageTurnsItOnWithTheNumbersHint() throws Exception {
        ApiServer server = new ApiServer(0).start();
        try {
            HomeActivity home = LoggedInApp.logIn(server);
            View code = sendTextMessage(home);
            // The test expects the server to accept this code and to refuse "000000" in the next
            // test.
            enterCode(code, "246810");
            assertEquals("Thanks, your code is confirmed.", confirm(LoggedInApp.awaitDialog()));

            // requireView throws if the fragment has no view, so this line also checks that the
            // overview was built.
            View overview = LoggedInApp.awaitShown(home, TwoFactorAuthenticationOverviewFragment.class).requireView();
            // The hint masks all but the last three digits of the number entered in
            // sendTextMessage: 7911123456 gives *******456.
            assertNotNull(LoggedInApp.awaitText(home, "*******456"));
            assertEquals("sm", twoFactorDetails(server).get("2faType").getAsString());
            // isShown is true only when the view and all of its ancestors are visible.
            assertTrue(overview.findViewById(R.id.methodText).isShown());
        } finally {
            server.stop();
        }
    }

    @Test
    public void aWrongTextMessageCodeIsRefused() throws Exception {
        ApiServer server = new ApiServer(0).start();
        try {
            HomeActivity home = LoggedInApp.logIn(server);
            enterCode(sendTextMessage(home), "000000");
            assertEquals("That code isn't right. Please check it and try again.", confirm(LoggedInApp.awaitDialog()));
            // The refused code leaves the account's 2faEnabled flag false on the server.
            assertFalse(server.state().account().get("2faEnabled").getAsBoolean());
        } finally {
            server.stop();
        }
    }

    @Test
    public void settingUpByAppTakesTheCodeOfTheKeyShown() throws Exception {
        ApiServer server = new ApiServer(0).start();
        try {
            HomeActivity home = LoggedInApp.logIn(server);
            openOptions(home).findViewById(R.id.methodApp).performClick();

            View app = LoggedInApp.awaitShown(home, VerifyAppFragment.class).requireView();
            // A non-null drawable shows that the QR code was rendered.
            assertNotNull(((ImageView) app.findViewById(R.id.qrcode)).getDrawable());
            // The key shown is read back so that TwoFactorRoutes.authenticatorCode can compute the
            // code for that same key.
            String key = ((TextView) app.findViewById(R.id.secret)).getText().toString();
            app.findViewById(R.id.primaryButton).performClick();

            View code = LoggedInApp.awaitShown(home, VerifyAppCodeFragment.class).requireView();
            enterCode(code, TwoFactorRoutes.authenticatorCode(key));
            // The dialog's text is not checked here; pressing its button is what lets the flow
            // move on to the thanks screen.
            confirm(LoggedInApp.awaitDialog());
            LoggedInApp.awaitShown(home, VerifyAppThanksFragment.class).requireView()
                    .findViewById(R.id.primaryButton).performClick();

            LoggedInApp.awaitShown(home, TwoFactorAuthenticationOverviewFragment.class);
            assertEquals("app", twoFactorDetails(server).get("2faType").getAsString());
        } finally {
            server.stop();
        }
    }

    @Test
    public void turningItOffLeadsBackToTheMethods() throws Exception {
        ApiServer server = new ApiServer(0).start();
        try {
            // Seeds the account as already enabled by text message before login, so two-factor
            // opens on the overview with its disable button.
            server.state().patchAccount(JsonParser.parseString(
                    "{\"2faEnabled\":true,\"2faDetails\":{\"2faType\":\"sm\",\"2faHint\":\"*******123\"}}")
                    .getAsJsonObject());
            HomeActivity home = LoggedInApp.logIn(server);
            openTwoFactor(home);
            LoggedInApp.awaitShown(home, TwoFactorAuthenticationOverviewFragment.class).requireView()
                    .findViewById(R.id.disable).performClick();
            // Disabling asks for confirmation first; nothing changes on the server until the
            // dialog's positive button is pressed.
            confirm(LoggedInApp.awaitDialog());

            LoggedInApp.awaitShown(home, TwoFactorAuthenticationOptionsFragment.class);
            assertFalse(server.state().account().get("2faEnabled").getAsBoolean());
        } finally {
            server.stop();
        }
    }

    @Test
    public void anUnverifiedEmailIsVerifiedBeforeTheSetUp() throws Exception {
        ApiServer server = new ApiServer(0).start();
        try {
            // Seeds an unverified email, so starting set-up routes through email verification
            // before the benefits screen.
            server.state().patchAccount(JsonParser.parseString("{\"emailVerified\":false}").getAsJsonObject());
            HomeActivity home = LoggedInApp.logIn(server);
            startSetUp(home);

            View email = LoggedInApp.awaitShown(home, VerifyEmailFragment.class).requireView();
            TextView input = email.findViewById(R.id.emailInput);
            // Waits for the profile's email to be prefilled before overwriting it, so a late
            // prefill cannot replace the typed address.
            LoggedInApp.awaitThat(() -> input.length() > 0 ? true : null, "the profile's email never showed");
            input.setText("ada.new@example.com");
            View send = email.findViewById(R.id.primaryButton);
            // The send button enables only once the input holds a valid address, as its failure
            // message states.
            LoggedInApp.awaitThat(() -> send.isEnabled() ? true : null, "the email never became valid");
            send.performClick();
            assertEquals("We've sent you a link. Open it to verify your email address.", confirm(LoggedInApp.awaitDialog()));

            LoggedInApp.awaitShown(home, TwoFactorAuthenticationBenefitsFragment.class);
            assertEquals("ada.new@example.com", server.state().account().get("email").getAsString());
            // Exactly one verification email went out, to the new address.
            assertEquals(singletonList("ada.new@example.com"), server.state().emailVerificationsSent());
        } finally {
            server.stop();
        }
    }

    /**
     * The hub -> Security -> two-factor path that every flow here starts from.
     */
    private static void openTwoFactor(HomeActivity home) throws InterruptedException {
        AccountHubTest.clickRow(AccountHubTest.openHub(home).findViewById(R.id.recyclerView), "Security");
        AccountHubTest.clickRowWhenShown(LoggedInApp.awaitShown(home, SecuritySectionFragment.class),
                "Two-factor login");
    }

    /** Two-factor -> the benefits' set-up button -> the methods. */
    private static View openOptions(HomeActivity home) throws InterruptedException {
        startSetUp(home);
        return LoggedInApp.awaitShown(home, TwoFactorAuthenticationOptionsFragment.class).requireView();
    }

    /** Two-factor -> the benefits' set-up button. */
    private static void startSetUp(HomeActivity home) throws InterruptedException {
        openTwoFactor(home);
        View benefits = LoggedInApp.awaitShown(home, TwoFactorAuthenticationBenefitsFragment.class).requireView();
        // The set-up button may not be shown when the benefits screen first appears; waiting on
        // isShown keeps the click from landing before it is.
        LoggedInApp.awaitThat(() -> benefits.findViewById(R.id.primaryButton).isShown() ? true : null,
                "no set-up button");
        benefits.findViewById(R.id.primaryButton).performClick();
    }

    /** Text message to a mobile number: sends the code and returns the code screen. */
    private static View sendTextMessage(HomeActivity home) throws InterruptedException {
        openOptions(home).findViewById(R.id.methodText).performClick();
        View number = LoggedInApp.awaitShown(home, VerifyNumberFragment.class).requireView();
        // The profile's number (07700 900123) is in a range kept for fiction, which the app refuses.
        TextView numberInput = number.findViewById(R.id.numberInput);
        // The same wait-then-overwrite pattern as for the email, so a late prefill cannot replace
        // the typed number.
        LoggedInApp.awaitThat(() -> numberInput.length() > 0 ? true : null, "the profile's number never showed");
        numberInput.setText("7911123456");
        View send = number.findViewById(R.id.primaryButton);
        LoggedInApp.awaitThat(() -> send.isEnabled() ? true : null, "the number never became valid");
        send.performClick();
        return LoggedInApp.awaitShown(home, VerifyCodeFragment.class).requireView();
    }

    /**
     * Serves both the text-message and the app code screens, which share the codeInput and
     * primaryButton ids. The verify button is clicked only once it enables after the text is set.
     */
    private static void enterCode(View screen, String code) throws InterruptedException {
        ((TextView) screen.findViewById(R.id.codeInput)).setText(code);
        View verify = screen.findViewById(R.id.primaryButton);
        LoggedInApp.awaitThat(() -> verify.isEnabled() ? true : null, "verify never enabled");
        verify.performClick();
    }

    /** Presses the dialog's positive button; returns its message. */
    private static String confirm(Dialog dialog) {
        // The message is read before the click, since pressing the button dismisses the dialog.
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the tasks the click posted, so the app has reacted before the caller's next step.
        shadowOf(Looper.getMainLooper()).idle();
        return message;
    }

    private static JsonObject twoFactorDetails(ApiServer server) {
        // The nested 2faDetails object of the server's stored account.
        return server.state().account().getAsJsonObject("2faDetails");
    }
}
