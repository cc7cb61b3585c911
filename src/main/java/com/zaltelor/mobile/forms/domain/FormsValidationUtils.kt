/*
 * Validates a dynamic form page in two stages, visibility first and then each element's state.
 * validateForm runs updateVisibility until visibility settles, then calls getState on each element
 * against that updated list, so validation rules see the final visibility. Both stages go through
 * evaluate, which folds And and Or trees over SimpleResult. It sends leaf rules either to the
 * handlers from ValidationHandlerProvider or to the local regex, visibility and loan-to-value
 * checks. The class holds only its injected dependencies and keeps no state between calls, and
 * each call returns a copied Form.
 */
package com.zaltelor.mobile.forms.domain

import com.zaltelor.mobile.analytics3.FormsAnalytics
import com.zaltelor.mobile.forms.domain.validation.ValidationHandlerProvider
import java.util.regex.PatternSyntaxException

/**
 * Works out which elements of a page are shown and whether each shown question is answered
 * correctly, using the rules FormsMapper built.
 *
 * Visibility rules are always checked strictly: an element is shown only when its rule passes.
 * Validation rules are strict only when the page is submitted (isSubmitted); before that a missing
 * or different answer stays Unknown, so errors do not appear while the user is still typing.
 */
class FormsValidationUtils internal constructor(
    private val formsAnalytics: FormsAnalytics,
    private val validationHandlerProvider: ValidationHandlerProvider
) {

    /**
     * Result of one rule: Pass, Fail with the rule's error, or Unknown when it cannot be decided
     * yet.
     */
    sealed class SimpleResult {
        object Pass : SimpleResult()
        object Unknown : SimpleResult()
        data class Fail(val error: String?) : SimpleResult()
    }

    /**
     * Returns the form with every element's visibility and state updated, and isPageValid true
     * when no shown element is Invalid.
     */
    fun validateForm(form: Form, isSubmitted: Boolean): Form {
        // Visibility must settle first, because getState and isPageValid both read the visibility
        // set here, and IsVisible and RegexMatch leaves inside validation rules check it too.
        val shownElements = updateVisibility(form.elements)
        val elements = shownElements.map { element ->
            element.copy(state = getState(element, shownElements, isSubmitted))
        }
        // Hidden elements are excluded, and shown elements that are Valid or Unknown do not count
        // against the page, so an undecided question does not make isPageValid false.
        val isPageValid = elements.none {
            it.visibility !is ValidationResult.Hidden && it.state is ValidationResult.Invalid
        }
        return form.copy(elements = elements, isPageValid = isPageValid)
    }

    /**
     * Visibility rules may name elements that are themselves conditional, so the pass is repeated
     * until no visibility changes (bounded by the number of elements, so a cycle cannot loop).
     */
    private fun updateVisibility(elements: List<FormElement>): List<FormElement> {
        var current = elements
        // Each pass judges every rule against the previous pass's visibility, so a chain where C
        // depends on B and B on A needs one pass per link. If visibility is still changing after
        // size + 1 passes, the last computed list is returned.
        repeat(elements.size + 1) {
            val next = current.map { element ->
                val rule = element.visibilityRule
                // Both Unknown and Fail hide the element. Because enforce is true, IsVisible fails
                // here instead of staying Unknown.
                val visible = rule == null || evaluate(rule, current, enforce = true) == SimpleResult.Pass
                element.copy(visibility = if (visible) ValidationResult.Valid else ValidationResult.Hidden)
            }
            // Only visibility is compared. map keeps element order, so the two lists line up index
            // by index.
            if (next.map { it.visibility } == current.map { it.visibility }) {
                return next
            }
            current = next
        }
        return current
    }

    /**
     * Hidden elements are not judged. A question without a validation rule is always Valid; a
     * failing rule without its own error shows the question's error text. Elements that are not
     * questions keep their state.
     */
    private fun getState(element: FormElement, elements: List<FormElement>, enforce: Boolean): ValidationResult =
        when {
            // This branch is checked first, so a hidden question is never reported Invalid,
            // whatever its answer.
            element.visibility is ValidationResult.Hidden -> ValidationResult.Unknown
            // This comes before the general question branch, so file uploads are judged by their
            // own handler, with enforce passed on.
            element is FormQuestionFileUpload ->
                validationHandlerProvider.fileUploadValidationHandler.getValidity(element, enforce)
            // A Fail with a null error falls back to element.error, so the rule's own message wins
            // when both exist.
            element is FormElementQuestion -> when (val rule = element.validationRule) {
                null -> ValidationResult.Valid
                else -> when (val result = evaluate(rule, elements, enforce)) {
                    SimpleResult.Pass -> ValidationResult.Valid
                    SimpleResult.Unknown -> ValidationResult.Unknown
                    is SimpleResult.Fail -> ValidationResult.Invalid(result.error ?: element.error)
                }
            }
            else -> element.state
        }

    /**
     * And fails with its first failing rule and passes when all pass; Or passes when any passes
     * and fails with its first error when all fail. Anything else in between is Unknown. An empty
     * And or Or passes.
     */
    private fun evaluate(rule: Rule, elements: List<FormElement>, enforce: Boolean): SimpleResult =
        when (rule) {
            is And -> {
                // Every child is evaluated, with no short circuit, and a Fail anywhere wins over
                // Unknown. For example, [Pass, Unknown, Fail(e)] gives Fail(e), while [Pass,
                // Unknown] gives Unknown.
                val results = rule.rules.map { evaluate(it, elements, enforce) }
                results.firstOrNull { it is SimpleResult.Fail }
                    ?: if (results.all { it == SimpleResult.Pass }) SimpleResult.Pass else SimpleResult.Unknown
            }

            is Or -> {
                val results = rule.rules.map { evaluate(it, elements, enforce) }
                when {
                    // Examples: [Unknown, Pass] passes, [Fail(a), Fail(b)] gives Fail(a), and
                    // [Fail(a), Unknown] is Unknown.
                    results.isEmpty() || results.any { it == SimpleResult.Pass } -> SimpleResult.Pass
                    results.all { it is SimpleResult.Fail } -> results.first()
                    else -> SimpleResult.Unknown
                }
            }

            is MortgageLtv -> validateMortgageLtv(rule, elements)
            is SimpleRule -> evaluateSimpleRule(rule, elements, enforce)
        }

    /**
     * The rule's question is looked up by id and is null when no element has that id. The handler
     * is chosen from that element, and dependency rules look up their second question the same
     * way. LessThan, GreaterThan and their dependency forms get no enforce flag.
     */
    private fun evaluateSimpleRule(rule: SimpleRule, elements: List<FormElement>, enforce: Boolean): SimpleResult {
        val element = elements.find { it.id == rule.questionId }
        val handler = validationHandlerProvider.get(element)
        return when (rule) {
            is Required -> handler.validateRequired(element, rule, enforce)
            is EqualTo -> handler.validateEqualTo(element, rule, enforce)
            is LessThan -> handler.validateLessThan(element, rule)
            is GreaterThan -> handler.validateGreaterThan(element, rule)
            is EqualToDependency ->
                handler.validateEqualToDependency(element, elements.find { it.id == rule.dependencyId }, rule, enforce)
            is LessThanDependency ->
                handler.validateLessThanDependency(element, elements.find { it.id == rule.dependencyId }, rule)
            is GreaterThanDependency ->
                handler.validateGreaterThanDependency(element, elements.find { it.id == rule.dependencyId }, rule)
            is RegexMatch -> validateRegexMatch(element, rule, enforce)
            is IsVisible -> validateIsVisible(element, rule, enforce)
        }
    }

    /**
     * The whole answer must match. Empty answers are left to the Required rule, and a mismatch
     * fails only when enforce is true. The question id and pattern are logged first so a bad
     * pattern can be traced; a pattern that does not compile decides nothing.
     */
    private fun validateRegexMatch(element: FormElement?, rule: RegexMatch, enforce: Boolean): SimpleResult {
        // For a chosen option the regex is tested against its id, not its label. Other inputs use
        // toString.
        val value = when (val input = element?.input) {
            null -> null
            is NameValuePair -> input.id
            else -> input.toString()
        }
        // Hidden questions and unknown ids also decide nothing here, whether or not enforce is
        // set.
        if (element == null || value.isNullOrEmpty() || element.visibility is ValidationResult.Hidden) {
            return SimpleResult.Unknown
        }
        formsAnalytics.logRegexMatch(rule)
        val matches = try {
            // Regex.matches needs the whole value to match, so the pattern \d+ fails against 12a.
            Regex(rule.regex).matches(value)
        } catch (e: PatternSyntaxException) {
            return SimpleResult.Unknown
        }
        return when {
            matches -> SimpleResult.Pass
            enforce -> SimpleResult.Fail(rule.error)
            else -> SimpleResult.Unknown
        }
    }

    /**
     * Passes when the question is shown and answered; an empty text or list counts as no answer.
     */
    private fun validateIsVisible(element: FormElement?, rule: IsVisible, enforce: Boolean): SimpleResult {
        // Whitespace-only text counts as unanswered. Any other non-null input, such as a number or
        // an option, counts as answered.
        val answered = when (val input = element?.input) {
            null -> false
            is String -> input.isNotBlank()
            is Collection<*> -> input.isNotEmpty()
            else -> true
        }
        return when {
            // A missing element stays Unknown even under enforce, so a visibility rule naming an
            // unknown id hides its element.
            element == null -> SimpleResult.Unknown
            element.visibility !is ValidationResult.Hidden && answered -> SimpleResult.Pass
            enforce -> SimpleResult.Fail(rule.error)
            else -> SimpleResult.Unknown
        }
    }

    /**
     * The mortgage plus the loan may be at most ratio times the house value, and the equity left
     * must be at least threshold. A hidden or unanswered loan counts as 0; without a house value
     * or mortgage nothing is decided.
     */
    private fun validateMortgageLtv(rule: MortgageLtv, elements: List<FormElement>): SimpleResult {
        // A non-number answer counts as missing, the same as a hidden one.
        fun amount(id: String): Double? = elements.find { it.id == id }
            ?.takeIf { it.visibility !is ValidationResult.Hidden }
            ?.let { (it.input as? Number)?.toDouble() }

        val houseValue = amount(rule.houseValueId) ?: return SimpleResult.Unknown
        val mortgageValue = amount(rule.mortgageValueId) ?: return SimpleResult.Unknown
        // Example: house 200000, mortgage 150000, loan 10000, ratio 0.9, threshold 50000. Borrowed
        // 160000 is within 180000, but the equity of 40000 is under 50000, so the result is
        // equityError.
        val borrowed = mortgageValue + (amount(rule.loanValueId) ?: 0.0)
        return when {
            // The ratio is checked first, so when both limits are broken ratioError is shown. No
            // enforce flag reaches this check, so it can fail before the page is submitted.
            borrowed > houseValue * rule.ratio -> SimpleResult.Fail(rule.ratioError)
            houseValue - borrowed < rule.threshold -> SimpleResult.Fail(rule.equityError)
            else -> SimpleResult.Pass
        }
    }
}
