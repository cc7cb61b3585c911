/*
 * Gson model with the same field names as RefineData, but both the description and the CtaDto are
 * nullable.
 */
package com.zaltelor.mobile.offers.dto2

import com.zaltelor.mobile.offers.api.nextbestactions.model.CtaDto
import com.google.gson.annotations.SerializedName

data class RefineDto(
    @SerializedName("description") val description: String?,
    @SerializedName("cta") val cta: CtaDto?
)
