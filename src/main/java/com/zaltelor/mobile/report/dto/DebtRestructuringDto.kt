package com.zaltelor.mobile.report.dto

import com.google.gson.annotations.SerializedName

/**
 * The debt restructuring notice of the personal section.
 */
data class DebtRestructuringDto(
    @SerializedName("title") val title: String?,
    @SerializedName("message") val message: String?
)
