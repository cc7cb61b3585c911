/*
 * View state holding the texts of an error dialog and its button.
 */
package com.zaltelor.mobile.question.state

data class ErrorDialog(
    val title: String,
    val message: String,
    val positiveLabel: String
) : ViewState()
