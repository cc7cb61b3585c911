package com.zaltelor.mobile.forms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltelor.mobile.LoggedInApp;
import com.zaltelor.mobile.R;
import com.zaltelor.mobile.core.forms.FormCreationData;
import com.zaltelor.mobile.design.button.CSPrimaryButton;
import com.zaltelor.mobile.forms.domain.FormButtonType;
import com.zaltelor.mobile.forms.domain.ValidationResult;
import com.zaltelor.mobile.forms.ui.EulaWebView;
import com.zaltelor.mobile.forms.ui.FormsFragment;
import com.zaltelor.mobile.forms.ui.FormsPageView;
import com.zaltelor.mobile.forms.ui.UiButtonElement;
import com.zaltelor.mobile.forms.ui.UiElement;
import com.zaltelor.mobile.forms.ui.UiForm;
import com.zaltelor.mobile.forms.ui.UiFormLongNumberQuestion;
import com.zaltelor.mobile.home.presentation.view.HomeActivity;
import com.zaltelor.stubs.ApiServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import kotlin.Unit;

/**
 * Job: a chosen vertical opens its form from the stand-in schema; answering the first page's
 * questions and pressing Continue sends the page and shows the next one the server answers.
 */
@RunWith(RobolectricTestRunner.class)
public class FormSubmitTest {

    private final ApiServer server = new ApiServer(0).start();

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void answeringThePageAndContinuingShowsTheNextPage() throws Exception {
        HomeActivity home = LoggedInApp.logIn(server);
        View form = openCreditCardsForm(home);
        Toolbar toolbar = form.findViewById(R.id.toolbar);
        await(() -> "About you".contentEquals(String.valueOf(toolbar.getTitle())), "the first page");

        ((RadioButton) find(form, v -> v instanceof RadioButton && "Student".contentEquals(((RadioButton) v).getText())))
                .performClick();
        ((EditText) find(form, v -> v instanceof EditText && v.isShown())).setText("30000");
        find(form, v -> v.getId() == R.id.formsButton && v.isShown()).performClick();

        await(() -> "Proof of income".contentEquals(String.valueOf(toolbar.getTitle())), "the second page");
        assertEquals("Proof of income", String.valueOf(toolbar.getTitle()));
    }

    /**
     * Job: the last page of a vertical's form sends its answers (POST {schemaPath}); the answer's
     * results action opens the offers results with "form_result", which show that vertical's offers.
     */
    @Test
    @Config(qualifiers = "h1000dp")
    public void submittingTheLastPageShowsTheVerticalsOffers() throws Exception {
        HomeActivity home = LoggedInApp.logIn(server);
        submitCarLoanForm(home);

        View screen = home.getWindow().getDecorView();
        await(() -> search(screen, v -> v instanceof TextView && v.isShown()
                && String.valueOf(((TextView) v).getText()).startsWith("Motorway Car Loan")) != null,
                "the car loan offers");
        assertEquals("Car loans", String.valueOf(((Toolbar) home.findViewById(R.id.toolbar)).getTitle()));
    }

    /**
     * Job: a document to accept (the car loan agreement) can be agreed to only once it has been
     * scrolled to its end; agreeing then sends the page, the last, which shows the vertical's offers.
     */
    @Test
    @Config(qualifiers = "h1000dp")
    public void aDocumentIsAgreedToOnlyOnceScrolledToItsEnd() throws Exception {
        HomeActivity home = LoggedInApp.logIn(server);
        View form = openForm(home, "car-loan-agreement", "car_loans", "Car loans");
        View agree = find(form, v -> v.getId() == R.id.agreeButton && v.isShown());
        assertFalse("agree before the document was read", agree.isEnabled());

        // Robolectric's web view loads no page (its engine is a stand-in), so a scroll down by its
        // height reaches the document's end, as a reader's would.
        EulaWebView document = (EulaWebView) find(form, v -> v instanceof EulaWebView);
        document.scrollBy(0, document.getMeasuredHeight());
        assertTrue("agree once the document was read", agree.isEnabled());

        agree.performClick();
        View screen = home.getWindow().getDecorView();
        await(() -> search(screen, v -> v instanceof TextView && v.isShown()
                && String.valueOf(((TextView) v).getText()).startsWith("Motorway Car Loan")) != null,
                "the car loan offers");
    }

    /**
     * Job: a sort the form was opened with is kept for its results: the car loan form opened with
     * "apr" shows the cheapest car loan first.
     */
    @Test
    @Config(qualifiers = "h1000dp")
    public void theSortTheFormWasOpenedWithOrdersItsOffers() throws Exception {
        HomeActivity home = LoggedInApp.logIn(server);
        View form = openForm(home, "car-loans", "car_loans", "Car loans", "apr");
        EditText price = (EditText) find(form, v -> v instanceof EditText && v.isShown());
        price.setText("20000");
        ((EditText) find(form, v -> v instanceof EditText && v.isShown() && v != price)).setText("2000");
        find(form, v -> v.getId() == R.id.formsButton && v.isShown()).performClick();

        View screen = home.getWindow().getDecorView();
        TextView first = (TextView) find(screen, v -> v.getId() == R.id.offersResultsItemTitle && v.isShown());
        assertTrue(String.valueOf(first.getText()), String.valueOf(first.getText()).startsWith("Junction Car Finance"));
    }

    /**
     * Job: a page longer than the screen, a secondary button above its submit buttons, scrolls to
     * its end: a button row the list reuses for another button type shows that type's button.
     */
    @Test
    public void aLongPageWithButtonsOfTwoTypesScrollsToItsEnd() throws Exception {
        HomeActivity home = LoggedInApp.logIn(server);
        List<UiElement> elements = new ArrayList<>();
        elements.add(button("later", FormButtonType.SECONDARY_CTA));
        for (int i = 0; i < 30; i++) {
            elements.add(button("submit-" + i, FormButtonType.PRIMARY_CTA));
        }
        RecyclerView list = laidOutPage(home, elements);
        for (int i = 0; i < 60 && list.canScrollVertically(1); i++) {
            list.scrollBy(0, 100);
        }
        View last = list.getChildAt(list.getChildCount() - 1);
        assertEquals(30, list.getChildAdapterPosition(last));
        assertTrue(last.findViewById(R.id.formsButton) instanceof CSPrimaryButton);
    }

    /**
     * Job: a long page of number questions scrolls; a row the list reuses for an unanswered
     * question shows no number, not the answer of the question it showed before.
     */
    @Test
    public void aReusedNumberRowShowsNoNumberForAnUnansweredQuestion() throws Exception {
        HomeActivity home = LoggedInApp.logIn(server);
        List<UiElement> elements = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            elements.add(new UiFormLongNumberQuestion("number-" + i, ValidationResult.Valid.INSTANCE,
                    ValidationResult.Unknown.INSTANCE, "Number " + i, null, null, i == 0 ? 5L : null, null, null));
        }
        RecyclerView list = laidOutPage(home, elements);
        for (int i = 0; i < 60 && list.canScrollVertically(1); i++) {
            list.scrollBy(0, 100);
            for (int c = 0; c < list.getChildCount(); c++) {
                View row = list.getChildAt(c);
                if (list.getChildAdapterPosition(row) > 0) {
                    EditText input = (EditText) search(row, v -> v instanceof EditText);
                    assertEquals("question " + list.getChildAdapterPosition(row), "", String.valueOf(input.getText()));
                }
            }
        }
    }

    /** A form page of these elements, laid out on a 480 by 800 screen; returns its list. */
    private static RecyclerView laidOutPage(HomeActivity home, List<UiElement> elements) {
        FormsPageView page = new FormsPageView(home, null, 0, a -> Unit.INSTANCE, (a, b, c) -> Unit.INSTANCE,
                a -> Unit.INSTANCE, a -> Unit.INSTANCE, (a, b) -> Unit.INSTANCE, a -> Unit.INSTANCE,
                a -> Unit.INSTANCE, (a, b, c) -> Unit.INSTANCE, a -> Unit.INSTANCE, (a, b) -> Unit.INSTANCE);
        page.setForm(new UiForm("page", "Page", "", elements, "", ""));
        page.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 480, 800);
        return page.findViewById(R.id.formPageRecycler);
    }

    private static UiButtonElement button(String id, FormButtonType type) {
        return new UiButtonElement(id, ValidationResult.Valid.INSTANCE, ValidationResult.Unknown.INSTANCE, id, "/" + id,
                type, null, null, false, null);
    }

    /** Answers the one-page car loan form (a price and a smaller deposit) and submits it. */
    public static void submitCarLoanForm(HomeActivity home) throws InterruptedException {
        View form = openForm(home, "car-loans", "car_loans", "Car loans");
        Toolbar toolbar = form.findViewById(R.id.toolbar);
        await(() -> "Your car".contentEquals(String.valueOf(toolbar.getTitle())), "the car loan page");

        EditText price = (EditText) find(form, v -> v instanceof EditText && v.isShown());
        price.setText("20000");
        ((EditText) find(form, v -> v instanceof EditText && v.isShown() && v != price)).setText("2000");
        find(form, v -> v.getId() == R.id.formsButton && v.isShown()).performClick();
    }

    /** Answers the one-page loans form (an amount and what the loan is for) and submits it. */
    public static void submitLoansForm(HomeActivity home) throws InterruptedException {
        View form = openForm(home, "loans", "loans", "Loans");
        Toolbar toolbar = form.findViewById(R.id.toolbar);
        await(() -> "Your loan".contentEquals(String.valueOf(toolbar.getTitle())), "the loans page");

        ((EditText) find(form, v -> v instanceof EditText && v.isShown())).setText("5000");
        ((RadioButton) find(form, v -> v instanceof RadioButton && "Paying off debt".contentEquals(((RadioButton) v).getText())))
                .performClick();
        find(form, v -> v.getId() == R.id.formsButton && v.isShown()).performClick();
    }

    /** Opens the credit-cards form as the offers' product picker does for a chosen vertical (navigateToForm). */
    static View openCreditCardsForm(HomeActivity home) throws InterruptedException {
        return openForm(home, "credit-cards", "credit_cards", "Credit cards");
    }

    private static View openForm(HomeActivity home, String form, String vertical, String title)
            throws InterruptedException {
        return openForm(home, form, vertical, title, null);
    }

    private static View openForm(HomeActivity home, String form, String vertical, String title, String sortCriterion)
            throws InterruptedException {
        Bundle args = new Bundle();
        args.putParcelable("form_creation", new FormCreationData("/mob/v1/mobile/offers/form/" + form,
                vertical, title, R.id.navigation_offers_results, "offers", null, null, null, sortCriterion,
                false, null));
        home.getScreenNavigator().navigateTo(R.id.navigation_forms, args);
        return LoggedInApp.awaitShown(home, FormsFragment.class).requireView();
    }

    interface Condition {
        boolean holds();
    }

    static void await(Condition condition, String what) throws InterruptedException {
        LoggedInApp.awaitThat(() -> condition.holds() ? true : null, "never showed " + what);
    }

    static View find(View root, Predicate<View> match) throws InterruptedException {
        return LoggedInApp.awaitThat(() -> search(root, match), "no such view in the form");
    }

    public static View search(View view, Predicate<View> match) {
        if (match.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = search(((ViewGroup) view).getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
