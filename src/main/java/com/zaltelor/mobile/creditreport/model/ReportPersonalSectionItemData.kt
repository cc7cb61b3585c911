package com.zaltelor.mobile.creditreport.model

/**
 * Overrides title from ReportItem, so it can sit in lists of report items; details may be null.
 */
data class ReportPersonalSectionItemData(
    override val title: String? = null,
    val value: String? = null,
    val details: List<TitleValue>? = null
) : ReportItem()
