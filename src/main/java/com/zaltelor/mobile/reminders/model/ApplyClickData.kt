/*
 * Domain model of an apply click, with its click time converted to local date-time.
 */
package com.zaltelor.mobile.reminders.model

import java.time.LocalDateTime

data class ApplyClickData(
    val id: String,
    val productId: String,
    val title: String,
    val applyClickedOn: LocalDateTime,
    val defaultReminderDurationMonths: Int?,
    val imageUrl: String
)
