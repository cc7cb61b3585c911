package com.zaltelor.mobile.optin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.zaltelor.mobile.LoggedInApp;
import com.zaltelor.mobile.home.presentation.view.HomeActivity;
import com.zaltelor.stubs.ApiServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Terms opt-in (TermsOptInActivity) and marketing opt-in (contact, then product recommendations),
 * reached when the login finds older terms (seed: the latest terms are version 7).
 */
@RunWith(RobolectricTestRunner.class)
public class TermsOptInTest {

    private ApiServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void acceptingTheTermsAndAnsweringTheMarketingOptInGoesHome() throws Exception {
        server = new ApiServer(0, OptInSteps.seed(seed ->
                seed.getAsJsonObject("account").addProperty("tncAgreedVersion", 3))).start();
        Activity optIn = OptInSteps.logInToTheOptIn(server);

        LoggedInApp.awaitText(optIn, "Hello Ada");
        OptInSteps.tap(optIn, "Accept and continue");
        // The contact page and its button come from GET mob/v1/mobile/gdpr.
        LoggedInApp.awaitText(optIn, "Staying in touch");
        assertEquals(7, server.state().account().get("tncAgreedVersion").getAsInt());
        OptInSteps.tap(optIn, "Continue");
        OptInSteps.tap(optIn, "No, thanks");

        Intent next = LoggedInApp.awaitStarted("the opt-in reached no next screen");
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, server.state().account().get("mktgPreferencesVersion").getAsInt());
        // "No, thanks" turns the tips channels off and the other push channels on.
        JsonObject kept = LoggedInApp.marketingPreferences(server);
        assertFalse(kept.get("offersPushSubscribed").getAsBoolean());
        assertFalse(kept.get("offersEmailSubscribed").getAsBoolean());
        assertTrue(kept.get("newsPushSubscribed").getAsBoolean());
    }
}
