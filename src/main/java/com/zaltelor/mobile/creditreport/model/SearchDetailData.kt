package com.zaltelor.mobile.creditreport.model

/**
 * Search entry with a date string and a nullable list of details, and both default to null.
 */
data class SearchDetailData(
    val date: String? = null,
    val details: List<SearchValueData>? = null
)
