/*
 * Holds the outcome types that checking a form element can report.
 */
package com.zaltelor.mobile.forms.domain

/**
 * Outcome of checking an element: Valid or Invalid for its answer, Hidden when its visibility rule
 * hides it, Unknown while nothing can be decided yet.
 */
sealed class ValidationResult {
    object Unknown : ValidationResult()
    object Valid : ValidationResult()
    object Hidden : ValidationResult()
    /**
     * errorMessage is null when the rule supplies no error text.
     */
    data class Invalid(val errorMessage: String?) : ValidationResult()
}
