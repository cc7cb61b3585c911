package com.zaltelor.mobile.report;

import static com.zaltelor.mobile.LoggedInApp.awaitShown;
import static com.zaltelor.mobile.report.ReportOverviewTest.idle;
import static com.zaltelor.mobile.report.ReportOverviewTest.tab;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
        for (int i = 0; i < 100 && row(sections, "Searches") == null; i++) {
            idle();
        }

        row(sections, "Searches").performClick();
        Fragment searches = awaitShown(home, SearchesFragment.class);
        RecyclerView list = searches.requireView().findViewById(R.id.recyclerView);
        for (int i = 0; i < 100 && row(list, "Sample Lender") == null; i++) {
            idle();
        }
        row(list, "Sample Lender").performClick();
        Fragment detail = awaitShown(home, SearchesDetailFragment.class);
        Toolbar toolbar = detail.requireView().findViewById(R.id.toolbar);
        for (int i = 0; i < 100 && toolbar.getTitle() == null; i++) {
            idle();
        }

        assertEquals("Sample Lender", toolbar.getTitle());
    }

    /** The list's row that shows the text. */
    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
