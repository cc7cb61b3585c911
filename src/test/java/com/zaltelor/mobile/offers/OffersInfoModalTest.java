/*
 * Checks the picker's intro link: after logging in and opening the offers, clicking "Learn more"
 * must show a sentence from the info text the stub server sends, found as rendered text on screen.
 */
package com.zaltelor.mobile.offers;

import com.zaltelor.mobile.LoggedInApp;
import com.zaltelor.mobile.home.presentation.view.HomeActivity;
import com.zaltelor.stubs.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 1 of the offers: the picker's intro "Learn more" opens the info modal with the text the
 * server sends, its markdown rendered.
 */
@RunWith(RobolectricTestRunner.class)
public class OffersInfoModalTest {

    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = new ApiServer(0).start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theIntroOpensTheInfoModal() throws Exception {
        HomeActivity home = LoggedInApp.logIn(server);
        OffersScreens.openOffers(home);

        // The awaited sentence is found as plain text, after rendering, not as the raw server
        // text.
        OffersScreens.click(home, "Learn more");
        OffersScreens.await(home, "Each offer shows your chance of approval.");
    }
}
