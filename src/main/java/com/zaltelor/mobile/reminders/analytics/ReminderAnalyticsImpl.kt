/*
 * Turns reminder failures and screen views into calls on the segment wrapper. Every failure logger
 * routes through trackFailure, which sends one tech_reminders event tagged by step with the error
 * details and any id. Each screen method reports its own fixed path.
 */
package com.zaltelor.mobile.reminders.analytics

import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.core.binding.filterNullValues

internal class ReminderAnalyticsImpl constructor(private val segment: SegmentWrapper) :
    ReminderAnalytics {

    /**
     * The exception class falls back to the binary name because canonicalName is null for
     * anonymous and local classes. Entries from map are added last, so a matching key there would
     * replace a base entry. Example: an IOException with message timeout logged as
     * GetRemindersListFailure yields step GetRemindersListFailure, exception timeout and
     * exception_class java.io.IOException.
     */
    private fun trackFailure(step: String, e: Throwable, map: Map<String, String> = emptyMap()) {
        segment.track(
            "tech_reminders", mapOf(
                "step" to step,
                "exception" to e.message,
                "exception_class" to (e::class.java.canonicalName ?: e::class.java.name)
            ).filterNullValues() + map
        )
    }

    override fun logCreateReminderFailure(applyClickId: String, error: Throwable) {
        trackFailure("CreateReminderFailure", error, mapOf("applyClickId" to applyClickId))
    }

    override fun logUpdateReminderFailure(reminderId: String, error: Throwable) {
        trackFailure("UpdateReminderFailure", error, mapOf("reminderId" to reminderId))
    }

    override fun showUpdateReminderScreen() {
        segment.screen("/reminders/update-reminder")
    }

    override fun logRemoveApplyClickFailure(applyClickId: String, error: Throwable) {
        trackFailure("RemoveApplyClickFailure", error, mapOf("applyClickId" to applyClickId))
    }

    override fun showRemindersScreen() {
        segment.screen("/reminders")
    }

    override fun logGetReminderFailure(reminderId: String, error: Throwable) {
        trackFailure("GetReminderFailure", error, mapOf("reminderId" to reminderId))
    }

    override fun showAddReminderScreen() {
        segment.screen("/reminders/add-reminder")
    }

    override fun logGetRemindersListFailure(error: Throwable) {
        trackFailure("GetRemindersListFailure", error)
    }

    override fun logRemoveReminderFailure(reminderId: String, error: Throwable) {
        trackFailure("RemoveReminderFailure", error, mapOf("reminderId" to reminderId))
    }

    override fun logGetApplyClickFailure(applyClickId: String, error: Throwable) {
        trackFailure("GetApplyClickFailure", error, mapOf("applyClickId" to applyClickId))
    }
}
