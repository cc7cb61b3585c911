/*
 * Lender list screen data that wraps the LenderItem entries in list order.
 */
package com.zaltelor.mobile.resolve.lenders.presentation.view.h

data class ResolveLendersListViewData(val lenders: List<LenderItem>)
