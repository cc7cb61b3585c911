/*
 * Logs in against a fresh ApiServer, turns the app's notifications off through Robolectric's
 * NotificationManager shadow, and walks the hub rows to the push screen. It then polls the main
 * looper until an AlertDialog shows, presses its positive button, and checks that the started
 * intent targets this package's notification settings. The server is stopped in finally whether
 * the test passes or fails.
 */
package com.zaltelor.mobile.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.zaltelor.mobile.LoggedInApp;
import com.zaltelor.mobile.R;
import com.zaltelor.mobile.account.main.presentation.view.CommunicationSectionFragment;
import com.zaltelor.mobile.home.presentation.view.HomeActivity;
import com.zaltelor.stubs.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Push preferences, from the app's start, with the app's notifications off in the system: hub ->
 * Communication -> Push offers the system's notification settings, and its button opens them for
 * this app.
 */
@RunWith(RobolectricTestRunner.class)
public class PushPreferencesTest {

    @Test
    public void pushWithNotificationsOffOpensTheSystemSettings() throws Exception {
        ApiServer server = new ApiServer(0).start();
        try {
            HomeActivity home = LoggedInApp.logIn(server);
            // Notifications must be off before the push row is tapped, because that state is what
            // makes the screen offer the system settings.
            shadowOf((NotificationManager) home.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE))
                    .setNotificationsEnabled(false);
            AccountHubTest.clickRow(AccountHubTest.openHub(home).findViewById(R.id.recyclerView), "Communication");
            AccountHubTest.clickRowWhenShown(LoggedInApp.awaitShown(home, CommunicationSectionFragment.class),
                    "Push notifications");

            // At most 100 rounds, each advancing main-looper time by 20 ms and then sleeping 30 ms
            // of real time, so work from background threads can post back before the next look.
            for (int i = 0; i < 100; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                Dialog dialog = ShadowDialog.getLatestDialog();
                // isShowing skips a dialog that was created but already dismissed; only a visible
                // AlertDialog has a positive button worth pressing.
                if (dialog instanceof AlertDialog && dialog.isShowing()) {
                    ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                    // The string is the failure message used when no activity start is seen.
                    Intent settings = LoggedInApp.awaitStarted("the button opened nothing");
                    assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
                    assertEquals(home.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
                    return;
                }
                Thread.sleep(30);
            }
            // Reached only when none of the 100 rounds found a showing AlertDialog.
            throw new AssertionError("no dialog shown");
        } finally {
            server.stop();
        }
    }
}
