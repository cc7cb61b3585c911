/*
 * A ViewState holding the title, message and two button labels for a dialog.
 */
package com.zaltelor.mobile.user_intent_capture.presentation.view.model

data class SubmitErrorDialog(
    val title: String,
    val message: String,
    val positiveLabel: String,
    val negativeLabel: String
) : ViewState()
