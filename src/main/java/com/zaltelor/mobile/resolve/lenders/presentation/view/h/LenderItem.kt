/*
 * Lender list entry that holds its account count as a String, not a number.
 */
package com.zaltelor.mobile.resolve.lenders.presentation.view.h

data class LenderItem(
    val lenderName: String,
    val contentId: String,
    val numberOfAccounts: String,
    val logoUrl: String
)
