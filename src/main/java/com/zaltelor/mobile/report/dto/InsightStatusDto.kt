package com.zaltelor.mobile.report.dto

import com.google.gson.annotations.SerializedName

/**
 * The status label of an insight and its colours as hex strings: color on the overview's cards,
 * textColor and tagColor on the insight's detail page.
 */
data class InsightStatusDto(
    @SerializedName("name") val name: String?,
    @SerializedName("color") val color: String?,
    @SerializedName("textColor") val textColor: String?,
    @SerializedName("tagColor") val tagColor: String?
)
