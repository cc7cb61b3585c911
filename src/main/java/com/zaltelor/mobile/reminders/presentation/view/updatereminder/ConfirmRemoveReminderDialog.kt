/*
 * Confirmation dialog state for removing a reminder, with title, message and two button labels.
 */
package com.zaltelor.mobile.reminders.presentation.view.updatereminder

data class ConfirmRemoveReminderDialog(
        val title: String,
        val message: String,
        val positiveLabel: String,
        val negativeLabel: String
) : UpdateReminderViewState()
