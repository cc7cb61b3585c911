package com.zaltelor.mobile.creditreport.model

/**
 * Its title is the report label, so it can sit in lists of report items; details may be null.
 */
data class ReportPersonalSectionItemData(
    val title: String? = null,
    val value: String? = null,
    val details: List<TitleValueData>? = null
) : ReportItem() {
    override val label: String?
        get() = title
}
