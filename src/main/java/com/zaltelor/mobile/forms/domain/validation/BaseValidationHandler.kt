/*
 * Defines the rule checks every question handler answers and one order for deciding them.
 * ValidationHandlerProvider picks a handler by element type, and the caller then calls the
 * validate method that matches the rule. Every method has a default, so any handler can answer any
 * rule. Each subclass reads FormElement.input in its own way and passes it to checkAnswer,
 * checkElement or checkAgainstDependency, which decide Pass, Fail or Unknown.
 * TextAnswerValidationHandler adds the text reading and the EqualTo and Required checks that
 * text-like answers share.
 */
package com.zaltelor.mobile.forms.domain.validation

import com.zaltelor.mobile.forms.domain.EqualTo
import com.zaltelor.mobile.forms.domain.EqualToDependency
import com.zaltelor.mobile.forms.domain.FormElement
import com.zaltelor.mobile.forms.domain.FormsValidationUtils
import com.zaltelor.mobile.forms.domain.GreaterThan
import com.zaltelor.mobile.forms.domain.GreaterThanDependency
import com.zaltelor.mobile.forms.domain.LessThan
import com.zaltelor.mobile.forms.domain.LessThanDependency
import com.zaltelor.mobile.forms.domain.NameValuePair
import com.zaltelor.mobile.forms.domain.Required
import com.zaltelor.mobile.forms.domain.ValidationResult

/**
 * Checks the simple rules against the answer of one question type. element is the question the
 * rule names and dependency the other question a dependency rule names; either may be absent.
 * enforce is true when the page is submitted: checks that take it report a missing or different
 * answer as Fail only then, and as Unknown while the user is still answering.
 *
 * A rule that does not apply to the question type answers Unknown: a handler overrides only the
 * rules it checks.
 */
abstract class BaseValidationHandler {

    open fun validateEqualTo(
        element: FormElement?,
        rule: EqualTo,
        enforce: Boolean
    ): FormsValidationUtils.SimpleResult = FormsValidationUtils.SimpleResult.Unknown

    open fun validateEqualToDependency(
        element: FormElement?,
        dependency: FormElement?,
        rule: EqualToDependency,
        enforce: Boolean
    ): FormsValidationUtils.SimpleResult = FormsValidationUtils.SimpleResult.Unknown

    /**
     * Bound rules take no enforce flag, so subclasses use checkAnswer's default of true, and a
     * failing bound shows while the user is still typing.
     */
    open fun validateGreaterThan(
        element: FormElement?,
        rule: GreaterThan
    ): FormsValidationUtils.SimpleResult = FormsValidationUtils.SimpleResult.Unknown

    open fun validateGreaterThanDependency(
        element: FormElement?,
        dependency: FormElement?,
        rule: GreaterThanDependency
    ): FormsValidationUtils.SimpleResult = FormsValidationUtils.SimpleResult.Unknown

    open fun validateLessThan(
        element: FormElement?,
        rule: LessThan
    ): FormsValidationUtils.SimpleResult = FormsValidationUtils.SimpleResult.Unknown

    open fun validateLessThanDependency(
        element: FormElement?,
        dependency: FormElement?,
        rule: LessThanDependency
    ): FormsValidationUtils.SimpleResult = FormsValidationUtils.SimpleResult.Unknown

    open fun validateRequired(
        element: FormElement?,
        rule: Required,
        enforce: Boolean
    ): FormsValidationUtils.SimpleResult = FormsValidationUtils.SimpleResult.Unknown

    /**
     * The order every answer check follows. An absent element, a null answer (the handler passes
     * null for an answer that counts as missing) or a hidden element decide nothing. Otherwise an
     * answer that passes is Pass, and one that does not is Fail when enforce is true and Unknown
     * when it is false. Rules that take no enforce flag leave it true, so they fail straight away.
     */
    protected inline fun <T : Any> checkAnswer(
        element: FormElement?,
        answer: T?,
        error: String?,
        enforce: Boolean = true,
        passes: (T) -> Boolean
    ): FormsValidationUtils.SimpleResult = when {
        // The null checks come first, so the later branches can use element and answer as
        // non-null, and an absent element is Unknown rather than an error.
        element == null || answer == null ->
            FormsValidationUtils.SimpleResult.Unknown

        element.visibility is ValidationResult.Hidden ->
            FormsValidationUtils.SimpleResult.Unknown

        // A passing answer is Pass whatever enforce says, so a field turns valid as soon as it is
        // right. Example: with rule value "yes", enforce false and answer "no", passes is false,
        // so the result is Unknown. On submit, with enforce true, the same answer gives
        // Fail(error).
        passes(answer) ->
            FormsValidationUtils.SimpleResult.Pass

        !enforce ->
            FormsValidationUtils.SimpleResult.Unknown

        else ->
            FormsValidationUtils.SimpleResult.Fail(error)
    }

    /**
     * checkAnswer for a check that reads the element itself rather than an answer that may be
     * missing, such as Required: passes is asked only for a present, visible element.
     */
    protected inline fun checkElement(
        element: FormElement?,
        error: String?,
        enforce: Boolean = true,
        passes: (FormElement) -> Boolean
    ): FormsValidationUtils.SimpleResult = checkAnswer(element, element, error, enforce, passes)

    /**
     * checkAnswer for a rule that compares the answer with another question's answer. Nothing is
     * decided while the dependency is absent, hidden or unanswered, and the error names the
     * dependency's answer.
     */
    protected inline fun <T : Any, D : Any> checkAgainstDependency(
        element: FormElement?,
        answer: T?,
        dependency: FormElement?,
        dependencyAnswer: D?,
        error: String?,
        enforce: Boolean = true,
        passes: (T, D) -> Boolean
    ): FormsValidationUtils.SimpleResult = when {
        // The dependency is checked before the element, so a missing dependency answer gives
        // Unknown even when this element's own answer would fail.
        dependency == null || dependencyAnswer == null ->
            FormsValidationUtils.SimpleResult.Unknown

        dependency.visibility is ValidationResult.Hidden ->
            FormsValidationUtils.SimpleResult.Unknown

        else ->
            checkAnswer(element, answer, error.formatErrorMessage(dependency), enforce) {
                // The first branch smart-casts dependencyAnswer to non-null, so passes always
                // receives both values.
                passes(it, dependencyAnswer)
            }
    }

    /**
     * Puts the dependency's answer in place of each "%s" in the error, so a message such as
     * "Must be less than %s" names the value compared against. Errors without "%s" are unchanged.
     */
    protected fun String?.formatErrorMessage(dependency: FormElement): String? {
        // A dependency without an answer leaves the error as written, placeholder included. An
        // option answer contributes its label, not its id: a dependency that picked an option
        // labelled "Blue" turns "Must match %s" into "Must match Blue".
        val answer = when (val input = dependency.input) {
            null -> return this
            is NameValuePair -> input.label
            else -> input.toString()
        }
        // replace swaps every occurrence, and a null error stays null.
        return this?.replace(PLACEHOLDER, answer)
    }

    private companion object {
        const val PLACEHOLDER = "%s"
    }
}

/**
 * Handlers of questions whose answer is one piece of text: free text, a select-list option id or
 * a date in the question's dateFormat. Null, empty and whitespace-only text counts as no answer.
 */
abstract class TextAnswerValidationHandler : BaseValidationHandler() {

    /**
     * Expects input to be a String or null; for any other type the cast throws ClassCastException.
     */
    protected fun FormElement?.text(): String? = this?.input as String?

    /**
     * Blank text counts as no answer, so it never fails an EqualTo rule.
     */
    override fun validateEqualTo(
        element: FormElement?,
        rule: EqualTo,
        enforce: Boolean
    ): FormsValidationUtils.SimpleResult {
        val value = element.text()
        // Blank text becomes null before checkAnswer, which makes it Unknown. The rule value is
        // compared by its text form, so a value of 3 matches the answer "3" but not "3.0".
        return checkAnswer(element, value?.takeIf { it.isNotBlank() }, rule.error, enforce) {
            it == rule.value.toString()
        }
    }

    /**
     * Null, empty and whitespace-only answers count as missing: they fail when enforced and are
     * otherwise Unknown.
     */
    override fun validateRequired(
        element: FormElement?,
        rule: Required,
        enforce: Boolean
    ): FormsValidationUtils.SimpleResult {
        val value = element.text()
        // checkElement passes the element itself as the answer. A present element with null or
        // blank text therefore still reaches passes, and it fails on submit instead of staying
        // Unknown.
        return checkElement(element, rule.error, enforce) { !value.isNullOrBlank() }
    }
}
