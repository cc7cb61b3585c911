/*
 * Gson model for one titled feature list whose entries reuse the imageUrl and label pairs of
 * PartnerInfoSubsectionListDto.
 */
package com.zaltelor.mobile.offers.dto

import com.google.gson.annotations.SerializedName

data class FeatureListWithIconLabelPairsDto(
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("list") val list: List<PartnerInfoSubsectionListDto>?,
)
