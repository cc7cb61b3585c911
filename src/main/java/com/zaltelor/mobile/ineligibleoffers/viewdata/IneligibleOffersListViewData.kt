/*
 * Screen state: a title plus the ordered list of components.
 */
package com.zaltelor.mobile.ineligibleoffers.viewdata

data class IneligibleOffersListViewData(
    val screenTitle: String,
    val components: List<IneligibleComponentViewData>
)
