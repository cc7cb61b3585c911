/*
 * Checks rules on checkbox answers by reading the ticked option ids from the element's input.
 * EqualTo and Required look at the element itself, so an empty tick list still reaches them. The
 * count bounds take the ticked list only when it is non-empty. Example: GreaterThan with value 1
 * and ids a and b ticked gives size 2 > 1, which is Pass; with only a ticked, it is Fail straight
 * away.
 */
package com.zaltelor.mobile.forms.domain.validation

import com.zaltelor.mobile.forms.domain.EqualTo
import com.zaltelor.mobile.forms.domain.FormElement
import com.zaltelor.mobile.forms.domain.FormsValidationUtils
import com.zaltelor.mobile.forms.domain.GreaterThan
import com.zaltelor.mobile.forms.domain.LessThan
import com.zaltelor.mobile.forms.domain.Required

/**
 * Checkbox answers are the list of ticked option ids. EqualTo asks for one option to be ticked,
 * such as a consent box, and LessThan and GreaterThan bound how many are ticked. Dependency rules
 * answer Unknown.
 */
class CheckboxQuestionValidationHandler : BaseValidationHandler() {

    /**
     * The input must be a list of strings or null; the element type is not checked by the cast,
     * and null becomes an empty list.
     */
    @Suppress("UNCHECKED_CAST")
    private fun FormElement.checkedValues(): List<String> = (input as List<String>?).orEmpty()

    /**
     * The ticked ids, or null when nothing is ticked: an empty list is left to the Required rule.
     */
    private fun FormElement?.tickedValues(): List<String>? = this?.checkedValues()?.takeIf { it.isNotEmpty() }

    /**
     * An unticked option fails only when enforce is true and is otherwise Unknown.
     */
    override fun validateEqualTo(
        element: FormElement?,
        rule: EqualTo,
        enforce: Boolean
    ): FormsValidationUtils.SimpleResult =
        checkElement(element, rule.error, enforce) { it.checkedValues().contains(rule.value.toString()) }

    /**
     * More than value boxes must be ticked. Nothing ticked is left to the Required rule.
     */
    override fun validateGreaterThan(
        element: FormElement?,
        rule: GreaterThan
    ): FormsValidationUtils.SimpleResult =
        checkAnswer(element, element.tickedValues(), rule.error) { it.size > rule.value }

    /**
     * Fewer than value boxes must be ticked.
     */
    override fun validateLessThan(
        element: FormElement?,
        rule: LessThan
    ): FormsValidationUtils.SimpleResult =
        checkAnswer(element, element.tickedValues(), rule.error) { it.size < rule.value }

    /**
     * At least one box must be ticked once the page is submitted.
     */
    override fun validateRequired(
        element: FormElement?,
        rule: Required,
        enforce: Boolean
    ): FormsValidationUtils.SimpleResult =
        checkElement(element, rule.error, enforce) { it.checkedValues().isNotEmpty() }
}
