/*
 * Logs in, waits for the bottom navigation bar to hold five items, and taps the fifth, the web
 * item. It then waits for the WebView to load a page and checks that the page path ends in /help.
 * It also checks that the cookie store holds a session cookie for that page's host. awaitLoadedUrl
 * does the polling and can be used by other tests in the package.
 */
package com.zaltelor.mobile.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.zaltelor.mobile.LoggedInApp;
import com.zaltelor.mobile.R;
import com.zaltelor.mobile.home.presentation.view.HomeActivity;
import com.zaltelor.stubs.ApiServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: the bottom bar's web item opens its web-app page, signed in through the session cookie. */
@RunWith(RobolectricTestRunner.class)
public class WebAppPageTest {

    /**
     * A new server per test instance, started as the field is set and stopped after each test.
     */
    private final ApiServer server = new ApiServer(0).start();

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theHelpItemLoadsItsPageWithTheSessionCookie() throws Exception {
        HomeActivity home = LoggedInApp.logIn(server);
        ViewGroup bar = (ViewGroup) LoggedInApp.awaitView(home, R.id.navigation);
        // The sample user's menu: Home, Report, Offers, Timeline and the web item "Help" last.
        for (int i = 0; i < 100 && bar.getChildCount() < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // Index 4 is the fifth child, which in the sample user's menu is Help.
        bar.getChildAt(4).performClick();

        Uri page = Uri.parse(awaitLoadedUrl((WebView) LoggedInApp.awaitView(home, R.id.webView)));
        // Only the last segment is compared: for a path such as /app/help, lastIndexOf('/') finds
        // the final slash and substring gives /help.
        assertEquals("/help", page.getPath().substring(page.getPath().lastIndexOf('/')));
        // Cookies are looked up by the page's host over https, as the WebView would send them.
        String cookies = CookieManager.getInstance().getCookie("https://" + page.getHost());
        assertTrue("the page gets the session cookie", cookies != null && cookies.contains("CS_SESSION="));
    }

    /**
     * Polls up to 100 times, 50 ms apart, idling the main looper each time; it returns the first
     * non-null URL or fails after about five seconds.
     */
    static String awaitLoadedUrl(WebView web) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            String url = shadowOf(web).getLastLoadedUrl();
            if (url != null) {
                return url;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("the page loaded nothing");
    }
}
