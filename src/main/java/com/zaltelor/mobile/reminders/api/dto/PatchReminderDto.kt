/*
 * Body holding only the due date, written by ReminderDueDateMapper as yyyy-MM-dd.
 */
package com.zaltelor.mobile.reminders.api.dto

import com.google.gson.annotations.SerializedName

data class PatchReminderDto(
    @SerializedName("reminderDueDate")
    val reminderDueDate: String
)
