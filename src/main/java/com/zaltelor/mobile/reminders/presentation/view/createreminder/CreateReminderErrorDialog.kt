/*
 * Create-reminder error dialog state holding text for title, message and two buttons.
 */
package com.zaltelor.mobile.reminders.presentation.view.createreminder

data class CreateReminderErrorDialog(
    val title: String,
    val message: String,
    val positiveLabel: String,
    val negativeLabel: String
) : CreateReminderViewState()
