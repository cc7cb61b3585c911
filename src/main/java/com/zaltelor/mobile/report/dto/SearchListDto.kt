package com.zaltelor.mobile.report.dto

import com.google.gson.annotations.SerializedName

/**
 * The hard or the soft searches of the report.
 */
data class SearchListDto(
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("noItemsMessage") val noItemsMessage: String?,
    @SerializedName("items") val items: List<SearchListItemDto>
)
