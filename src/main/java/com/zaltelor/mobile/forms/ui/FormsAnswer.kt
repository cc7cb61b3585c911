package com.zaltelor.mobile.forms.ui

/**
 * Represents a user's answer to a question.
 */
data class FormsAnswer(
    val questionId: String,
    val value: Any? = null,
)
