package com.zaltelor.mobile.offers;

import com.zaltelor.mobile.LoggedInApp;
import com.zaltelor.mobile.R;
import com.zaltelor.mobile.home.presentation.view.HomeActivity;
import com.zaltelor.mobile.offers.onboarding.presentation.view.OffersOnboardingFragment;
import com.zaltelor.stubs.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 1 of the offers: a user who has not seen the offers onboarding gets its carousel on opening
 * the offers; closing it shows the categories.
 */
@RunWith(RobolectricTestRunner.class)
public class OffersOnboardingTest {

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
    public void theOnboardingShowsFirstAndClosesToTheCategories() throws Exception {
        HomeActivity home = LoggedInApp.logIn(server);
        OffersScreens.tapOffers(home);

        OffersScreens.await(home, "Offers made for you");
        OffersScreens.awaitThat(() -> OffersScreens.shownFragment(home) instanceof OffersOnboardingFragment
                ? OffersScreens.shownFragment(home) : null, "the onboarding is not the shown screen")
                .requireView().findViewById(R.id.dismissButton).performClick();

        OffersScreens.await(home, "Credit cards");
    }
}
