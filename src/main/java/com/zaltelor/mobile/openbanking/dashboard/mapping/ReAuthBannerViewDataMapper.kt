/*
 * Builds the heading and description for the banner asking users to reconnect bank accounts. The
 * expired and expiring flags from the connection summary decide whether a banner exists at all.
 * When both flags are set, the expired wording wins in both heading and description because its
 * branches come first. The text depends on how many accounts are listed and whether two accounts
 * repeat. For expiring accounts it also depends on the enhanced-offers use case and on the account
 * closest to expiry.
 */
package com.zaltelor.mobile.openbanking.dashboard.mapping

import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.openbanking.dashboard.R
import com.zaltelor.mobile.openbanking.dashboard.model.OpenBankingDashboardData
import com.zaltelor.mobile.openbankinginsights.feature.dashboard.presentation.view.dashboardviewdata.ReAuthBannerViewData
import com.zaltelor.mobile.settings2.ShowEnhancedOffersUseCase

class ReAuthBannerViewDataMapper(
    private val resourceProvider: ResourceProvider,
    private val getEnhancedOffersUseCase: ShowEnhancedOffersUseCase
) {
    fun map(data: OpenBankingDashboardData): ReAuthBannerViewData? {
        // Neither flag set means no banner, so the dashboard receives null.
        if (!(data.connectionsSummaryData.accountsExpired || data.connectionsSummaryData.accountsExpiring)) {
            return null
        }

        return ReAuthBannerViewData(
            reAuthHeader = getHeading(data),
            reAuthDescription = getDescription(data)
        )
    }

    private fun getDescription(data: OpenBankingDashboardData): String {
        val accounts = data.connectionsSummaryData.accounts
        // true when no account appears twice in the list
        val differentTranslationMap = accounts.toSet().size == accounts.size
        val showReAuth = data.connectionsSummaryData.accountsExpired
        val showPreAuth = data.connectionsSummaryData.accountsExpiring
        // Cases for expired accounts: one account names its bank, two distinct accounts name both
        // banks, two equal accounts name the bank once, and three or more use a generic message.
        // An empty list falls through to the empty string.
        return if (showReAuth && accounts.size == 1) {
            resourceProvider.getFormattedString(R.string.expired_description_message_one_account, accounts[0].bankName)
        } else if (showReAuth && accounts.size == 2 && differentTranslationMap) {
            resourceProvider.getFormattedString(
                R.string.expired_description_message_two_account,
                accounts[0].bankName,
                accounts[1].bankName
            )
        } else if (showReAuth && accounts.size == 2 && !differentTranslationMap) {
            // Reached only when the two entries are equal, so accounts[0] stands for both.
            resourceProvider.getFormattedString(R.string.expired_description_message_same_provider, accounts[0].bankName)
        } else if (showReAuth && accounts.size > 2) {
            resourceProvider.getString(R.string.expired_description_message)
        } else if (showPreAuth && accounts.isNotEmpty()) {
            // Any non-empty list matches one of the expired branches above, so this runs only when
            // accounts are expiring but not expired.
            getMinAccountDescription(data)
        } else ""
    }

    private fun getHeading(data: OpenBankingDashboardData): String {
        val accounts = data.connectionsSummaryData.accounts
        val showReAuth = data.connectionsSummaryData.accountsExpired
        val showPreAuth = data.connectionsSummaryData.accountsExpiring

        // Any exception from the use case or from blockingGet yields false. The call waits for its
        // result on the calling thread. It is evaluated before the branches, so it runs even when
        // an expired heading is chosen.
        val enhancedOffersEnabled: Boolean = runCatching {
            getEnhancedOffersUseCase.execute().blockingGet()
        }.getOrDefault(false)

        // Unlike the description, the two-account heading does not check for repeated entries.
        // Three or more accounts put the count into the heading; for example, 4 accounts give the
        // multiple-account text with 4.
        return if (showReAuth && accounts.size == 1) {
            resourceProvider.getString(R.string.expired_header_message_one_account)
        } else if (showReAuth && accounts.size == 2) {
            resourceProvider.getString(R.string.expired_header_message_two_account)
        } else if (showReAuth && accounts.size > 2) {
            resourceProvider.getFormattedString(R.string.expired_header_message_multiple_account, accounts.size)
        } else if (showPreAuth && enhancedOffersEnabled && accounts.isNotEmpty()) {
            resourceProvider.getString(R.string.preauth_heading_enhaced_offers)
        } else if (showPreAuth && !enhancedOffersEnabled && accounts.isNotEmpty()) {
            resourceProvider.getString(R.string.preauth_heading)
        } else {
            ""
        }
    }

    private fun getMinAccountDescription(data: OpenBankingDashboardData): String {
        // Picks the account with the smallest daysUntilExpiry; on ties minByOrNull keeps the first
        // such account in list order. Example: accounts at 5 and 12 days give the 5-day account,
        // whose bank and day count fill the text.
        val firstPreExpiryAccount = data.connectionsSummaryData.accounts.minByOrNull { it.daysUntilExpiry }

        return if (firstPreExpiryAccount != null) {
            resourceProvider.getFormattedString(
                R.string.preauth_description,
                firstPreExpiryAccount.bankName,
                firstPreExpiryAccount.daysUntilExpiry
            )
        } else {
            resourceProvider.getString(R.string.preauth_description)
        }
    }
}
