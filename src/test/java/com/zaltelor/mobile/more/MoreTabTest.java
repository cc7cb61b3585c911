/*
 * Seeds the session config with two extra menu items, a "coaching" item and a "webapp" item whose
 * content points to "/guides". It also puts the user in the notification hub's segment, then logs
 * in. The bar's fifth slot must be "More". Opening it must list the overflow items and show the
 * bell, and tapping "Guides" must load a WebView whose URL path ends in "/guides". The single
 * test's server is stopped after it.
 */
package com.zaltelor.mobile.more;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zaltelor.mobile.LoggedInApp;
import com.zaltelor.mobile.R;
import com.zaltelor.mobile.home.presentation.view.HomeActivity;
import com.zaltelor.mobile.more.presentation.view.MoreFragment;
import com.zaltelor.mobile.optin.OptInSteps;
import com.zaltelor.stubs.ApiServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job: with seven menu items the bar keeps four and "More"; the More screen shows the notification
 * bell (to a user in the hub's segment), lists the other three from the session config and opens each.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreTabTest {

    private ApiServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void moreListsTheOverflowItemsAndOpensTheOneTapped() throws Exception {
        server = new ApiServer(0, OptInSteps.seed(seed -> {
            JsonObject config = seed.getAsJsonObject("sessionConfig");
            // The hub segment is what makes the More screen show the notification bell.
            config.getAsJsonArray("segments").add("test-in-app-notifications-v1:test");
            JsonArray items = config.getAsJsonObject("configuration").getAsJsonArray("menuItems");
            items.add(JsonParser.parseString("{\"id\":\"coaching\",\"type\":\"coaching\",\"title\":\"Coaching\"}"));
            items.add(JsonParser.parseString("{\"id\":\"guides\",\"type\":\"webapp\",\"title\":\"Guides\"}"));
            // Keyed by the menu item's id "guides"; its destination is the path the WebView is
            // later expected to load.
            config.getAsJsonObject("webappContent").add("guides",
                    JsonParser.parseString("{\"title\":\"Guides\",\"destination\":\"/guides\"}"));
        })).start();
        HomeActivity home = LoggedInApp.logIn(server);
        ViewGroup bar = (ViewGroup) LoggedInApp.awaitView(home, R.id.navigation);
        // Waits until the bar holds five slots, the four kept items plus "More".
        for (int i = 0; i < 100 && bar.getChildCount() < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals("More", ((TextView) bar.getChildAt(4).findViewById(R.id.text)).getText().toString());
        // Index 4 is the fifth slot, the "More" item.
        bar.getChildAt(4).performClick();

        // "Help" and "Coaching" are items moved off the bar, so they must appear as text once the
        // More screen opens.
        LoggedInApp.awaitText(home, "Help");
        LoggedInApp.awaitText(home, "Coaching");
        View more = LoggedInApp.awaitShown(home, MoreFragment.class).requireView();
        // The supplier returns true or null, and null means not yet, so awaitThat keeps polling
        // until the bell is shown.
        LoggedInApp.awaitThat(() -> more.findViewById(R.id.notificationHubButton) != null
                && more.findViewById(R.id.notificationHubButton).isShown() ? true : null, "the More screen shows no bell");
        OptInSteps.tap(home, "Guides");

        WebView web = (WebView) LoggedInApp.awaitView(home, R.id.webView);
        String url = null;
        // The WebView's first load may come after a few looper passes, so the last loaded URL is
        // polled until it is non-null.
        for (int i = 0; i < 100 && url == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            url = shadowOf(web).getLastLoadedUrl();
            Thread.sleep(50);
        }
        // Only the path from its last '/' is compared, so any host or leading path the app adds
        // does not matter: "/app/guides" gives "/guides".
        assertEquals("/guides", Uri.parse(url).getPath().substring(Uri.parse(url).getPath().lastIndexOf('/')));
    }
}
