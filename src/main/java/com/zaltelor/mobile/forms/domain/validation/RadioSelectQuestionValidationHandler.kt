/*
 * Validates a radio-select element, whose input is handled as a String, for equality and required
 * rules; all dependency and comparison rules answer Unknown. Both active rules treat a missing or
 * hidden element as Unknown. They use enforce to decide whether an unmet condition becomes Fail or
 * stays Unknown, so an unanswered selection fails only when enforce is set.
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

class RadioSelectQuestionValidationHandler : BaseValidationHandler() {

    override fun validateEqualTo(
        element: FormElement?,
        rule: EqualTo,
        enforce: Boolean
    ): FormsValidationUtils.SimpleResult {
        val value = element?.input
        return when {
            element == null || value == null ->
                FormsValidationUtils.SimpleResult.Unknown

            // An empty string counts as no selection and yields Unknown even when enforce is set.
            // This check runs before the visibility check.
            value is String && value.isEmpty() ->
                FormsValidationUtils.SimpleResult.Unknown

            element.visibility is ValidationResult.Hidden ->
                FormsValidationUtils.SimpleResult.Unknown

            value == rule.value ->
                FormsValidationUtils.SimpleResult.Pass

            // A selection other than rule.value gives Unknown without enforce and Fail(rule.error)
            // with it.
            value != rule.value && !enforce ->
                FormsValidationUtils.SimpleResult.Unknown

            else ->
                FormsValidationUtils.SimpleResult.Fail(rule.error)
        }
    }

    /**
     * Dependency and comparison rules are not evaluated for this question type: this override and
     * the four below always return Unknown.
     */
    @Undefined
    override fun validateEqualToDependency(
        element: FormElement?,
        dependency: FormElement?,
        rule: EqualToDependency,
        enforce: Boolean
    ): FormsValidationUtils.SimpleResult = FormsValidationUtils.SimpleResult.Unknown

    @Undefined
    override fun validateGreaterThan(
        element: FormElement?,
        rule: GreaterThan
    ): FormsValidationUtils.SimpleResult = FormsValidationUtils.SimpleResult.Unknown

    @Undefined
    override fun validateGreaterThanDependency(
        element: FormElement?,
        dependency: FormElement?,
        rule: GreaterThanDependency
    ): FormsValidationUtils.SimpleResult = FormsValidationUtils.SimpleResult.Unknown

    @Undefined
    override fun validateLessThan(
        element: FormElement?,
        rule: LessThan
    ): FormsValidationUtils.SimpleResult = FormsValidationUtils.SimpleResult.Unknown

    @Undefined
    override fun validateLessThanDependency(
        element: FormElement?,
        dependency: FormElement?,
        rule: LessThanDependency
    ): FormsValidationUtils.SimpleResult = FormsValidationUtils.SimpleResult.Unknown

    /**
     * Unlike validateEqualTo, this check treats a blank string, either empty or whitespace only,
     * the same as a missing input. With enforce set it fails like null, without enforce it stays
     * Unknown, and any other string passes.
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

            // Null and blank inputs are each checked twice, enforced case first, so the same
            // absence becomes Fail under enforce and Unknown otherwise.
            value == null && enforce ->
                FormsValidationUtils.SimpleResult.Fail(rule.error)

            value == null ->
                FormsValidationUtils.SimpleResult.Unknown

            (value as String).isBlank() && enforce ->
                FormsValidationUtils.SimpleResult.Fail(rule.error)

            (value as CharSequence).isBlank() ->
                FormsValidationUtils.SimpleResult.Unknown

            else ->
                FormsValidationUtils.SimpleResult.Pass
        }
    }
}
