/*
 * Turns AffordabilitySectionData into the view data for the affordability card. It reverses the
 * incoming months once and hands that same reversed list to AffordabilityMessageProvider for the
 * title, so both agree on which position is the selected month. Each month becomes a progress bar
 * carrying one shared maximum, and the selected month's totals are formatted for the summary line.
 */
package com.zaltelor.mobile.openbanking.dashboard.mapping

import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.core.utils.PriceFormatter
import com.zaltelor.mobile.design.report.banner.IconBannerViewData
import com.zaltelor.mobile.openbanking.dashboard.R
import com.zaltelor.mobile.openbanking.dashboard.model.AffordabilitySectionData
import com.zaltelor.mobile.openbanking.dashboard.model.MonthData
import com.zaltelor.mobile.openbankinginsights.feature.dashboard.presentation.view.dashboardviewdata.AffordabilitySectionViewData
import com.zaltelor.mobile.openbankinginsights.feature.dashboard.presentation.view.dashboardviewdata.MonthProgressBarViewData

class AffordabilitySectionMapper(
    private val resourceProvider: ResourceProvider,
    private val currencyUtil: PriceFormatter,
    private val affordabilitySectionTitleProvider: AffordabilityMessageProvider,
) {
    fun mapSection(
        affordabilitySectionData: AffordabilitySectionData,
        hasAccountsExpired: Boolean,
    ): AffordabilitySectionViewData {
        // Reversing puts the selected month at index 1, the position that both the header logic
        // and the summary below read. The bars also come out in this reversed order.
        val months = affordabilitySectionData.months.reversed()
        // Takes the largest amount across all months as the bar scale. An empty
        // list gives 0.
        val maxAmount = months.getFirstAmount()
        // Requires at least two months here, and at least three unless accounts have expired,
        // because getHeaderMessage otherwise indexes position 2.
        val currentMonthName = months[1].monthName
        val moneyIn = currencyUtil.formatPrice(months[1].moneyIn)
        val moneyOut = currencyUtil.formatPrice(months[1].moneyOut)
        val hasExpiredMessage = affordabilitySectionTitleProvider.getHeaderMessage(months, hasAccountsExpired)

        return AffordabilitySectionViewData(
            title = hasExpiredMessage,
            months = months.map {
                // Every bar gets the same max, so bar lengths can be compared across months.
                MonthProgressBarViewData(
                    monthName = it.monthName,
                    moneyOut = it.moneyOut,
                    moneyIn = it.moneyIn,
                    max = maxAmount,
                )
            },
            monthName = currentMonthName,
            moneyIn = moneyIn,
            moneyOut = moneyOut,
            insight = IconBannerViewData(
                text = resourceProvider.getString(R.string.affordability_insight),
                null,
                2,
            ),
            hasAccountsExpired = hasAccountsExpired,
        )
    }

    /**
     * Flattens both amounts of every month into one list before taking the maximum, so money in
     * and money out share a scale. Example: months (500 in, 800 out) and (900 in, 300 out) give
     * 900.
     */
    private fun List<MonthData>.getFirstAmount(): Int {
        return flatMap { listOf(it.moneyIn, it.moneyOut) }.maxOrNull() ?: 0
    }
}
