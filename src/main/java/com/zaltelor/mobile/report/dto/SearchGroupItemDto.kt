package com.zaltelor.mobile.report.dto

import com.google.gson.annotations.SerializedName

/**
 * One searcher within a group of searches, with its dated details.
 */
data class SearchGroupItemDto(
    @SerializedName("title") val title: String?,
    @SerializedName("details") val details: List<SearchDetailDto>
)
