/*
 * Checks that RegistrationWebViewActivity's notification container shows the connection-lost
 * fragment when the active network disappears and removes it when WiFi returns. The
 * ConnectionService is created directly and its binder handed to the shadow application, so the
 * activity's bind reaches it without a real service start. The network is switched on the shadow
 * ConnectivityManager, and awaitNotification polls the fragment manager until the tagged fragment
 * reaches the wanted state.
 */
package com.zaltelor.mobile;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.zaltelor.mobile.activities.RegistrationWebViewActivity;
import com.zaltelor.mobile.core.utils.ConnectionService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * The connectivity monitor polls the ConnectivityManager on a timer (8 s, then 2 s once a check
 * fails), so this test waits for its ticks in real time.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectionNotificationTest {

    /**
     * Must match the tag under which the activity adds its notification fragment.
     */
    private static final String NOTIFICATION_TAG = "BaseActivity.CONTEXT_NOTIFICATION_FRAGMENT";

    @Test
    public void lostConnectionShowsTheNotificationUntilItComesBack() throws InterruptedException {
        App app = (App) RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected WiFi network, reused later to restore the connection.
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(connectivity).setActiveNetworkInfo(wifi);

        // Destroyed in finally, so it is torn down even when an assertion fails.
        ServiceController<ConnectionService> service = Robolectric.buildService(ConnectionService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, ConnectionService.class), service.get().onBind(null));
        try {
            Intent intent = RegistrationWebViewActivity.createIntent(app, Uri.parse("https://example.invalid/"));
            // Registers the activity as the top of the task before it is built.
            AppStartTest.showOnTop(intent.getComponent());
            // Started as if restored, so the registration page itself is not added: only the
            // activity's notification container is under test.
            RegistrationWebViewActivity activity = Robolectric.buildActivity(RegistrationWebViewActivity.class, intent)
                    .create(new Bundle()).start().postCreate(new Bundle()).resume().visible().get();

            // A null active network is how the lost connection is simulated.
            shadowOf(connectivity).setActiveNetworkInfo(null);
            Fragment shown = awaitNotification(activity, true);
            assertNotNull("the connection-lost notification is shown", shown);
            // Looks for the connection-lost string among the shown fragment's views.
            assertTrue("it says the connection is lost",
                    LoggedInApp.findText(shown.requireView(), app.getString(R.string.connection_lost_message)) != null);

            shadowOf(connectivity).setActiveNetworkInfo(wifi);
            // Null means the fragment is gone; one still found but not added would also end the
            // wait, yet fail this check.
            assertTrue("the notification goes once connected", awaitNotification(activity, false) == null);
        } finally {
            service.destroy();
        }
    }

    private static Fragment awaitNotification(RegistrationWebViewActivity activity, boolean shown)
            throws InterruptedException {
        Fragment fragment = null;
        // Up to 300 tries 50 ms apart, about 15 s, enough for the 8 s first check plus a 2 s
        // retry.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            fragment = activity.getSupportFragmentManager().findFragmentByTag(NOTIFICATION_TAG);
            // With shown true an added fragment is needed; with shown false a missing or detached
            // one ends the wait.
            if ((fragment != null && fragment.isAdded()) == shown) {
                return fragment;
            }
            Thread.sleep(50);
        }
        // On timeout the last lookup is returned, and the caller's assertion reports the failure.
        return fragment;
    }
}
