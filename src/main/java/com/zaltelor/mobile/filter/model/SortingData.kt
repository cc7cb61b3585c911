/*
 * Lists the available sort options, the value sorted by, and a url.
 */
package com.zaltelor.mobile.filter.model

data class SortingData(
    val options: List<SortingOptionsData>,
    val sortedBy: String,
    val url: String
)
