/*
 * Checks the offers tab from a logged-in start. It opens the offers, waits for two of the
 * categories the stub server sends, and clicks a content card. A sentence from that card's page
 * confirms the page opened.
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
 * Job 1 of the offers: browse offer categories. From the app's start, logged in: the bottom bar's
 * "Offers" opens the product picker, which lists the categories the server sends; a content card
 * opens its page.
 */
@RunWith(RobolectricTestRunner.class)
public class OfferCategoriesTest {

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
    public void theOffersTabListsTheCategoriesAndOpensAContentCard() throws Exception {
        HomeActivity home = LoggedInApp.logIn(server);
        OffersScreens.openOffers(home);

        OffersScreens.await(home, "Credit cards");
        OffersScreens.await(home, "Loans");

        // The awaited sentence comes from the opened page's body, not from the category list, so
        // finding it proves the page opened.
        OffersScreens.click(home, "Balance transfers");
        OffersScreens.await(home, "moves what you owe to a card with a lower rate");
    }
}
