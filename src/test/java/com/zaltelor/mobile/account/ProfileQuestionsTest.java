package com.zaltelor.mobile.account;

import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltelor.mobile.LoggedInApp;
import com.zaltelor.mobile.R;
import com.zaltelor.mobile.account.questions.presentation.view.AccountQuestionsListFragment;
import com.zaltelor.mobile.home.presentation.view.HomeActivity;
import com.zaltelor.stubs.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Profile questions, from the app's start: hub -> About you lists the server's questions (GET
 * mob/v1/mobile/my-account/questions), an unanswered question and a quiz each with its hint.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileQuestionsTest {

    @Test
    public void aboutYouListsTheServersQuestions() throws Exception {
        ApiServer server = new ApiServer(0).start();
        try {
            HomeActivity home = LoggedInApp.logIn(server);
            AccountHubTest.clickRow(AccountHubTest.openHub(home).findViewById(R.id.recyclerView), "About you");
            RecyclerView rows = AccountHubTest.awaitRows(
                    LoggedInApp.awaitShown(home, AccountQuestionsListFragment.class));

            assertTrue(AccountHubTest.shows(AccountHubTest.findRow(rows, "Do you own your home?"),
                    "Tell us about your home"));
            assertTrue(AccountHubTest.shows(AccountHubTest.findRow(rows, "Your spending"), "Take the quiz"));
        } finally {
            server.stop();
        }
    }
}
