package com.zaltelor.mobile.offers.dto2

import com.google.gson.annotations.SerializedName
import com.zaltelor.mobile.offers.api.nextbestactions.model.CtaDto

/**
 * The error block of a results error response (ResultsErrorResponseDto).
 */
data class ErrorDto(
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String,
    @SerializedName("cta") val cta: CtaDto?,
)
