/*
 * Personal report section whose title, noItemsMessage and items list all default to null.
 */
package com.zaltelor.mobile.creditreport.model

data class ReportPersonalSectionData(
    val title: String? = null,
    val noItemsMessage: String? = null,
    val items: List<ReportPersonalSectionItemData>? = null
)
