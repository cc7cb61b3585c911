/*
 * Title, destination and a string-to-string tracking map for the dispute call to action.
 */
package com.zaltelor.mobile.report.account.presentation.detail.view.model

data class DisputeCtaViewData(
    val title: String,
    val destination: String,
    val tracking: Map<String, String>
)
