/*
 * Lender detail screen data: name, logo URL, mixed ResolveItem rows and section text.
 */
package com.zaltelor.mobile.resolve.lenders.presentation.view.h

data class ResolveLenderDetailViewData(
    val lenderName: String,
    val lenderLogo: String,
    val missedPayments: List<ResolveItem>,
    val missedPaymentsContent: MissedPaymentsContentViewData
)
