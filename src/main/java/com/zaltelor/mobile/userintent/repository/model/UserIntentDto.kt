/*
 * JSON shape of one intent option within the config's userIntents list, with keys matching the
 * property names.
 */
package com.zaltelor.mobile.userintent.repository.model

import com.google.gson.annotations.SerializedName

data class UserIntentDto(
    @SerializedName("id")
    val id: String,
    @SerializedName("reason")
    val reason: String,
    @SerializedName("requireExtraReason")
    val requireExtraReason: Boolean,
    @SerializedName("extraReasonHint")
    val extraReasonHint: String?
)
