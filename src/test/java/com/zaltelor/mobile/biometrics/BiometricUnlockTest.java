/*
 * Robolectric tests of biometric unlock after a user has opted in at sign-in. signInOptingIn
 * completes the sign-in redirect and taps the opt-in prompt's agree button, returning the home's
 * intent. One test builds that home with startHome, pauses and resumes it with an immediate
 * auto-logout, and completes the biometric prompt through ShadowBiometricPrompt. The other drops
 * the session scope, relaunches through the splash to the lock screen and reports a lockout error
 * there. The main looper is idled after each step so that queued work runs before the checks.
 */
package com.zaltelor.mobile.biometrics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import com.zaltelor.mobile.App;
import com.zaltelor.mobile.AppDelegate;
import com.zaltelor.mobile.AppStartTest;
import com.zaltelor.mobile.LoggedInApp;
import com.zaltelor.mobile.R;
import com.zaltelor.mobile.authentication.presentation.view.OAuthLoginActivity;
import com.zaltelor.mobile.core.utils.ConnectionService;
import com.zaltelor.mobile.home.presentation.view.HomeActivity;
import com.zaltelor.mobile.splash.presentation.SplashActivity;
import com.zaltelor.stubs.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBiometricPrompt;

/** Job 3: opting in to biometrics after login, and unlocking with them when the home comes back. */
@RunWith(RobolectricTestRunner.class)
public class BiometricUnlockTest {

    /**
     * The fragment tag the home's biometric prompt is found by; whether a fragment has this tag
     * tells the test whether the prompt is showing.
     */
    private static final String PROMPT_TAG = "FingerprintAuthenticationDialog";

    private ApiServer server;

    @Before
    public void startServer() {
        server = new ApiServer(0).start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void afterOptingInTheReturningHomeAsksForBiometricsAndASuccessUnlocksIt() throws Exception {
        ActivityController<HomeActivity> home = startHome(signInOptingIn());

        // The user leaves the home and comes back to it; the auto-logout period is "Immediately".
        PreferenceManager.getDefaultSharedPreferences(home.get()).edit().putInt("pref_key_session_time", 0).commit();
        // With the period set to 0 just before, resuming after the pause finds the session timed
        // out and asks for biometrics.
        home.pause().resume();
        // Idling runs the work queued on the main looper, so the prompt fragment is attached
        // before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment prompt = home.get().getSupportFragmentManager().findFragmentByTag(PROMPT_TAG);
        assertNotNull("the biometric prompt is shown", prompt);

        // Reports success to whichever prompt is currently authenticating, as an accepted
        // fingerprint would.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull("the prompt is gone", home.get().getSupportFragmentManager().findFragmentByTag(PROMPT_TAG));
        // The home stays open after the success, so the user was not sent away.
        assertFalse(home.get().isFinishing());
        App app = (App) RuntimeEnvironment.getApplication();
        assertNotNull(((AppDelegate) app.getSessionController()).getUserComponent());
    }

    /** Too many failed attempts on the lock screen: the retry waits out the lockout. */
    @Test
    public void aBiometricLockoutOnTheLockScreenHoldsTheRetry() throws Exception {
        signInOptingIn();
        App app = (App) RuntimeEnvironment.getApplication();
        ((AppDelegate) app.getSessionController()).resetScope();
        // resetScope ended the session the way a process death would, so this launch goes through
        // the splash to the lock screen rather than straight to home.
        LoggedInApp.start(SplashActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Activity lock = LoggedInApp.start(OAuthLoginActivity.class, LoggedInApp.awaitStarted("the splash started nothing"));
        // Idling lets the lock screen start its biometric prompt before an error is reported to
        // it.
        shadowOf(Looper.getMainLooper()).idle();

        // ERROR_LOCKOUT is the code for too many failed attempts; it is reported to the prompt
        // that is now open.
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.ERROR_LOCKOUT, "Too many attempts");
        // awaitView waits until the lock screen has shown its retry copy in response to the error.
        TextView copy = (TextView) LoggedInApp.awaitView(lock, R.id.tryAgainCopy);

        // The text is compared with the resource's plural, chosen and formatted with 30, so the
        // test does not depend on the wording.
        assertEquals(lock.getResources().getQuantityString(R.plurals.try_again_lockout, 30, 30), copy.getText().toString());
        // The retry button stays disabled while the lockout lasts.
        assertFalse(lock.findViewById(R.id.tryAgainButton).isEnabled());
    }

    /** Logs in from the app's start, agreeing to use biometrics; returns the intent of the home. */
    private Intent signInOptingIn() throws Exception {
        // Starting OAuthLoginActivity with the redirect resumes the flow as if the web sign-in had
        // just returned.
        Activity login = LoggedInApp.start(OAuthLoginActivity.class, LoggedInApp.openSignInRedirect(server));
        // Clicking the opt-in prompt's agree button is the user agreeing to biometrics.
        LoggedInApp.awaitView(login, R.id.fragment_prompt_agree_button).performClick();
        return LoggedInApp.awaitStarted("the opt-in reached no home");
    }

    /**
     * Routes any bind to ConnectionService to the binder of a real, created instance, so the
     * home's binding succeeds. setup then takes the activity through create, start and resume.
     */
    private static ActivityController<HomeActivity> startHome(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ConnectionService.class),
                Robolectric.buildService(ConnectionService.class).create().get().onBind(null));
        AppStartTest.showOnTop(intent.getComponent());
        return Robolectric.buildActivity(HomeActivity.class, intent).setup();
    }
}
