/*
 * Covers the vertical results screen. Each case logs in against the stub server and reaches
 * OffersResultsFragment by submitting a vertical's form through FormSubmitTest. It then checks
 * sorting, filtering, tabs, cards, the info and refine links, cached results or the error state.
 * All cases run on a 1000dp-tall screen. firstOffer reads the first visible offer row's title and
 * openLoansResults waits for the loans tabs; both are used through awaitThat, which waits for a
 * non-null value.
 */
package com.zaltelor.mobile.offers;

import static com.zaltelor.mobile.LoggedInApp.awaitThat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.zaltelor.mobile.LoggedInApp;
import com.zaltelor.mobile.R;
import com.zaltelor.mobile.apprate.InAppReviewManagerImpl;
import com.zaltelor.mobile.core.provider.PreferencesHolder;
import com.zaltelor.mobile.forms.FormSubmitTest;
import com.zaltelor.mobile.home.presentation.view.HomeActivity;
import com.zaltelor.mobile.offers.details.presentation.view.OffersDetailsFragment;
import com.zaltelor.mobile.offers.info.presentation.view.OffersInfoFragment;
import com.zaltelor.mobile.offers.onboarding.presentation.view.OffersOnboardingFragment;
import com.zaltelor.mobile.offers.results.presentation.view.OffersResultsFragment;
import com.zaltelor.stubs.ApiServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

/**
 * Job: a vertical's results, reached by submitting its form, list the offers most likely to be
 * approved first, each with its approval band's label if it has one; choosing "Lowest APR" in the
 * sort asks the server again and lists the cheapest first; the filter page's pre-approved toggle
 * counts and then leaves only the pre-approved offer.
 */
@RunWith(RobolectricTestRunner.class)
public class OffersResultsTest {

    /**
     * The server is started when the instance is built. JUnit builds a new instance for every
     * case, so each case still gets its own server.
     */
    private final ApiServer server = new ApiServer(0).start();

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void theResultsListTheOffersSortByLowestAprAndFilterToPreApproved() throws Exception {
        HomeActivity home = LoggedInApp.logIn(server);
        FormSubmitTest.submitCarLoanForm(home);
        // The fragment alone is not enough: the wait lasts until the first row is laid out. The
        // fragment's root view is kept for later lookups.
        View results = awaitThat(() -> OffersScreens.shownFragment(home) instanceof OffersResultsFragment
                && firstOffer(home) != null ? OffersScreens.shownFragment(home).requireView() : null,
                "the car loan results never showed");
        // startsWith is used because the title line holds the offer's name followed by its
        // headline rate.
        assertTrue(firstOffer(home).startsWith("Motorway Car Loan"));
        // One listed offer carries an approval band label with this text.
        OffersScreens.await(home, "High");

        results.findViewById(R.id.sortView).performClick();
        // The sort opens a platform AlertDialog, not the AppCompat one; its list view holds the
        // sort options.
        AlertDialog sort = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView options = sort.getListView();
        // Position 1, the second option, is Lowest APR. performItemClick needs that item's view,
        // built here from the adapter, plus its position and id.
        options.performItemClick(options.getAdapter().getView(1, null, options), 1, 1);

        // Sorting asks the server again, so the new order is polled for rather than read at once.
        awaitThat(() -> firstOffer(home) != null && firstOffer(home).startsWith("Junction Car Finance") ? true : null,
                "sorting by lowest APR never listed the cheapest first");

        results.findViewById(R.id.toolbarFilterIcon).performClick();
        // The toggle is looked up on every poll until it exists and is shown, so a view that is
        // not yet laid out does not end the wait.
        Switch preApprovedOnly = awaitThat(() -> results.findViewById(R.id.filterToggle) != null
                && results.findViewById(R.id.filterToggle).isShown() ? results.findViewById(R.id.filterToggle) : null,
                "the filter page never showed its pre-approved toggle");
        preApprovedOnly.performClick();
        TextView count = results.findViewById(R.id.resultCount);
        // contentEquals compares against the CharSequence the TextView returns; the count must
        // read exactly "1 result".
        awaitThat(() -> "1 result".contentEquals(count.getText()) ? true : null, "the filter page never counted 1 result");
        // Closing the filter page must leave only the pre-approved offer in the list.
        results.findViewById(R.id.ctaHolder).performClick();

        awaitThat(() -> firstOffer(home) != null && firstOffer(home).startsWith("Motorway Car Loan") ? true : null,
                "the pre-approved filter never left only the pre-approved offer");
    }

    /**
     * Job: the loans results come in two tabs; the first shows the cross-sell card, the review
     * prompt (after two logins in 30 days, which its "no" closes) and the carousel of offers the
     * user is unlikely to get; the second tab shows the consolidation loan's (beta) row, which
     * opens its details.
     */
    @Test
    @Config(qualifiers = "h1000dp")
    public void theLoansResultsShowTheirTabsCardsAndIneligibleCarousel() throws Exception {
        // The review manager works on the app's own preferences and is set up before login, so the
        // results see what it records.
        InAppReviewManagerImpl reviews = new InAppReviewManagerImpl(new PreferencesHolder(RuntimeEnvironment.getApplication()));
        // Two calls, two days and one day in the past, build the history the review prompt needs;
        // both fall well inside 30 days.
        reviews.setRemindAfter(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(2));
        reviews.setRemindAfter(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1));
        HomeActivity home = LoggedInApp.logIn(server);
        TabLayout tabs = openLoansResults(home);
        // The first tab must be the personal loans tab.
        assertEquals("Personal loans", String.valueOf(tabs.getTabAt(0).getText()));

        OffersScreens.await(home, "Build your credit");
        // The laid-out cross-sell card can push the prompt below the screen: await scrolls to it as a person would.
        OffersScreens.await(home, "Rate now");
        LoggedInApp.awaitView(home, R.id.inAppReviewNoButton).performClick();
        // The prompt counts as closed once its button view is no longer found in the hierarchy.
        awaitThat(() -> home.findViewById(R.id.inAppReviewNoButton) == null ? true : null, "the review prompt stayed");
        OffersScreens.await(home, "Offers you're unlikely to get");
        OffersScreens.await(home, "Granite Premier Loan");

        // The tab is switched by clicking its view, as a tap would.
        tabs.getTabAt(1).view.performClick();
        OffersScreens.click(home, "Bridge Consolidation Loan");
        LoggedInApp.awaitShown(home, OffersDetailsFragment.class);
    }

    /**
     * Job: a category's info icon opens its info page, back returns to the results; the refine
     * row ("Change your answers") opens the vertical's form again, and the cross-sell card's link
     * opens the credit cards' form.
     */
    @Test
    @Config(qualifiers = "h1000dp")
    public void theInfoPageAndRefineOpenFromTheResults() throws Exception {
        HomeActivity home = LoggedInApp.logIn(server);
        openLoansResults(home);

        LoggedInApp.awaitView(home, R.id.infoIcon).performClick();
        OffersScreens.await(home, "Borrow a fixed amount over a fixed term.");
        LoggedInApp.awaitShown(home, OffersInfoFragment.class);
        // Back from the info page returns to the results, where the refine row is.
        home.getOnBackPressedDispatcher().onBackPressed();

        OffersScreens.click(home, "Change your answers");
        OffersScreens.await(home, "Your loan");
        // Back again returns to the results, so the cross-sell card's link can be clicked next.
        home.getOnBackPressedDispatcher().onBackPressed();

        OffersScreens.click(home, "See credit cards");
        OffersScreens.await(home, "About you");
    }

    /** Job: picking a vertical whose results came in the last 15 minutes reopens them, not its form. */
    @Test
    @Config(qualifiers = "h1000dp")
    public void aVerticalWithFreshResultsReopensThemFromTheOffers() throws Exception {
        HomeActivity home = LoggedInApp.logIn(server);
        openLoansResults(home);

        OffersScreens.openOffers(home);
        // Loans is picked again right after its results came, well within 15 minutes, so the
        // cached results must open instead of the form.
        OffersScreens.click(home, "Loans");

        awaitThat(() -> OffersScreens.shownFragment(home) instanceof OffersResultsFragment ? true : null,
                "the loans opened without their cached results");
    }

    /** Job: results the server can't give show the error state, whose button leads back to the offers. */
    @Test
    @Config(qualifiers = "h1000dp")
    public void resultsThatFailToLoadShowTheErrorStateBackToOffers() throws Exception {
        // The results path is marked down before login, so every results request fails in this
        // case.
        server.state().setDown("mob/v1/mobile/offers/results", true);
        HomeActivity home = LoggedInApp.logIn(server);
        FormSubmitTest.submitCarLoanForm(home);

        OffersScreens.await(home, "We couldn't load your offers");
        // The error button must lead back to the offers.
        LoggedInApp.awaitView(home, R.id.errorButton).performClick();
        // The offers open with their onboarding carousel over the picker for this user.
        awaitThat(() -> OffersScreens.shownFragment(home) instanceof OffersOnboardingFragment ? true : null,
                "the error's button never led back to the offers");
    }

    /** Submits the loans form and returns the results' tabs once they show. */
    private static TabLayout openLoansResults(HomeActivity home) throws InterruptedException {
        FormSubmitTest.submitLoansForm(home);
        // The tab layout must be both present and shown, so the results have finished laying out
        // their tabs.
        return awaitThat(() -> OffersScreens.shownFragment(home) instanceof OffersResultsFragment
                && home.findViewById(R.id.tabLayout).isShown() ? home.findViewById(R.id.tabLayout) : null,
                "the loans results never showed their tabs");
    }

    /** The title line (name and headline rate) of the first offer row the results list shows, or null. */
    private static String firstOffer(HomeActivity home) {
        // Only laid-out rows are children of the RecyclerView, so this sees the first visible row,
        // not the adapter's first item.
        RecyclerView list = home.findViewById(R.id.componentsList);
        if (list == null || !list.isShown()) {
            return null;
        }
        for (int i = 0; i < list.getChildCount(); i++) {
            // Rows without an offer title, such as cards, are skipped.
            TextView title = list.getChildAt(i).findViewById(R.id.offersResultsItemTitle);
            if (title != null) {
                return String.valueOf(title.getText());
            }
        }
        return null;
    }
}
