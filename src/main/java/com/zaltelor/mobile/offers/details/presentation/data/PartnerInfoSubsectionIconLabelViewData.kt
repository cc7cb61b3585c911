/*
 * One subsection variant, with an optional title and description over a list of entries.
 */
package com.zaltelor.mobile.offers.details.presentation.data

data class PartnerInfoSubsectionIconLabelViewData(
    val title: String?,
    val description: String?,
    val list: List<PartnerInfoSubsectionListViewData>
) : PartnerInfoSubsectionViewData()
