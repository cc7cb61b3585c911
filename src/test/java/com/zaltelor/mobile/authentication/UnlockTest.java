/*
 * Tests that a stored refresh token brings a returning user back into the app. Setup signs in
 * against a fresh ApiServer and then drops the session scope, so only what sign-in stored remains.
 * Each test then relaunches through startAgainToTheLockScreen and checks which activity opens next
 * and whether a user component was built. The refusal case moves the server's clock forward, so
 * the token it issued is no longer accepted.
 */
package com.zaltelor.mobile.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;

import com.zaltelor.mobile.App;
import com.zaltelor.mobile.AppDelegate;
import com.zaltelor.mobile.LoggedInApp;
import com.zaltelor.mobile.activities.MainActivity;
import com.zaltelor.mobile.authentication.presentation.view.OAuthLoginActivity;
import com.zaltelor.mobile.home.presentation.view.HomeActivity;
import com.zaltelor.mobile.splash.presentation.SplashActivity;
import com.zaltelor.stubs.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 2: a returning user's stored refresh token unlocks the app from its start. */
@RunWith(RobolectricTestRunner.class)
public class UnlockTest {

    private ApiServer server;
    private App app;

    @Before
    public void signInAndLeave() throws Exception {
        // The server is started before sign-in because signIn exchanges its code and stores the
        // refresh token from it.
        server = new ApiServer(0).start();
        app = (App) RuntimeEnvironment.getApplication();
        LoggedInApp.signIn(server);
        // The app's process ends: the stored refresh token stays, the session's scope does not.
        ((AppDelegate) app.getSessionController()).resetScope();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theStoredRefreshTokenUnlocksToHome() throws Exception {
        Intent next = startAgainToTheLockScreen();

        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(((AppDelegate) app.getSessionController()).getUserComponent());
    }

    /** The lock screen's refresh is refused: no session starts and the landing opens. */
    @Test
    public void aRefusedRefreshStartsNoSession() throws Exception {
        // A month later the stand-in's refresh token has expired.
        long later = System.currentTimeMillis() + 31L * 24 * 3600 * 1000;
        // The clock is set on the server's state and not on the device, so only the server's view
        // of the token's age changes. The 31L keeps the product in long arithmetic: 31 × 24 × 3600
        // × 1000 = 2,678,400,000 ms, which would overflow an int.
        server.state().setClock(() -> later);

        Intent next = startAgainToTheLockScreen();

        // With no session, the lock screen sends the user to the landing, MainActivity, instead of
        // home.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertNull(((AppDelegate) app.getSessionController()).getUserComponent());
    }

    /**
     * Relaunches the way a launcher would. The package's launch intent starts SplashActivity,
     * which has to start OAuthLoginActivity as the lock screen. That intent is then started too,
     * and whatever the lock screen starts is returned for the caller to check.
     */
    private Intent startAgainToTheLockScreen() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        LoggedInApp.start(SplashActivity.class, launch);
        Intent lock = LoggedInApp.awaitStarted("the splash started nothing");
        // The lock screen is reached only because setup left a stored token and no session scope.
        assertEquals(OAuthLoginActivity.class.getName(), lock.getComponent().getClassName());
        LoggedInApp.start(OAuthLoginActivity.class, lock);
        return LoggedInApp.awaitStarted("the lock screen started nothing");
    }
}
