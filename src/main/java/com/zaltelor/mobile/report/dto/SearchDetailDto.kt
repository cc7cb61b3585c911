/*
 * One search record: a date string, plus the JSON array "values", which maps to the details
 * property.
 */
package com.zaltelor.mobile.report.dto

import com.google.gson.annotations.SerializedName

data class SearchDetailDto(
    @SerializedName("date") var date: String?,
    @SerializedName("values") var details: List<SearchValueDto>?
)
