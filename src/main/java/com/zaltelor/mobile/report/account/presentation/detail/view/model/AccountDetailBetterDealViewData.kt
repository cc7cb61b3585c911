/*
 * Immutable title, description and destination for the better-deal call to action.
 */
package com.zaltelor.mobile.report.account.presentation.detail.view.model

data class AccountDetailBetterDealViewData(
    val title: String,
    val description: String,
    val destination: String
)
