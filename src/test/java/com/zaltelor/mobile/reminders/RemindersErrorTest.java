package com.zaltelor.mobile.reminders;

import static com.zaltelor.mobile.LoggedInApp.awaitThat;
import static com.zaltelor.mobile.LoggedInApp.findText;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltelor.mobile.LoggedInApp;
import com.zaltelor.mobile.R;
import com.zaltelor.mobile.forms.FormSubmitTest;
import com.zaltelor.mobile.home.presentation.view.HomeActivity;
import com.zaltelor.stubs.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The reminders list when the server fails, from the app's start: the list's error view offers
 * email support, and its retry loads the list once the reminders are back.
 */
@RunWith(RobolectricTestRunner.class)
public class RemindersErrorTest {

    private static final String REMINDERS = "mob/v1/product-reminders";

    @Test
    public void aFailedListShowsTheErrorWhoseRetryLoadsTheList() throws Exception {
        ApiServer server = new ApiServer(0).start();
        try {
            LoggedInApp.logIn(server);
            server.state().setDown(REMINDERS, true);
            HomeActivity home = RemindersTest.openListLink();
            View root = home.getWindow().getDecorView();

            View retry = awaitThat(() -> shown(root, R.id.genericErrorTryAgain), "no error view");
            shown(root, R.id.genericErrorContactUs).performClick();
            LoggedInApp.awaitStarted(started -> Intent.ACTION_CHOOSER.equals(started.getAction()),
                    "contact us opened no chooser");

            server.state().setDown(REMINDERS, false);
            retry.performClick();
            awaitThat(() -> findText(root, "Balance Transfer Card"), "the retry did not load the list");
        } finally {
            server.stop();
        }
    }

    /**
     * The set-reminder screen retried while its loader still fades out from the failed load: the
     * loader stays shown for as long as the reload runs.
     */
    @Test
    public void aRetryWhileTheLoaderFadesOutKeepsItShown() throws Exception {
        ApiServer server = new ApiServer(0).start();
        try {
            LoggedInApp.logIn(server);
            HomeActivity home = RemindersTest.openListLink();
            View root = home.getWindow().getDecorView();
            View row = awaitThat(() -> findText(root, "Personal Loan"), "no apply click listed");
            while (!(row.getParent() instanceof RecyclerView)) {
                row = (View) row.getParent();
            }
            server.state().setDown(REMINDERS, true);
            server.state().hold(REMINDERS);
            row.findViewById(R.id.setCta).performClick();
            // The layout's children: the content, the error view, then the loader.
            ViewGroup layout = awaitThat(() -> {
                ViewGroup shown = (ViewGroup) shown(root, R.id.contentView);
                return shown != null && shown.getChildAt(2).isShown() ? shown : null;
            }, "no loader");

            // The load fails. The main looper runs one task at a time, up to the one that shows
            // the error and starts the loader's fade-out, so the retry comes before that fade ends.
            server.state().release(REMINDERS);
            for (int i = 0; i < 1000 && layout.getChildAt(1).getVisibility() != View.VISIBLE; i++) {
                if (shadowOf(Looper.getMainLooper()).isIdle()) {
                    Thread.sleep(10);
                } else {
                    shadowOf(Looper.getMainLooper()).runOneTask();
                }
            }
            server.state().hold(REMINDERS);
            server.state().setDown(REMINDERS, false);
            layout.getChildAt(1).findViewById(R.id.genericErrorTryAgain).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));

            assertTrue("the loader is gone while the reload runs", layout.getChildAt(2).isShown());
        } finally {
            server.state().release(REMINDERS);
            server.stop();
        }
    }

    /** The shown view with the id under {@code view}, or null. */
    static View shown(View view, int id) {
        return FormSubmitTest.search(view, v -> v.getId() == id && v.isShown());
    }
}
