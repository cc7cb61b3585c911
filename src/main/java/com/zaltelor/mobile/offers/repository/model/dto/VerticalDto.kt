package com.zaltelor.mobile.offers.repository.model.dto

import com.google.gson.annotations.SerializedName

/**
 * One product vertical of a picker.
 */
data class VerticalDto(
    @SerializedName("name") val name: String,
    @SerializedName("analyticsName") val analyticsName: String,
    @SerializedName("imageUrl") val imageUrl: String?,
    @SerializedName("startUrl") val startUrl: String?,
    @SerializedName("child") val child: ProductPickerDto?,
    @SerializedName("deeplink") val deeplink: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("loadingResultsContent") val loadingResultsContent: LoadingResultsContentDto?,
)
