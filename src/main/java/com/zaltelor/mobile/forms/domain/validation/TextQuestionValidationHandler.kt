package com.zaltelor.mobile.forms.domain.validation

import com.zaltelor.mobile.forms.domain.EqualToDependency
import com.zaltelor.mobile.forms.domain.FormElement
import com.zaltelor.mobile.forms.domain.FormsValidationUtils
import com.zaltelor.mobile.forms.domain.GreaterThan
import com.zaltelor.mobile.forms.domain.LessThan

/**
 * Free-text answers. EqualTo and Required are checked as for any text answer. LessThan and
 * GreaterThan bound the length of the text, and EqualToDependency asks for the same text as
 * another question, such as a repeated email address. The other dependency rules answer Unknown.
 */
class TextQuestionValidationHandler : TextAnswerValidationHandler() {

    /**
     * The text, or null when it is empty: empty text is left to the Required rule.
     */
    private fun FormElement?.nonEmptyText(): String? = text()?.takeIf { it.isNotEmpty() }

    /**
     * A confirmation field must hold exactly the text of the question it repeats. Nothing is
     * decided until both have an answer.
     */
    override fun validateEqualToDependency(
        element: FormElement?,
        dependency: FormElement?,
        rule: EqualToDependency,
        enforce: Boolean
    ): FormsValidationUtils.SimpleResult =
        checkAgainstDependency(element, element.nonEmptyText(), dependency, dependency?.input, rule.error, enforce) { value, other ->
            value == other.toString()
        }

    /**
     * Minimum length: the text must be strictly longer than value characters. Empty text is left
     * to the Required rule.
     */
    override fun validateGreaterThan(
        element: FormElement?,
        rule: GreaterThan
    ): FormsValidationUtils.SimpleResult =
        checkAnswer(element, element.nonEmptyText(), rule.error) { it.length > rule.value }

    /**
     * Maximum length: the text must be strictly shorter than value characters.
     */
    override fun validateLessThan(
        element: FormElement?,
        rule: LessThan
    ): FormsValidationUtils.SimpleResult =
        checkAnswer(element, element.nonEmptyText(), rule.error) { it.length < rule.value }
}
