/*
 * Assembles the full dashboard view data by delegating each section to its own mapper. The
 * connection summary's expired flag is read once and passed to every section mapper, each of which
 * switches its header to the expired message. Sections absent from the input stay null in the
 * output instead of being mapped. The re-auth banner data and the feedback flag are always
 * computed.
 */
package com.zaltelor.mobile.openbanking.dashboard.mapping

import com.zaltelor.mobile.openbanking.dashboard.model.OpenBankingDashboardData
import com.zaltelor.mobile.openbankinginsights.feature.dashboard.presentation.view.dashboardviewdata.OpenBankingInsightsDashboardViewData

class DashboardViewDataMapper(
    private val affordabilityMapper: AffordabilitySectionMapper,
    private val debtToIncomeMapper: DebtToIncomeSectionMapper,
    private val riskyTransactionsMapper: RiskyTransactionsViewDataMapper,
    private val safetyBufferMapper: SafetyBufferMapper,
    private val reAuthBannerMapper: ReAuthBannerViewDataMapper,
    private val feedbackMapper: FeedbackVisibilityChecker,
) : DashboardSectionMapper {

    override fun map(data: OpenBankingDashboardData): OpenBankingInsightsDashboardViewData {
        // The re-authentication banner shows for expired accounts and the pre-auth banner for
        // expiring ones; both can be true at once.
        val isReAuthBannerVisible = data.connectionsSummaryData.accountsExpired
        val isPreAuthBannerVisible = data.connectionsSummaryData.accountsExpiring

        // ReAuthBannerViewDataMapper re-reads the same two flags and returns null when neither is
        // set, so its data is present exactly when one of the banners shows.
        return OpenBankingInsightsDashboardViewData(
            showReAuth = isReAuthBannerVisible,
            showPreAuth = isPreAuthBannerVisible,
            reAuthBannerViewData = reAuthBannerMapper.map(data),
            affordabilitySectionViewData = data.affordabilitySection?.let { affordabilityMapper.mapSection(it, isReAuthBannerVisible) },
            debtToIncomeSectionView = data.debtToIncomeSection?.let { debtToIncomeMapper.mapSection(it, isReAuthBannerVisible) },
            riskyTransactionsSectionView = data.riskyTransactionsSection?.let { riskyTransactionsMapper.mapSection(it, isReAuthBannerVisible) },
            safetyBufferSectionViewData = data.safetyBufferSection?.let { safetyBufferMapper.map(it, isReAuthBannerVisible) },
            showFeedback = feedbackMapper.isFeedbackEnabled(data.showFeedback)
        )
    }
}
