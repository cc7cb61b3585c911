/*
 * Builds the safety-buffer card's view data from section data. It counts the days of cover from
 * available cash, and adds unused-credit days only when the stored toggle is on. That count then
 * picks the header text, a tiered insight message and the progress ring values. Both money amounts
 * are always formatted, even when unused credit is left out of the day count.
 */
package com.zaltelor.mobile.openbanking.dashboard.mapping

import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.core.utils.PriceFormatter
import com.zaltelor.mobile.openbanking.dashboard.model.SafetyBufferSectionData
import com.zaltelor.mobile.design.progress.ProgressData
import com.zaltelor.mobile.design.report.banner.IconBannerViewData
import com.zaltelor.mobile.R.string as WaysToImproveStrings
import com.zaltelor.mobile.insights.mapper.SafetyBufferPreferences
import com.zaltelor.mobile.openbankinginsights.feature.dashboard.presentation.view.safetybuffer.SafetyBufferSectionViewData

class SafetyBufferMapper(
    private val resourceProvider: ResourceProvider,
    private val currencyUtil: PriceFormatter,
    private val getUnusedCreditToggleUseCase: SafetyBufferPreferences,
) {

    fun map(sectionData: SafetyBufferSectionData, isHidden: Boolean): SafetyBufferSectionViewData {
        // The toggle is read again on every call, so a changed preference shows up the next time
        // the section is mapped.
        val unusedCreditEnabled = getUnusedCreditToggleUseCase.isUnusedCreditToggleEnabled()
        val totalAmount = if (unusedCreditEnabled) {
            // For example, 20 cash days plus 15 unused-credit days gives 35 when the toggle is on;
            // with the toggle off the total stays at 20.
            sectionData.availableCash.days + sectionData.unusedCredit.days
        } else {
            sectionData.availableCash.days
        }
        // Hidden sections show the expired message in place of the day count, but the total is
        // still used below for the tier and the ring.
        val header = if (isHidden) {
            resourceProvider.getString(WaysToImproveStrings.expired_header_message)
        } else {
            resourceProvider.getFormattedString(WaysToImproveStrings.income_survive_description, totalAmount)
        }
        // The checks run in order, so each branch covers one band: below 30, 30 to 59, 60 to 89,
        // and 90 or more. A total of 35 falls in the second tier, and 90 reaches the success text.
        val insightsText = when {
            totalAmount < 30 ->
                resourceProvider.getString(WaysToImproveStrings.safety_buffer_insight_tier1_text)
            totalAmount < 60 ->
                resourceProvider.getString(WaysToImproveStrings.safety_buffer_insight_tier2_text)
            totalAmount < 90 ->
                resourceProvider.getString(WaysToImproveStrings.safety_buffer_insight_tier3_text)
            else ->
                resourceProvider.getString(WaysToImproveStrings.safety_buffer_insight_success_text)
        }
        return SafetyBufferSectionViewData(
            sectionTitle = header,
            availableDays = totalAmount,
            availableCash = currencyUtil.formatPrice(sectionData.availableCash.amount),
            unusedCreditMoney = currencyUtil.formatPrice(sectionData.unusedCredit.amount),
            unusedCreditEnabled = unusedCreditEnabled,
            segmentedCircleProgressViewData = ProgressData(90, sectionData.availableCash.days, totalAmount),
            insightsData = IconBannerViewData(insightsText, null, 2),
            hasAccountsExpired = isHidden
        )
    }
}
