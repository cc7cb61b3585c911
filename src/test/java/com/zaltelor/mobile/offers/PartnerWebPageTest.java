package com.zaltelor.mobile.offers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.zaltelor.mobile.LoggedInApp;
import com.zaltelor.mobile.R;
import com.zaltelor.mobile.core.offers.WebOfferData;
import com.zaltelor.mobile.home.presentation.view.HomeActivity;
import com.zaltelor.mobile.offers.transfer.presentation.data.TransferFragmentParcel;
import com.zaltelor.stubs.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.util.Map;

/**
 * Job 4 of the offers, applying on the partner's site: the transfer countdown (opened by id with
 * its parcel, as an offer's apply does for a redirect with an interstitial) counts down and opens
 * the in-app partner page, which loads the partner's URL with the user's bearer token and the
 * results page as referer, and hands tel: and mailto: links to other apps.
 */
@RunWith(RobolectricTestRunner.class)
public class PartnerWebPageTest {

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
    public void theCountdownOpensThePartnerPageSignedInWhichHandsOnPhoneAndMailLinks() throws Exception {
        HomeActivity home = LoggedInApp.logIn(server);
        OffersScreens.openOffers(home);
        OffersScreens.await(home, "Credit cards");

        String url = server.baseUrl() + "partner/apply?offer=card-1";
        Bundle args = new Bundle();
        args.putParcelable("KEY_TRANSFER_PARCEL", new TransferFragmentParcel("", "Sample Bank card", 3, null,
                null, url, "Credit cards", new WebOfferData(null, "card-1", null, "job-1", "cards")));
        NavController navController = Navigation.findNavController(home, R.id.fragment_container);
        navController.navigate(R.id.navigation_offers_transfer, args);
        OffersScreens.await(home, "Taking you to the partner's site in");

        // The countdown runs out and opens the partner page (its WebView shows once a page loads).
        WebView webView = LoggedInApp.awaitThat(() -> (WebView) home.findViewById(R.id.webView),
                "the countdown did not open the partner page");
        ShadowWebView shadowWebView = shadowOf(webView);
        LoggedInApp.awaitThat(() -> shadowWebView.getLastLoadedUrl(), "the partner page was not loaded");
        assertEquals(url, shadowWebView.getLastLoadedUrl());
        Map<String, String> headers = shadowWebView.getLastAdditionalHttpHeaders();
        assertTrue(headers.get("Authorization").matches("Bearer .+"));
        assertEquals("https://app.creditportal.example/offers/cards/results", headers.get("referer"));

        WebViewClient client = shadowWebView.getWebViewClient();
        assertTrue(client.shouldOverrideUrlLoading(webView, "tel:0123456789"));
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0123456789", dial.getDataString());

        assertTrue(client.shouldOverrideUrlLoading(webView, "mailto:help@partner.example"));
        Intent mail = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, mail.getAction());
    }
}
