/*
 * Report entry with title-value details; its ReportItem label is its title, so a missing title
 * gives a null label.
 */
package com.zaltelor.mobile.creditreport.model

data class ConnectionsAndOtherNamesItemData(
    val title: String? = null,
    val value: String? = null,
    val details: List<TitleValueData>? = null,
) : ReportItem() {
    override val label: String?
        get() = title
}
