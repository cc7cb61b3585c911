/*
 * Evaluates equality, comparison and required rules against a form element whose input is expected
 * to be a Long, returning Pass, Fail with the rule's error, or Unknown. Each rule first yields
 * Unknown for a missing or hidden element, and every rule except Required also yields Unknown for
 * a missing input. Dependency rules additionally give Unknown when the other element is missing,
 * hidden or unanswered. Only validateEqualTo and validateRequired read enforce, which decides
 * whether an unmet condition becomes Fail or stays Unknown; the other rules fail on any mismatch.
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
import com.zaltelor.mobile.forms.domain.Required
import com.zaltelor.mobile.forms.domain.ValidationResult

class LongNumberQuestionValidationHandler : BaseValidationHandler() {

    /**
     * A value that differs from rule.value is Unknown rather than Fail unless enforce is set. For
     * example, input 7 against rule value 5 gives Unknown with enforce false and Fail(rule.error)
     * with enforce true.
     */
    override fun validateEqualTo(
        element: FormElement?,
        rule: EqualTo,
        enforce: Boolean
    ): FormsValidationUtils.SimpleResult {
        val value = element?.input
        return when {
            element == null || value == null ->
                FormsValidationUtils.SimpleResult.Unknown

            element.visibility is ValidationResult.Hidden ->
                FormsValidationUtils.SimpleResult.Unknown

            value == rule.value ->
                FormsValidationUtils.SimpleResult.Pass

            value != rule.value && !enforce ->
                FormsValidationUtils.SimpleResult.Unknown

            else ->
                FormsValidationUtils.SimpleResult.Fail(rule.error)
        }
    }

    /**
     * enforce is not read here. Once both elements are visible and answered, any difference fails
     * at once, with the error text formatted against the dependency element.
     */
    override fun validateEqualToDependency(
        element: FormElement?,
        dependency: FormElement?,
        rule: EqualToDependency,
        enforce: Boolean
    ): FormsValidationUtils.SimpleResult =
        when {
            element == null || dependency == null ->
                FormsValidationUtils.SimpleResult.Unknown

            element.visibility is ValidationResult.Hidden ->
                FormsValidationUtils.SimpleResult.Unknown

            dependency.visibility is ValidationResult.Hidden ->
                FormsValidationUtils.SimpleResult.Unknown

            // Both inputs must be present before comparing, so an unanswered dependency leaves the
            // rule undecided instead of failing.
            element.input == null || dependency.input == null ->
                FormsValidationUtils.SimpleResult.Unknown

            // Both inputs must be Long, so a non-Long input on either side falls through to Fail
            // rather than Unknown.
            element.input is Long && dependency.input is Long && element.input == dependency.input ->
                FormsValidationUtils.SimpleResult.Pass

            else ->
                FormsValidationUtils.SimpleResult.Fail(rule.error.formatErrorMessage(dependency))
        }

    /**
     * The comparison is strict and takes no enforce flag, so a visible, answered element at or
     * below the bound fails immediately. For example, input 5 against rule value 5 gives Fail,
     * while 6 gives Pass.
     */
    override fun validateGreaterThan(
        element: FormElement?,
        rule: GreaterThan
    ): FormsValidationUtils.SimpleResult {
        val value = element?.input
        return when {
            element == null || value == null ->
                FormsValidationUtils.SimpleResult.Unknown

            element.visibility is ValidationResult.Hidden ->
                FormsValidationUtils.SimpleResult.Unknown

            // A non-Long input skips this branch and fails instead of being treated as unanswered.
            value is Long && value > rule.value as Long ->
                FormsValidationUtils.SimpleResult.Pass

            else ->
                FormsValidationUtils.SimpleResult.Fail(rule.error)
        }
    }

    /**
     * Passes only when the element's Long is strictly greater than the dependency's. For example,
     * 10 against 10 fails, and the error message is formatted with the dependency element.
     */
    override fun validateGreaterThanDependency(
        element: FormElement?,
        dependency: FormElement?,
        rule: GreaterThanDependency
    ): FormsValidationUtils.SimpleResult =
        when {
            element == null || dependency == null ->
                FormsValidationUtils.SimpleResult.Unknown

            element.visibility is ValidationResult.Hidden ->
                FormsValidationUtils.SimpleResult.Unknown

            dependency.visibility is ValidationResult.Hidden ->
                FormsValidationUtils.SimpleResult.Unknown

            element.input == null || dependency.input == null ->
                FormsValidationUtils.SimpleResult.Unknown

            element.input is Long && dependency.input is Long && element.input as Long > dependency.input as Long ->
                FormsValidationUtils.SimpleResult.Pass

            else ->
                FormsValidationUtils.SimpleResult.Fail(rule.error.formatErrorMessage(dependency))
        }

    /**
     * Mirrors validateGreaterThan with a strict less-than: input 4 under rule value 5 passes, and
     * 5 fails.
     */
    override fun validateLessThan(
        element: FormElement?,
        rule: LessThan
    ): FormsValidationUtils.SimpleResult {
        val value = element?.input
        return when {
            element == null || value == null ->
                FormsValidationUtils.SimpleResult.Unknown

            element.visibility is ValidationResult.Hidden ->
                FormsValidationUtils.SimpleResult.Unknown

            value is Long && value < rule.value as Long ->
                FormsValidationUtils.SimpleResult.Pass

            else ->
                FormsValidationUtils.SimpleResult.Fail(rule.error)
        }
    }

    /**
     * Passes only when the element's Long is strictly below the dependency's. For example, 3
     * against 8 passes, and 8 against 8 fails with the dependency-formatted error.
     */
    override fun validateLessThanDependency(
        element: FormElement?,
        dependency: FormElement?,
        rule: LessThanDependency
    ): FormsValidationUtils.SimpleResult =
        when {
            element == null || dependency == null ->
                FormsValidationUtils.SimpleResult.Unknown

            element.visibility is ValidationResult.Hidden ->
                FormsValidationUtils.SimpleResult.Unknown

            dependency.visibility is ValidationResult.Hidden ->
                FormsValidationUtils.SimpleResult.Unknown

            element.input == null || dependency.input == null ->
                FormsValidationUtils.SimpleResult.Unknown

            element.input is Long && dependency.input is Long && (element.input as Long) < dependency.input as Long ->
                FormsValidationUtils.SimpleResult.Pass

            else ->
                FormsValidationUtils.SimpleResult.Fail(rule.error.formatErrorMessage(dependency))
        }

    /**
     * Only presence is checked, so any non-null input passes, including 0. A null input fails only
     * when enforce is set and is otherwise Unknown, and a hidden element is never required.
     */
    override fun validateRequired(
        element: FormElement?,
        rule: Required,
        enforce: Boolean
    ): FormsValidationUtils.SimpleResult {
        val value = element?.input
        return when {
            element == null ->
                FormsValidationUtils.SimpleResult.Unknown

            element.visibility is ValidationResult.Hidden ->
                FormsValidationUtils.SimpleResult.Unknown

            value == null && enforce ->
                FormsValidationUtils.SimpleResult.Fail(rule.error)

            value == null ->
                FormsValidationUtils.SimpleResult.Unknown

            else ->
                FormsValidationUtils.SimpleResult.Pass
        }
    }
}
