/*
 * Domain model of a reminder: the apply-click fields plus set and update times as local date-times
 * and a due date without time.
 */
package com.zaltelor.mobile.reminders.model

import java.time.LocalDate
import java.time.LocalDateTime

data class ReminderData(
    val id: String,
    val productId: String,
    val title: String,
    val applyClickedOn: LocalDateTime,
    val defaultReminderDurationMonths: Int?,
    val imageUrl: String,
    val reminderSetOn: LocalDateTime,
    val reminderLastUpdatedOn: LocalDateTime,
    val reminderDueDate: LocalDate
)
