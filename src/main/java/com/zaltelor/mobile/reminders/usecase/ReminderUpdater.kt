package com.zaltelor.mobile.reminders.usecase

import com.zaltelor.mobile.reminders.model.ReminderData
import io.reactivex.Single
import java.time.LocalDateTime

/**
 * Modifies details of a specific reminder
 */
fun interface ReminderUpdater {
    /**
     * @param reminderId ID of reminder to be modified
     * @param reminderDueDate New due date of the reminder
     */
    fun update(reminderId: String, reminderDueDate: LocalDateTime): Single<ReminderData>
}
