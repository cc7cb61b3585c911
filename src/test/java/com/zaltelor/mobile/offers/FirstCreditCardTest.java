/*
 * Drives the first credit card guide against a local stub server. Each test logs in, opens the
 * offers, clicks the guide's card by its visible text and waits for the guide's heading. The
 * second test then rebuilds the home activity from saved state and checks that the restored
 * guide's accordion still keeps only one section open.
 */
package com.zaltelor.mobile.offers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.zaltelor.mobile.LoggedInApp;
import com.zaltelor.mobile.R;
import com.zaltelor.mobile.home.presentation.view.HomeActivity;
import com.zaltelor.stubs.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/**
 * Job 6 of the offers: the first credit card guide. From the offers, the guide's card
 * ("/action/first-credit-card") opens the guide with its learn articles; its glossary opens from there.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstCreditCardTest {

    private ApiServer server;

    /**
     * Each test gets a fresh server, stopped after it, so no server state carries from one test to
     * the next.
     */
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

        OffersScreens.click(home, "Read the guide");
        OffersScreens.await(home, "Choosing a first card");

        // The glossary is reached from inside the guide, so this click only works after the wait
        // above has seen the guide.
        OffersScreens.click(home, "Credit card glossary");
        OffersScreens.await(home, "APR: the yearly cost");
    }

    @Test
    public void theGuideMadeAgainFromItsSavedStateStillOpensOneSectionAtATime() throws Exception {
        HomeActivity home = LoggedInApp.logIn(server);
        OffersScreens.openOffers(home);
        OffersScreens.click(home, "Read the guide");
        OffersScreens.await(home, "Choosing a first card");

        // A configuration change: the home, and the guide in it, are made again from saved state.
        ActivityController<?> controller = ReflectionHelpers.getField(shadowOf(home), "controller");
        controller.recreate();
        // The controller now holds the rebuilt activity; the old home is destroyed, so every later
        // lookup must use this one.
        Activity again = controller.get();
        OffersScreens.await(again, "Choosing a first card");

        // Opening the second section must leave the first one hidden, even though both were
        // restored from saved state.
        again.findViewById(R.id.accordion2).performClick();
        assertEquals(View.VISIBLE, again.findViewById(R.id.expandableSection2).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.expandableSection1).getVisibility());
    }
}
