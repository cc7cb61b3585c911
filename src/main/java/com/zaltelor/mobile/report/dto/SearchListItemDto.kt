package com.zaltelor.mobile.report.dto

import com.google.gson.annotations.SerializedName

/**
 * One search of a list, with the group of searches it stands for.
 */
data class SearchListItemDto(
    @SerializedName("mostRecentDate") val mostRecentDate: String?,
    @SerializedName("provider") val provider: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("group") val group: SearchesGroupDto
)
