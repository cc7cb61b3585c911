/*
 * Robolectric tests of the sign-in flow against an ApiServer that is created before each test and
 * stopped after it. Each test drives the app through LoggedInApp helpers: the full sign-in,
 * pressing log in to get the sign-in page's URI, or getting the redirect intent and altering its
 * code before starting OAuthLoginActivity with it. Results are read from the application's session
 * controller, where a non-null user component counts as a started session.
 */
package com.zaltelor.mobile.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.zaltelor.mobile.App;
import com.zaltelor.mobile.AppDelegate;
import com.zaltelor.mobile.LoggedInApp;
import com.zaltelor.mobile.activities.MainActivity;
import com.zaltelor.mobile.authentication.presentation.view.OAuthLoginActivity;
import com.zaltelor.stubs.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.regex.Pattern;

/** Job 1: log in from the landing through the web sign-in (PKCE) to the logged-in home. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        // A new server starts before every test, so no issued code or token carries over from one
        // test's sign-in to the next.
        server = new ApiServer(0).start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void logInFromTheLandingStartsTheSignedInHome() throws Exception {
        LoggedInApp.signIn(server);

        App app = (App) RuntimeEnvironment.getApplication();
        assertNotNull("the session's user scope is built", ((AppDelegate) app.getSessionController()).getUserComponent());
        assertNotNull("the signed-in profile is set", app.getProfile());
    }

    /** "Log in" opens the sign-in page with an S256 challenge of the verifier and the device's ids. */
    @Test
    public void logInOpensTheSignInPageWithAPkceChallenge() throws Exception {
        Uri page = LoggedInApp.pressLogIn(server);

        assertEquals("S256", page.getQueryParameter("codeChallengeMethod"));
        // 43 characters is the unpadded base64url length of a 32-byte SHA-256 hash (32 × 8 / 6 =
        // 42.67, rounded up), so this checks the challenge is a hash and not the verifier itself.
        assertTrue(Pattern.matches("[A-Za-z0-9_-]{43}", page.getQueryParameter("codeChallenge")));
        assertEquals("sampleapp://authorisation", page.getQueryParameter("redirectUri"));
        assertTrue(page.getQueryParameter("deviceId").length() > 0);
        assertNotNull(page.getQueryParameter("anonymousId"));
    }

    /** The stand-in refuses a code it did not issue: no session starts and the landing opens again. */
    @Test
    public void aBadCodeStartsNoSession() throws Exception {
        Intent redirect = LoggedInApp.openSignInRedirect(server);
        // The pattern swaps only the code's value, up to the next &, so the other parameters stay
        // as the server sent them: ?code=abc&x=1 becomes ?code=not-issued&x=1.
        Uri bad = Uri.parse(redirect.getData().toString().replaceFirst("code=[^&]*", "code=not-issued"));
        // Copying the redirect intent keeps its action and extras while only the data URI changes.
        LoggedInApp.start(OAuthLoginActivity.class, new Intent(redirect).setData(bad));

        Intent next = LoggedInApp.awaitStarted("the refused code led nowhere");
        // MainActivity is the landing, so a refused code sends the user back to start.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        App app = (App) RuntimeEnvironment.getApplication();
        assertNull("no session", ((AppDelegate) app.getSessionController()).getUserComponent());
    }

    /** A redirect without its code is not an authorisation: the sign-in screen closes. */
    @Test
    public void aRedirectWithoutCodeClosesTheSignInScreen() throws Exception {
        Intent redirect = LoggedInApp.openSignInRedirect(server);
        // The pattern also removes the trailing &, so ?code=abc&x=1 becomes ?x=1 rather than
        // ?&x=1.
        Uri noCode = Uri.parse(redirect.getData().toString().replaceFirst("code=[^&]*&?", ""));
        OAuthLoginActivity login = (OAuthLoginActivity) LoggedInApp.start(OAuthLoginActivity.class,
                new Intent(redirect).setData(noCode));

        // The activity must already have called finish by the time start returns.
        assertTrue(login.isFinishing());
    }
}
