/*
 * Groups the metadata sections of an offers response, each held as a nested DTO next to a flow id.
 */
package com.zaltelor.mobile.offers.dto2

import com.zaltelor.mobile.offers.api.nextbestactions.model.CtaDto
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so any section may be absent. The JSON key filtering is read into the
 * property filterUrl.
 */
data class MetaDataDto(
    @SerializedName("flowId")
    val flowId: String?,
    @SerializedName("vertical")
    val vertical: VerticalInfoDto?,
    @SerializedName("refine")
    val refine: RefineDto?,
    @SerializedName("explanation")
    val explanation: ExplanationDto?,
    @SerializedName("help")
    val help: CtaDto?,
    @SerializedName("toggle")
    val toggle: ToggleDto?,
    @SerializedName("filtering")
    val filterUrl: FilterUrlDto?,
)
