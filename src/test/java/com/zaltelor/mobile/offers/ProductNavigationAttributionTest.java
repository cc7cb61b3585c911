/*
 * Checks that choosing a product category on the offers picker fires an attribution event. A
 * Robolectric shadow replaces AppsFlyerLibCore.trackEvent and records each event name in a shared
 * list. The test logs in against a local ApiServer, opens the offers, clicks a category row, then
 * polls that list.
 */
package com.zaltelor.mobile.offers;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.appsflyer.AppsFlyerLibCore;
import com.zaltelor.mobile.LoggedInApp;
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

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Job 6 of the features (attribution): picking a product category in the offers reaches AppsFlyer,
 * whose events a shadow here keeps.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ProductNavigationAttributionTest.AttributionEvents.class, instrumentedPackages = "com.appsflyer")
public class ProductNavigationAttributionTest {

    /** Keeps the names of the events the app hands to AppsFlyer. */
    @Implements(AppsFlyerLibCore.class)
    public static class AttributionEvents {
        /**
         * Static because Robolectric creates the shadow instances itself. A CopyOnWriteArrayList
         * can be read while another thread adds to it without a ConcurrentModificationException.
         */
        static final List<String> TRACKED = new CopyOnWriteArrayList<>();

        @Implementation
        protected void trackEvent(Context context, String eventName, Map<String, Object> eventValues) {
            TRACKED.add(eventName);
        }
    }

    private ApiServer server;

    @Before
    public void startServer() {
        // Cleared first so that events left over from an earlier test cannot satisfy this one's
        // check.
        AttributionEvents.TRACKED.clear();
        // Each test gets its own server, which stopServer stops afterwards.
        server = new ApiServer(0).start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void pickingACategoryIsSentToAppsFlyer() throws Exception {
        HomeActivity home = LoggedInApp.logIn(server);
        OffersScreens.openOffers(home);

        OffersScreens.click(home, "Credit cards");

        // awaitThat waits for a non-null value, so false is mapped to null to keep polling until
        // the event arrives or the wait fails with the message.
        LoggedInApp.awaitThat(() -> AttributionEvents.TRACKED.contains("fe_product_navigation_clicked") ? true : null,
                "AppsFlyer got no navigation event");
    }
}
