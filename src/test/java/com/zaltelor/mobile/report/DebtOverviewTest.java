/*
 * Logs in against a local ApiServer and opens the Report tab, using the tab and idle helpers
 * shared from ReportOverviewTest. It then taps the first card of the debt carousel. It waits for
 * the category fragment's list to fill and checks the toolbar title and the number of rows.
 */
package com.zaltelor.mobile.report;

import static com.zaltelor.mobile.LoggedInApp.awaitShown;
import static com.zaltelor.mobile.report.ReportOverviewTest.idle;
import static com.zaltelor.mobile.report.ReportOverviewTest.tab;
import static org.junit.Assert.assertEquals;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltelor.mobile.LoggedInApp;
import com.zaltelor.mobile.R;
import com.zaltelor.mobile.home.presentation.view.HomeActivity;
import com.zaltelor.mobile.report.debtOverview.presentation.view.DebtOverviewCategoryFragment;
import com.zaltelor.mobile.report.overview.presentation.view.ReportOverviewFragment;
import com.zaltelor.stubs.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 3 of the report: a category card of the overview's debt carousel opens that category's debt
 * overview: a header, its accounts and its footer, from the cached report.
 */
@RunWith(RobolectricTestRunner.class)
public class DebtOverviewTest {

    private ApiServer server;

    @Before
    public void start() throws Exception {
        // The server is started per test and stopped in stop, so no state carries over between
        // tests.
        server = new ApiServer(0).start();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void aDebtCategoryCardOpensItsDebtOverview() throws Exception {
        HomeActivity home = LoggedInApp.logIn(server);
        tab(home, "Report").performClick();
        awaitShown(home, ReportOverviewFragment.class);

        RecyclerView carousel = (RecyclerView) LoggedInApp.awaitView(home, R.id.debtOverviewCarousel);
        // The first carousel card, at position 0, is the category tapped.
        carousel.getChildAt(0).performClick();
        Fragment category = awaitShown(home, DebtOverviewCategoryFragment.class);
        RecyclerView rows = category.requireView().findViewById(R.id.recyclerView);
        // The test idles at most 100 times until the adapter exists and has items. If the list
        // never fills, the assertions below fail instead of the test waiting forever.
        for (int i = 0; i < 100 && (rows.getAdapter() == null || rows.getAdapter().getItemCount() == 0); i++) {
            idle();
        }

        assertEquals("Debt overview", ((Toolbar) category.requireView().findViewById(R.id.toolbar)).getTitle());
        // Three rows means one header, one account and one footer for the category in the served
        // report.
        assertEquals("header, one account, footer", 3, rows.getAdapter().getItemCount());
    }
}
