/*
 * Request body sent when submitting an intent answer.
 */
package com.zaltelor.mobile.userintent.repository.model

import com.google.gson.annotations.SerializedName

/**
 * configId goes out as questionId, and intentId as answerId.
 */
data class SubmitUserIntentDto(
    @SerializedName("questionId")
    val configId: String,
    @SerializedName("answerId")
    val intentId: String,
    @SerializedName("extraReason")
    val intentExtraReason: String?
)
