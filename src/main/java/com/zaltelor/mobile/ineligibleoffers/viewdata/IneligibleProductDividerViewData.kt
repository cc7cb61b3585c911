/*
 * Divider component; its flag tells end-of-category dividers apart from the others.
 */
package com.zaltelor.mobile.ineligibleoffers.viewdata

data class IneligibleProductDividerViewData(
    val isEndOfCategoryDivider: Boolean
) : IneligibleComponentViewData()
