/*
 * Carries a label's text and its background colour as raw strings from JSON.
 */
package com.zaltelor.mobile.report.dto

import com.google.gson.annotations.SerializedName

data class FeatureLabelDto(
    @SerializedName("title") val title: String?,
    @SerializedName("backgroundColor") val backgroundColor: String?
)
