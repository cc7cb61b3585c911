/*
 * Checks that finishing a web registration for a profile on older terms leads to
 * TermsOptInActivity. The test opens sign-up from the landing screen and waits for the
 * registration page to load. It then plays the page's part by pushing session and profile messages
 * straight into the JavaScript interface the WebView registered as nativeBridge, using tokens
 * issued by the server state.
 */
package com.zaltelor.mobile.registration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.zaltelor.mobile.AppStartTest;
import com.zaltelor.mobile.LoggedInApp;
import com.zaltelor.mobile.R;
import com.zaltelor.mobile.activities.MainActivity;
import com.zaltelor.mobile.activities.RegistrationWebViewActivity;
import com.zaltelor.mobile.activities.TermsOptInActivity;
import com.zaltelor.mobile.document.JavaScriptBridgeImpl;
import com.zaltelor.mobile.optin.OptInSteps;
import com.zaltelor.mobile.registration.flow.SessionTokenHolder;
import com.zaltelor.mobile.signup.SignUpSteps;
import com.zaltelor.stubs.ApiServer;
import com.zaltelor.stubs.StubState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: a registration whose profile has not accepted the current terms is asked to before the home. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTermsTest {

    /**
     * A field initialiser, so each test instance gets a server already started with
     * tncAgreedVersion 3.
     */
    private final ApiServer server = new ApiServer(0, OptInSteps.seed(seed ->
            seed.getAsJsonObject("account").addProperty("tncAgreedVersion", 3))).start();

    /** The web registration picks its step from the session the page handed over, which outlives a test. */
    @Before
    @After
    public void forgetThePagesSession() {
        // Cleared both before and after, so a token left over from any earlier test can't steer
        // this one, and this one leaves none behind.
        SessionTokenHolder.INSTANCE.setSessionToken(null);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aFinishedRegistrationWithOlderTermsOpensTheTermsOptIn() throws Exception {
        MainActivity landing = SignUpSteps.landing(server);
        RegistrationWebViewActivity registration = SignUpSteps.signUp(SignUpSteps.openSignUp(landing), "new.person@example.com");
        // Waits for the page to load, so the JavaScript interface is registered before it is
        // fetched below.
        SignUpSteps.awaitLoadedUrl(registration);

        StubState.Tokens tokens = server.state().startSession();
        WebView web = registration.findViewById(R.id.webView);
        // Robolectric's shadow WebView keeps the interfaces added with addJavascriptInterface,
        // looked up here by the name the page would use.
        JavaScriptBridgeImpl bridge = (JavaScriptBridgeImpl) shadowOf(web).getJavascriptInterface("nativeBridge");
        // The tokens are spliced into the JSON by string concatenation, which relies on them
        // holding no quotes or backslashes.
        bridge.stream("{\"type\":\"CS/NATIVE_SET_SESSION\",\"payload\":{\"sessionToken\":\"" + tokens.accessToken
                + "\",\"refreshToken\":\"" + tokens.refreshToken + "\"}}");
        // The session goes first, then the profile result; PASS is the status that starts the
        // sign-up, as RegistrationBridgeEventsTest shows.
        bridge.stream("{\"type\":\"CS/PROFILE_FETCH_SUCCESS\",\"payload\":{\"accountIDVStatus\":\"PASS\"}}");
        LoggedInApp.awaitView(registration, R.id.fragment_prompt_disagree_button).performClick();

        // The intent is only inspected and not launched: reaching TermsOptInActivity is all this
        // test checks.
        Intent next = AppStartTest.awaitNextStartedActivity();
        assertEquals(TermsOptInActivity.class.getName(), next.getComponent().getClassName());
    }
}
