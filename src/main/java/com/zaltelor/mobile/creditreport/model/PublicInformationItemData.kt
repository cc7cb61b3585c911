package com.zaltelor.mobile.creditreport.model

/**
 * Extends ReportItem and overrides its title, so the title set here is the one ReportItem exposes.
 */
data class PublicInformationItemData(
    override var title: String? = null,
    var value: String? = null,
    var noItemsMessage: String? = null,
    var details: PublicInformationDetailsData? = null
) : ReportItem()
