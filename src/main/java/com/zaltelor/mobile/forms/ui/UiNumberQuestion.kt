package com.zaltelor.mobile.forms.ui

/**
 * Base class for number-based questions in the UI.
 * Includes currency information for display.
 */
sealed class UiNumberQuestion : UiQuestion() {
    /**
     * The currency to display with numeric values.
     */
    abstract val currency: String?
    
    /**
     * Label for the right side of the input field.
     */
    abstract val rightLabel: String?
}
