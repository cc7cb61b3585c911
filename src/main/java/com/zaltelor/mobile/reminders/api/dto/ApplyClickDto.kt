/*
 * Gson-bound record of one apply click; dates arrive as raw strings, and
 * defaultReminderDurationMonths is the one field allowed to be null.
 */
package com.zaltelor.mobile.reminders.api.dto

import com.google.gson.annotations.SerializedName

data class ApplyClickDto(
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
    var imageUrl: String
)
