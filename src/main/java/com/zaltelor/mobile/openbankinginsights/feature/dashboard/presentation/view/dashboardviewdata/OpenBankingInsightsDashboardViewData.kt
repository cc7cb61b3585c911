/*
 * Gathers everything the dashboard renders: flags for showing re-auth, pre-auth and feedback, the
 * re-auth banner text, and each insight section's view data.
 */
package com.zaltelor.mobile.openbankinginsights.feature.dashboard.presentation.view.dashboardviewdata

import com.zaltelor.mobile.openbankinginsights.feature.dashboard.presentation.view.safetybuffer.SafetyBufferSectionViewData

/**
 * The banner and every section are nullable, so any of them may be absent while the flags still
 * decide what shows.
 */
data class OpenBankingInsightsDashboardViewData(
    val showReAuth: Boolean,
    val showPreAuth: Boolean,
    val reAuthBannerViewData: ReAuthBannerViewData?,
    val affordabilitySectionViewData: AffordabilitySectionViewData?,
    val debtToIncomeSectionView: DebtToIncomeSectionViewData?,
    val riskyTransactionsSectionView: RiskyTransactionsSectionViewData?,
    val safetyBufferSectionViewData: SafetyBufferSectionViewData?,
    val showFeedback: Boolean
)
