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
 * "Offers" opens the product picker, which lists the categories the server sends.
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
    public void theOffersTabListsTheCategories() throws Exception {
        HomeActivity home = LoggedInApp.logIn(server);
        OffersScreens.openOffers(home);

        OffersScreens.await(home, "Credit cards");
        OffersScreens.await(home, "Loans");
    }
}
