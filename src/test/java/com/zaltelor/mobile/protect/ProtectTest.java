/*
 * Checks that the Protect tab loads its web page with a web session cookie set, using a seed
 * edited so the bottom menu has a Protect item. WebView loading does not finish at once under
 * Robolectric, so the test polls the shadow's last loaded URL while advancing the main looper
 * clock. PushNotificationTest reuses protectUser for its seed.
 */
package com.zaltelor.mobile.protect;

import static com.zaltelor.mobile.LoggedInApp.awaitShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zaltelor.mobile.LoggedInApp;
import com.zaltelor.mobile.R;
import com.zaltelor.mobile.home.presentation.view.HomeActivity;
import com.zaltelor.mobile.protect.presentation.view.ProtectFragment;
import com.zaltelor.stubs.ApiServer;
import com.zaltelor.stubs.StubState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/**
 * The Protect tab from the app's start, for a user whose menu holds Protect: its web app loads
 * once the web session cookie is set.
 */
@RunWith(RobolectricTestRunner.class)
public class ProtectTest {

    private ApiServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theProtectTabLoadsTheProtectPageWithTheSessionCookie() throws Exception {
        server = new ApiServer(0, protectUser()).start();
        HomeActivity home = LoggedInApp.logIn(server);

        // tab keeps idling until the bar has been built from the menu, then returns the Protect
        // item to click.
        tab(home.findViewById(R.id.navigation), "Protect").performClick();
        ProtectFragment protect = awaitShown(home, ProtectFragment.class);
        WebView web = protect.requireView().findViewById(R.id.webView);
        // Up to 100 rounds of 50 ms of looper time plus a 20 ms real sleep, so at most about 5 s
        // simulated and 2 s real. The loop ends as soon as a URL is recorded; a timeout leaves
        // null for the assertion below.
        for (int i = 0; i < 100 && shadowOf(web).getLastLoadedUrl() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }

        assertEquals(server.baseUrl() + "protect", shadowOf(web).getLastLoadedUrl());
        String cookies = CookieManager.getInstance().getCookie("https://127.0.0.1");
        assertTrue("no web session cookie: " + cookies, cookies != null && cookies.contains("CS_SESSION="));
    }

    /** The seed user, with Protect in the menu in place of the timeline. */
    public static StubState protectUser() throws Exception {
        // The classpath resource is closed by try-with-resources once it has been read.
        try (InputStream in = StubState.class.getResourceAsStream(StubState.DEFAULT_SEED)) {
            JsonObject seed = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getAsJsonObject();
            // Gson's getAsJsonObject returns null for a missing member, so the seed must hold
            // sessionConfig.configuration.menuItems or this line throws.
            JsonArray menu = seed.getAsJsonObject("sessionConfig").getAsJsonObject("configuration")
                    .getAsJsonArray("menuItems");
            JsonObject protect = new JsonObject();
            protect.addProperty("id", "protect");
            protect.addProperty("type", "protect");
            protect.addProperty("title", "Protect");
            // Replaces the item at index 3, so the menu keeps its length; the seed needs at least
            // four items, or set throws.
            menu.set(3, protect);
            // Serialised back to text because StubState.fromJson takes a JSON string.
            return StubState.fromJson(seed.toString());
        }
    }

    /** Runs the main looper until the bottom bar holds the tab of the title. */
    public static View tab(ViewGroup bar, String title) throws InterruptedException {
        // Up to 100 tries, each advancing the looper 50 ms and then sleeping 20 ms, with the bar
        // scanned after every advance.
        for (int tries = 0; tries < 100; tries++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            for (int i = 0; i < bar.getChildCount(); i++) {
                // A tab's label is expected in a child with id text; children without one are
                // skipped.
                TextView text = bar.getChildAt(i).findViewById(R.id.text);
                // contentEquals compares with any CharSequence, so a styled label still matches
                // its plain text.
                if (text != null && title.contentEquals(text.getText())) {
                    return bar.getChildAt(i);
                }
            }
            Thread.sleep(20);
        }
        // Thrown as AssertionError, so JUnit reports a test failure with the missing title.
        throw new AssertionError("no tab " + title);
    }
}
