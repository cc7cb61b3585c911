package com.zaltelor.mobile.apprate;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import com.zaltelor.mobile.LoggedInApp;
import com.zaltelor.mobile.R;
import com.zaltelor.mobile.core.provider.PreferencesHolder;
import com.zaltelor.mobile.document.JavaScriptBridgeImpl;
import com.zaltelor.mobile.home.presentation.view.HomeActivity;
import com.zaltelor.mobile.protect.ProtectTest;
import com.zaltelor.mobile.protect.presentation.view.ProtectFragment;
import com.zaltelor.stubs.ApiServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

/**
 * The review prompt from the app's start: after two logins within 30 days, a Protect item the user
 * marks done in the web app makes the app ask Play for the review flow, which starts the login
 * count again.
 */
@RunWith(RobolectricTestRunner.class)
public class ReviewPromptTest {

    private ApiServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aProtectItemMarkedDoneAfterTwoLoginsAsksForAReview() throws Exception {
        // Two logins in the last 30 days (the app has no caller yet that counts a login).
        reviews().setRemindAfter(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(2));
        reviews().setRemindAfter(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1));
        server = new ApiServer(0, ProtectTest.protectUser()).start();
        HomeActivity home = LoggedInApp.logIn(server);
        assertTrue(reviews().shouldRemind());

        ProtectTest.tab(home.findViewById(R.id.navigation), "Protect").performClick();
        WebView web = LoggedInApp.awaitShown(home, ProtectFragment.class).requireView().findViewById(R.id.webView);
        JavaScriptBridgeImpl bridge = (JavaScriptBridgeImpl) shadowOf(web).getJavascriptInterface("nativeBridge");
        bridge.stream("{\"type\":\"CS/NATIVE_PROTECT_ITEM_MARKED_DONE\"}");
        for (int i = 0; i < 50 && reviews().shouldRemind(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }

        assertFalse("the app never asked for the review", reviews().shouldRemind());
    }

    /** The review rules over the stored login history (a new reader each time: each caches it). */
    private static InAppReviewManagerImpl reviews() {
        return new InAppReviewManagerImpl(new PreferencesHolder(RuntimeEnvironment.getApplication()));
    }
}
