/*
 * Drives the sign-up journey one screen at a time, for tests that reach the web registration. Each
 * step clicks on the current screen, takes the next started intent from
 * AppStartTest.awaitNextStartedActivity and checks which activity it names. It then builds that
 * activity with Robolectric from that intent and hands it to the next step. The steps are meant to
 * run in order: landing, then openSignUp, then signUp, then awaitLoadedUrl. landing first points
 * the app at the given server and clears process-wide state.
 */
package com.zaltelor.mobile.signup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.preference.PreferenceManager;

import com.zaltelor.mobile.AppStartTest;
import com.zaltelor.mobile.R;
import com.zaltelor.mobile.activities.MainActivity;
import com.zaltelor.mobile.activities.RegistrationWebViewActivity;
import com.zaltelor.mobile.core.csapi.ApiEnvironmentProvider;
import com.zaltelor.mobile.core.utils.ConnectionService;
import com.zaltelor.mobile.registration.flow.SessionTokenHolder;
import com.zaltelor.mobile.signup.activities.SignUpActivity;
import com.zaltelor.mobile.splash.presentation.SplashActivity;
import com.zaltelor.stubs.ApiServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The steps of signing up, from the app's start against the stand-in server. */
public final class SignUpSteps {

    /**
     * Only static steps, so no instances are made.
     */
    private SignUpSteps() {
    }

    /** Starts the app from its launcher intent, pointed at {@code server}, up to the logged-out landing. */
    public static MainActivity landing(ApiServer server) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // A started app is a new process: the token an earlier registration left in this JVM's
        // process-wide holder would send the page to step 2 with a session the server no longer has.
        SessionTokenHolder.INSTANCE.setSessionToken(null);
        // Registers the ConnectionService's binder under its component, so a bindService call from
        // the app gets this binder instead of no connection.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ConnectionService.class),
                Robolectric.buildService(ConnectionService.class).create().get().onBind(null));
        // commit writes synchronously, so the server's base URL is stored before the splash reads
        // the API environment.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(ApiEnvironmentProvider.API_ENVIRONMENT_KEY, server.baseUrl())
                .commit();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        AppStartTest.showOnTop(launch.getComponent());
        // setup runs create, start and resume, so the splash does its start-up work here.
        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        // The splash must lead to the logged-out landing; any other first screen fails at once.
        Intent next = AppStartTest.awaitNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        AppStartTest.showOnTop(next.getComponent());
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /** Taps "Sign up" on the landing and returns the sign-up screen it opens. */
    public static SignUpActivity openSignUp(MainActivity landing) throws InterruptedException {
        landing.findViewById(R.id.sign_up_button).performClick();
        Intent next = AppStartTest.awaitNextStartedActivity();
        assertEquals(SignUpActivity.class.getName(), next.getComponent().getClassName());
        AppStartTest.showOnTop(next.getComponent());
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class, next).setup().get();
        // Runs work the sign-up screen posted while starting, so its fields and market are ready
        // before typing.
        shadowOf(Looper.getMainLooper()).idle();
        return signUp;
    }

    /** Sends {@code email} from the sign-up screen and returns the web registration screen the kept prospect opens. */
    public static RegistrationWebViewActivity signUp(SignUpActivity signUp, String email) throws InterruptedException {
        // The email field's id belongs to a view that may wrap the input, so its first EditText is
        // used. If there is none, setText fails with a NullPointerException.
        firstEditText(signUp.findViewById(R.id.form_sign_up_email_input)).setText(email);
        signUp.findViewById(R.id.form_sign_up_continue).performClick();
        Intent next = AppStartTest.awaitNextStartedActivity();
        assertEquals(RegistrationWebViewActivity.class.getName(), next.getComponent().getClassName());
        AppStartTest.showOnTop(next.getComponent());
        return Robolectric.buildActivity(RegistrationWebViewActivity.class, next).setup().get();
    }

    /** Waits until the registration page has loaded a URL, and returns it. */
    public static String awaitLoadedUrl(RegistrationWebViewActivity registration) throws InterruptedException {
        WebView web = registration.findViewById(R.id.webView);
        // Polls up to 100 times, 50 ms apart, about five seconds in all. Each round first idles
        // the main looper so that the page load can run.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            String url = shadowOf(web).getLastLoadedUrl();
            if (url != null) {
                return url;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("the registration page loaded nothing");
    }

    /**
     * Searches depth-first and returns the first EditText met, the view itself first, or null when
     * the tree holds none.
     */
    private static EditText firstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = firstEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
