package com.zaltelor.mobile.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.zaltelor.mobile.LoggedInApp;
import com.zaltelor.mobile.R;
import com.zaltelor.mobile.account.protect.presentation.view.AccountProtectFragment;
import com.zaltelor.mobile.activities.ModalActivity;
import com.zaltelor.mobile.document.JavaScriptBridgeImpl;
import com.zaltelor.mobile.home.presentation.view.HomeActivity;
import com.zaltelor.mobile.protect.ProtectTest;
import com.zaltelor.mobile.protect.presentation.view.ProtectFragment;
import com.zaltelor.stubs.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Account protect, from the app's start, for a user whose menu holds Protect: hub -> Protect loads
 * the account's protect web page once the web session cookie is set, and the page's move to the
 * Protect tab steps the page back and opens the tab; a link to the page opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountProtectTest {

    @Test
    public void protectRowLoadsTheAccountProtectPageWithTheSessionCookie() throws Exception {
        ApiServer server = new ApiServer(0, ProtectTest.protectUser()).start();
        try {
            WebView web = openProtectPage(LoggedInApp.logIn(server));

            assertEquals(server.baseUrl() + "my-account/protect", shadowOf(web).getLastLoadedUrl());
            String cookies = CookieManager.getInstance().getCookie("https://127.0.0.1");
            assertTrue("no web session cookie: " + cookies, cookies != null && cookies.contains("CS_SESSION="));
        } finally {
            server.stop();
        }
    }

    @Test
    public void aProtectLocationFromThePageStepsThePageBackAndOpensTheProtectTab() throws Exception {
        ApiServer server = new ApiServer(0, ProtectTest.protectUser()).start();
        try {
            HomeActivity home = LoggedInApp.logIn(server);
            WebView web = openProtectPage(home);
            shadowOf(web).setCanGoBack(true); // the person has gone a page further in

            JavaScriptBridgeImpl bridge = (JavaScriptBridgeImpl) shadowOf(web).getJavascriptInterface("nativeBridge");
            bridge.stream("{\"type\":\"@@router/LOCATION_CHANGE\",\"payload\":{\"location\":{\"pathname\":\"/protect\"}}}");

            LoggedInApp.awaitShown(home, ProtectFragment.class);
            assertEquals(1, shadowOf(web).getGoBackInvocations());
        } finally {
            server.stop();
        }
    }

    /** A link to the account's protect page opens that page, not the Protect tab. */
    @Test
    public void aLinkToTheAccountProtectPageOpensIt() throws Exception {
        ApiServer server = new ApiServer(0, ProtectTest.protectUser()).start();
        try {
            LoggedInApp.logIn(server);

            LoggedInApp.followLink("https://link.example/my-account/protect");

            // The page is in the account's graph, which the home opens in a modal screen.
            Intent modal = LoggedInApp.awaitStarted(started -> started.getComponent() != null
                    && ModalActivity.class.getName().equals(started.getComponent().getClassName()), "the link opened no modal");
            LoggedInApp.awaitShown((ModalActivity) LoggedInApp.start(ModalActivity.class, modal), AccountProtectFragment.class);
        } finally {
            server.stop();
        }
    }

    /** Hub -> Protect, then runs the main looper until the account protect page has loaded. */
    private static WebView openProtectPage(HomeActivity home) throws InterruptedException {
        AccountHubTest.clickRow(AccountHubTest.openHub(home).findViewById(R.id.recyclerView), "Protect");
        WebView web = LoggedInApp.awaitShown(home, AccountProtectFragment.class)
                .requireView().findViewById(R.id.webView);
        for (int i = 0; i < 100 && shadowOf(web).getLastLoadedUrl() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        return web;
    }
}
