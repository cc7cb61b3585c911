package com.zaltelor.mobile.report.dto

import com.google.gson.annotations.SerializedName

/**
 * One change to the report within a month, as listed in the history and the upcoming changes.
 */
data class ChangesDto(
    @SerializedName("id") val id: Long?,
    @SerializedName("code") val code: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?
)
