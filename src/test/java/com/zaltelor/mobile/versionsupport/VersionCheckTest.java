/*
 * Checks how the app version check behaves on the sign-in path against a local ApiServer whose
 * seed is /sample-user.json with versionSupport.android edited. When the minimum is too high, no
 * activity starts and no user component is built. The force-update dialog then shows, and its
 * Update button opens the store page. A newer latest version still signs in but sets the
 * soft_update_available preference. A missing android entry makes the check fail, and sign-in
 * still goes through.
 */
package com.zaltelor.mobile.versionsupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zaltelor.mobile.App;
import com.zaltelor.mobile.AppDelegate;
import com.zaltelor.mobile.LoggedInApp;
import com.zaltelor.mobile.R;
import com.zaltelor.mobile.authentication.presentation.view.OAuthLoginActivity;
import com.zaltelor.mobile.core.provider.PreferencesHolder;
import com.zaltelor.stubs.ApiServer;
import com.zaltelor.stubs.StubState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/** Job 5: the version check on the sign-in path: a forced update, or a soft one. */
@RunWith(RobolectricTestRunner.class)
public class VersionCheckTest {

    private ApiServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void anUnsupportedVersionShowsTheForceUpdateDialogInsteadOfSigningIn() throws Exception {
        // Minimum and latest are both 99.0.0, taken as above the installed version, so the check
        // rules this version unsupported.
        server = serverWithAndroidVersions("99.0.0", "99.0.0");
        OAuthLoginActivity login = (OAuthLoginActivity) LoggedInApp.start(OAuthLoginActivity.class,
                LoggedInApp.openSignInRedirect(server));
        // Nothing may start after the redirect, since a finished sign-in would open the next
        // activity.
        awaitNone();

        App app = (App) RuntimeEnvironment.getApplication();
        // A null user component means no signed-in session was set up.
        assertNull(((AppDelegate) app.getSessionController()).getUserComponent());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(login.getString(R.string.force_update_title), ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // Without an in-app update on offer, "Update" opens the app's store page.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The query, which names the package, is cleared so that only scheme, host and path are
        // compared.
        assertEquals("market://details", LoggedInApp.awaitStarted("the update opened nothing").getData()
                .buildUpon().clearQuery().build().toString());
    }

    @Test
    public void aNewerSupportedVersionSignsInAndMarksTheSoftUpdate() throws Exception {
        // A minimum of 5.0.0 lets the app in, while a latest of 6.5.0 is newer than it, which
        // counts as a soft update.
        server = serverWithAndroidVersions("5.0.0", "6.5.0");
        LoggedInApp.signIn(server);

        App app = (App) RuntimeEnvironment.getApplication();
        // The default false means a flag that was never written fails the assertion.
        assertTrue(new PreferencesHolder(app).getUserPreferences().getBoolean("soft_update_available", false));
    }

    /** Only an unsupported version stops the sign-in; a version check that fails lets it go on. */
    @Test
    public void aFailingVersionCheckStillSignsIn() throws Exception {
        JsonObject seed = seed();
        // With no android entry the check cannot get its versions; the test passes as long as
        // signIn returns without throwing.
        seed.getAsJsonObject("versionSupport").remove("android");
        server = new ApiServer(0, StubState.fromJson(seed.toString())).start();

        LoggedInApp.signIn(server);
    }

    private static ApiServer serverWithAndroidVersions(String minimum, String latest) throws Exception {
        JsonObject seed = seed();
        JsonObject android = seed.getAsJsonObject("versionSupport").getAsJsonObject("android");
        android.addProperty("minimumVersion", minimum);
        android.addProperty("latestVersion", latest);
        return new ApiServer(0, StubState.fromJson(seed.toString())).start();
    }

    private static JsonObject seed() {
        // Each call parses the resource again, so every test edits its own copy of the seed.
        return JsonParser.parseReader(new InputStreamReader(
                StubState.class.getResourceAsStream("/sample-user.json"), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static void awaitNone() throws InterruptedException {
        try {
            // awaitStarted is expected to fail with the message "none" when nothing starts; if it
            // returns an intent, the AssertionError built below carries another message.
            Intent next = LoggedInApp.awaitStarted("none");
            throw new AssertionError("started " + next);
        } catch (AssertionError none) {
            // Only the expected "none" failure is swallowed; the "started" error, or any other,
            // propagates and fails the test.
            if (!"none".equals(none.getMessage())) {
                throw none;
            }
        }
    }
}
