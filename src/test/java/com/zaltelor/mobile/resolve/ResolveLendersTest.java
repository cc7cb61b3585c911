/*
 * Follows a lender contact from the resolve options list to the lender list, then to one lender's
 * detail, a phone call and an FAQ article, all logged in against a local ApiServer. Each test gets
 * a fresh server and logged-in home in logIn, which stopServer shuts down afterwards. The steps
 * wait for visible text rather than view ids, because rows are found by their labels. clickRow
 * turns a found label into a click on its list row, and started activities are picked up through
 * LoggedInApp.awaitStarted.
 */
package com.zaltelor.mobile.resolve;

import static com.zaltelor.mobile.LoggedInApp.awaitText;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltelor.mobile.LoggedInApp;
import com.zaltelor.mobile.R;
import com.zaltelor.mobile.activities.ModalActivity;
import com.zaltelor.mobile.home.presentation.view.HomeActivity;
import com.zaltelor.stubs.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Contacting a lender from the app's start, logged in against the stand-in server (seed
 * resolve.json: two lenders, each with its contact actions and FAQ articles).
 */
@RunWith(RobolectricTestRunner.class)
public class ResolveLendersTest {

    private ApiServer server;
    private HomeActivity home;

    @Before
    public void logIn() throws Exception {
        // The server is started before logging in, because LoggedInApp.logIn signs in against it.
        server = new ApiServer(0).start();
        home = LoggedInApp.logIn(server);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theLendersOptionListsTheLendersWhoseDetailDialsAndOpensItsFaq() throws Exception {
        Navigation.findNavController(home, R.id.fragment_container).navigate(R.id.navigation_resolve_options_list);
        awaitText(home, "Lenders");
        // The details button is looked up inside the primary options root, so it is the
        // recommended option's button that is pressed, not another option's.
        home.findViewById(R.id.primaryOptionsRoot).findViewById(R.id.recommendedMoreDetailsButton).performClick();

        clickRow(awaitText(home, "Northbank"));
        awaitText(home, "Talk to Northbank");

        clickRow(awaitText(home, "Call Northbank"));
        // The dialer is never shown; the test checks only the intent the app tried to start.
        Intent dial = LoggedInApp.awaitStarted("calling the lender opened no dialer");
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+442071234567", dial.getDataString());

        clickRow(awaitText(home, "What will Northbank ask me?"));
        // The started intent is replayed into a real ModalActivity so that the article's text can
        // be read from its views.
        Activity faq = LoggedInApp.start(ModalActivity.class, LoggedInApp.awaitStarted("the article opened no FAQ"));
        awaitText(faq, "Northbank will ask for your account number and how much you can pay each month.");
    }

    /** Clicks the list row that holds {@code text}. */
    private static void clickRow(View text) {
        // The walk climbs from the label to the ancestor whose parent is the RecyclerView, which
        // is the row item that carries the click listener. The label must sit inside a
        // RecyclerView; otherwise the walk runs out of View parents and fails with an exception.
        View row = text;
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
    }
}
