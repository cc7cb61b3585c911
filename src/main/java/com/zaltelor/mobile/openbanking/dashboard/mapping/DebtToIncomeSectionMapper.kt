/*
 * Builds the debt-to-income card from a percentage, a debt amount and an annual income. The title,
 * the tier text and the legend are each derived separately through ResourceProvider. Only the
 * title reacts to expired accounts; the percentage, tier and legend are still filled from the
 * data.
 */
package com.zaltelor.mobile.openbanking.dashboard.mapping

import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.design.report.banner.IconBannerViewData
import com.zaltelor.mobile.openbanking.dashboard.R
import com.zaltelor.mobile.openbanking.dashboard.model.DebtToIncomeSectionData
import com.zaltelor.mobile.openbankinginsights.feature.dashboard.presentation.view.dashboardviewdata.DebtToIncomeSectionViewData
import com.zaltelor.mobile.openbankinginsights.feature.dashboard.presentation.view.dashboardviewdata.LegendItemViewData

class DebtToIncomeSectionMapper(
    private val resourceProvider: ResourceProvider,
) {

    fun mapSection(
        debtToIncomeSectionData: DebtToIncomeSectionData,
        hasAccountsExpired: Boolean,
    ): DebtToIncomeSectionViewData {
        // With expired accounts the title is the shared expired message, the same one the
        // affordability and risky-transactions cards use. Otherwise the percentage is formatted
        // into the title string.
        return DebtToIncomeSectionViewData(
            sectionTitle = if (hasAccountsExpired) {
                resourceProvider.getString(R.string.expired_header_message)
            } else {
                resourceProvider.getFormattedString(
                    id = R.string.debt_to_income_ratio_title,
                    debtToIncomeSectionData.percentage
                )
            },
            percentage = debtToIncomeSectionData.percentage,
            percentageDescription = getRatioTierText(debtToIncomeSectionData.percentage),
            legendItems = getDebtItems(debtToIncomeSectionData),
            insightViewData = IconBannerViewData(
                text = resourceProvider.getString(R.string.debt_to_income_ratio_insight_text),
                null,
                2,
            ),
            hasAccountsExpired = hasAccountsExpired,
        )
    }

    /**
     * Bands are checked in order: 0 to 35 gives tier 1, 36 to 49 gives tier 2, and 50 or more
     * gives tier 3. Example: 35 hits the first branch, while 36 fails it and lands in the second.
     */
    private fun getRatioTierText(percentage: Int): String {
        return when {
            percentage < 36 && percentage > -1 -> resourceProvider.getString(R.string.debt_to_income_ratio_tier_1)
            percentage < 50 -> resourceProvider.getString(R.string.debt_to_income_ratio_tier_2)
            percentage >= 50 -> resourceProvider.getString(R.string.debt_to_income_ratio_tier_3)
            else -> ""
        }
    }

    /**
     * Always two entries in this order, debt first and predicted annual income second, each
     * pairing a colour resource with its formatted amount.
     */
    private fun getDebtItems(data: DebtToIncomeSectionData): List<LegendItemViewData> {
        return listOf(
            LegendItemViewData(
                resourceProvider.getInt(id = R.color.chill),
                resourceProvider.getFormattedString(R.string.debt_to_income_ratio_total_short_debt, data.debt)
            ),
            LegendItemViewData(
                resourceProvider.getInt(id = R.color.midnight_tint_16),
                resourceProvider.getFormattedString(R.string.debt_to_income_ratio_total_predicted_income, data.annualIncome)
            ),
        )
    }
}
