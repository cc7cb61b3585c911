/*
 * Gson model with a header, an additionalDetailsType string and two nullable feature lists;
 * nothing here links that type to which list is present.
 */
package com.zaltelor.mobile.offers.dto

import com.google.gson.annotations.SerializedName

data class PartnerAdditionalInfoDto(
    @SerializedName("header") val header: String?,
    @SerializedName("additionalDetailsType") val additionalDetailsType: String?,
    @SerializedName("featureListWithIconLabelPairs") val featureListWithIconLabelPairs: List<FeatureListWithIconLabelPairsDto>?,
    @SerializedName("featureListWithDescription") val featureListWithDescription: List<FeatureListWithDescriptionDto>?,
)
