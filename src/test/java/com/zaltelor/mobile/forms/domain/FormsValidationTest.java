/*
 * Runs FormsValidationUtils.validateForm on forms built in memory and reads back each element's
 * state or visibility and the page's overall validity. The validator is wired through
 * FormsModule2's provider methods, with one handler per question kind. Its analytics use no-op
 * proxies, so no tracking or crash reporting runs. Each test builds its rules directly, wraps
 * questions in a Form through submit or submitForm, and compares the results with ValidationResult
 * values. Every helper passes ValidationResult.Valid and ValidationResult.Unknown as the starting
 * results, so a changed result was written by the validator.
 */
package com.zaltelor.mobile.forms.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zaltelor.mobile.analytics.CrashReporter;
import com.zaltelor.mobile.analytics.tracking.SegmentWrapper;
import com.zaltelor.mobile.analytics3.FormsAnalytics;
import com.zaltelor.mobile.di2.FormsModule2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;

/** The form rules as a page is checked on submit: each rule type passing and failing, and rules that depend on other questions. */
@RunWith(RobolectricTestRunner.class)
public class FormsValidationTest {

    /**
     * Every validation rule in these tests uses this type; only the showing rule in the last test
     * uses RuleType.VISIBILITY instead.
     */
    private static final RuleType VALIDATION = RuleType.VALIDATION;

    /**
     * JUnit 4 makes a new test instance for each test method, so each test gets a freshly wired
     * validator.
     */
    private final FormsValidationUtils validation = buildValidation();

    /**
     * Each handler is passed in by hand, so the file-upload handler, the only one that needs a
     * Context, gets Robolectric's application.
     */
    private static FormsValidationUtils buildValidation() {
        FormsModule2 module = new FormsModule2();
        FormsAnalytics analytics = module.provideFormsAnalytics(
                silent(SegmentWrapper.class), new UniqueFormUtil(), silent(CrashReporter.class));
        return module.provideFormsValidationUtils(analytics, module.provideValidationHandlerProvider(
                module.provideLongNumberQuestionValidationHandler(),
                module.provideDoubleNumberQuestionValidationHandler(),
                module.provideTextSelectQuestionValidationHandler(),
                module.provideRadioSelectQuestionValidationHandler(),
                module.provideTextQuestionValidationHandler(),
                module.provideCheckboxQuestionValidationHandler(),
                module.provideDatePickerQuestionValidationHandler(),
                module.provideSearchQuestionValidationHandler(),
                module.provideUnknownValidationHandler(),
                module.provideFileUploadValidationHandler(RuntimeEnvironment.getApplication())));
    }

    /**
     * A JDK dynamic proxy whose every method returns null, so type must be an interface or
     * newProxyInstance throws IllegalArgumentException. A proxied method with a primitive return
     * type would throw NullPointerException when called.
     */
    @SuppressWarnings("unchecked")
    private static <T> T silent(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> null);
    }

    /**
     * The question's own error is "error of " plus the id, so the tests, which expect the rule's
     * message, can tell it apart from the question's.
     */
    private static FormQuestionText text(String id, String input, Rule visibilityRule, Rule validationRule) {
        return new FormQuestionText(id, visibilityRule, ValidationResult.Valid.INSTANCE, ValidationResult.Unknown.INSTANCE,
                input, id, "", "", "error of " + id, validationRule);
    }

    /**
     * A null visibility rule leaves the question always shown; input may be null for an unanswered
     * question.
     */
    private static FormLongNumberQuestion number(String id, Long input, Rule validationRule) {
        return new FormLongNumberQuestion(id, null, ValidationResult.Valid.INSTANCE, ValidationResult.Unknown.INSTANCE,
                input, id, "", "", "error of " + id, validationRule, "", "", null);
    }

    private static FormDoubleNumberQuestion decimal(String id, Double input, Rule validationRule) {
        return new FormDoubleNumberQuestion(id, null, ValidationResult.Valid.INSTANCE, ValidationResult.Unknown.INSTANCE,
                input, id, "", "", "error of " + id, validationRule, "", "", null);
    }

    /**
     * Validates with true, the submit case, and returns the elements in the order given, so tests
     * pick results by index.
     */
    private List<FormElement> submit(FormElement... elements) {
        Form form = new Form("form", "", "", Arrays.asList(elements), false, null, null, null, null, null, null, "");
        return validation.validateForm(form, true).getElements();
    }

    /**
     * Returns the whole Form for tests that need isPageValid or an element's visibility, not just
     * its state.
     */
    private Form submitForm(FormElement... elements) {
        Form form = new Form("form", "", "", Arrays.asList(elements), false, null, null, null, null, null, null, "");
        return validation.validateForm(form, true);
    }

    /**
     * Typed as Object so assertEquals compares by equals, which relies on Invalid values with the
     * same message being equal.
     */
    private static Object state(FormElement element) {
        return element.getState();
    }

    @Test
    public void requiredFailsOnABlankAnswerWithTheRuleError() {
        // Two spaces fail like an empty answer, with the Required rule's message "needed" rather
        // than the question's "error of name".
        assertEquals(new ValidationResult.Invalid("needed"),
                state(submit(text("name", "  ", null, new Required("name", "needed", VALIDATION))).get(0)));
        assertEquals(ValidationResult.Valid.INSTANCE,
                state(submit(text("name", "Ann", null, new Required("name", "needed", VALIDATION))).get(0)));
        // A null answer marks the page as not valid.
        assertFalse(submitForm(text("name", null, null, new Required("name", "needed", VALIDATION))).isPageValid());
    }

    @Test
    public void numberRangesAreStrict() {
        // Both bounds are strict, and And reports the message of the child that failed: 100 is not
        // greater than 100, so "too small"; 1000 is not less than 1000, so "too large"; 500 passes
        // both.
        Rule range = new And(Arrays.asList(
                new GreaterThan("amount", 100, "too small", VALIDATION),
                new LessThan("amount", 1000, "too large", VALIDATION)), VALIDATION);
        assertEquals(new ValidationResult.Invalid("too small"), state(submit(number("amount", 100L, range)).get(0)));
        assertEquals(new ValidationResult.Invalid("too large"), state(submit(number("amount", 1000L, range)).get(0)));
        assertEquals(ValidationResult.Valid.INSTANCE, state(submit(number("amount", 500L, range)).get(0)));
    }

    @Test
    public void textLengthBoundsUseTheTextLength() {
        // On a text question the bound is checked against the answer's length: "ABCD" has length
        // 4, which is not less than 4, so it fails; "ABC" has length 3 and passes.
        Rule length = new LessThan("code", 4, "too long", VALIDATION);
        assertEquals(new ValidationResult.Invalid("too long"), state(submit(text("code", "ABCD", null, length)).get(0)));
        assertEquals(ValidationResult.Valid.INSTANCE, state(submit(text("code", "ABC", null, length)).get(0)));
    }

    @Test
    public void regexMustMatchTheWholeAnswer() {
        // The pattern spans exactly three characters. "AB12" contains a match but still fails, so
        // the whole answer must match, not just part of it.
        Rule postcode = new RegexMatch("postcode", "[A-Z]{2}[0-9]", "bad postcode", VALIDATION);
        assertEquals(new ValidationResult.Invalid("bad postcode"), state(submit(text("postcode", "AB12", null, postcode)).get(0)));
        assertEquals(ValidationResult.Valid.INSTANCE, state(submit(text("postcode", "AB1", null, postcode)).get(0)));
    }

    @Test
    public void aConfirmationMustEqualTheQuestionItDependsOnAndNamesItsAnswer() {
        // The %s in the message is filled with the answer to "email", the question this rule
        // depends on. "email" sits at index 0 and "confirm" at index 1.
        Rule same = new EqualToDependency("confirm", "email", "must match %s", VALIDATION);
        List<FormElement> differ = submit(text("email", "a@b.c", null, null), text("confirm", "a@b.d", null, same));
        assertEquals(new ValidationResult.Invalid("must match a@b.c"), state(differ.get(1)));
        List<FormElement> match = submit(text("email", "a@b.c", null, null), text("confirm", "a@b.c", null, same));
        assertEquals(ValidationResult.Valid.INSTANCE, state(match.get(1)));
    }

    /**
     * A number compared with a question answered in text: a whole number fails the rule, naming the
     * text; a decimal one decides nothing, as against an unanswered question. Neither throws.
     */
    @Test
    public void aNumberComparedWithATextAnswerDoesNotThrow() {
        FormQuestionText employer = text("employer", "Acme", null, null);
        // A whole-number answer of 500 compared with a text answer makes both the greater-than and
        // the less-than dependency invalid, each naming the text. A decimal answer compared the
        // same way stays Unknown.
        assertEquals(new ValidationResult.Invalid("must exceed Acme"), state(submit(employer,
                number("amount", 500L, new GreaterThanDependency("amount", "employer", "must exceed %s", VALIDATION))).get(1)));
        assertEquals(new ValidationResult.Invalid("must be under Acme"), state(submit(employer,
                number("amount", 500L, new LessThanDependency("amount", "employer", "must be under %s", VALIDATION))).get(1)));
        assertEquals(ValidationResult.Unknown.INSTANCE, state(submit(employer,
                decimal("rate", 2.5, new GreaterThanDependency("rate", "employer", "must exceed %s", VALIDATION))).get(1)));
    }

    /** A table (a page's list of rows, no question) goes through the page's check with its rows. */
    @Test
    public void aTableKeepsItsRowsThroughThePageCheck() {
        List<FormTableRow> rows = Arrays.asList(new FormTextTableRow("row", "Sample Bank loan", null, null, false));
        FormTableElement table = new FormTableElement("table", null, ValidationResult.Valid.INSTANCE,
                ValidationResult.Unknown.INSTANCE, null, "Your loans", rows, false, false, null);
        // The rows come back equal to the list given, so checking the page neither drops nor
        // rebuilds them.
        assertEquals(rows, ((FormTableElement) submit(table).get(0)).getRows());
    }

    @Test
    public void aQuestionShownByAnotherAnswerIsHiddenAndNotJudgedUntilThen() {
        // A visibility rule carries no message (null); it shows "details" only when "reason"
        // equals "other".
        Rule shownWhenOther = new EqualTo("reason", "other", null, RuleType.VISIBILITY);
        Rule required = new Required("details", "tell us more", VALIDATION);
        // With "reason" as "moving", "details" is hidden, and its Required rule is not applied
        // even though it has no answer.
        Form hidden = submitForm(text("reason", "moving", null, null), text("details", null, shownWhenOther, required));
        assertEquals(ValidationResult.Hidden.INSTANCE, hidden.getElements().get(1).getVisibility());
        assertTrue("a hidden required question does not block the page", hidden.isPageValid());

        // With "reason" as "other", the same unanswered "details" is shown, so Required now fails
        // with its own message and blocks the page.
        Form shown = submitForm(text("reason", "other", null, null), text("details", null, shownWhenOther, required));
        assertEquals(ValidationResult.Valid.INSTANCE, shown.getElements().get(1).getVisibility());
        assertEquals(new ValidationResult.Invalid("tell us more"), state(shown.getElements().get(1)));
        assertFalse(shown.isPageValid());
    }
}
