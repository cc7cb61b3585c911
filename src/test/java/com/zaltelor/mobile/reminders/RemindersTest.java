/*
 * Drives the reminders screens of a Robolectric HomeActivity against an in-process ApiServer. The
 * @Before step starts the server, logs in, opens the list through a link and waits for the seeded
 * reminder, so every test begins on a loaded list. Tests act only through shown views and
 * AlertDialogs. Each wait is a lambda that yields null while its condition is unmet, handed to
 * LoggedInApp.awaitThat with a failure message. One test also reads the server's stored reminders
 * over plain HTTP, to check what the app sent rather than what it shows.
 */
package com.zaltelor.mobile.reminders;

import static com.zaltelor.mobile.LoggedInApp.findText;
import static com.zaltelor.mobile.LoggedInApp.awaitThat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.TimeZone;


/**
 * Product reminders from the app's start, logged in against the stand-in server (seed
 * reminders.json: the reminder "Balance Transfer Card", the apply clicks "Personal Loan" and
 * "Purchase Card"): the list, removing an apply click, setting a reminder, changing and removing one.
 */
@RunWith(RobolectricTestRunner.class)
public class RemindersTest {

    /**
     * Made anew for each test on port 0, so the system picks a free port; baseUrl() then reports
     * the real one.
     */
    private ApiServer server;
    /**
     * The activity the link opened; root() searches its window, which holds the lists and forms
     * but not the dialogs.
     */
    private HomeActivity home;

    @Before
    public void openList() throws Exception {
        // The server must be listening before logIn, which talks to it.
        server = new ApiServer(0).start();
        LoggedInApp.logIn(server);
        home = openListLink();
        await("Balance Transfer Card");
    }

    /** Opens the reminders list from a link (here one from outside the app, through the splash). */
    static HomeActivity openListLink() throws InterruptedException {
        // Static so RemindersErrorTest can reach the same list without this class's setup.
        return LoggedInApp.followLink("https://link.example/reminders");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void removingAnApplyClickAfterConfirmingDropsItFromTheList() throws Exception {
        // Removing only asks first; nothing changes until the confirm dialog's positive button is
        // pressed.
        rowOf("Personal Loan").findViewById(R.id.removeCta).performClick();
        pressDialogButton("Remove this product?", DialogInterface.BUTTON_POSITIVE);

        // The list shows again (loading hides it) with the other apply click and without this one.
        awaitThat(() -> findText(root(), "Purchase Card") != null && findText(root(), "Personal Loan") == null
                ? Boolean.TRUE : null, "the removed apply click is still listed");
    }

    @Test
    public void settingTheDefaultReminderMovesTheApplyClickToTheReminders() throws Exception {
        rowOf("Personal Loan").findViewById(R.id.setCta).performClick();
        // The form's button is waited on until enabled() sees it shown and enabled.
        View primary = awaitThat(() -> enabled(R.id.primaryButton), "the set button never enabled");
        primary.performClick();
        pressDialogButton("Reminder set", DialogInterface.BUTTON_POSITIVE);

        TextView loan = await("Personal Loan");
        // findUnder gives null when a list view is absent, so the removal check also passes once
        // the apply clicks list is gone.
        assertNull(findUnder(root().findViewById(R.id.applyClicksRecyclerView), "Personal Loan"));
        // Uses the text of the view found after the move rather than the literal, so both asserts
        // look for the same label.
        assertNotNull(findUnder(root().findViewById(R.id.remindersRecyclerView), loan.getText().toString()));
    }

    @Test
    public void aReminderSetEastOfUtcIsDueOnTheLocalDayShown() throws Exception {
        // UTC+14: Personal Loan's apply click (2026-11-20T14:00 UTC) is 04:00 on the 21st here, so
        // its 6-month default is due 2027-05-21 on the phone, which is the 20th in UTC.
        TimeZone utc = TimeZone.getDefault();
        // The default zone is JVM-wide, so it is put back in finally even when a step fails; the
        // due date read afterwards comes from the server's stored value, not the phone's clock.
        TimeZone.setDefault(TimeZone.getTimeZone("Pacific/Kiritimati"));
        try {
            rowOf("Personal Loan").findViewById(R.id.setCta).performClick();
            awaitThat(() -> enabled(R.id.primaryButton), "the set button never enabled").performClick();
            pressDialogButton("Reminder set", DialogInterface.BUTTON_POSITIVE);
        } finally {
            TimeZone.setDefault(utc);
        }

        // Stays null when no entry has this id, which the assertNotNull below turns into a clear
        // failure.
        JsonObject loan = null;
        for (JsonElement reminder : remindersOnServer().getAsJsonArray("reminders")) {
            if ("apply-click-1".equals(reminder.getAsJsonObject().get("id").getAsString())) {
                loan = reminder.getAsJsonObject();
            }
        }
        assertNotNull("the apply click was not set as a reminder", loan);
        assertEquals("2027-05-21", loan.get("reminderDueDate").getAsString());
    }

    @Test
    public void changingAndThenRemovingAReminder() throws Exception {
        rowOf("Balance Transfer Card").performClick();
        // Waiting for the loaded 12 before typing keeps the existing reminder's values from
        // arriving after the edit.
        EditText period = awaitThat(() -> {
            EditText input = root().findViewById(R.id.periodInput);
            return input != null && "12".equals(input.getText().toString()) ? input : null;
        }, "the reminder's 12 months never showed");

        period.setText("18");
        // Moving the period from 12 to 18 is what enables the update.
        awaitThat(() -> enabled(R.id.primaryButton), "a new period did not enable the update").performClick();
        pressDialogButton("Reminder updated", DialogInterface.BUTTON_POSITIVE);

        // Reopening the row reloads the reminder, so seeing 18 shows the change was kept.
        rowOf("Balance Transfer Card").performClick();
        awaitThat(() -> {
            EditText input = root().findViewById(R.id.periodInput);
            return input != null && "18".equals(input.getText().toString()) ? input : null;
        }, "the changed period was not kept");
        // On this screen the secondary button removes the reminder, again behind a confirm dialog.
        root().findViewById(R.id.secondaryButton).performClick();
        pressDialogButton("Remove this reminder?", DialogInterface.BUTTON_POSITIVE);

        // The seed holds one reminder, so removing it leaves the list's empty text.
        await("You have no reminders set yet.");
    }

    /** What the server now holds (GET mob/v1/product-reminders/reminders). */
    private JsonObject remindersOnServer() throws Exception {
        // baseUrl() ends with '/', so the path is appended without a leading one.
        HttpURLConnection get = (HttpURLConnection) new URL(server.baseUrl() + "mob/v1/product-reminders/reminders").openConnection();
        // The token comes from the server's own state, not from the app's session.
        get.setRequestProperty("Authorization", "Bearer " + server.state().startSession().accessToken);
        // A 4xx or 5xx answer makes getInputStream throw, failing the test; try-with-resources
        // closes the stream either way.
        try (InputStreamReader body = new InputStreamReader(get.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(body).getAsJsonObject();
        }
    }

    private View root() {
        return home.getWindow().getDecorView();
    }

    private View enabled(int id) {
        View view = root().findViewById(id);
        // Null unless the view exists, is shown and is enabled, so it serves directly as a wait
        // condition.
        return view != null && view.isShown() && view.isEnabled() ? view : null;
    }

    /** The list row (the recycler view's child) that shows {@code text}. */
    private View rowOf(String text) throws InterruptedException {
        View view = await(text);
        // Climbs until the direct child of a RecyclerView, the row whose buttons the tests click;
        // text outside any list ends in a ClassCastException once the climb passes the decor view.
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Waits for the dialog with this title and presses one of its buttons. */
    private void pressDialogButton(String title, int button) throws InterruptedException {
        awaitThat(() -> {
            // Dialogs have their own window, so they are found through Robolectric's latest
            // dialog; an older dialog with the same title is never matched.
            android.app.Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog instanceof androidx.appcompat.app.AlertDialog && dialog.isShowing()) {
                TextView shownTitle = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
                // contentEquals compares the String with whatever CharSequence the title holds.
                if (shownTitle != null && title.contentEquals(shownTitle.getText())) {
                    ((androidx.appcompat.app.AlertDialog) dialog).getButton(button).performClick();
                    // The click happens inside the check, so the button is pressed once, when the
                    // dialog is first seen; the non-null result ends the wait.
                    return Boolean.TRUE;
                }
            }
            return null;
        }, "no dialog \"" + title + "\"");
    }

    private TextView await(String text) throws InterruptedException {
        // The TextView found is returned so callers can read its text or climb to its row.
        return awaitThat(() -> findText(root(), text), "nothing shows \"" + text + "\"");
    }

    private static TextView findUnder(View view, String text) {
        // findViewById gives null when that list is not on screen, and findText is not called on
        // null.
        return view == null ? null : findText(view, text);
    }
}
