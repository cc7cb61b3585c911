/*
 * Follows a notification tap through each activity the app starts, launching each captured intent
 * by hand, because Robolectric only records started activities: the notification activity, the
 * splash, the login lock screen, then HomeActivity. The test logs in first so a stored session
 * exists. The final check waits for the Protect web view to load the link's path under the
 * server's base URL.
 */
package com.zaltelor.mobile.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import com.zaltelor.mobile.LoggedInApp;
import com.zaltelor.mobile.R;
import com.zaltelor.mobile.activities.BlueshiftNotificationActivity;
import com.zaltelor.mobile.authentication.presentation.view.OAuthLoginActivity;
import com.zaltelor.mobile.home.presentation.view.HomeActivity;
import com.zaltelor.mobile.protect.ProtectTest;
import com.zaltelor.mobile.protect.presentation.view.ProtectFragment;
import com.zaltelor.mobile.splash.presentation.SplashActivity;
import com.zaltelor.stubs.ApiServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * A tapped push notification opens the app at its link: the splash hands the link through the lock
 * screen to the signed-in home, which opens the page it names (here Protect's benefits page).
 */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    private ApiServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aTappedNotificationOpensTheHomeAtItsLink() throws Exception {
        // protectUser's seed gives the home a Protect page for the link to open.
        server = new ApiServer(0, ProtectTest.protectUser()).start();
        // Logging in beforehand is what leaves the splash a stored session to find.
        LoggedInApp.logIn(server);

        // Builds the intent a tapped notification delivers: the link as data, plus title and
        // content extras.
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), BlueshiftNotificationActivity.class)
                .setData(Uri.parse("https://link.example/protect/benefits"))
                .putExtra(BlueshiftNotificationActivity.EXTRA_TITLE, "Your benefits")
                .putExtra(BlueshiftNotificationActivity.EXTRA_CONTENT, "See what Protect offers");
        LoggedInApp.start(BlueshiftNotificationActivity.class, tap);
        // The intent the notification activity starts is captured and launched as the splash.
        Intent splash = LoggedInApp.awaitStarted("the tap opened nothing");
        LoggedInApp.start(SplashActivity.class, splash);
        // With a stored session the splash opens the lock screen, which refreshes it and opens home.
        LoggedInApp.start(OAuthLoginActivity.class, LoggedInApp.awaitStarted("the splash went nowhere"));
        Intent next = LoggedInApp.awaitStarted("the lock screen went nowhere");
        // Launched as HomeActivity whatever component it names, so it has to carry the link for
        // the check below to pass.
        HomeActivity home = (HomeActivity) LoggedInApp.start(HomeActivity.class, next);

        ProtectFragment protect = LoggedInApp.awaitShown(home, ProtectFragment.class);
        WebView web = protect.requireView().findViewById(R.id.webView);
        // The same bounded wait as in ProtectTest: up to 100 rounds of 50 ms of looper time and a
        // 20 ms sleep.
        for (int i = 0; i < 100 && shadowOf(web).getLastLoadedUrl() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        // The link's path, /protect/benefits, is loaded under the server's base URL rather than
        // the link's own host.
        assertEquals(server.baseUrl() + "protect/benefits", shadowOf(web).getLastLoadedUrl());
    }
}
