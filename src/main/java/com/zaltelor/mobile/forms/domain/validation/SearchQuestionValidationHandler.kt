/*
 * Checks rules on search answers, which are read as the picked NameValuePair.
 */
package com.zaltelor.mobile.forms.domain.validation

import com.zaltelor.mobile.forms.domain.EqualTo
import com.zaltelor.mobile.forms.domain.FormElement
import com.zaltelor.mobile.forms.domain.FormsValidationUtils
import com.zaltelor.mobile.forms.domain.NameValuePair
import com.zaltelor.mobile.forms.domain.Required

/**
 * Search answers are the chosen suggestion. Only EqualTo, on the suggestion id, and Required apply;
 * every other rule answers Unknown.
 */
class SearchQuestionValidationHandler : BaseValidationHandler() {

    override fun validateEqualTo(
        element: FormElement?,
        rule: EqualTo,
        enforce: Boolean
    ): FormsValidationUtils.SimpleResult {
        // The input must be a NameValuePair or null. Matching uses its id, never its label, so a
        // rule value of 12 matches the pair with id "12".
        val value = element?.input as NameValuePair?
        return checkAnswer(element, value, rule.error, enforce) { it.id == rule.value.toString() }
    }

    /**
     * Required passes for any picked suggestion, whatever its id.
     */
    override fun validateRequired(
        element: FormElement?,
        rule: Required,
        enforce: Boolean
    ): FormsValidationUtils.SimpleResult =
        checkElement(element, rule.error, enforce) { it.input != null }
}
