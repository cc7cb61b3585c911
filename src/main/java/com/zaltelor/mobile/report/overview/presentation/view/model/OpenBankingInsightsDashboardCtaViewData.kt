/*
 * Dashboard call-to-action item with an optional feature label, text, a deeplink, a segment and an
 * entry-point flag.
 */
package com.zaltelor.mobile.report.overview.presentation.view.model

data class OpenBankingInsightsDashboardCtaViewData(
    override val identifier: Long,
    val featureLabel: FeatureLabelViewData?,
    val title: String,
    val description: String,
    val ctaLabel: String,
    val deeplink: String,
    val segment: String,
    val isEntryPoint: Boolean,
) : OverviewItem()
