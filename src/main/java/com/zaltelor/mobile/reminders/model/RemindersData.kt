/*
 * Holds the mapped reminders and apply clicks from one list response.
 */
package com.zaltelor.mobile.reminders.model

data class RemindersData(
    val reminders: List<ReminderData>,
    val applyClicks: List<ApplyClickData>
)
