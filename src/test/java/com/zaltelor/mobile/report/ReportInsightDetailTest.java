/*
 * Checks that tapping an insight card in the report overview opens the insight's detail and fills
 * it in. The test first scrolls the overview until the card's title is on screen, then climbs to
 * the clickable card. It waits for the detail fragment and polls until its status text is filled
 * before comparing the status and the header.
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

import com.zaltelor.mobile.LoggedInApp;
import com.zaltelor.mobile.R;
import com.zaltelor.mobile.home.presentation.view.HomeActivity;
import com.zaltelor.mobile.report.insight.presentation.view.InsightDetailFragment;
import com.zaltelor.mobile.report.overview.presentation.view.ReportOverviewFragment;
import com.zaltelor.stubs.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 4 of the report: an insight of the overview's insights carousel opens its detail sheet,
 * which loads the insight from the stand-in and shows its header and status.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportInsightDetailTest {

    private ApiServer server;

    @Before
    public void start() throws Exception {
        // Each test gets its own freshly started server, which @After stops.
        server = new ApiServer(0).start();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void anInsightOfTheOverviewOpensItsDetail() throws Exception {
        HomeActivity home = LoggedInApp.logIn(server);
        tab(home, "Report").performClick();
        Fragment overview = awaitShown(home, ReportOverviewFragment.class);
        RecyclerView sections = overview.requireView().findViewById(R.id.recyclerView);

        // The carousel row may start below the fold, and RecyclerView only has child views for
        // visible rows. Each pass therefore idles, scrolls 200 px, and scans every shown insight
        // title; the last match wins.
        View card = null;
        for (int i = 0; i < 100 && card == null; i++) {
            idle();
            sections.scrollBy(0, 200);
            for (TextView title : ReportOverviewTest.<TextView>all(home, R.id.insightTitle)) {
                if ("Credit utilisation".contentEquals(title.getText())) {
                    card = title;
                }
            }
        }
        // If no title matched within 100 passes, card is still null here and the loop throws a
        // NullPointerException.
        while (!card.isClickable()) {
            card = (View) card.getParent();
        }
        // The click goes to the first clickable ancestor of the title, because that is the view
        // that opens the detail.
        card.performClick();

        Fragment detail = awaitShown(home, InsightDetailFragment.class);
        TextView status = detail.requireView().findViewById(R.id.insightStatus);
        // The status is empty until the insight has loaded, so an empty text means "keep waiting".
        for (int i = 0; i < 100 && status.getText().length() == 0; i++) {
            idle();
        }
        assertEquals("Good", status.getText().toString());
        assertEquals("Credit utilisation",
                ((TextView) detail.requireView().findViewById(R.id.headerTitle)).getText().toString());
    }
}
