/*
 * Response body pairing a list of ReminderDto entries with a list of ApplyClickDto entries.
 */
package com.zaltelor.mobile.reminders.api.dto

import com.google.gson.annotations.SerializedName

data class RemindersDto(
    @SerializedName("reminders")
    val reminders: List<ReminderDto>,
    @SerializedName("applyClicks")
    val applyClicks: List<ApplyClickDto>
)
