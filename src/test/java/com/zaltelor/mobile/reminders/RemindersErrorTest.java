/*
 * Shows how the reminders list behaves when the server fails, starting from login. The test marks
 * the reminders endpoint down on the server, opens the list by link and waits for the error view.
 * It checks that contact-us starts a chooser. It then brings the endpoint back and checks that the
 * retry button loads the seeded reminder.
 */
package com.zaltelor.mobile.reminders;

import static com.zaltelor.mobile.LoggedInApp.awaitThat;
import static com.zaltelor.mobile.LoggedInApp.findText;

import android.content.Intent;
import android.view.View;

import com.zaltelor.mobile.LoggedInApp;
import com.zaltelor.mobile.R;
import com.zaltelor.mobile.forms.FormSubmitTest;
import com.zaltelor.mobile.home.presentation.view.HomeActivity;
import com.zaltelor.stubs.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The reminders list when the server fails, from the app's start: the list's error view offers
 * email support, and its retry loads the list once the reminders are back.
 */
@RunWith(RobolectricTestRunner.class)
public class RemindersErrorTest {

    /**
     * This is the path key given to setDown, so it has to match the path the app requests for the
     * list.
     */
    private static final String REMINDERS = "mob/v1/product-reminders";

    @Test
    public void aFailedListShowsTheErrorWhoseRetryLoadsTheList() throws Exception {
        ApiServer server = new ApiServer(0).start();
        // The server is local to the test, so try/finally takes the place of an @After method to
        // stop it.
        try {
            LoggedInApp.logIn(server);
            server.state().setDown(REMINDERS, true);
            HomeActivity home = RemindersTest.openListLink();
            View root = home.getWindow().getDecorView();

            // The retry button is kept so it can be pressed later, after the endpoint comes back
            // up.
            View retry = awaitThat(() -> shown(root, R.id.genericErrorTryAgain), "no error view");
            shown(root, R.id.genericErrorContactUs).performClick();
            // Only the action is checked: any started intent whose action is ACTION_CHOOSER
            // satisfies the wait.
            LoggedInApp.awaitStarted(started -> Intent.ACTION_CHOOSER.equals(started.getAction()),
                    "contact us opened no chooser");

            server.state().setDown(REMINDERS, false);
            retry.performClick();
            awaitThat(() -> findText(root, "Balance Transfer Card"), "the retry did not load the list");
        } finally {
            server.stop();
        }
    }

    /** The shown view with the id under {@code view}, or null. */
    static View shown(View view, int id) {
        // isShown needs the view and all its ancestors to be visible, so hidden views with the
        // same id are skipped. This is package-visible and static so other tests can reuse it.
        return FormSubmitTest.search(view, v -> v.getId() == id && v.isShown());
    }
}
