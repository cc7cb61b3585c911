package com.zaltelor.mobile.creditreport.model

/**
 * Overrides title from ReportItem; all fields default to null, including details.
 */
data class ElectoralRollItemData(
    override val title: String? = null,
    val value: String? = null,
    val details: ElectoralRollDetailsData? = null
): ReportItem()
