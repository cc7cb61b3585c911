/*
 * Covers product reminders from login onward, driving the real home screen against a local
 * ApiServer. Setup logs in, opens the list by link and waits for the seeded reminder, so every
 * test starts from a loaded list. Each test finds a row by its text, presses a button in it,
 * confirms the resulting AlertDialog by its title, and waits for the list or form to reflect the
 * change. Every wait goes through awaitThat, which polls a lambda until it returns non-null, so
 * the helpers return null for "not yet".
 */
package com.zaltelor.mobile.reminders;

import static com.zaltelor.mobile.LoggedInApp.findText;
import static com.zaltelor.mobile.LoggedInApp.awaitThat;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zaltelor.mobile.LoggedInApp;
import com.zaltelor.mobile.R;
import com.zaltelor.mobile.home.presentation.view.HomeActivity;
import com.zaltelor.stubs.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


/**
 * Product reminders from the app's start, logged in against the stand-in server (seed
 * reminders.json: the reminder "Balance Transfer Card", the apply clicks "Personal Loan" and
 * "Purchase Card"): the list, removing an apply click, setting a reminder, changing and removing one.
 */
@RunWith(RobolectricTestRunner.class)
public class RemindersTest {

    /**
     * Both fields are set in openList before each test and are used by every helper.
     */
    private ApiServer server;
    private HomeActivity home;

    @Before
    public void openList() throws Exception {
        server = new ApiServer(0).start();
        LoggedInApp.logIn(server);
        home = openListLink();
        // Waiting for the seeded reminder here means no test acts on a list that is still loading.
        await("Balance Transfer Card");
    }

    /** Opens the reminders list from a link (here one from outside the app, through the splash). */
    static HomeActivity openListLink() throws InterruptedException {
        // This is static so RemindersErrorTest can open the list the same way.
        return LoggedInApp.followLink("https://link.example/reminders");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void removingAnApplyClickAfterConfirmingDropsItFromTheList() throws Exception {
        // The remove button is looked up inside the row, so it belongs to that apply click and not
        // to another row.
        rowOf("Personal Loan").findViewById(R.id.removeCta).performClick();
        pressDialogButton("Remove this product?", DialogInterface.BUTTON_POSITIVE);

        // The list shows again (loading hides it) with the other apply click and without this one.
        awaitThat(() -> findText(root(), "Purchase Card") != null && findText(root(), "Personal Loan") == null
                ? Boolean.TRUE : null, "the removed apply click is still listed");
    }

    @Test
    public void settingTheDefaultReminderMovesTheApplyClickToTheReminders() throws Exception {
        rowOf("Personal Loan").findViewById(R.id.setCta).performClick();
        // The set button is pressed only once it is both shown and enabled.
        View primary = awaitThat(() -> enabled(R.id.primaryButton), "the set button never enabled");
        primary.performClick();
        pressDialogButton("Reminder set", DialogInterface.BUTTON_POSITIVE);

        // After the confirmation, "Personal Loan" must leave the apply-clicks list and show up
        // under the reminders.
        TextView loan = await("Personal Loan");
        // findUnder gives null when the recycler is not in the layout, so this also holds if the
        // apply-clicks list is no longer shown at all.
        assertNull(findUnder(root().findViewById(R.id.applyClicksRecyclerView), "Personal Loan"));
        assertNotNull(findUnder(root().findViewById(R.id.remindersRecyclerView), loan.getText().toString()));
    }

    @Test
    public void changingAndThenRemovingAReminder() throws Exception {
        // Tapping the reminder row itself opens its edit form.
        rowOf("Balance Transfer Card").performClick();
        // The test waits for the seeded 12 months, so the edit below starts from the loaded value.
        EditText period = awaitThat(() -> {
            EditText input = root().findViewById(R.id.periodInput);
            return input != null && "12".equals(input.getText().toString()) ? input : null;
        }, "the reminder's 12 months never showed");

        // Any value other than the current 12 counts as a change, and a change is what enables the
        // update button.
        period.setText("18");
        awaitThat(() -> enabled(R.id.primaryButton), "a new period did not enable the update").performClick();
        pressDialogButton("Reminder updated", DialogInterface.BUTTON_POSITIVE);

        // Reopening the row reads the period back from the list, which proves the 18 was kept.
        rowOf("Balance Transfer Card").performClick();
        awaitThat(() -> {
            EditText input = root().findViewById(R.id.periodInput);
            return input != null && "18".equals(input.getText().toString()) ? input : null;
        }, "the changed period was not kept");
        // The secondary button of the edit form starts the removal.
        root().findViewById(R.id.secondaryButton).performClick();
        pressDialogButton("Remove this reminder?", DialogInterface.BUTTON_POSITIVE);

        // The only seeded reminder is gone, so the empty-state text must show.
        await("You have no reminders set yet.");
    }

    private View root() {
        // The decor view covers the whole window, including every fragment the home shows.
        return home.getWindow().getDecorView();
    }

    private View enabled(int id) {
        View view = root().findViewById(id);
        // Null while the view is absent, hidden or disabled, so awaitThat keeps polling.
        return view != null && view.isShown() && view.isEnabled() ? view : null;
    }

    /** The list row (the recycler view's child) that shows {@code text}. */
    private View rowOf(String text) throws InterruptedException {
        View view = await(text);
        // The loop climbs parents until it reaches the RecyclerView's direct child. If the text
        // sits outside any RecyclerView, the climb reaches the window root, whose parent is not a
        // View, and the cast throws ClassCastException.
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Waits for the dialog with this title and presses one of its buttons. */
    private void pressDialogButton(String title, int button) throws InterruptedException {
        awaitThat(() -> {
            // Only the latest dialog is looked at, so an older dialog still showing is never
            // pressed.
            android.app.Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog instanceof androidx.appcompat.app.AlertDialog && dialog.isShowing()) {
                // The title is read from the appcompat alertTitle view because AlertDialog has no
                // public getter for it.
                TextView shownTitle = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
                if (shownTitle != null && title.contentEquals(shownTitle.getText())) {
                    ((androidx.appcompat.app.AlertDialog) dialog).getButton(button).performClick();
                    // TRUE ends the wait once the button has been pressed.
                    return Boolean.TRUE;
                }
            }
            // Null keeps awaitThat polling until the dialog shows or the wait fails with the
            // message below.
            return null;
        }, "no dialog \"" + title + "\"");
    }

    private TextView await(String text) throws InterruptedException {
        return awaitThat(() -> findText(root(), text), "nothing shows \"" + text + "\"");
    }

    private static TextView findUnder(View view, String text) {
        // A null view gives null instead of a search, which lets callers pass a possibly absent
        // findViewById result.
        return view == null ? null : findText(view, text);
    }
}
