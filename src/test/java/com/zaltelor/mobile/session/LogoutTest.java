package com.zaltelor.mobile.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zaltelor.mobile.App;
import com.zaltelor.mobile.AppDelegate;
import com.zaltelor.mobile.LoggedInApp;
import com.zaltelor.mobile.R;
import com.zaltelor.mobile.activities.MainActivity;
import com.zaltelor.stubs.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job 4: log-out, and the forced log-out when the session's token is refused and can't be refreshed. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    private ApiServer server;
    private App app;

    @Before
    public void signIn() throws Exception {
        server = new ApiServer(0).start();
        app = (App) RuntimeEnvironment.getApplication();
        LoggedInApp.signIn(server);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aRefusedTokenThatCantBeRefreshedLogsOutToTheLandingOnce() throws Exception {
        // A month later both the access token (401) and the refresh token have expired.
        long later = System.currentTimeMillis() + 31L * 24 * 3600 * 1000;
        server.state().setClock(() -> later);

        try {
            app.getProfile().getProfile(false).blockingGet();
        } catch (RuntimeException refused) {
            // the request fails; the session ends
        }
        Intent landing = LoggedInApp.awaitStarted("no landing after the refused refresh");

        assertEquals(MainActivity.class.getName(), landing.getComponent().getClassName());
        assertNull(((AppDelegate) app.getSessionController()).getUserComponent());
        MainActivity main = (MainActivity) LoggedInApp.start(MainActivity.class, landing);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.forced_logout_error_title), ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertTrue(dialog.isShowing());
    }
}
