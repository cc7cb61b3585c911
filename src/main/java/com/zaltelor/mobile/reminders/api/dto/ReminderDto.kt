/*
 * Gson-bound record of one reminder: the same six fields as ApplyClickDto under the same JSON
 * keys, plus when the reminder was set, last updated and falls due, with dates kept as strings.
 * Only defaultReminderDurationMonths may be null.
 */
package com.zaltelor.mobile.reminders.api.dto

import com.google.gson.annotations.SerializedName

data class ReminderDto(
    @SerializedName("id")
    var id: String,
    @SerializedName("productId")
    var productId: String,
    @SerializedName("title")
    var title: String,
    @SerializedName("applyClickedOn")
    var applyClickedOn: String,
    @SerializedName("defaultReminderDurationMonths")
    var defaultReminderDurationMonths: Int?,
    @SerializedName("imageUrl")
    var imageUrl: String,
    @SerializedName("reminderSetOn")
    var reminderSetOn: String,
    @SerializedName("reminderLastUpdatedOn")
    var reminderLastUpdatedOn: String,
    @SerializedName("reminderDueDate")
    var reminderDueDate: String
)
