/*
 * Checks the next-best-actions page. The case logs in, opens the offers and waits for its
 * categories to show. It then navigates to the page by destination id and checks the section and
 * card the server sends. Last, it clicks a card's call to action and waits for the NavController
 * to reach the report destination.
 */
package com.zaltelor.mobile.offers;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.zaltelor.mobile.LoggedInApp;
import com.zaltelor.mobile.R;
import com.zaltelor.mobile.home.presentation.view.HomeActivity;
import com.zaltelor.mobile.offers.nextbestactions.presentation.view.NextBestActionsFragmentArgs;
import com.zaltelor.stubs.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 5 of the offers: next best actions. From the offers, the "what would make me eligible" page
 * opens by id as an offer's ineligible CTA does (GET /mob/v1/mobile/offers/next-best-action/{id}),
 * shows the sections and cards the server sends, and a card's deep-link CTA leads into the app.
 */
@RunWith(RobolectricTestRunner.class)
public class NextBestActionsTest {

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
    public void theActionsShowAndACardLeadsIntoTheApp() throws Exception {
        HomeActivity home = LoggedInApp.logIn(server);
        OffersScreens.openOffers(home);
        // Waiting for the categories first makes sure the offers screen has settled before
        // navigating over it.
        OffersScreens.await(home, "Credit cards");

        // The controller of the home's fragment container is fetched once. It is used both to
        // navigate and, later, to read the current destination.
        NavController navController = Navigation.findNavController(home, R.id.fragment_container);
        // Navigates by destination id with the args an offer's call to action would pass, without
        // opening an offer first.
        navController.navigate(R.id.navigation_offers_next_best_actions,
                new NextBestActionsFragmentArgs("cards", "cards").toBundle());

        OffersScreens.await(home, "Improve your chances");
        OffersScreens.await(home, "Register to vote");

        OffersScreens.click(home, "See your report");
        // getCurrentDestination is read on every poll, so the check passes as soon as the report
        // becomes current.
        LoggedInApp.awaitThat(() -> navController.getCurrentDestination().getId() == R.id.navigation_report
                ? Boolean.TRUE : null, "the card's CTA did not open the report");
    }
}
