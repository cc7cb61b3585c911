/*
 * Shared helpers for the opt-in tests. seed builds a StubState from the sample-user resource after
 * applying a caller's edit; logInToTheOptIn goes from the login screen to a built
 * TermsOptInActivity; tap clicks by visible text. A test seeds first, starts its ApiServer with
 * that state, then logs in and taps through; tap does not idle the looper, so each later awaitText
 * call does the waiting.
 */
package com.zaltelor.mobile.optin;

import static com.zaltelor.mobile.LoggedInApp.awaitText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zaltelor.mobile.LoggedInApp;
import com.zaltelor.mobile.R;
import com.zaltelor.mobile.activities.TermsOptInActivity;
import com.zaltelor.mobile.authentication.presentation.view.OAuthLoginActivity;
import com.zaltelor.mobile.core.utils.ConnectionService;
import com.zaltelor.stubs.StubState;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.function.Consumer;

/** The steps of the terms and marketing opt-in, from the app's start against the stand-in server. */
public final class OptInSteps {

    /**
     * Private, so the class is used only through its static helpers.
     */
    private OptInSteps() {
    }

    /** The sample user's seed with {@code edit} applied to it. */
    public static StubState seed(Consumer<JsonObject> edit) {
        // Parsed afresh on every call, so one test's edit never leaks into another test's seed.
        JsonObject seed = JsonParser.parseReader(new InputStreamReader(
                StubState.class.getResourceAsStream("/sample-user.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        // The edit changes the parsed tree in place before it is serialised. For example, setting
        // account.tncAgreedVersion to 3 puts the user on older terms.
        edit.accept(seed);
        return StubState.fromJson(seed.toString());
    }

    /** Logs in from the app's start (the stand-in points at {@code server}) and builds the terms opt-in it opens. */
    public static Activity logInToTheOptIn(com.zaltelor.stubs.ApiServer server) throws Exception {
        // Starts the login with the sign-in redirect intent built for this server, so the login
        // runs against it.
        Activity login = LoggedInApp.start(OAuthLoginActivity.class, LoggedInApp.openSignInRedirect(server));
        LoggedInApp.awaitView(login, R.id.fragment_prompt_disagree_button).performClick();
        Intent next = LoggedInApp.awaitStarted("the sign-in reached no next screen");
        // Fails early, with a clear message, if the login opened any activity other than the terms
        // opt-in.
        assertEquals(TermsOptInActivity.class.getName(), next.getComponent().getClassName());
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric runs no real service binding, so a bind to ConnectionService is answered
        // with the binder from a created instance; this must be registered before the opt-in
        // activity starts and binds.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ConnectionService.class),
                Robolectric.buildService(ConnectionService.class).create().get().onBind(null));
        // Launched from the captured intent, so whatever extras the login put on it reach the
        // activity.
        return LoggedInApp.start(TermsOptInActivity.class, next);
    }

    /** Taps the button (or row) that shows {@code text}: the nearest view up from the text that handles clicks. */
    public static void tap(Activity activity, String text) throws InterruptedException {
        // Checks the text view itself first, then each ancestor in turn, until one handles clicks.
        View view = awaitText(activity, text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }
}
