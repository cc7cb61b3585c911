/*
 * Holds one slide's analytics fields as Gson reads them, each mapped from the JSON key in its
 * SerializedName annotation. Both destination fields are string-to-string maps, and offerId,
 * primarySlidePurpose and secondaryCopy are typed nullable.
 */
package com.zaltelor.mobile.dashboard.repository.model

import com.google.gson.annotations.SerializedName

data class TemplatedPageAnalyticsDto(
    @SerializedName("offerId")
    val offerId: String?,
    @SerializedName("slideNumber")
    val slideNumber: Int,
    @SerializedName("primarySlideTemplate")
    val primarySlideTemplate: String,
    @SerializedName("primarySlidePurpose")
    val primarySlidePurpose: String?,
    @SerializedName("secondaryCopy")
    val secondaryCopy: String?,
    @SerializedName("slideId")
    val slideId: String,
    @SerializedName("slideDestinationArea")
    val slideDestinationArea: Map<String, String>,
    @SerializedName("slideDestinationUrl")
    val slideDestinationUrl: Map<String, String>,
)
