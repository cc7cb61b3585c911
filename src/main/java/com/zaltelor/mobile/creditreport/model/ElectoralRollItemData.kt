package com.zaltelor.mobile.creditreport.model

/**
 * Its title is the report label; all fields default to null, including details.
 */
data class ElectoralRollItemData(
    val title: String? = null,
    val value: String? = null,
    val details: ElectoralRollDetailsData? = null
) : ReportItem() {
    override val label: String?
        get() = title
}
