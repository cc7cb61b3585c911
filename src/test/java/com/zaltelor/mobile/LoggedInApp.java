package com.zaltelor.mobile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import androidx.preference.PreferenceManager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zaltelor.mobile.activities.IntentForwardingActivity;
import com.zaltelor.mobile.activities.MainActivity;
import com.zaltelor.mobile.authentication.presentation.view.OAuthLoginActivity;
import com.zaltelor.mobile.core.csapi.ApiEnvironmentProvider;
import com.zaltelor.mobile.core.utils.ConnectionService;
import com.zaltelor.mobile.dashboard.presentation.view.ftw.NoFileFtwActivity;
import com.zaltelor.mobile.home.presentation.view.HomeActivity;
import com.zaltelor.mobile.splash.presentation.SplashActivity;
import com.zaltelor.stubs.ApiServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.Predicate;
import java.util.function.Supplier;

/**
 * Logs the stand-in server's user in from the app's start, as a person would: launcher, splash,
 * the landing's "Log in", the web sign-in page (the stand-in answers with its redirect), the
 * redirect into OAuthLoginActivity and its AuthenticationFragment, to the logged-in home.
 * For tests of the screens after login: {@code HomeActivity home = LoggedInApp.logIn(server);}
 */
public final class LoggedInApp {

    private LoggedInApp() {
    }

    /** Points the app at the server, logs in and returns the built (created, started, resumed) home. */
    public static HomeActivity logIn(ApiServer server) throws Exception {
        return openHome(signIn(server));
    }

    /** Builds the home from the intent that the sign-in started ({@link #signIn}). */
    public static HomeActivity openHome(Intent home) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ConnectionService.class),
                Robolectric.buildService(ConnectionService.class).create().get().onBind(null));
        return (HomeActivity) start(HomeActivity.class, home);
    }

    /** Logs in from the app's start and returns the intent that starts the home (not built). */
    public static Intent signIn(ApiServer server) throws Exception {
        Activity login = start(OAuthLoginActivity.class, openSignInRedirect(server));
        // Robolectric's device offers biometrics, so the sign-in asks once whether to use them.
        awaitView(login, R.id.fragment_prompt_disagree_button).performClick();
        Intent next = awaitStarted("the sign-in reached no next screen");
        if (!HomeActivity.class.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("the sign-in went to " + next.getComponent().getClassName());
        }
        return next;
    }

    /**
     * Runs the app from its launcher to the landing, presses "Log in", loads the sign-in page that
     * the app opened and returns the page's redirect as the intent the browser hands to the app.
     */
    public static Intent openSignInRedirect(ApiServer server) throws Exception {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(signInRedirect(pressLogIn(server).toString())))
                .setClass(RuntimeEnvironment.getApplication(), OAuthLoginActivity.class);
    }

    /** Runs the app from its launcher to the landing, presses "Log in" and returns the page it opened. */
    public static Uri pressLogIn(ApiServer server) throws Exception {
        pointAt(server);
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        start(SplashActivity.class, launch);
        Intent landing = awaitStarted("the splash started no activity");
        MainActivity main = (MainActivity) start(MainActivity.class, landing);
        main.findViewById(R.id.login_button).performClick();
        return awaitStarted("\"Log in\" opened nothing").getData();
    }

    /** Sets the API environment setting to the stand-in server. */
    public static void pointAt(ApiServer server) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(ApiEnvironmentProvider.API_ENVIRONMENT_KEY, server.baseUrl())
                .commit();
    }

    /** Loads the web sign-in page and returns where it redirects (the app's callback). */
    public static String signInRedirect(String signInUrl) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(signInUrl).openConnection();
        connection.setInstanceFollowRedirects(false);
        try {
            String location = connection.getHeaderField("Location");
            if (location == null) {
                throw new AssertionError("the sign-in page answered " + connection.getResponseCode());
            }
            return location;
        } finally {
            connection.disconnect();
        }
    }

    /** Builds the activity the intent names, shown on top of the app's task. */
    public static Activity start(Class<? extends Activity> type, Intent intent) {
        AppStartTest.showOnTop(intent.getComponent());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * A link from outside the app: forwarded, then the splash, then the home that opens it. Passes over
     * the walkthrough that the first home's dashboard may start meanwhile (that home is never stopped here).
     */
    public static HomeActivity followLink(String url) throws InterruptedException {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(url))
                .setClass(RuntimeEnvironment.getApplication(), IntentForwardingActivity.class);
        start(IntentForwardingActivity.class, link);
        Predicate<Intent> notWalkthrough = started -> started.getComponent() == null
                || !NoFileFtwActivity.class.getName().equals(started.getComponent().getClassName());
        start(SplashActivity.class, awaitStarted(notWalkthrough, "the link reached no splash"));
        return (HomeActivity) start(HomeActivity.class, awaitStarted(notWalkthrough, "the splash opened nothing"));
    }

    /** Runs the main looper until the activity shows the view. */
    public static View awaitView(Activity activity, int id) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            View view = activity.findViewById(id);
            if (view != null && view.isShown()) {
                return view;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no view " + activity.getResources().getResourceEntryName(id));
    }

    /** Runs the main looper (the app's background work posts back to it) until an activity is started. */
    public static Intent awaitStarted(String failure) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        throw new AssertionError(failure);
    }

    /**
     * Like {@link #awaitStarted(String)}, passing over other activities started meanwhile: an
     * earlier home stays resumed here, and its dashboard opens the walkthrough 3 s (real time) after it shows.
     */
    public static Intent awaitStarted(Predicate<Intent> wanted, String failure) throws InterruptedException {
        Intent next = awaitStarted(failure);
        while (!wanted.test(next)) {
            next = awaitStarted(failure);
        }
        return next;
    }

    /**
     * Runs the main looper, 100 ms of its clock at a time, until {@code found} gives a value:
     * 300 steps (30 s of the looper's clock) and at least 10 s of real time for the app's background work.
     */
    public static <T> T awaitThat(Supplier<T> found, String failure) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        for (int i = 0; i < 300 || System.currentTimeMillis() < end; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            T result = found.get();
            if (result != null) {
                return result;
            }
            Thread.sleep(20);
        }
        throw new AssertionError(failure);
    }

    /** Runs the main looper until a dialog shows; returns it. */
    public static Dialog awaitDialog() throws InterruptedException {
        return awaitThat(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() ? dialog : null;
        }, "no dialog shown");
    }

    /** Runs the main looper until the activity's nav host shows a resumed fragment of the type with its view. */
    public static <T extends Fragment> T awaitShown(FragmentActivity activity, Class<T> type) throws InterruptedException {
        return awaitThat(() -> {
            Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            if (host != null) {
                for (Fragment shown : host.getChildFragmentManager().getFragments()) {
                    if (type.isInstance(shown) && shown.isResumed() && shown.getView() != null) {
                        return type.cast(shown);
                    }
                }
            }
            return null;
        }, "the screen never showed " + type.getSimpleName());
    }

    /** Runs the main looper until the activity shows a text view reading {@code text}. */
    public static TextView awaitText(Activity activity, String text) throws InterruptedException {
        return awaitThat(() -> findText(activity.getWindow().getDecorView(), text), "nothing shows \"" + text + "\"");
    }

    /** The shown text view (not an input) whose text, trimmed, is {@code text}; or null. */
    public static TextView findText(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && !(view instanceof EditText)
                && text.contentEquals(((TextView) view).getText().toString().trim())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The visible text view (inputs too) whose text contains {@code text}; or null. */
    public static TextView findContaining(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findContaining(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** What the server holds of the user's marketing preferences (GET mob/v1/profile/marketing-preferences, on a new session). */
    public static JsonObject marketingPreferences(ApiServer server) {
        try {
            HttpURLConnection get = (HttpURLConnection) new URL(server.baseUrl() + "mob/v1/profile/marketing-preferences").openConnection();
            get.setRequestProperty("Authorization", "Bearer " + server.state().startSession().accessToken);
            try (InputStreamReader body = new InputStreamReader(get.getInputStream(), StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(body).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
