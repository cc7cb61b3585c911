/*
 * Update-reminder error dialog state holding text for title, message and two buttons.
 */
package com.zaltelor.mobile.reminders.presentation.view.updatereminder

data class UpdateReminderErrorDialog(
    val title: String,
    val message: String,
    val positiveLabel: String,
    val negativeLabel: String
) : UpdateReminderViewState()
