/*
 * Mutable title plus an optional list of SearchDetailData, both null by default.
 */
package com.zaltelor.mobile.creditreport.model

data class SearchGroupItemData(
    var title: String? = null,
    var details: List<SearchDetailData>? = null,
)
