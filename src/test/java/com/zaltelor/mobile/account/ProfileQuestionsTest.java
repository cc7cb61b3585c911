/*
 * Covers three profile question flows in Robolectric, each against its own local ApiServer:
 * listing the questions, answering one list question, and finishing a quiz. Its awaitRow helpers
 * poll a list until some row shows a text; its idle helper advances the main looper and sleeps.
 * answer is shared by the question and quiz flows. It expects the question detail to be showing
 * already.
 */
package com.zaltelor.mobile.account;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltelor.mobile.LoggedInApp;
import com.zaltelor.mobile.R;
import com.zaltelor.mobile.account.questions.details.view.AccountQuestionsDetailFragment;
import com.zaltelor.mobile.account.questions.presentation.view.AccountQuestionsListFragment;
import com.zaltelor.mobile.account.questions.quiz.view.AccountQuizFragment;
import com.zaltelor.mobile.home.presentation.view.HomeActivity;
import com.zaltelor.stubs.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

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

            // An unanswered question shows its hint in place of an answer.
            assertTrue(AccountHubTest.shows(AccountHubTest.findRow(rows, "Do you own your home?"),
                    "Tell us about your home"));
            assertTrue(AccountHubTest.shows(AccountHubTest.findRow(rows, "Your spending"), "Take the quiz"));
        } finally {
            server.stop();
        }
    }

    /**
     * The question detail: a list question's options, the choice sent (POST
     * mob/v1/mobile/my-account/questions), its thanks page, and the list then showing the answer.
     */
    @Test
    public void answeringAQuestionShowsItsThanksAndTheListKeepsTheAnswer() throws Exception {
        ApiServer server = new ApiServer(0).start();
        try {
            HomeActivity home = LoggedInApp.logIn(server);
            AccountHubTest.clickRow(AccountHubTest.openHub(home).findViewById(R.id.recyclerView), "About you");
            AccountHubTest.clickRowWhenShown(LoggedInApp.awaitShown(home, AccountQuestionsListFragment.class),
                    "Do you own your home?");

            answer(home, "Yes");
            AccountQuestionsDetailFragment thanks = LoggedInApp.awaitShown(home, AccountQuestionsDetailFragment.class);
            // The thanks message appears as a row in the detail screen's own list, not as a new
            // screen.
            awaitRow(thanks, "Thanks for telling us");
            // The thanks page's update button leads back to the question list.
            thanks.requireView().findViewById(R.id.updateButton).performClick();

            RecyclerView rows = AccountHubTest.awaitRows(
                    LoggedInApp.awaitShown(home, AccountQuestionsListFragment.class));
            // awaitRow is used because the list may show the answer only after it reloads.
            assertTrue(AccountHubTest.shows(awaitRow(rows, "Do you own your home?"), "Yes"));
        } finally {
            server.stop();
        }
    }

    /**
     * The quiz: its questions open the question detail; once each is answered the quiz can be
     * finished, which shows its thanks page.
     */
    @Test
    public void answeringTheQuizQuestionsLetsTheQuizFinish() throws Exception {
        ApiServer server = new ApiServer(0).start();
        try {
            HomeActivity home = LoggedInApp.logIn(server);
            AccountHubTest.clickRow(AccountHubTest.openHub(home).findViewById(R.id.recyclerView), "About you");
            AccountHubTest.clickRowWhenShown(LoggedInApp.awaitShown(home, AccountQuestionsListFragment.class),
                    "Your spending");
            AccountQuizFragment quiz = LoggedInApp.awaitShown(home, AccountQuizFragment.class);
            // The row with the answer hint is the quiz's unanswered question, and tapping it opens
            // the question detail.
            awaitRow(quiz, "Choose an answer").performClick();

            answer(home, "Every week");

            // The quiz screen is fetched again after answering rather than reusing the earlier
            // reference.
            quiz = LoggedInApp.awaitShown(home, AccountQuizFragment.class);
            awaitRow(quiz, "Every week");
            View finish = quiz.requireView().findViewById(R.id.updateButton);
            // Waits at most 300 rounds, about 9 s of real sleeping, for the finish button to
            // enable once every question has an answer.
            for (int i = 0; i < 300 && !finish.isEnabled(); i++) {
                idle();
            }
            finish.performClick();
            awaitRow(quiz, "Quiz complete");
        } finally {
            server.stop();
        }
    }

    /** On the question detail, chooses the option and sends it. */
    private static void answer(HomeActivity home, String option) throws InterruptedException {
        // Finds the question's option row by its text, clicks it, and then waits for update to
        // enable before sending.
        AccountQuestionsDetailFragment question = LoggedInApp.awaitShown(home, AccountQuestionsDetailFragment.class);
        awaitRow(question, option).performClick();
        View update = question.requireView().findViewById(R.id.updateButton);
        // Capped at 300 rounds; if update never enables, the loop ends and the click goes to a
        // disabled button.
        for (int i = 0; i < 300 && !update.isEnabled(); i++) {
            idle();
        }
        update.performClick();
    }

    /**
     * Finds the screen's list under the shared recyclerView id and polls it for the text.
     */
    private static View awaitRow(Fragment screen, String text) throws InterruptedException {
        return awaitRow((RecyclerView) screen.requireView().findViewById(R.id.recyclerView), text);
    }

    /** Runs the main looper until a row of the list shows the text. */
    private static View awaitRow(RecyclerView list, String text) throws InterruptedException {
        // Idles before each check, so work already posted gets a chance to run. After 300 rounds,
        // about 15 s in all, it fails with the missing text.
        for (int i = 0; i < 300; i++) {
            idle();
            // findRow is skipped until the list has an adapter, since there are no rows to search
            // before then.
            View row = list.getAdapter() == null ? null : AccountHubTest.findRow(list, text);
            if (row != null) {
                return row;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /**
     * Advances the main looper 20 ms to run posted UI work, and sleeps 30 ms so background
     * threads, such as server calls, can progress.
     */
    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        Thread.sleep(30);
    }
}
