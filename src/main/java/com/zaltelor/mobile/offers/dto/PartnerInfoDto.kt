/*
 * Gson model joining a header, a CTA label, a list of subsections and an optional
 * PartnerAdditionalInfoDto.
 */
package com.zaltelor.mobile.offers.dto

import com.google.gson.annotations.SerializedName

data class PartnerInfoDto(
    @SerializedName("header") val header: String?,
    @SerializedName("ctaLabel") val ctaLabel: String?,
    @SerializedName("subSections") val subsections: List<PartnerInfoSubsectionDto>?,
    @SerializedName("additionalInfo") val additionalInfo: PartnerAdditionalInfoDto?,
)
