/*
 * Screen action carrying an error dialog's title, message and both button labels.
 */
package com.zaltelor.mobile.marketingoptin.ui.model

data class SubmitErrorDialog(
    val title: String,
    val message: String,
    val positiveLabel: String,
    val negativeLabel: String
) : ScreenAction()
