/*
 * Section title, empty-state message and items; all nullable with null defaults.
 */
package com.zaltelor.mobile.creditreport.model

data class PublicInformationData(
    val title: String? = null,
    val noItemsMessage: String? = null,
    val items: List<PublicInformationItemData>? = null,
)
