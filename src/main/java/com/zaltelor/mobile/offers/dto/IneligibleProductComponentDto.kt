/*
 * Gson model for a DetailsBlock that carries a title, a description and an optional CtaDto call to
 * action.
 */
package com.zaltelor.mobile.offers.dto

import com.zaltelor.mobile.offers.api.nextbestactions.model.CtaDto
import com.google.gson.annotations.SerializedName

data class IneligibleProductComponentDto(
    @SerializedName("detailType") override val detailType: String?,
    @SerializedName("cta") val cta: CtaDto?,
    @SerializedName("description") val description: String?,
    @SerializedName("title") val title: String?,
) : DetailsBlock()
