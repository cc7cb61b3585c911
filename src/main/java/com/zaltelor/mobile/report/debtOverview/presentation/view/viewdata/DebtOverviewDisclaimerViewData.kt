/*
 * Disclaimer row whose call-to-action text leads to ctaDestination, with clickTracking values for
 * the tap.
 */
package com.zaltelor.mobile.report.debtOverview.presentation.view.viewdata

data class DebtOverviewDisclaimerViewData(
    override val identifier: Long,
    val text: String,
    val ctaText: String,
    val ctaDestination: String,
    val clickTracking: Map<String, String>
) : DebtOverviewItem()
