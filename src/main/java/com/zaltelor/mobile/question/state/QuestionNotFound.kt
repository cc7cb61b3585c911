/*
 * View state with a title, message and button label for a missing question.
 */
package com.zaltelor.mobile.question.state

data class QuestionNotFound(
    val title: String,
    val message: String,
    val positiveLabel: String
) : ViewState()
