/*
 * Declares the reminder analytics hooks. The failure loggers take the error plus the related
 * reminder or apply-click id where there is one, and the screen-view calls take no arguments.
 */
package com.zaltelor.mobile.reminders.analytics

interface ReminderAnalytics {
    fun logCreateReminderFailure(applyClickId: String, error: Throwable)
    fun logUpdateReminderFailure(reminderId: String, error: Throwable)
    fun showUpdateReminderScreen()
    fun logRemoveApplyClickFailure(applyClickId: String, error: Throwable)
    fun showRemindersScreen()
    fun logGetReminderFailure(reminderId: String, error: Throwable)
    fun showAddReminderScreen()
    fun logGetRemindersListFailure(error: Throwable)
    fun logRemoveReminderFailure(reminderId: String, error: Throwable)
    fun logGetApplyClickFailure(applyClickId: String, error: Throwable)
}
