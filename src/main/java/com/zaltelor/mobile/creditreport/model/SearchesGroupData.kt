/*
 * Pairs an optional group title with an optional list of search entries.
 */
package com.zaltelor.mobile.creditreport.model

data class SearchesGroupData(
  val title: String? = null,
  val items: List<SearchGroupItemData>? = null,
)
