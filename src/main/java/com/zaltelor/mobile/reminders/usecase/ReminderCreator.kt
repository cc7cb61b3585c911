/*
 * Contract for setting a due date on an apply click and emitting the resulting reminder.
 */
package com.zaltelor.mobile.reminders.usecase

import com.zaltelor.mobile.reminders.model.ReminderData
import io.reactivex.Single
import java.time.LocalDateTime

interface ReminderCreator {
    fun create(applyClickId: String, reminderDueDate: LocalDateTime): Single<ReminderData>
}
