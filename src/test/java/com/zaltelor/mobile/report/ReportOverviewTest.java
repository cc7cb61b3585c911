/*
 * Covers the report overview: opening it from the bottom bar, its score and sections, reaching it
 * from an outside link, its open banking CTA, and dismissing a cross-sell card so that it stays
 * gone. It also holds the helpers the other report tests import. tab finds a bottom bar item by
 * its label, all and collect gather shown views by id, and idle runs the main looper and then
 * waits in real time. UI checks scroll rows into view through ReportSearchesTest.row. The
 * cross-sell check reads the adapter's item list instead, so it also sees rows that are off
 * screen.
 */
package com.zaltelor.mobile.report;

import static com.zaltelor.mobile.LoggedInApp.awaitShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.robinhood.ticker.TickerView;
import com.zaltelor.mobile.LoggedInApp;
import com.zaltelor.mobile.R;
import com.zaltelor.mobile.activities.ModalActivity;
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateAdapter;
import com.zaltelor.mobile.home.presentation.view.HomeActivity;
import com.zaltelor.mobile.report.overview.presentation.view.ReportOverviewFragment;
import com.zaltelor.mobile.report.overview.presentation.view.model.CrossSellItemViewData;
import com.zaltelor.stubs.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 1 of the report: the bottom bar's "Report" opens the overview, which loads the sample user's
 * report from the stand-in and shows its score and its sections; a /report/overview link opened
 * outside the app lands there too; its open banking CTA and a dismissed cross-sell card.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportOverviewTest {

    private ApiServer server;

    @Before
    public void start() throws Exception {
        server = new ApiServer(0).start();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void theReportTabShowsTheReportOverview() throws Exception {
        HomeActivity home = LoggedInApp.logIn(server);

        tab(home, "Report").performClick();
        Fragment overview = awaitShown(home, ReportOverviewFragment.class);
        RecyclerView sections = overview.requireView().findViewById(R.id.recyclerView);
        // The sections arrive after the report is fetched, so the adapter's count is polled until
        // it is non-zero.
        for (int i = 0; i < 100 && sections.getAdapter().getItemCount() == 0; i++) {
            idle();
        }

        // The header's ticker view is compared through its getText string; 742 is the score in the
        // server's sample report.
        assertEquals("742", ((TickerView) overview.requireView().findViewById(R.id.headerScore)).getText());
        assertTrue("the overview lists the report's sections", sections.getAdapter().getItemCount() > 0);
    }

    /** A link to the report overview opened outside the app lands on the overview. */
    @Test
    public void theReportOverviewLinkOpensTheOverview() throws Exception {
        LoggedInApp.logIn(server);

        HomeActivity home = LoggedInApp.followLink("https://link.example/report/overview");

        awaitShown(home, ReportOverviewFragment.class);
    }

    /** The open banking insights CTA of the overview opens the insights dashboard (in the modal). */
    @Test
    public void theOpenBankingCtaOpensTheInsightsDashboard() throws Exception {
        HomeActivity home = LoggedInApp.logIn(server);
        tab(home, "Report").performClick();
        RecyclerView sections = awaitShown(home, ReportOverviewFragment.class).requireView().findViewById(R.id.recyclerView);

        // Scrolls until the row with that title is on screen, then taps the secondary button
        // inside that row.
        scrollToRow(sections, "Your spending insights").findViewById(R.id.ctaSecondaryButton).performClick();

        // The CTA starts a new activity instead of navigating in place, so the test reads the
        // intent that was started. A destination_id of 0 would mean the extra was missing.
        Intent modal = LoggedInApp.awaitStarted("the CTA opened nothing");
        assertEquals(ModalActivity.class.getName(), modal.getComponent().getClassName());
        assertEquals(R.id.navigation_open_banking_insights_dashboard, modal.getIntExtra("destination_id", 0));
    }

    /** Dismissing the connect cross-sell card drops it, and it stays dropped when the report opens again. */
    @Test
    public void aDismissedCrossSellStaysHidden() throws Exception {
        HomeActivity home = LoggedInApp.logIn(server);
        tab(home, "Report").performClick();
        RecyclerView sections = awaitShown(home, ReportOverviewFragment.class).requireView().findViewById(R.id.recyclerView);

        scrollToRow(sections, "Boost your score").findViewById(R.id.crossSellDismiss).performClick();
        // The card is removed asynchronously after the dismiss tap, so the test polls the
        // adapter's items until none carries the "connect-ob" id.
        for (int i = 0; i < 100 && listsCrossSell(sections, "connect-ob"); i++) {
            idle();
        }
        assertFalse("the dismissed card is still listed", listsCrossSell(sections, "connect-ob"));

        // Leaving the tab and coming back recreates the overview, which checks that the dismissal
        // outlives the fragment's view.
        tab(home, "Home").performClick();
        // The bar takes one tap in 200 ms (of real time), as from a person.
        Thread.sleep(300);
        tab(home, "Report").performClick();
        RecyclerView again = awaitShown(home, ReportOverviewFragment.class).requireView().findViewById(R.id.recyclerView);
        // The new overview's list starts empty, so it is polled again before checking that the
        // card is absent.
        for (int i = 0; i < 100 && again.getAdapter().getItemCount() == 0; i++) {
            idle();
        }
        assertTrue("the overview lists nothing", again.getAdapter().getItemCount() > 0);
        assertFalse("the dismissed card came back", listsCrossSell(again, "connect-ob"));
    }

    /**
     * Reads the adapter's backing items rather than its child views, so the check covers every row
     * whether or not it is laid out.
     */
    private static boolean listsCrossSell(RecyclerView list, String crossSellId) {
        for (Object item : ((DelegateAdapter<?>) list.getAdapter()).getItems()) {
            if (item instanceof CrossSellItemViewData && crossSellId.equals(((CrossSellItemViewData) item).getCrossSellId())) {
                return true;
            }
        }
        return false;
    }

    /** Scrolls the list until a row shows the text, and returns that row. */
    private static View scrollToRow(RecyclerView list, String text) throws InterruptedException {
        for (int i = 0; i < 100 && ReportSearchesTest.row(list, text) == null; i++) {
            list.scrollBy(0, 150);
            idle();
        }
        View row = ReportSearchesTest.row(list, text);
        if (row == null) {
            // Failing with the searched text names the missing row in the test report; callers get
            // a row that is never null.
            throw new AssertionError("no row " + text);
        }
        return row;
    }

    /** The bottom bar's item with the given title. */
    static View tab(HomeActivity home, String title) throws InterruptedException {
        ViewGroup bar = (ViewGroup) LoggedInApp.awaitView(home, R.id.navigation);
        // The bar fills in once the session config arrives.
        return LoggedInApp.awaitThat(() -> {
            for (int i = 0; i < bar.getChildCount(); i++) {
                TextView text = bar.getChildAt(i).findViewById(R.id.text);
                if (text != null && title.contentEquals(text.getText())) {
                    return bar.getChildAt(i);
                }
            }
            return null;
        }, "no tab " + title);
    }

    /** The shown views of the activity with the id. */
    @SuppressWarnings("unchecked")
    static <V extends View> java.util.List<V> all(HomeActivity home, int id) {
        java.util.List<V> found = new java.util.ArrayList<>();
        collect(home.getWindow().getDecorView(), id, (java.util.List<View>) found);
        return found;
    }

    /**
     * Depth-first and parent before children, so results come in layout order. isShown drops views
     * that are hidden themselves or sit under a hidden ancestor.
     */
    private static void collect(View view, int id, java.util.List<View> found) {
        if (view.getId() == id && view.isShown()) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    /**
     * Runs the main looper's queued tasks, then sleeps 50 ms of real time so that background work,
     * such as calls to the server, can post its results before the next pass.
     */
    static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(50);
    }
}
