package com.zaltelor.mobile.registration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.zaltelor.mobile.AppStartTest;
import com.zaltelor.mobile.LoggedInApp;
import com.zaltelor.mobile.R;
import com.zaltelor.mobile.activities.MainActivity;
import com.zaltelor.mobile.activities.RegistrationWebViewActivity;
import com.zaltelor.mobile.document.JavaScriptBridgeImpl;
import com.zaltelor.mobile.home.presentation.view.HomeActivity;
import com.zaltelor.mobile.signup.SignUpSteps;
import com.zaltelor.stubs.ApiServer;
import com.zaltelor.stubs.StubState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job: the web registration hands the app its session through the JS bridge, and a passed profile check goes home signed in. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationWebTest {

    private final ApiServer server = new ApiServer(0).start();

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theSessionFromThePageAndAPassedProfileCheckStartTheUserSessionAndGoHome() throws Exception {
        RegistrationWebViewActivity registration = registerOnThePage();
        // Robolectric's device offers biometrics, so the finished registration asks once whether to use them.
        LoggedInApp.awaitView(registration, R.id.fragment_prompt_disagree_button).performClick();

        Intent next = AppStartTest.awaitNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aFinishedRegistrationOptsTheUserIntoEveryPushChannel() throws Exception {
        RegistrationWebViewActivity registration = registerOnThePage();
        LoggedInApp.awaitView(registration, R.id.fragment_prompt_disagree_button).performClick();
        AppStartTest.awaitNextStartedActivity();

        // The seed has the coach and marketing push channels off; the auto opt-in turns every push channel on.
        LoggedInApp.awaitThat(() -> {
            JsonObject kept = LoggedInApp.marketingPreferences(server);
            return kept.get("newsPushSubscribed").getAsBoolean() && kept.get("coachPushSubscribed").getAsBoolean() ? true : null;
        }, "the auto opt-in never reached the server");
    }

    @Test
    public void backWhileTheBiometricPromptShowsAsksForASecondPress() throws Exception {
        RegistrationWebViewActivity registration = registerOnThePage();
        LoggedInApp.awaitView(registration, R.id.fragment_prompt_disagree_button);

        registration.onBackPressed();

        assertEquals(registration.getString(R.string.back_button_end_sign_up_toast), ShadowToast.getTextOfLatestToast());
    }

    /** Opens the web registration and sends what its page sends once the person has registered. */
    private RegistrationWebViewActivity registerOnThePage() throws Exception {
        MainActivity landing = SignUpSteps.landing(server);
        RegistrationWebViewActivity registration = SignUpSteps.signUp(SignUpSteps.openSignUp(landing), "new.person@example.com");
        SignUpSteps.awaitLoadedUrl(registration);

        // The stand-in server issues the session the web registration would.
        StubState.Tokens tokens = server.state().startSession();
        WebView web = registration.findViewById(R.id.webView);
        JavaScriptBridgeImpl bridge = (JavaScriptBridgeImpl) shadowOf(web).getJavascriptInterface("nativeBridge");
        bridge.stream("{\"type\":\"CS/NATIVE_SET_SESSION\",\"payload\":{\"sessionToken\":\"" + tokens.accessToken
                + "\",\"refreshToken\":\"" + tokens.refreshToken + "\"}}");
        bridge.stream("{\"type\":\"CS/PROFILE_FETCH_SUCCESS\",\"payload\":{\"accountIDVStatus\":\"PASS\"}}");
        return registration;
    }
}
