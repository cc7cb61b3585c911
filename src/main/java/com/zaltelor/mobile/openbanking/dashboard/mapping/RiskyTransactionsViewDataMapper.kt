/*
 * Maps the risky-transactions section into view data. Every transaction is carried over in its
 * original order with its description and risk flag, not only the risky ones. The title summarises
 * the list unless accounts have expired. The insight banner text is fixed.
 */
package com.zaltelor.mobile.openbanking.dashboard.mapping

import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.design.report.banner.IconBannerViewData
import com.zaltelor.mobile.openbanking.dashboard.R
import com.zaltelor.mobile.openbanking.dashboard.model.RiskyTransactionData
import com.zaltelor.mobile.openbanking.dashboard.model.RiskyTransactionsSectionData
import com.zaltelor.mobile.openbankinginsights.feature.dashboard.presentation.view.dashboardviewdata.RiskyTransactionViewData
import com.zaltelor.mobile.openbankinginsights.feature.dashboard.presentation.view.dashboardviewdata.RiskyTransactionsSectionViewData

class RiskyTransactionsViewDataMapper(
    private val resourceProvider: ResourceProvider,
) {

    fun mapSection(
        riskyTransactionsSectionData: RiskyTransactionsSectionData,
        displayExpiredBanner: Boolean,
    ): RiskyTransactionsSectionViewData {
        val riskyTransactions = riskyTransactionsSectionData.riskyTransactions

        return RiskyTransactionsSectionViewData(
            title = getDescription(riskyTransactions = riskyTransactions, hasAccountsExpired = displayExpiredBanner),
            transactions = riskyTransactions.map {
                RiskyTransactionViewData(
                    description = it.description,
                    isRisky = it.isRisky
                )
            },
            insightViewData = IconBannerViewData(
                text = resourceProvider.getString(R.string.risky_transactions_insight),
                null,
                2,
            ),
            hasAccountsExpired = displayExpiredBanner,
        )
    }

    private fun hasRiskyTransactions(riskyTransactions: List<RiskyTransactionData>): Boolean {
        // True as soon as one entry is flagged; an empty list gives false.
        return riskyTransactions.any { it.isRisky }
    }

    private fun getDescription(riskyTransactions: List<RiskyTransactionData>, hasAccountsExpired: Boolean): String {
        // Expired accounts take priority over the list's contents. Otherwise one risky entry is
        // enough for the risky description, and an empty list or one with no flagged entries gets
        // the no-risky text.
        return when {
            hasAccountsExpired -> resourceProvider.getString(R.string.expired_header_message)
            hasRiskyTransactions(riskyTransactions) -> resourceProvider.getString(R.string.risky_transactions_description)
            else -> resourceProvider.getString(R.string.no_risky_transactions_description)
        }
    }
}
