/*
 * Gson-mapped titled group holding a nullable list of search group items.
 */
package com.zaltelor.mobile.report.dto

import com.google.gson.annotations.SerializedName

data class SearchesGroupDto(
    @SerializedName("title")
    val title: String?,
    @SerializedName("items")
    val items: List<SearchGroupItemDto>?
)
