package com.zaltelor.mobile.forms.ui

/**
 * Represents a question in the user interface.
 * All question types in the UI layer extend this class.
 */
sealed class UiQuestion : UiElement() {
    /**
     * Title or label for the question.
     */
    abstract val title: String
    
    /**
     * Longer description or explanation for the question.
     */
    abstract val description: String?
    
    /**
     * Placeholder text to show in input fields.
     */
    abstract val placeholder: String?
    
    /**
     * The current input value for the question.
     * The actual type depends on the question type.
     */
    abstract val input: Any?
}
