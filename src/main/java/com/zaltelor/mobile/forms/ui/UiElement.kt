package com.zaltelor.mobile.forms.ui

import com.zaltelor.mobile.forms.domain.ValidationResult

/**
 * Base class for UI elements within a form.
 * Contains a unique identifier and validation state.
 */
sealed class UiElement {
    /**
     * Unique identifier for the UI element.
     */
    abstract val id: String
    
    /**
     * The validation state of the UI element.
     */
    abstract val state: ValidationResult
}
