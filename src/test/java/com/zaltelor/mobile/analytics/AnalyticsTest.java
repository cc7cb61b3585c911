/*
 * Three Robolectric shadows replace Segment's track, Blueshift's identifyUserByCustomerId and
 * Crashlytics' recordException. Each appends to a static list that is cleared before each test.
 * instrumentedPackages lets Robolectric shadow those SDK classes. Every test logs in against a
 * fresh ApiServer, does one thing, and then polls the main looper until the matching entry appears
 * in a list. awaitTracked does the polling for Segment events; the other tests loop inline or use
 * LoggedInApp.awaitThat.
 */
package com.zaltelor.mobile.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blueshift.Blueshift;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.segment.analytics.Analytics;
import com.segment.analytics.Properties;
import com.zaltelor.mobile.LoggedInApp;
import com.zaltelor.mobile.R;
import com.zaltelor.mobile.home.presentation.view.HomeActivity;
import com.zaltelor.stubs.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Job 6 of the features, analytics, error reports and push: what the user does reaches Segment (the
 * stand-in SDK, whose events a shadow here keeps), so do the errors the app reports, and the
 * signed-in user is identified to Blueshift, which sends the pushes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {AnalyticsTest.SentEvents.class, AnalyticsTest.PushUsers.class, AnalyticsTest.CrashReports.class},
        instrumentedPackages = {"com.segment.analytics", "com.blueshift", "com.google.firebase.crashlytics"})
public class AnalyticsTest {

    /** Keeps the events the app hands to Segment. */
    @Implements(Analytics.class)
    public static class SentEvents {
        /**
         * Static and thread-safe because the SDK may call in from other threads while the test
         * reads it. Each entry is the event name, a space, then the properties' toString. It is
         * public because ReviewPromptTest reads it.
         */
        public static final List<String> TRACKED = new CopyOnWriteArrayList<>();

        @Implementation
        protected void track(String event, Properties properties) {
            // Substring checks such as "item=offers" match against this text, so they depend on
            // how Properties prints itself.
            TRACKED.add(event + " " + properties);
        }
    }

    /** Keeps the customer ids the app identifies to Blueshift, the push service. */
    @Implements(Blueshift.class)
    public static class PushUsers {
        /**
         * The customer ids in call order; the test expects exactly one.
         */
        static final List<String> IDENTIFIED = new CopyOnWriteArrayList<>();

        @Implementation
        protected void identifyUserByCustomerId(String customerId, HashMap<String, Object> params,
                boolean canBatchThisEvent) {
            IDENTIFIED.add(customerId);
        }
    }

    /** Keeps the errors the app hands to Crashlytics, the crash reporter. */
    @Implements(FirebaseCrashlytics.class)
    public static class CrashReports {
        /**
         * The Throwables the app recorded, in order.
         */
        static final List<Throwable> RECORDED = new CopyOnWriteArrayList<>();

        @Implementation
        protected void recordException(Throwable throwable) {
            RECORDED.add(throwable);
        }
    }

    private ApiServer server;

    @Before
    public void start() {
        // The lists are static and outlive a test, so they are cleared before each one starts.
        SentEvents.TRACKED.clear();
        PushUsers.IDENTIFIED.clear();
        CrashReports.RECORDED.clear();
        server = new ApiServer(0).start();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void aBottomBarTapIsTracked() throws Exception {
        HomeActivity home = LoggedInApp.logIn(server);

        ViewGroup bar = (ViewGroup) LoggedInApp.awaitView(home, R.id.navigation);
        // The bar is shown before the home's data gives it its items.
        LoggedInApp.awaitThat(() -> bar.getChildCount() > 0 ? bar : null, "the bar has no items");
        // Clicks every item labelled Offers; items without a text view are skipped.
        for (int i = 0; i < bar.getChildCount(); i++) {
            TextView label = bar.getChildAt(i).findViewById(R.id.text);
            if (label != null && "Offers".contentEquals(label.getText())) {
                bar.getChildAt(i).performClick();
            }
        }

        // The list itself is the failure message, so a failure shows every event that was tracked.
        assertTrue(SentEvents.TRACKED.toString(), awaitTracked("fe_main_navigation_item_clicked", "item=offers"));
    }

    @Test
    public void theAppsLaunchIsTrackedWhenItResumes() throws Exception {
        LoggedInApp.logIn(server);

        // An empty value matches the event with any properties.
        assertTrue(SentEvents.TRACKED.toString(), awaitTracked("mobile_app_launched", ""));
    }

    @Test
    public void aStartWithNoMarketChangeTracksNoMarketSwitch() throws Exception {
        LoggedInApp.logIn(server);

        assertTrue(SentEvents.TRACKED.toString(), awaitTracked("mobile_app_launched", ""));
        // Checked only after the launch event arrived, so startup tracking has had its chance to
        // send a market switch.
        assertFalse(SentEvents.TRACKED.toString(), SentEvents.TRACKED.stream()
                .anyMatch(tracked -> tracked.startsWith("be_market_switched ")));
    }

    @Test
    public void theSignedInUserIsKnownToThePushService() throws Exception {
        LoggedInApp.logIn(server);

        // Stops early once an id arrives; otherwise gives up after 100 rounds of 100 ms looper
        // time plus 20 ms real sleep.
        for (int i = 0; i < 100 && PushUsers.IDENTIFIED.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // Exactly one identification, carrying the account's uuid from the server's state.
        assertEquals(Collections.singletonList(server.state().account().get("uuid").getAsString()),
                PushUsers.IDENTIFIED);
    }

    @Test
    public void anOffersLinkToNoPageIsReportedAsAnError() throws Exception {
        LoggedInApp.logIn(server);

        LoggedInApp.followLink("https://link.example/offers/boats");

        // The unmatched link is tracked as a tech_error named unmatched_deeplink.
        assertTrue(SentEvents.TRACKED.toString(), awaitTracked("tech_error", "name=unmatched_deeplink"));
        // Branch has no data for the link, which is kept.
        assertTrue(SentEvents.TRACKED.toString(),
                awaitTracked("fe_deeplink_failed", "deeplink=https://link.example/offers/boats"));
    }

    @Test
    public void aReportPageThatFailsToLoadIsSentToTheCrashReporter() throws Exception {
        LoggedInApp.logIn(server);
        // The content endpoint is made to fail after login, and errors recorded during startup are
        // dropped, so only the failed load can fill the list.
        server.state().setDown("mob/v1/mobile/report/content", true);
        CrashReports.RECORDED.clear();

        LoggedInApp.followLink("https://link.example/report/content/change_A1-past?dataId=1");

        LoggedInApp.awaitThat(() -> CrashReports.RECORDED.isEmpty() ? null : CrashReports.RECORDED,
                "the failed load reached no crash report");
    }

    // Matches the event name followed by a space, so a name cannot match a longer name that starts
    // with it, and then any substring of the rest; an empty value matches any entry. Gives false
    // after 100 rounds of 100 ms looper time and 20 ms sleep.
    private static boolean awaitTracked(String event, String value) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            for (String tracked : SentEvents.TRACKED) {
                if (tracked.startsWith(event + " ") && tracked.contains(value)) {
                    return true;
                }
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        return false;
    }
}
