/*
 * JSON shape of the intent capture config decoded by Gson, where each property reads the key of
 * the same name.
 */
package com.zaltelor.mobile.userintent.repository.model

import com.google.gson.annotations.SerializedName

data class UserIntentCaptureConfigDto(
    @SerializedName("id")
    val id: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("userIntents")
    val userIntents: List<UserIntentDto>
)
