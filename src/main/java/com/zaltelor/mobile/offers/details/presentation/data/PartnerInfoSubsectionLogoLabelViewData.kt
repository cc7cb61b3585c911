/*
 * Has the same fields as the icon-label variant, and only the type tells them apart.
 */
package com.zaltelor.mobile.offers.details.presentation.data

data class PartnerInfoSubsectionLogoLabelViewData(
    val title: String?,
    val description: String?,
    val list: List<PartnerInfoSubsectionListViewData>
) : PartnerInfoSubsectionViewData()
