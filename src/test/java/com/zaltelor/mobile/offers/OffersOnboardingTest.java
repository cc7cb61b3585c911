/*
 * Checks the offers onboarding across two visits. The first tap on the offers tab must show the
 * carousel. The case then advances time, dismisses the carousel and waits for the categories. It
 * goes to Home and back to the offers, and asserts the product picker stays after two seconds of
 * simulated time. Simulated main-looper time and real sleeps are mixed because some of the app's
 * timing follows the wall clock.
 */
package com.zaltelor.mobile.offers;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.zaltelor.mobile.LoggedInApp;
import com.zaltelor.mobile.R;
import com.zaltelor.mobile.home.presentation.view.HomeActivity;
import com.zaltelor.mobile.offers.onboarding.presentation.view.OffersOnboardingFragment;
import com.zaltelor.mobile.offers.productpicker.presentation.view.ProductPickerFragment;
import com.zaltelor.stubs.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Job 1 of the offers: a user who has not seen the offers onboarding gets its carousel on opening
 * the offers; closing it shows the categories, and it is not shown again.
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
        // The tab is tapped here, and the onboarding carousel, not the categories, is awaited
        // next.
        OffersScreens.tapOffers(home);

        OffersScreens.await(home, "Offers made for you");
        // A person watches the first page a moment (the carousel records itself as seen meanwhile).
        for (int i = 0; i < 10; i++) {
            // Ten steps of 200 ms advance the main looper by two seconds of simulated time. The
            // short real sleeps let work off the main thread run between steps.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
        // The dismiss button is looked up in the onboarding's own view, after awaitThat confirms
        // that this fragment is the one shown.
        LoggedInApp.awaitThat(() -> OffersScreens.shownFragment(home) instanceof OffersOnboardingFragment
                ? OffersScreens.shownFragment(home) : null, "the onboarding is not the shown screen")
                .requireView().findViewById(R.id.dismissButton).performClick();

        // Dismissing leads to the product picker, which lists this category.
        OffersScreens.await(home, "Credit cards");

        // Seen once, the carousel is not sent again: back on the offers, the picker stays.
        View bar = LoggedInApp.awaitView(home, R.id.navigation);
        ((View) LoggedInApp.findContaining(bar, "Home").getParent()).performClick();
        // The bar takes one tap in 200 ms (of real time), as from a person.
        Thread.sleep(300);
        // The Home tap just before makes this tap a fresh visit to the offers tab.
        OffersScreens.tapOffers(home);
        OffersScreens.await(home, "Credit cards");
        // Two more simulated seconds give a late onboarding time to appear, so the final assertion
        // is not made too early.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(OffersScreens.shownFragment(home) instanceof ProductPickerFragment);
    }
}
