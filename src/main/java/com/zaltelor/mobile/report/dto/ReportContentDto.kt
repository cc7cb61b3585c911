/*
 * Gson-mapped root of the report content: a header, an ordered list of ComponentDto entries and
 * metadata, each nullable.
 */
package com.zaltelor.mobile.report.dto

import com.google.gson.annotations.SerializedName

data class ReportContentDto(
    @SerializedName("header")
    val header: ReportContentHeaderDto?,
    @SerializedName("components")
    val components: List<ComponentDto>?,
    @SerializedName("meta")
    val meta: ReportContentMetaDto?
)
