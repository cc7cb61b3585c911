/*
 * Either reminder rows, or Empty with a description to show instead.
 */
package com.zaltelor.mobile.reminders.presentation.view.model

sealed class RemindersValues {
    data class Values(val values: List<ReminderValueViewData>) : RemindersValues()
    data class Empty(val description: String) : RemindersValues()
}
