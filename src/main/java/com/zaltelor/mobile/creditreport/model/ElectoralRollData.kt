/*
 * Electoral roll section with an optional title, a no-items message and a nullable item list.
 */
package com.zaltelor.mobile.creditreport.model

data class ElectoralRollData(
    val title: String? = null,
    val noItemsMessage: String? = null,
    val items: List<ElectoralRollItemData>? = null
)
