/*
 * Report entry whose ReportItem label is its title; details hold the registration specifics.
 */
package com.zaltelor.mobile.creditreport.model

data class ProtectiveRegistrationItemData(
    val title: String? = null,
    val value: String? = null,
    val details: ProtectiveRegistrationDetailsData? = null,
) : ReportItem() {
    override val label: String?
        get() = title
}
