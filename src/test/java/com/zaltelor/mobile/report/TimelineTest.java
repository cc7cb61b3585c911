/*
 * Opens the Timeline tab and checks the web view's page load, the cookies the app sets for it, and
 * two ways out of the page. The test polls the shadow web view until a URL has loaded, reads that
 * URL's cookies back, and fetches the page itself over HTTP with those cookies. It then taps the
 * help view and reads the started intent, and finally calls the page's JavaScript bridge by
 * reflection, checking that a router location change to /report lands on the report overview.
 */
package com.zaltelor.mobile.report;

import static com.zaltelor.mobile.LoggedInApp.awaitShown;
import static com.zaltelor.mobile.report.ReportOverviewTest.idle;
import static com.zaltelor.mobile.report.ReportOverviewTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.zaltelor.mobile.LoggedInApp;
import com.zaltelor.mobile.R;
import com.zaltelor.mobile.activities.ModalActivity;
import com.zaltelor.mobile.home.presentation.view.HomeActivity;
import com.zaltelor.mobile.report.overview.presentation.view.ReportOverviewFragment;
import com.zaltelor.mobile.timeline.presentation.TimelineFragment;
import com.zaltelor.stubs.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Job 7 of the report (timeline): the bottom bar's Timeline refreshes the session, sets the
 * session and walkthrough cookies and loads the stand-in's timeline page; its help opens the
 * timeline help document and a location change posted to its JS bridge opens that deep link.
 */
@RunWith(RobolectricTestRunner.class)
public class TimelineTest {

    private ApiServer server;

    @Before
    public void start() throws Exception {
        // Each test gets a freshly started server; @After stops it.
        server = new ApiServer(0).start();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void theTimelineLoadsItsPageAndFollowsItsBridgeAndHelp() throws Exception {
        HomeActivity home = LoggedInApp.logIn(server);
        tab(home, "Timeline").performClick();
        TimelineFragment timeline = awaitShown(home, TimelineFragment.class);
        WebView web = timeline.requireView().findViewById(R.id.webView);
        String url = null;
        // The load happens after a session refresh, so each pass idles and sleeps until the shadow
        // reports a last loaded URL, for up to 100 passes.
        for (int i = 0; i < 100 && url == null; i++) {
            idle();
            url = shadowOf(web).getLastLoadedUrl();
            Thread.sleep(50);
        }
        assertEquals(server.baseUrl() + "timeline", url);
        // The cookie string must contain a session cookie holding a JSON object and the
        // walkthrough cookie marked completed. The whole string is the failure message, so a
        // mismatch shows what was set.
        String cookies = CookieManager.getInstance().getCookie("https://127.0.0.1/timeline");
        assertTrue(cookies, cookies.contains("CS_SESSION={") && cookies.contains("CS_TIMELINE_WALKTHROUGH={\"isCompleted\":true}"));
        // The page itself, loaded with the cookies the app set.
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        // Sends the app's cookies with the request and expects 200 from the server for them.
        page.setRequestProperty("Cookie", cookies);
        assertEquals(200, page.getResponseCode());

        // HelpView hands its click listener to its background.
        timeline.requireView().findViewById(R.id.helpView).findViewById(R.id.help_background).performClick();
        // The help opens in the modal activity, with the help document's address under "url" in
        // its nav_args bundle.
        Intent help = LoggedInApp.awaitStarted("the help opened nothing");
        assertEquals(ModalActivity.class.getName(), help.getComponent().getClassName());
        assertEquals("https://media.creditapp.example/gb/content/help/timeline.html",
                help.getBundleExtra("nav_args").getString("url"));

        // The bridge's class is not referenced by the test, so stream(String) is looked up and
        // called by reflection, with the message the page would post.
        Object bridge = shadowOf(web).getJavascriptInterface("nativeBridge");
        bridge.getClass().getMethod("stream", String.class).invoke(bridge,
                "{\"type\":\"@@router/LOCATION_CHANGE\",\"payload\":{\"location\":{\"pathname\":\"/report\"}}}");
        awaitShown(home, ReportOverviewFragment.class);
    }
}
