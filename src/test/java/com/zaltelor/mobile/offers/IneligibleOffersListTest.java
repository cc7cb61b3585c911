/*
 * Opens the ineligible offers list directly through the home's screen navigator, with arguments
 * built as the results carousel would build them. It checks that the list shows its heading, then
 * taps an offer and waits until OffersDetailsFragment is the shown fragment. The stub server has
 * to answer the list path given in the arguments.
 */
package com.zaltelor.mobile.offers;

import com.zaltelor.mobile.LoggedInApp;
import com.zaltelor.mobile.R;
import com.zaltelor.mobile.home.presentation.view.HomeActivity;
import com.zaltelor.mobile.offers.details.presentation.view.OffersDetailsFragment;
import com.zaltelor.mobile.offers.resultsineligibleofferslist.presentation.view.IneligibleOffersListFragmentArgs;
import com.zaltelor.stubs.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 3 of the offers: the ineligible offers list, opened through the home's navigator as the
 * results' ineligible carousel does (navigation_offers_ineligible_list with its list url), shows
 * the offers the server lists, and tapping one opens its details.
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

    @Test
    public void theListShowsTheOffersTheUserIsUnlikelyToGetAndOpensTheirDetails() throws Exception {
        HomeActivity home = LoggedInApp.logIn(server);
        // Only the first argument is a server path; the other strings pass through toBundle
        // unchanged.
        home.getScreenNavigator().navigateTo(R.id.navigation_offers_ineligible_list,
                new IneligibleOffersListFragmentArgs("/mob/v1/mobile/offers/results/loans/ineligible", "loans",
                        "job-1", "loans", "Loans").toBundle());

        OffersScreens.await(home, "Offers you're unlikely to get");
        OffersScreens.click(home, "Orchard Low Rate Loan");

        // awaitThat stops waiting only on a non-null value, so the instanceof check is mapped to
        // TRUE or to null.
        LoggedInApp.awaitThat(() -> OffersScreens.shownFragment(home) instanceof OffersDetailsFragment
                ? Boolean.TRUE : null, "tapping the offer did not open its details");
        // The details text is checked only after the fragment switch, because it can show only
        // once the details have loaded.
        OffersScreens.await(home, "Representative example");
    }
}
