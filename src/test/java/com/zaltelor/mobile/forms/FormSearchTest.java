/*
 * Logs into a local ApiServer, opens the credit-cards form through FormSubmitTest and follows one
 * search question round trip. Tapping the search input starts FormsSearchActivity, which the test
 * builds from the recorded intent, types into, and closes by tapping the wanted suggestion row.
 * Robolectric does not deliver results between activities, so the test copies the search screen's
 * result code and intent back to the home activity. It then waits for the form's search input to
 * show the chosen name.
 */
package com.zaltelor.mobile.forms;

import static com.zaltelor.mobile.forms.FormSubmitTest.await;
import static com.zaltelor.mobile.forms.FormSubmitTest.find;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zaltelor.mobile.LoggedInApp;
import com.zaltelor.mobile.R;
import com.zaltelor.mobile.forms.search.ui.FormsSearchActivity;
import com.zaltelor.mobile.home.presentation.view.HomeActivity;
import com.zaltelor.stubs.ApiServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Job: a search question opens the search, the server's suggestions for the typed text show, and the one chosen fills the answer. */
@RunWith(RobolectricTestRunner.class)
public class FormSearchTest {

    private final ApiServer server = new ApiServer(0).start();

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theChosenSuggestionBecomesTheAnswer() throws Exception {
        HomeActivity home = LoggedInApp.logIn(server);
        View form = FormSubmitTest.openCreditCardsForm(home);
        // The employer question shows for the employed only.
        ((RadioButton) find(form, v -> v instanceof RadioButton && "Employed".contentEquals(((RadioButton) v).getText())))
                .performClick();
        // Tapping the input starts a separate search screen instead of editing the text in place.
        find(form, v -> v.getId() == R.id.formsSearchInput && v.isShown()).performClick();

        Intent search = LoggedInApp.awaitStarted("the search question opened nothing");
        assertEquals(FormsSearchActivity.class.getName(), search.getComponent().getClassName());
        // The search screen is built from the recorded intent so it sees the same extras the form
        // sent.
        FormsSearchActivity searchScreen = (FormsSearchActivity) LoggedInApp.start(FormsSearchActivity.class, search);
        ((EditText) searchScreen.findViewById(R.id.formsSearchInput)).setText("north");
        ViewGroup suggestions = searchScreen.findViewById(R.id.formsSearchRecycler);
        // A row (the list's child) takes the tap.
        find(suggestions, v -> v.getParent() == suggestions && FormSubmitTest.search(v, t -> t instanceof TextView
                && "Northwind Traders".contentEquals(((TextView) t).getText())) != null).performClick();
        // The screen finishes once a suggestion is picked, so its result is already set when this
        // wait ends.
        await(searchScreen::isFinishing, "the search closing");

        ShadowActivity searchShadow = shadowOf(searchScreen);
        // The result goes back to home, the activity that started the search, matched to the
        // original request intent.
        shadowOf(home).receiveResult(search, searchShadow.getResultCode(), searchShadow.getResultIntent());
        await(() -> FormSubmitTest.search(form, v -> v.getId() == R.id.formsSearchInput
                && "Northwind Traders".contentEquals(((TextView) v).getText())) != null, "the chosen employer");
    }
}
