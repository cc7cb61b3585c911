/*
 * Nullable title and message pair for the report's personal debt restructuring notice.
 */
package com.zaltelor.mobile.report.dto

import com.google.gson.annotations.SerializedName

data class ReportPersonalDebtRestructuringDto(
    @SerializedName("title") var title: String?,
    @SerializedName("message") var message: String?
)
