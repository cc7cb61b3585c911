/*
 * Checks that the overview's "Searches" row opens the searches list and that a search in that list
 * opens its detail, whose toolbar shows the search's name. Every wait goes through
 * LoggedInApp.awaitThat, polling until a row or title appears. The row helper here is shared by
 * the other report tests to find a list row by the text it contains.
 */
package com.zaltelor.mobile.report;

import static com.zaltelor.mobile.LoggedInApp.awaitShown;
import static com.zaltelor.mobile.report.ReportOverviewTest.tab;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltelor.mobile.LoggedInApp;
import com.zaltelor.mobile.R;
import com.zaltelor.mobile.home.presentation.view.HomeActivity;
import com.zaltelor.mobile.report.overview.presentation.view.ReportOverviewFragment;
import com.zaltelor.mobile.report.searches.presentation.view.SearchesDetailFragment;
import com.zaltelor.mobile.report.searches.presentation.view.SearchesFragment;
import com.zaltelor.stubs.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 6 of the report (searches): the overview's "Searches" row opens the searches (its deep link
 * /report/searches), and a search there opens its detail, from the cached report.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportSearchesTest {

    private ApiServer server;

    @Before
    public void start() throws Exception {
        // Each test gets a freshly started server; @After stops it.
        server = new ApiServer(0).start();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void aSearchOfTheSearchesOpensItsDetail() throws Exception {
        HomeActivity home = LoggedInApp.logIn(server);
        tab(home, "Report").performClick();
        Fragment overview = awaitShown(home, ReportOverviewFragment.class);
        RecyclerView sections = overview.requireView().findViewById(R.id.recyclerView);
        // The overview's rows appear only after the report loads, so the row is polled for and
        // then tapped.
        LoggedInApp.awaitThat(() -> row(sections, "Searches"), "no row Searches").performClick();
        Fragment searches = awaitShown(home, SearchesFragment.class);
        RecyclerView list = searches.requireView().findViewById(R.id.recyclerView);
        LoggedInApp.awaitThat(() -> row(list, "Sample Lender"), "no row Sample Lender").performClick();
        Fragment detail = awaitShown(home, SearchesDetailFragment.class);
        Toolbar toolbar = detail.requireView().findViewById(R.id.toolbar);
        // awaitThat keeps polling until the toolbar's title is non-null, then returns it for the
        // comparison.
        assertEquals("Sample Lender", LoggedInApp.awaitThat(toolbar::getTitle, "the detail has no title"));
    }

    /** The list's row that shows the text. */
    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (LoggedInApp.findText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
