/*
 * Create-reminder success dialog state with title, message and a single button label.
 */
package com.zaltelor.mobile.reminders.presentation.view.createreminder

data class CreateReminderSuccessDialog(
    val title: String,
    val message: String,
    val positiveLabel: String
) : CreateReminderViewState()
