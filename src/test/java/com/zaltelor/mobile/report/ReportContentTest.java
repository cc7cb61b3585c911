/*
 * Drives the logged-in app under Robolectric from the report tab to a content page and checks what
 * that page renders. It reaches the page twice: once by tapping a month and then a change in the
 * overview, and once by following a link from outside the app. Every wait is a loop of at most 100
 * passes, and each pass calls idle(), which runs the main looper and then sleeps. The helpers
 * shown and clickable find a visible label by its exact text and then climb to the nearest
 * clickable ancestor, so the tap goes to the view that handles it.
 */
package com.zaltelor.mobile.report;

import static com.zaltelor.mobile.LoggedInApp.awaitShown;
import static com.zaltelor.mobile.report.ReportOverviewTest.idle;
import static com.zaltelor.mobile.report.ReportOverviewTest.tab;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltelor.mobile.R;
import com.zaltelor.mobile.LoggedInApp;
import com.zaltelor.mobile.home.presentation.view.HomeActivity;
import com.zaltelor.mobile.report.content.presentation.view.ReportContentFragment;
import com.zaltelor.mobile.report.overview.presentation.view.ReportOverviewFragment;
import com.zaltelor.stubs.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 5 of the report: a change of April in the overview's monthly changes opens its content page
 * (/report/content/change_A1-past?dataId=1), which shows the page's header and one row for each
 * of its text, info box, list, carousel, cross-sell, dispute and CTA components.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportContentTest {

    private ApiServer server;

    @Before
    public void start() throws Exception {
        // Each test gets a freshly started server, so no state from an earlier test carries over;
        // @After stops it again.
        server = new ApiServer(0).start();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void aChangeOfTheMonthlyChangesOpensItsContentPage() throws Exception {
        HomeActivity home = LoggedInApp.logIn(server);
        tab(home, "Report").performClick();
        awaitShown(home, ReportOverviewFragment.class);

        // The April entry exists only after the overview's report has loaded, so each pass idles
        // first and then searches again. If it is still missing after 100 passes, clickable(null)
        // fails with a NullPointerException.
        View april = null;
        for (int i = 0; i < 100 && april == null; i++) {
            idle();
            april = shown(home, R.id.monthText, "Apr");
        }
        // Tapping the month brings up that month's changes, and the next loop waits for the
        // change's title to appear among them.
        clickable(april).performClick();
        View change = null;
        for (int i = 0; i < 100 && change == null; i++) {
            idle();
            change = shown(home, R.id.changeTitle, "Credit card balance down");
        }
        clickable(change).performClick();

        // The content fragment's list fills asynchronously, so the item count is polled until it
        // is non-zero before the two assertions.
        Fragment content = awaitShown(home, ReportContentFragment.class);
        RecyclerView components = content.requireView().findViewById(R.id.recyclerView);
        for (int i = 0; i < 100 && components.getAdapter().getItemCount() == 0; i++) {
            idle();
        }
        assertEquals("Credit card balance down",
                ((TextView) content.requireView().findViewById(R.id.headerTitle)).getText().toString());
        // The expected 8 is the number of rows the list holds for this page's header and
        // components; adding or removing a component in the server's sample page changes it.
        assertEquals(8, components.getAdapter().getItemCount());
    }

    /** A /report/content/<id> link opened outside the app lands on that content page. */
    @Test
    public void aContentLinkOpensItsContentPage() throws Exception {
        LoggedInApp.logIn(server);

        HomeActivity home = LoggedInApp.followLink("https://link.example/report/content/change_A1-past?dataId=1");

        Fragment content = awaitShown(home, ReportContentFragment.class);
        TextView title = content.requireView().findViewById(R.id.headerTitle);
        // contentEquals compares the text as a CharSequence, so a styled title still matches. The
        // loop ends as soon as the title equals the change's name.
        for (int i = 0; i < 100 && !"Credit card balance down".contentEquals(title.getText()); i++) {
            idle();
        }
        assertEquals("Credit card balance down", title.getText().toString());
    }

    /** The shown text view of the home with the id and the text. */
    private static View shown(HomeActivity home, int id, String text) {
        for (TextView view : ReportOverviewTest.<TextView>all(home, id)) {
            if (text.contentEquals(view.getText())) {
                return view;
            }
        }
        return null;
    }

    /**
     * The precondition is that some ancestor of the view is clickable. Each parent is cast to
     * View, so a null view, or a chain with no clickable view, ends in an exception rather than a
     * result.
     */
    private static View clickable(View view) {
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        return view;
    }
}
