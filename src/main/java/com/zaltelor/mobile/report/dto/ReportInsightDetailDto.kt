/*
 * Pairs an insight detail header with a list of components read from JSON.
 */
package com.zaltelor.mobile.report.dto

import com.google.gson.annotations.SerializedName

data class ReportInsightDetailDto(
    @SerializedName("header") val header: InsightDetailHeaderDto?,
    @SerializedName("components") val components: List<ComponentDto>?
)
