/*
 * Follows the first-card guide from the offers screen to its glossary, with a fresh stub server
 * for each case. Each step clicks visible text through OffersScreens, then waits for text on the
 * next screen.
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
 * Job 6 of the offers: the first credit card guide. From the offers, the guide's card
 * ("/action/first-credit-card") opens the guide with its learn articles; its glossary opens from there.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstCreditCardTest {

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
    public void theGuideOpensFromTheOffersWithItsGlossary() throws Exception {
        HomeActivity home = LoggedInApp.logIn(server);
        OffersScreens.openOffers(home);

        // The click and await pairs must run in this order: the glossary link is only clicked
        // after the guide's text has shown.
        OffersScreens.click(home, "Read the guide");
        OffersScreens.await(home, "Choosing a first card");

        OffersScreens.click(home, "Credit card glossary");
        OffersScreens.await(home, "APR: the yearly cost");
    }
}
