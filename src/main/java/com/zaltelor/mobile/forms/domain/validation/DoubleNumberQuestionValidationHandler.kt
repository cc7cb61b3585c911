/*
 * Checks rules on decimal answers by turning the input, and for dependency rules the other
 * question's input, into a Double. Each override passes one comparison to the shared checks in
 * BaseValidationHandler. Those checks settle whether a missing, hidden or failing answer is
 * Unknown, Pass or Fail.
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

/**
 * Decimal number answers. As for whole numbers, each check answers Unknown when the element or
 * dependency is absent, hidden, or has no answer; bounds are strict. A dependency may hold a whole
 * or a decimal number. The dependency checks fail straight away: EqualToDependency does not wait
 * for enforce either.
 */
class DoubleNumberQuestionValidationHandler : BaseValidationHandler() {

    /**
     * Any Number type is widened to Double, so a Long 5 reads as 5.0. Input of another type, or
     * null, gives null, and the check answers Unknown.
     */
    private fun FormElement?.number(): Double? = (this?.input as? Number)?.toDouble()

    /**
     * The rule value may be any number; a different answer fails only when enforce is true.
     */
    override fun validateEqualTo(
        element: FormElement?,
        rule: EqualTo,
        enforce: Boolean
    ): FormsValidationUtils.SimpleResult {
        val value = element.number()
        // A rule value that is not a Number is parsed from its text, so "2.5" gives 2.5. Text that
        // does not parse gives null, which no answer equals.
        val expected = (rule.value as? Number)?.toDouble() ?: rule.value.toString().toDoubleOrNull()
        return checkAnswer(element, value, rule.error, enforce) { it == expected }
    }

    override fun validateEqualToDependency(
        element: FormElement?,
        dependency: FormElement?,
        rule: EqualToDependency,
        enforce: Boolean
    ): FormsValidationUtils.SimpleResult =
        checkAgainstDependency(element, element.number(), dependency, dependency.number(), rule.error) { value, other ->
            value == other
        }

    /**
     * Bounds are strict: with rule value 10, an answer of 10.0 fails and 10.5 passes.
     */
    override fun validateGreaterThan(
        element: FormElement?,
        rule: GreaterThan
    ): FormsValidationUtils.SimpleResult =
        checkAnswer(element, element.number(), rule.error) { it > rule.value }

    /**
     * Example: a dependency answer of 3 (a whole number, widened to 3.0) and this answer of 4.5
     * give 4.5 > 3.0, which is Pass.
     */
    override fun validateGreaterThanDependency(
        element: FormElement?,
        dependency: FormElement?,
        rule: GreaterThanDependency
    ): FormsValidationUtils.SimpleResult =
        checkAgainstDependency(element, element.number(), dependency, dependency.number(), rule.error) { value, other ->
            value > other
        }

    override fun validateLessThan(
        element: FormElement?,
        rule: LessThan
    ): FormsValidationUtils.SimpleResult =
        checkAnswer(element, element.number(), rule.error) { it < rule.value }

    override fun validateLessThanDependency(
        element: FormElement?,
        dependency: FormElement?,
        rule: LessThanDependency
    ): FormsValidationUtils.SimpleResult =
        checkAgainstDependency(element, element.number(), dependency, dependency.number(), rule.error) { value, other ->
            value < other
        }

    /**
     * Any answer passes, including 0. A missing one fails only when enforce is true.
     */
    override fun validateRequired(
        element: FormElement?,
        rule: Required,
        enforce: Boolean
    ): FormsValidationUtils.SimpleResult =
        checkElement(element, rule.error, enforce) { it.input != null }
}
