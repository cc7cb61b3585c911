/*
 * Component holding a title and the categoryId it belongs to.
 */
package com.zaltelor.mobile.ineligibleoffers.viewdata

data class IneligibleCategoryHeaderViewData(
    val categoryId: String,
    val title: String
) : IneligibleComponentViewData()
