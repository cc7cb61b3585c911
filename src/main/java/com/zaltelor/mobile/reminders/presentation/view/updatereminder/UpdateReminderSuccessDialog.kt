/*
 * Update-reminder success dialog state with title, message and one button label.
 */
package com.zaltelor.mobile.reminders.presentation.view.updatereminder

data class UpdateReminderSuccessDialog(
    val title: String,
    val message: String,
    val positiveLabel: String
) : UpdateReminderViewState()
