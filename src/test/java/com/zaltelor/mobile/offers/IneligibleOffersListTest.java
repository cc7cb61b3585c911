package com.zaltelor.mobile.offers;

import com.zaltelor.mobile.LoggedInApp;
import com.zaltelor.mobile.R;
import com.zaltelor.mobile.home.presentation.view.HomeActivity;
import com.zaltelor.mobile.offers.resultsineligibleofferslist.presentation.view.IneligibleOffersListFragmentArgs;
import com.zaltelor.stubs.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Ignore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 3 of the offers: the ineligible offers list, opened as the results' ineligible carousel
 * does (navigation_offers_ineligible_list with its list url), shows the offers the server lists.
 */
@RunWith(RobolectricTestRunner.class)
public class IneligibleOffersListTest {

    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = new ApiServer(0).start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Ignore("IneligibleOffersListFragment builds once OffersDetailsFragment (offer details, job 4) is in the build")
    @Test
    public void theListShowsTheOffersTheUserIsUnlikelyToGet() throws Exception {
        HomeActivity home = LoggedInApp.logIn(server);
        home.getScreenNavigator().navigateTo(R.id.navigation_offers_ineligible_list,
                new IneligibleOffersListFragmentArgs("/mob/v1/mobile/offers/results/loans/ineligible", "loans",
                        "job-1", "loans", "Loans").toBundle());

        OffersScreens.await(home, "Offers you're unlikely to get");
        OffersScreens.await(home, "Orchard Low Rate Loan");
    }
}
