/*
 * Drives the app from login to the "What brings you here?" question and checks that an answer the
 * server turned down can be sent again once its reason is filled in. The test seeds the local
 * ApiServer, logs in to the marketing opt-in, answers two steps, picks "Something else", and sends
 * it with an empty reason, so an error dialog appears. It then types a reason behind the dialog
 * and presses OK, waiting for the question to leave the screen. The helpers walk the activity's
 * view tree to find a row, the shown reason field and the latest dialog. Each test creates its own
 * server, and the After method stops it.
 */
package com.zaltelor.mobile.userintent;

import static com.zaltelor.mobile.LoggedInApp.findText;
import static com.zaltelor.mobile.LoggedInApp.awaitThat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zaltelor.mobile.R;
import com.zaltelor.mobile.design.cells.CSCellRadioTitle;
import com.zaltelor.mobile.optin.OptInSteps;
import com.zaltelor.stubs.ApiServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * "What brings you here" (user_intent_capture_graph) from the app's start: the login finds an old
 * marketing choice, and once product recommendations are answered the marketing opt-in opens it
 * (the session's segments turn USER_INTENT_CAPTURE on). Seed feedback.json: three intents;
 * "Something else" asks for a reason, and the server turns it down without one.
 */
@RunWith(RobolectricTestRunner.class)
public class UserIntentCaptureTest {

    private ApiServer server;
    private Activity optIn;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void anAnswerTurnedDownCanBeSentAgainWithItsReason() throws Exception {
        // The seed edits change the JSON the server starts from: the account gets marketing
        // preferences version 1, and the session's segment list gains the test segment.
        server = new ApiServer(0, OptInSteps.seed(seed -> {
            seed.getAsJsonObject("account").addProperty("mktgPreferencesVersion", 1);
            seed.getAsJsonObject("sessionConfig").getAsJsonArray("segments").add("test-user-intent-capture-v1:test");
        })).start();
        optIn = OptInSteps.logInToTheOptIn(server);
        OptInSteps.tap(optIn, "Continue");
        OptInSteps.tap(optIn, "Yes, please");
        // The supplier gives null while the text is missing, so the wait lasts until the question
        // is on screen.
        awaitThat(() -> findText(root(), "What brings you here?"), "the question never showed");

        // The same button object is checked again after the pick, so its enabled state is seen to
        // follow the selection.
        View button = root().findViewById(R.id.primaryButton);
        assertFalse("nothing picked yet", button.isEnabled());
        TextView other = awaitThat(() -> findText(root(), "Something else"), "no intent \"Something else\"");
        // The label is a TextView nested inside its row, so the click goes to the enclosing
        // CSCellRadioTitle, found by walking up.
        cellOf(other).performClick();
        EditText reason = awaitThat(() -> shownInput(root()), "the picked intent asked for no reason");
        assertTrue(button.isEnabled());

        // Sends with the reason still empty, which the server refuses, so the app shows the error
        // dialog.
        button.performClick();
        AlertDialog error = awaitThat(() -> shownDialog("Something went wrong"), "the refused answer showed no error");

        // The reason is typed while the error dialog is still open, so the answer sent from OK
        // carries it.
        reason.setText("Pension advice");
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // OK sends the answer again: the stand-in keeps it, now with its reason, and the screen
        // closes; a refused one would bring the list back with a new error.
        awaitThat(() -> findText(root(), "What brings you here?") == null ? Boolean.TRUE : null,
                "the answer sent again did not close the screen");
        // The latest dialog still being the first error shows that no second error came after the
        // answer was sent again.
        assertEquals("the answer with its reason was refused", error, ShadowDialog.getLatestDialog());
    }

    private View root() {
        // Searches start from the activity's whole window tree, so they reach every view the
        // screen has added.
        return optIn.getWindow().getDecorView();
    }

    private static View cellOf(View view) {
        // The view must sit inside a CSCellRadioTitle: above the top view, getParent returns a
        // parent that is not a View, and the cast throws.
        while (!(view instanceof CSCellRadioTitle)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static AlertDialog shownDialog(String title) {
        // Only the most recently created dialog is checked, so an older dialog still open is never
        // returned.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof AlertDialog && dialog.isShowing()) {
            TextView shown = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
            // contentEquals compares characters, so the title matches whether the TextView holds a
            // String or a styled CharSequence.
            if (shown != null && title.contentEquals(shown.getText())) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    /** The reason field that is shown (each row has one; only the picked row's shows). */
    private static EditText shownInput(View view) {
        // isShown is true only when this view and all its ancestors are visible and attached,
        // which singles out the picked row's field.
        if (view.getId() == R.id.input && view.isShown()) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Depth-first: the first shown input in child order is returned, and null means none
            // is shown yet.
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = shownInput(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
