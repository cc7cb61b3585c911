/*
 * Drives the open banking screens end to end under Robolectric. Each test starts a fresh
 * ApiServer, logs in, follows an app link into HomeActivity, then waits on fragments and texts
 * before clicking onward, and checks both the screen and what server.state() records. The helpers
 * share one pattern: wait with LoggedInApp.awaitThat until a view exists, click the nearest
 * clickable ancestor, then idle the main looper so posted UI work runs before the next step.
 * Changes to server state, such as setDown or patchAccount, have to be made before the login or
 * click that reads them.
 */
package com.zaltelor.mobile.openbanking;

import static com.zaltelor.mobile.LoggedInApp.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zaltelor.mobile.LoggedInApp;
import com.zaltelor.mobile.R;
import com.zaltelor.mobile.home.presentation.view.HomeActivity;
import com.zaltelor.mobile.open_banking.accounts.ManageBankAccountsFragment;
import com.zaltelor.mobile.open_banking.bankaccountdetails.view.BankAccountDetailsFragment;
import com.zaltelor.mobile.open_banking.consent.view.ConsentFragment;
import com.zaltelor.mobile.open_banking.enhanced_offers.view.EnhancedOffersFragment;
import com.zaltelor.mobile.open_banking.providerslist.view.ProvidersListFragment;
import com.zaltelor.mobile.openbankinginsights.feature.onboarding.ObOnBoardingFragment;
import com.zaltelor.stubs.ApiServer;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Open banking from the app's start, logged in against the stand-in server (whose sample user has
 * Northwind Bank linked and can link Harbour Savings).
 */
@RunWith(RobolectricTestRunner.class)
public class OpenBankingTest {

    /**
     * Rebuilt for every test in start, so state changes such as setDown or patchAccount never
     * carry into the next test.
     */
    private ApiServer server;

    @Before
    public void start() {
        server = new ApiServer(0).start();
    }

    @After
    public void stop() {
        // JUnit runs @After even when the test fails, so the server is always stopped.
        server.stop();
    }

    /** Job 1: the /bank-accounts link opens the linked accounts, read from the server. */
    @Test
    public void theBankAccountsLinkListsTheLinkedBanks() throws Exception {
        HomeActivity home = openLink("https://link.example/bank-accounts");

        ManageBankAccountsFragment accounts = LoggedInApp.awaitShown(home, ManageBankAccountsFragment.class);
        // Both linked banks must appear, so the list has to hold every provider the server
        // returned and not just the first row.
        assertNotNull(awaitText(accounts, "Northwind Bank"));
        assertNotNull(awaitText(accounts, "Lantern Credit Union"));
    }

    /** Job 3: a linked account's details, and unlinking it, back on the list without it. */
    @Test
    public void unlinkingAnAccountFromItsDetailsTakesItOffTheList() throws Exception {
        HomeActivity home = openLink("https://link.example/bank-accounts");
        ManageBankAccountsFragment accounts = LoggedInApp.awaitShown(home, ManageBankAccountsFragment.class);
        click(awaitText(accounts, "Northwind Bank"));

        BankAccountDetailsFragment details = LoggedInApp.awaitShown(home, BankAccountDetailsFragment.class);
        assertNotNull(awaitText(details, "****1234"));
        // Unlinking asks for confirmation first; idling the main looper lets the dialog show, so
        // getLatestDialog returns this dialog and not null or an older one.
        details.requireView().findViewById(R.id.unlinkAccountButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button confirms the unlink; the negative one would leave the account
        // linked.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Fetched again rather than reusing the earlier reference, so the checks below read
        // whichever list fragment is shown after the unlink.
        accounts = LoggedInApp.awaitShown(home, ManageBankAccountsFragment.class);
        assertNotNull(awaitText(accounts, "Lantern Credit Union"));
        // Checked once with no waiting, so it relies on the list having reloaded by the time the
        // other bank's text was found above.
        assertFalse("the unlinked bank is still listed", hasText(accounts.requireView(), "Northwind Bank"));
        // The server's record is checked too, so a view that only hid the row would still fail.
        assertTrue(server.state().linkedBankProviders().isEmpty());
    }

    /**
     * Job 2: linking a bank from the list: the providers list, the consent, enhanced offers (the
     * user has not opted in), the bank's own page in the browser, and its redirect back to the
     * app, which completes the link and lands on the list with the new bank.
     */
    @Test
    public void connectingABankGoesThroughTheBankAndBackToTheList() throws Exception {
        EnhancedOffersFragment enhancedOffers = optInToEnhancedOffers();
        enhancedOffers.requireView().findViewById(R.id.loginToBankCta).performClick();

        // Other intents may be started first; the loop keeps asking until an ACTION_VIEW intent
        // arrives, and any earlier non-browser intents are skipped.
        Intent browser = LoggedInApp.awaitStarted("the bank's page did not open");
        while (!Intent.ACTION_VIEW.equals(browser.getAction())) {
            browser = LoggedInApp.awaitStarted("the bank's page did not open");
        }
        // Robolectric opens no real browser, so the bank's page is fetched here over HTTP from the
        // intent's URL.
        String bankPage = read(browser.getData().toString());
        // Takes the first href in the page as the way back. For example, href="abc" gives group(1)
        // = abc.
        Matcher allow = Pattern.compile("href=\"([^\"]+)\"").matcher(bankPage);
        assertTrue("the bank's page has no link back", allow.find());

        // Following that link plays the part of the browser redirecting back into the app.
        HomeActivity back = LoggedInApp.followLink(allow.group(1));
        // The check returns null, which keeps it waiting, until the resumed child fragment is the
        // list, its view is built, and the new bank shows in it.
        LoggedInApp.awaitThat(() -> {
            Fragment shown = shownFragment(back);
            return shown instanceof ManageBankAccountsFragment && shown.getView() != null
                    && hasText(shown.getView(), "Harbour Savings") ? shown : null;
        }, "the redirect did not land on the list with the new bank");
        // The link has to reach the server as well, not only the screen.
        assertTrue(server.state().linkedBankProviders().contains(102));
    }

    /**
     * Job 2, when the bank's page can't be had (the link's start fails): the login button stops
     * its spinner and the generic error shows.
     */
    @Test
    public void aBankLinkThatFailsToStartStopsTheSpinnerAndShowsTheError() throws Exception {
        // The initiate endpoint is marked down before the flow starts, so the request sent by the
        // login button fails.
        server.state().setDown("mob/v1/ob-gateway/initiate", true);
        EnhancedOffersFragment enhancedOffers = optInToEnhancedOffers();
        View login = enhancedOffers.requireView().findViewById(R.id.loginToBankCta);
        login.performClick();

        // Searched across the whole activity, not just the fragment's view.
        LoggedInApp.awaitText(enhancedOffers.requireActivity(), "Something went wrong. Please try again.");
        // The spinner lives in progressContainer inside the button; GONE there means loading ended
        // after the failure.
        assertEquals("the login button is still loading",
                View.GONE, login.findViewById(R.id.progressContainer).getVisibility());
    }

    /**
     * Job 6: the re-authentication link shows the three onboarding slides; its button opens the
     * bank accounts with the dashboard as where the link should come back to.
     */
    @Test
    public void reauthenticationOnboardingOpensTheBankAccounts() throws Exception {
        HomeActivity home = openLink("https://link.example/open-banking-insights/reauthenticate");
        ObOnBoardingFragment onboarding = LoggedInApp.awaitShown(home, ObOnBoardingFragment.class);
        ViewPager slides = onboarding.requireView().findViewById(R.id.viewPager);
        assertEquals(3, slides.getAdapter().getCount());

        onboarding.requireView().findViewById(R.id.onBoardingCta).performClick();
        ManageBankAccountsFragment accounts = LoggedInApp.awaitShown(home, ManageBankAccountsFragment.class);
        // The list receives its return point as the sourceDestination argument, in
        // redirectPath=<path> form.
        assertEquals("redirectPath=/open-banking-dashboard",
                accounts.requireArguments().getString("sourceDestination"));
    }

    /** Logs in, then opens a link the way one from outside the app arrives. */
    private HomeActivity openLink(String url) throws Exception {
        // Logging in has to come before following the link; callers always get both steps, in this
        // order.
        LoggedInApp.logIn(server);
        return LoggedInApp.followLink(url);
    }

    /**
     * For a user not yet opted in to enhanced offers: from the bank accounts link, picks Harbour
     * Savings to link, accepts the consent and opts in, which enables the login button.
     */
    private EnhancedOffersFragment optInToEnhancedOffers() throws Exception {
        // Set before logIn so that the account the app loads already has consent off, which is the
        // state the flow below relies on to reach EnhancedOffersFragment.
        server.state().patchAccount(JsonParser.parseString(
                "{\"userSettings\": {\"enhancedOffersConsent\": false}}").getAsJsonObject());
        HomeActivity home = openLink("https://link.example/bank-accounts");
        ManageBankAccountsFragment accounts = LoggedInApp.awaitShown(home, ManageBankAccountsFragment.class);
        // The found TextView has no listener of its own, so click walks up to the row that handles
        // the tap.
        click(awaitText(accounts, "Link a bank account"));
        click(awaitText(LoggedInApp.awaitShown(home, ProvidersListFragment.class), "Harbour Savings"));
        ConsentFragment consent = LoggedInApp.awaitShown(home, ConsentFragment.class);
        consent.requireView().findViewById(R.id.footerCta).performClick();
        EnhancedOffersFragment enhancedOffers = LoggedInApp.awaitShown(home, EnhancedOffersFragment.class);
        enhancedOffers.requireView().findViewById(R.id.enableEnhancedOffersButton).performClick();
        // Idles so the opt-in's posted work finishes before callers use the login button.
        shadowOf(Looper.getMainLooper()).idle();
        return enhancedOffers;
    }

    /**
     * Returns the first resumed child of the fragment hosted in fragment_container, or null when
     * none is resumed; a host must be present there, since its child manager is read with no null
     * check.
     */
    private static Fragment shownFragment(HomeActivity home) {
        Fragment host = home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        for (Fragment shown : host.getChildFragmentManager().getFragments()) {
            if (shown.isResumed()) {
                return shown;
            }
        }
        return null;
    }

    /**
     * Reads the whole body as UTF-8; try-with-resources closes the stream even when reading fails.
     */
    private static String read(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * A view that is still null counts as not ready, so this can be called before the fragment has
     * built its view. On failure the message names the class, for example: ConsentFragment shows
     * no "Link a bank account".
     */
    static TextView awaitText(Fragment fragment, String text) throws InterruptedException {
        return LoggedInApp.awaitThat(() -> fragment.getView() == null ? null : findText(fragment.getView(), text),
                fragment.getClass().getSimpleName() + " shows no \"" + text + "\"");
    }

    /**
     * Looks once, with no waiting; use awaitText when the text may still be loading.
     */
    static boolean hasText(View root, String text) {
        return findText(root, text) != null;
    }

    /** Clicks the nearest view holding this one that listens for clicks (a list row's cell). */
    static void click(View view) {
        // Walks up through parents until one has a click listener, so the text must sit inside
        // some clickable view.
        View target = view;
        while (!target.hasOnClickListeners()) {
            target = (View) target.getParent();
        }
        target.performClick();
        // Idles so the click's navigation runs before the caller's next wait.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
