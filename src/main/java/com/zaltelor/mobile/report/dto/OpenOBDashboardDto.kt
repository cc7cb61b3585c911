/*
 * Maps one dashboard section from JSON, keyed by sectionId, with its label, text, destination and
 * segment.
 */
package com.zaltelor.mobile.report.dto

import com.google.gson.annotations.SerializedName

data class OpenOBDashboardDto(
    @SerializedName("sectionId") val sectionId: String?,
    @SerializedName("flag") val featureLabel: FeatureLabelDto?,
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("ctaTitle") val ctaTitle: String?,
    @SerializedName("destination") val destination: String?,
    @SerializedName("segment") val segment: String?,
    @SerializedName("isEntryPoint") val isEntryPoint: Boolean?
)
