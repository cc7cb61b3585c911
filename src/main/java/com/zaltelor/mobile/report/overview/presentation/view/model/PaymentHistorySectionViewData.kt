/*
 * Places a payment history block in the overview list under a title, with an optional sectionId.
 */
package com.zaltelor.mobile.report.overview.presentation.view.model

data class PaymentHistorySectionViewData(
    override val identifier: Long,
    val sectionId: String?,
    val title: String,
    val history: PaymentHistoryViewData
): OverviewItem()
