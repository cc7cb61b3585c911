/*
 * Logs in to the home screen, taps the dashboard help, and checks that a ModalActivity is started
 * for it. It then launches that intent and polls the WebView it shows until a URL has been loaded.
 * The test passes when that URL is the expected help document.
 */
package com.zaltelor.mobile.webdoc_viewer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.zaltelor.mobile.LoggedInApp;
import com.zaltelor.mobile.R;
import com.zaltelor.mobile.activities.ModalActivity;
import com.zaltelor.mobile.home.presentation.view.HomeActivity;
import com.zaltelor.stubs.ApiServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: the dashboard's help opens the market's help document in the web document viewer. */
@RunWith(RobolectricTestRunner.class)
public class WebDocumentTest {

    /**
     * JUnit builds a new instance for each test method, so each test starts its own server here
     * and stops it after.
     */
    private final ApiServer server = new ApiServer(0).start();

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theDashboardHelpLoadsTheHelpDocument() throws Exception {
        HomeActivity home = LoggedInApp.logIn(server);
        // HelpView hands its click listener to its background.
        LoggedInApp.awaitView(home, R.id.helpView).findViewById(R.id.help_background).performClick();

        // The home navigator shows a destination of another graph (webdoc_graph) in a ModalActivity.
        Intent modal = LoggedInApp.awaitStarted("the help opened nothing");
        // Comparing the component's class name checks which activity the intent targets without
        // starting it.
        assertEquals(ModalActivity.class.getName(), modal.getComponent().getClassName());
        WebView web = (WebView) LoggedInApp.awaitView(LoggedInApp.start(ModalActivity.class, modal), R.id.webView);
        String url = null;
        // Up to 100 rounds of 50 ms, about five seconds: each round runs the main looper's pending
        // tasks, then reads the last URL the shadow WebView recorded.
        for (int i = 0; i < 100 && url == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            url = shadowOf(web).getLastLoadedUrl();
            Thread.sleep(50);
        }
        assertEquals("https://media.creditapp.example/gb/content/help/dashboard.html", url);
    }
}
