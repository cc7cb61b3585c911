/*
 * Covers logging out in two ways, both against a fresh local ApiServer per test. In the first, the
 * user logs out from the lock screen shown on returning to the app. In the second, the app logs
 * out by itself when a refused access token can't be refreshed. A token that can still be
 * refreshed must keep the session. Token expiry is driven by moving the server's clock forward,
 * and the app's side is read from its AppDelegate's user component and from the activities it
 * starts.
 */
package com.zaltelor.mobile.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zaltelor.mobile.App;
import com.zaltelor.mobile.AppDelegate;
import com.zaltelor.mobile.LoggedInApp;
import com.zaltelor.mobile.R;
import com.zaltelor.mobile.activities.MainActivity;
import com.zaltelor.mobile.authentication.presentation.view.OAuthLoginActivity;
import com.zaltelor.mobile.splash.presentation.SplashActivity;
import com.zaltelor.stubs.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job 4: the user's log-out, and the forced log-out when the session's token is refused and can't be refreshed. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    private ApiServer server;
    private App app;

    @Before
    public void startServer() {
        server = new ApiServer(0).start();
        // The Robolectric application is the app under test, so its session controller and profile
        // are the ones the screens use.
        app = (App) RuntimeEnvironment.getApplication();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void logOutOnTheLockScreenReturnsToTheLandingAndForgetsTheUser() throws Exception {
        // The sign-in redirect is opened in OAuthLoginActivity and the prompt is agreed to, which
        // completes a real sign-in.
        Activity login = LoggedInApp.start(OAuthLoginActivity.class, LoggedInApp.openSignInRedirect(server));
        LoggedInApp.awaitView(login, R.id.fragment_prompt_agree_button).performClick();
        LoggedInApp.awaitStarted("the sign-in reached no next screen");
        // The app's process ends; the returning user's lock screen asks for biometrics and offers log-out.
        ((AppDelegate) app.getSessionController()).resetScope();
        // Starting again from the launcher after the scope reset shows the lock screen instead of
        // the home.
        Activity lock = LoggedInApp.start(OAuthLoginActivity.class, startApp());
        LoggedInApp.awaitView(lock, R.id.logoutButton).performClick();

        Intent landing = LoggedInApp.awaitStarted("no landing after log-out");
        // After log-out the landing is started and no user component remains.
        assertEquals(MainActivity.class.getName(), landing.getComponent().getClassName());
        assertNull(((AppDelegate) app.getSessionController()).getUserComponent());
        // Drains any further started activities, so the next startApp reads only what the splash
        // itself starts.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // only the landing was started
        }
        assertEquals("the refresh token is gone", MainActivity.class.getName(), startApp().getComponent().getClassName());
    }

    /** An expired access token is refreshed and the request goes through; the session stays. */
    @Test
    public void aRefusedTokenThatCanBeRefreshedKeepsTheSession() throws Exception {
        LoggedInApp.signIn(server);
        // One hour ahead is 3,600,000 ms, which is past the access token's life but within the
        // refresh token's.
        long later = System.currentTimeMillis() + 3600L * 1000;
        server.state().setClock(() -> later);

        // The profile request succeeds and the user component is still there, so the refresh
        // happened without ending the session.
        assertNotNull(app.getProfile().getProfile(false).blockingGet());
        assertNotNull(((AppDelegate) app.getSessionController()).getUserComponent());
    }

    @Test
    public void aRefusedTokenThatCantBeRefreshedLogsOutToTheLandingOnce() throws Exception {
        LoggedInApp.signIn(server);
        // A month later both the access token (401) and the refresh token have expired.
        long later = System.currentTimeMillis() + 31L * 24 * 3600 * 1000;
        server.state().setClock(() -> later);

        // The request is expected to fail; its exception is swallowed because only the logout that
        // follows is under test.
        try {
            app.getProfile().getProfile(false).blockingGet();
        } catch (RuntimeException refused) {
            // the request fails; the session ends
        }
        Intent landing = LoggedInApp.awaitStarted("no landing after the refused refresh");

        assertEquals(MainActivity.class.getName(), landing.getComponent().getClassName());
        assertNull(((AppDelegate) app.getSessionController()).getUserComponent());
        // The landing intent is built into a real MainActivity so that the forced logout dialog it
        // shows can be checked.
        MainActivity main = (MainActivity) LoggedInApp.start(MainActivity.class, landing);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog title is compared with the app's string resource, so the test holds across
        // copy changes.
        assertEquals(main.getString(R.string.forced_logout_error_title), ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertTrue(dialog.isShowing());
    }

    private Intent startApp() throws InterruptedException {
        // Starts from the launcher intent through SplashActivity and returns whatever the splash
        // starts next, as a real app launch would.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        LoggedInApp.start(SplashActivity.class, launch);
        return LoggedInApp.awaitStarted("the splash started nothing");
    }
}
