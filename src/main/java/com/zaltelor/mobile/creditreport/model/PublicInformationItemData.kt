package com.zaltelor.mobile.creditreport.model

/**
 * Extends ReportItem; the title set here is the label ReportItem exposes.
 */
data class PublicInformationItemData(
    var title: String? = null,
    var value: String? = null,
    var noItemsMessage: String? = null,
    var details: PublicInformationDetailsData? = null
) : ReportItem() {
    override val label: String?
        get() = title
}
