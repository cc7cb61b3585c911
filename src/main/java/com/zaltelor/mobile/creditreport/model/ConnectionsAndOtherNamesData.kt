/*
 * Groups a section title, an empty-state message and an item list; every field defaults to null.
 */
package com.zaltelor.mobile.creditreport.model

data class ConnectionsAndOtherNamesData(
    val title: String? = null,
    val noItemsMessage: String? = null,
    val items: List<ConnectionsAndOtherNamesItemData>? = null,
)
