/*
 * Checks the overview rows that lead to personal information and to notices of correction, and the
 * pages those rows open. openSection taps a row of the report tab, and awaitRow scrolls a
 * fragment's list until a row with given text exists. The tests follow an electoral roll entry to
 * its detail, open the address input in a modal activity, tap the empty state's CTA through to an
 * external page, and reach the corrections page from an outside link.
 */
package com.zaltelor.mobile.report;

import static com.zaltelor.mobile.LoggedInApp.awaitShown;
import static com.zaltelor.mobile.report.ReportOverviewTest.idle;
import static com.zaltelor.mobile.report.ReportOverviewTest.tab;
import static com.zaltelor.mobile.report.ReportSearchesTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltelor.mobile.LoggedInApp;
import com.zaltelor.mobile.R;
import com.zaltelor.mobile.activities.ModalActivity;
import com.zaltelor.mobile.home.presentation.view.HomeActivity;
import com.zaltelor.mobile.report.corrections.presentation.view.ReportCorrectionsFragment;
import com.zaltelor.mobile.report.overview.presentation.view.ReportOverviewFragment;
import com.zaltelor.mobile.report.personal.presentation.detail.view.ReportPersonalDetailFragment;
import com.zaltelor.mobile.report.personal.presentation.overview.view.ReportPersonalFragment;
import com.zaltelor.stubs.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 6 of the report (personal information and corrections): the overview's rows open the
 * personal information (/report/personal), whose electoral roll entry opens its detail, and the
 * notices of correction (/report/corrections), whose empty state's CTA opens its page; all from
 * the cached report.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportPersonalTest {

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
    public void anElectoralRollEntryOfThePersonalInformationOpensItsDetail() throws Exception {
        HomeActivity home = LoggedInApp.logIn(server);
        openSection(home, "Personal information");
        Fragment personal = awaitShown(home, ReportPersonalFragment.class);

        // The entry row is tapped by its address line, and the detail is then awaited until its
        // full address row is present.
        awaitRow(personal, "1 Sample Street").performClick();
        Fragment detail = awaitShown(home, ReportPersonalDetailFragment.class);
        awaitRow(detail, "1 Sample Street, Sampletown");

        assertEquals("1 Sample Street", ((Toolbar) detail.requireView().findViewById(R.id.toolbar)).getTitle());
    }

    /** "Change address" opens the account's list input for the address, from the report. */
    @Test
    public void changeAddressOpensTheAddressInput() throws Exception {
        HomeActivity home = LoggedInApp.logIn(server);
        openSection(home, "Personal information");
        Fragment personal = awaitShown(home, ReportPersonalFragment.class);

        awaitRow(personal, "Change address").performClick();

        // The address input belongs to the account's graph, so the home opens it in the modal.
        Activity modal = LoggedInApp.start(ModalActivity.class, LoggedInApp.awaitStarted("nothing opened"));
        Toolbar toolbar = (Toolbar) LoggedInApp.awaitView(modal, R.id.toolbar);
        // The modal's title is set once its destination is shown. String.valueOf turns a null
        // title into "null", which keeps the comparison from throwing while it waits.
        for (int i = 0; i < 100 && !"Address".contentEquals(String.valueOf(toolbar.getTitle())); i++) {
            idle();
        }
        assertEquals("Address", String.valueOf(toolbar.getTitle()));
        // row only sees laid-out children, so the address has to be in the first visible rows of
        // the input's list.
        assertNotNull(row((RecyclerView) modal.findViewById(R.id.recyclerView), "22 Example Road, Sampletown"));
    }

    @Test
    public void theEmptyCorrectionsOpenTheirCtaPage() throws Exception {
        HomeActivity home = LoggedInApp.logIn(server);
        openSection(home, "Notices of correction");
        Fragment corrections = awaitShown(home, ReportCorrectionsFragment.class);
        TextView emptyTitle = corrections.requireView().findViewById(R.id.emptyTitle);
        // The empty state is hidden until the corrections have loaded, so the test waits for
        // emptyTitle to be shown before reading its text.
        for (int i = 0; i < 100 && !emptyTitle.isShown(); i++) {
            idle();
        }
        assertEquals("No notices of correction", emptyTitle.getText().toString());

        corrections.requireView().findViewById(R.id.emptyCta).performClick();
        // The CTA leaves the app, so the assertion reads the data URI of the started intent.
        Intent page = LoggedInApp.awaitStarted("the CTA opened nothing");

        assertEquals("https://example.com/corrections", page.getDataString());
    }

    /** A /report/corrections link opened outside the app (the report fetched afresh) shows the corrections. */
    @Test
    public void theCorrectionsLinkShowsTheCorrections() throws Exception {
        LoggedInApp.logIn(server);

        HomeActivity home = LoggedInApp.followLink("https://link.example/report/corrections");

        // awaitText waits for the text anywhere in the activity.
        LoggedInApp.awaitText(home, "No notices of correction");
    }

    /** Opens the report tab and clicks the overview's row with the title. */
    private static void openSection(HomeActivity home, String title) throws InterruptedException {
        tab(home, "Report").performClick();
        RecyclerView sections = awaitShown(home, ReportOverviewFragment.class).requireView()
                .findViewById(R.id.recyclerView);
        for (int i = 0; i < 100 && row(sections, title) == null; i++) {
            sections.scrollBy(0, 150);
            idle();
        }
        row(sections, title).performClick();
    }

    /**
     * Same scrolling wait as openSection, but it fails with a message naming the missing text, and
     * it returns the row for the caller to tap or ignore.
     */
    private static View awaitRow(Fragment fragment, String text) throws InterruptedException {
        RecyclerView list = fragment.requireView().findViewById(R.id.recyclerView);
        for (int i = 0; i < 100 && row(list, text) == null; i++) {
            list.scrollBy(0, 150);
            idle();
        }
        View row = row(list, text);
        assertNotNull("no row " + text, row);
        return row;
    }
}
