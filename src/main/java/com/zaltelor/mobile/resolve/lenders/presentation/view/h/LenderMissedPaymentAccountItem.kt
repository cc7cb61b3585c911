/*
 * Resolve row for one missed-payment account, holding each value next to the title string that
 * labels it.
 */
package com.zaltelor.mobile.resolve.lenders.presentation.view.h

data class LenderMissedPaymentAccountItem(
    val number: String,
    val type: String,
    val status: String,
    val accountTypeTitle: String,
    val accountNumberTitle: String,
    val accountStatusTitle: String
) : ResolveItem()
