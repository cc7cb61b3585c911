/*
 * Records two recent logins in the stored preferences, then logs in against an ApiServer seeded
 * with ProtectTest's Protect user. It opens the Protect tab and feeds the web view's nativeBridge
 * a protect-item-marked-done message. Two shadows join in: PlayReviews makes ReviewManagerFactory
 * hand out Play's FakeReviewManager, and AnalyticsTest.SentEvents records the tracked prompt. The
 * test passes once the prompt event is tracked and the stored rule no longer asks.
 */
package com.zaltelor.mobile.apprate;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.webkit.WebView;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.review.testing.FakeReviewManager;
import com.zaltelor.mobile.LoggedInApp;
import com.zaltelor.mobile.R;
import com.zaltelor.mobile.analytics.AnalyticsTest;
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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.concurrent.TimeUnit;

/**
 * The review prompt from the app's start: after two logins within 30 days, a Protect item the user
 * marks done in the web app makes the app ask Play for the review flow, which starts the login
 * count again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ReviewPromptTest.PlayReviews.class, AnalyticsTest.SentEvents.class},
        instrumentedPackages = {"com.google.android.play.core.review", "com.segment.analytics"})
public class ReviewPromptTest {

    // Assigned inside the test, because the server needs the Protect user; @After stops it.
    private ApiServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aProtectItemMarkedDoneAfterTwoLoginsAsksForAReview() throws Exception {
        // The static list is shared with AnalyticsTest's shadow, so it is cleared before this test
        // adds to it.
        AnalyticsTest.SentEvents.TRACKED.clear();
        // Two logins in the last 30 days (the app has no caller yet that counts a login).
        reviews().setRemindAfter(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(2));
        // Logins 2 days and 1 day ago are both inside the 30-day window.
        reviews().setRemindAfter(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1));
        server = new ApiServer(0, ProtectTest.protectUser()).start();
        HomeActivity home = LoggedInApp.logIn(server);
        // The rule must already hold before the web message arrives, so the review request is the
        // only step left.
        assertTrue(reviews().shouldRemind());

        ProtectTest.tab(home.findViewById(R.id.navigation), "Protect").performClick();
        WebView web = LoggedInApp.awaitShown(home, ProtectFragment.class).requireView().findViewById(R.id.webView);
        // The object the app registered under "nativeBridge" is fetched from the WebView shadow
        // and called directly, as the page's script would call it.
        JavaScriptBridgeImpl bridge = (JavaScriptBridgeImpl) shadowOf(web).getJavascriptInterface("nativeBridge");
        bridge.stream("{\"type\":\"CS/NATIVE_PROTECT_ITEM_MARKED_DONE\"}");

        // Play's fake answers the request and launches the flow; the app tracks the prompt once it has.
        LoggedInApp.awaitThat(() -> AnalyticsTest.SentEvents.TRACKED.stream()
                .filter(event -> event.startsWith("fe_review_prompt_triggered ")
                        && event.contains("completed_protect_action")).findFirst().orElse(null),
                "the app never launched the review flow");
        // A fresh reader sees the stored history after the launch, when the count has started
        // again.
        assertFalse("the login count did not start again", reviews().shouldRemind());
    }

    /** The Play Store that the review flow needs is not on Robolectric's device: Play's own fake stands in. */
    @Implements(ReviewManagerFactory.class)
    public static class PlayReviews {
        /**
         * A static shadow of the factory method, so every ReviewManager the app creates is Play's
         * fake bound to the given context.
         */
        @Implementation
        protected static ReviewManager create(Context context) {
            return new FakeReviewManager(context);
        }
    }

    /** The review rules over the stored login history (a new reader each time: each caches it). */
    private static InAppReviewManagerImpl reviews() {
        return new InAppReviewManagerImpl(new PreferencesHolder(RuntimeEnvironment.getApplication()));
    }
}
