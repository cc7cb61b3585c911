/*
 * Exercises the apply paths of an offer's details screen. Each case logs in against a fresh stub
 * server and reaches OffersDetailsFragment, mostly through openDetails, which opens a vertical's
 * ineligible list and taps the named offer. The case then clicks the offer's call to action and
 * checks where it leads: an in-app WebView with headers, a browser intent after a warning dialog,
 * an app destination, a document viewer or a form. Robolectric shadows expose what the WebView
 * loaded and which intents the activity started.
 */
package com.zaltelor.mobile.offers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.zaltelor.mobile.LoggedInApp;
import com.zaltelor.mobile.R;
import com.zaltelor.mobile.core.forms.FormCreationData;
import com.zaltelor.mobile.forms.FormSubmitTest;
import com.zaltelor.mobile.forms.ui.FormsFragment;
import com.zaltelor.mobile.home.presentation.view.HomeActivity;
import com.zaltelor.mobile.offers.details.presentation.view.EligibilityInfoFragment;
import com.zaltelor.mobile.offers.details.presentation.view.OfferDocumentViewerFragment;
import com.zaltelor.mobile.offers.details.presentation.view.OffersDetailsFragment;
import com.zaltelor.mobile.offers.details.presentation.view.PartnerInfoModalFragment;
import com.zaltelor.mobile.offers.resultsineligibleofferslist.presentation.view.IneligibleOffersListFragmentArgs;
import com.zaltelor.stubs.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.util.Map;

/**
 * Job 4 of the offers: an offer's details (GET its detailsUrl), opened from the ineligible list,
 * and applying as the offer's action type says; its eligibility info, partner info and documents.
 */
@RunWith(RobolectricTestRunner.class)
public class OfferDetailsApplyTest {

    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = new ApiServer(0).start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * A redirect with an interstitial counts down, then opens the partner page in the app, signed in
     * with the user's bearer token and the results page as referer; it hands tel: and mailto: links
     * to other apps.
     */
    @Test
    public void applyingCountsDownToThePartnerPage() throws Exception {
        // With one argument, openDetails uses the loans vertical.
        HomeActivity home = openDetails("Orchard Low Rate Loan");

        OffersScreens.click(home, "Go to Orchard Money");
        // The countdown text is awaited before the WebView, so the case sees the intermediate
        // screen and not only the final page.
        OffersScreens.await(home, "Taking you to the partner's site in");

        // findViewById is polled until the WebView exists, since it only appears once the
        // countdown has ended.
        WebView webView = LoggedInApp.awaitThat(() -> (WebView) home.findViewById(R.id.webView),
                "the countdown did not open the partner page");
        ShadowWebView page = shadowOf(webView);
        String loaded = LoggedInApp.awaitThat(page::getLastLoadedUrl, "the partner page was not loaded");
        // The loaded URL is on the stub server's address and carries query parameters naming the
        // offer, the device and the source.
        assertEquals("http://127.0.0.1/partner/apply?offer=loan-orchard&device=native_android&source=list_details",
                loaded);
        Map<String, String> headers = page.getLastAdditionalHttpHeaders();
        // Only the Bearer scheme and a non-empty token are checked, not a particular token value.
        assertTrue(headers.get("Authorization").matches("Bearer .+"));
        assertEquals("https://app.creditportal.example/offers/loans/results", headers.get("referer"));

        // The client is called directly, so link handling is checked without loading anything. A
        // true result means the app handled the URL itself instead of the WebView loading it.
        WebViewClient client = page.getWebViewClient();
        assertTrue(client.shouldOverrideUrlLoading(webView, "tel:0123456789"));
        // getNextStartedActivity removes intents in the order they were started, so each call
        // reads the intent the previous shouldOverrideUrlLoading started.
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0123456789", dial.getDataString());
        assertTrue(client.shouldOverrideUrlLoading(webView, "mailto:help@partner.example"));
        // A mailto link goes through a chooser, while a tel link starts the dial intent directly.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(home).getNextStartedActivity().getAction());
    }

    /** An offer with a warning asks first; an external redirect then goes to the browser. */
    @Test
    public void aWarnedExternalRedirectAsksThenOpensTheBrowser() throws Exception {
        HomeActivity home = openDetails("Granite Premier Loan");

        OffersScreens.click(home, "Apply now");
        // getLatestDialog returns null until a dialog has been shown, which keeps awaitThat
        // waiting.
        AlertDialog warning = LoggedInApp.awaitThat(() -> (AlertDialog) ShadowDialog.getLatestDialog(),
                "no warning before applying");
        assertTrue(warning.isShowing());
        // findContaining searches the dialog's decor view for text containing the sentence; a null
        // result means the warning text is missing.
        assertTrue(LoggedInApp.findContaining(warning.getWindow().getDecorView(),
                "Applying may leave a mark on your credit report.") != null);

        // Confirming the warning is what starts the redirect; no browser intent is expected before
        // this click.
        warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Each poll removes one started intent, so intents other than ACTION_VIEW are discarded
        // until a view intent turns up.
        Intent browser = LoggedInApp.awaitThat(() -> {
            Intent started = shadowOf(home).getNextStartedActivity();
            return started != null && Intent.ACTION_VIEW.equals(started.getAction()) ? started : null;
        }, "the browser was not opened");
        assertEquals("http://127.0.0.1/partner/loan-granite", browser.getDataString());
    }

    /** A deep link action goes to the app's own screen. */
    @Test
    public void aDeepLinkActionOpensTheAppScreen() throws Exception {
        // This offer belongs to the credit-cards vertical, so the two-argument openDetails is
        // needed.
        HomeActivity home = openDetails("credit-cards", "Summit Rewards Card");

        OffersScreens.click(home, "Check your report first");
        NavController navController = Navigation.findNavController(home, R.id.fragment_container);
        LoggedInApp.awaitThat(() -> navController.getCurrentDestination().getId() == R.id.navigation_report
                ? Boolean.TRUE : null, "applying did not open the report");
    }

    /** The header's info button explains the eligibility; the partner section's link opens its modal. */
    @Test
    public void theDetailsExplainTheEligibilityAndThePartner() throws Exception {
        HomeActivity home = openDetails("Granite Premier Loan");

        // awaitView waits for the info button to exist before clicking it.
        LoggedInApp.awaitView(home, R.id.eligibilityInfoButton).performClick();
        EligibilityInfoFragment info = LoggedInApp.awaitShown(home, EligibilityInfoFragment.class);
        assertTrue(LoggedInApp.findText(info.requireView(),
                "Granite Bank lends to people with a longer credit history than yours.") != null);

        // The eligibility info is dismissed first, leaving the details as the screen for the next
        // click.
        info.requireView().findViewById(R.id.dismissBox).performClick();
        OffersScreens.click(home, "How Granite Bank lends");
        PartnerInfoModalFragment modal = LoggedInApp.awaitShown(home, PartnerInfoModalFragment.class);
        OffersScreens.await(home, "Lending with Granite Bank");
        // The sentence is searched only within the modal's own view, so a match elsewhere on
        // screen does not count.
        assertTrue(LoggedInApp.findContaining(modal.requireView(), "Checking your rate leaves no mark on your report.") != null);
    }

    /** A document listed on the offer opens in the app's document viewer. */
    @Test
    public void aListedDocumentOpensInTheViewer() throws Exception {
        HomeActivity home = openDetails("Orchard Low Rate Loan");

        OffersScreens.click(home, "Terms and conditions");
        OfferDocumentViewerFragment viewer = LoggedInApp.awaitShown(home, OfferDocumentViewerFragment.class);
        // This check does not poll, so the document URL must already be loaded once the viewer
        // fragment is shown.
        WebView webView = viewer.requireView().findViewById(R.id.documentWebview);
        assertEquals("http://127.0.0.1/docs/loan-orchard-terms", shadowOf(webView).getLastLoadedUrl());
    }

    /** An offer applied for through a form opens that form, from the results the user reached. */
    @Test
    @Config(qualifiers = "h1000dp")
    public void applyingThroughAFormOpensTheForm() throws Exception {
        HomeActivity home = LoggedInApp.logIn(server);
        // This offer is reached from the car-loan results after submitting that form, not through
        // the ineligible list.
        FormSubmitTest.submitCarLoanForm(home);
        OffersScreens.click(home, "Junction Car Finance");
        LoggedInApp.awaitShown(home, OffersDetailsFragment.class);

        OffersScreens.click(home, "Get a quote");
        // The FormCreationData is read from the shown FormsFragment's arguments under
        // form_creation, once that fragment is shown.
        FormCreationData form = LoggedInApp.awaitThat(() -> OffersScreens.shownFragment(home) instanceof FormsFragment
                ? (FormCreationData) OffersScreens.shownFragment(home).requireArguments().getParcelable("form_creation")
                : null, "applying did not open the form");
        assertEquals("/mob/v1/mobile/offers/form/car-loans", form.getSchemaPath());
        assertEquals("list_detail", form.getSource());
    }

    /**
     * Shortcut for the loans vertical.
     */
    private HomeActivity openDetails(String offer) throws Exception {
        return openDetails("loans", offer);
    }

    /**
     * Logs in, opens the vertical's ineligible list through the home's navigator, taps the named
     * offer and waits until OffersDetailsFragment is shown. Each case continues from the home it
     * returns. The list path is built from the vertical, so the stub server must serve that
     * vertical's ineligible results.
     */
    private HomeActivity openDetails(String vertical, String offer) throws Exception {
        HomeActivity home = LoggedInApp.logIn(server);
        // The vertical fills every string argument except the job id, including the last one.
        home.getScreenNavigator().navigateTo(R.id.navigation_offers_ineligible_list,
                new IneligibleOffersListFragmentArgs("/mob/v1/mobile/offers/results/" + vertical + "/ineligible",
                        vertical, "job-1", vertical, vertical).toBundle());
        OffersScreens.click(home, offer);
        LoggedInApp.awaitThat(() -> OffersScreens.shownFragment(home) instanceof OffersDetailsFragment
                ? Boolean.TRUE : null, "the offer's details did not open");
        return home;
    }
}
