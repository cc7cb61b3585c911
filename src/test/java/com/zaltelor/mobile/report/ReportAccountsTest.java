/*
 * Walks from login to the Report tab and taps the "View all accounts" section link, then the first
 * account card. It captures the intent the card starts and launches ModalActivity with it by hand.
 * One test checks the masked account number in the detail. The other presses the deal button and
 * waits for the modal to finish. It then hands the modal's result to the home by hand and expects
 * the product picker.
 */
package com.zaltelor.mobile.report;

import static com.zaltelor.mobile.LoggedInApp.awaitShown;
import static com.zaltelor.mobile.report.ReportOverviewTest.idle;
import static com.zaltelor.mobile.report.ReportOverviewTest.tab;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltelor.mobile.LoggedInApp;
import com.zaltelor.mobile.R;
import com.zaltelor.mobile.activities.ModalActivity;
import com.zaltelor.mobile.home.presentation.view.HomeActivity;
import com.zaltelor.mobile.offers.productpicker.presentation.view.ProductPickerFragment;
import com.zaltelor.mobile.report.account.presentation.list.view.ReportAccountsFragment;
import com.zaltelor.mobile.report.overview.presentation.view.ReportOverviewFragment;
import com.zaltelor.stubs.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 2 of the report: the overview's "View all accounts" opens the accounts list, and an account
 * card there opens the account's detail (in the modal screen) from the cached report; the detail's
 * deal CTA opens its deep link.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportAccountsTest {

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
    public void anAccountOfTheAccountsListOpensItsDetail() throws Exception {
        HomeActivity home = LoggedInApp.logIn(server);
        // The detail intent is only recorded by Robolectric, so the test starts the modal with it
        // here.
        Activity modal = LoggedInApp.start(ModalActivity.class, openAccount(home));
        TextView number = (TextView) LoggedInApp.awaitView(modal, R.id.accountNumber);
        // The number is shown masked, with only its last four digits visible.
        assertEquals("****1234", number.getText().toString());
    }

    /** The deal CTA closes the detail with its link, which the home opens: the card offers. */
    @Test
    public void theDealCtaOfAnAccountOpensItsOffers() throws Exception {
        HomeActivity home = LoggedInApp.logIn(server);
        Intent detail = openAccount(home);
        Activity modal = LoggedInApp.start(ModalActivity.class, detail);

        LoggedInApp.awaitView(modal, R.id.findBetterDealButton).performClick();
        // The test idles at most 100 times until the modal is finishing, after which its result
        // code and intent are set.
        for (int i = 0; i < 100 && !modal.isFinishing(); i++) {
            idle();
        }
        // A separately started activity does not return its result automatically, so the result is
        // delivered to the home by hand with the original request intent.
        shadowOf(home).receiveResult(detail, shadowOf(modal).getResultCode(), shadowOf(modal).getResultIntent());

        awaitShown(home, ProductPickerFragment.class);
    }

    /** Opens the first account of the accounts list from the report tab; the intent of its detail. */
    private static Intent openAccount(HomeActivity home) throws Exception {
        tab(home, "Report").performClick();
        awaitShown(home, ReportOverviewFragment.class);

        // The test waits for at least one section link before collecting all of them, otherwise
        // the loop could find none.
        LoggedInApp.awaitView(home, R.id.sectionCta);
        // There is no break, so every link with this text is clicked.
        for (TextView cta : ReportOverviewTest.<TextView>all(home, R.id.sectionCta)) {
            if ("View all accounts".contentEquals(cta.getText())) {
                cta.performClick();
            }
        }
        Fragment accounts = awaitShown(home, ReportAccountsFragment.class);
        // The carousel is waited for because the accounts list may still be loading after the
        // fragment shows.
        RecyclerView cards = (RecyclerView) LoggedInApp.awaitView(home, R.id.accountsCarousel);
        cards.getChildAt(0).performClick();

        // The next started intent is taken as the detail the card opened, and the check below
        // confirms it targets the modal.
        Intent detail = LoggedInApp.awaitStarted("the account card opened nothing");
        assertEquals(ModalActivity.class.getName(), detail.getComponent().getClassName());
        return detail;
    }
}
