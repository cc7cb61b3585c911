package com.zaltelor.mobile.reminders.presentation.view.updatereminder

/**
 * Data-free singleton.
 */
object RemoveReminderLoading : UpdateReminderViewState()
