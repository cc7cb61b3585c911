/*
 * Builds SafetyBufferDetailedViewData. mapDashboardData builds it from the dashboard's
 * safety-buffer section, and mapViewData rebuilds it from earlier view data when a bracket is
 * selected or the credit toggle changes. A day count drives the brackets, insight, further reading
 * and ways-to-improve items. That count is cash-only days when unused credit is off and combined
 * days when it is on. In mapViewData, choosing a bracket other than the one the days fall in does
 * three things: it moves the dial's tertiary value to that bracket's start, adds a days-to-gain
 * text, and swaps in a reduce-spending insight.
 */
package com.zaltelor.mobile.insights.mapper

import com.zaltelor.mobile.core.utils.PriceFormatter
import com.zaltelor.mobile.design.progress.ProgressData
import com.zaltelor.mobile.design.report.banner.IconBannerViewData
import com.zaltelor.mobile.featureflags.FeatureChecker
import com.zaltelor.mobile.featureflags.FeatureToggle
import com.zaltelor.mobile.openbanking.dashboard.model.OpenBankingDashboardData
import com.zaltelor.mobile.safetybuffer.detail.SafetyBufferDetailedViewData

class SafetyBufferViewDataMapper(
    private val safetyBufferBracketsMapper: SafetyBufferBracketsMapper,
    private val currencyUtil: PriceFormatter,
    private val bufferDetailsInsightsViewDataMapper: InsightViewDataMapper,
    private val safetyBufferHelper: SafetyBufferHelper,
    private val getUnusedCreditToggleUseCase: SafetyBufferPreferences,
    private val waysToImproveViewDataMapper: WaysToImproveBuilder,
    private val getFurtherReadingArticlesUseCase: FurtherReadingUseCase,
    private val featureFlagService: FeatureChecker
) {

    /**
     * With unused credit off this reads the cash-only day count from mainProgressValue; with it
     * on, it reads the combined count from secondaryProgressValue.
     */
    private fun getBufferBracketIndex(
        unusedCreditEnabled: Boolean,
        viewData: SafetyBufferDetailedViewData
    ): Int {
        return if (!unusedCreditEnabled) {
            viewData.segmentedCircleProgressViewData.mainProgressValue
        } else {
            viewData.segmentedCircleProgressViewData.secondaryProgressValue
        }
    }

    /**
     * availableDays here is the value stored by the previous mapping. For example, with 45 stored
     * days (bracket 2), selecting 3 returns 61 and selecting 2 returns defaultAmount. With 0
     * stored days, any selection returns its start day.
     */
    private fun resolveBufferAmount(
        defaultAmount: Int,
        viewData: SafetyBufferDetailedViewData,
        selectedBracket: Int?
    ): Int {
        if (selectedBracket != null) {
            val actualBracket = safetyBufferHelper.getBracketForDays(viewData.availableDays)
            if (actualBracket == null || selectedBracket != actualBracket) {
                return safetyBufferHelper.getBracketStartDay(selectedBracket)
            }
        }
        return defaultAmount
    }

    private fun buildBufferInsights(
        bracket: Int?,
        viewData: SafetyBufferDetailedViewData
    ): IconBannerViewData? {
        // Returns null when the selection matches the actual bracket, including when both are
        // null. A null selection with a non-zero day count also returns null, through the let
        // below. For example, 20 stored days with bracket 3 selected gives fromDays 20 and toDays
        // 61.
        val actualBracket = safetyBufferHelper.getBracketForDays(viewData.availableDays)
        if (actualBracket == bracket) return null
        return bracket?.let {
            bufferDetailsInsightsViewDataMapper.createReduceSpendingInsight(
                fromDays = viewData.availableDays,
                toDays = safetyBufferHelper.getBracketStartDay(it),
                dailySpend = viewData.averageDailySpend,
                selectedBracketName = safetyBufferHelper.getBracketLabel(it)
            )
        }
    }

    fun mapViewData(
        viewData: SafetyBufferDetailedViewData,
        selectedBracket: Int?,
        toggleEnabled: Boolean?
    ): SafetyBufferDetailedViewData {
        // A null toggleEnabled keeps the setting from the previous view data.
        val unusedCreditEnabled = toggleEnabled ?: viewData.unusedCreditEnabled

        val bracketIndex = getBufferBracketIndex(unusedCreditEnabled, viewData)
        // The tertiary value becomes the selected bracket's start day. For example, 20 days with
        // bracket 2 selected gives an offset of 11 and a tertiary value of 31. With no selection
        // the offset is 0, so the tertiary value is the day count.
        val offset = safetyBufferHelper.calculateBracketOffset(selectedBracket, bracketIndex)

        val updatedProgress = viewData.segmentedCircleProgressViewData.copy(
            tertiaryProgressValue = bracketIndex + offset
        )

        val daysToGainText = safetyBufferHelper.getDaysToGainText(offset)

        val safetyBufferBrackets =
            safetyBufferBracketsMapper.mapBrackets(selectedBracket, viewData, bracketIndex)

        // This is true only for the zero-days branch of applyBracketStates, where all brackets are
        // disabled and none is completed. In effect, it is true exactly when bracketIndex is 0.
        val isInProgress = safetyBufferBrackets[0].disabled &&
            safetyBufferBrackets[1].disabled &&
            safetyBufferBrackets[2].disabled &&
            !safetyBufferBrackets[0].completed &&
            !safetyBufferBrackets[1].completed &&
            !safetyBufferBrackets[2].completed

        // This compares against the stored availableDays, before it is overwritten below.
        val insight = buildBufferInsights(selectedBracket, viewData)

        // availableDays is replaced by bracketIndex, so the next call compares the selection with
        // this day count. When no reduce-spending insight applies, the general insight for
        // bracketIndex is used instead.
        return viewData.copy(
            segmentedCircleProgressViewData = updatedProgress,
            mainDaysLabel = resolveBufferAmount(
                defaultAmount = bracketIndex,
                viewData = viewData,
                selectedBracket = selectedBracket
            ),
            unusedCreditEnabled = unusedCreditEnabled,
            brackets = safetyBufferBrackets,
            daysToGo = daysToGainText,
            availableDays = bracketIndex,
            showTargetLabel = isInProgress,
            insightsData = insight ?: bufferDetailsInsightsViewDataMapper.createInsight(
                days = bracketIndex,
                withBuffer = unusedCreditEnabled,
                availableCash = viewData.availableCashAmount,
                unusedCredit = viewData.unusedCreditAmount
            ),
            furtherReading = getFurtherReadingArticlesUseCase.getFurtherReadingSection(
                bracketIndex
            ),
            waysToImproveViewData = waysToImproveViewDataMapper.getWaysToImprove(
                score = bracketIndex,
                spendingPerPointCurrency = viewData.averageDailySpend
            ).filterNotNull(),
            accountsUsedEnabled = featureFlagService.isEnabled(FeatureToggle.USED_ACCOUNTS)
        )
    }

    fun mapDashboardData(
        openBankingDashboardData: OpenBankingDashboardData
    ): SafetyBufferDetailedViewData? {

        // Returns null when the dashboard has no safety-buffer section.
        return openBankingDashboardData.safetyBufferSection?.let {
            val availableCash = it.availableCash
            // The dial runs 0 to 90 days: mainProgressValue holds the cash-only days and
            // secondaryProgressValue the combined days, which getBufferBracketIndex picks between.
            val progress = ProgressData(
                max = 90,
                mainProgressValue = availableCash.days,
                secondaryProgressValue = it.combined.days
            )
            val unusedCreditEnabled = getUnusedCreditToggleUseCase.isUnusedCreditToggleEnabled()
            // This makes the same cash-or-combined choice that getBufferBracketIndex makes from
            // the progress values.
            val bracketIndex = if (unusedCreditEnabled) {
                it.combined.days
            } else {
                availableCash.days
            }
            // getBrackets passes no selection, so the selected bracket comes from the day count
            // alone.
            val safetyBufferBrackets =
                safetyBufferBracketsMapper.getBrackets(bracketIndex)

            // daysToGo starts as null and no tertiary progress value is set, because nothing is
            // selected yet. showTargetLabel uses the same all-disabled, none-completed test as
            // mapViewData.
            SafetyBufferDetailedViewData(
                mainDaysLabel = bracketIndex,
                availableDays = bracketIndex,
                availableCash = currencyUtil.formatPrice(availableCash.amount),
                unusedCredit = currencyUtil.formatPrice(it.unusedCredit.amount),
                availableCashAmount = availableCash.amount,
                unusedCreditAmount = it.unusedCredit.amount,
                averageDailySpend = availableCash.averageDailySpend,
                daysToGo = null,
                unusedCreditEnabled = unusedCreditEnabled,
                showTargetLabel = safetyBufferBrackets[0].disabled &&
                    safetyBufferBrackets[1].disabled &&
                    safetyBufferBrackets[2].disabled &&
                    !safetyBufferBrackets[0].completed &&
                    !safetyBufferBrackets[1].completed &&
                    !safetyBufferBrackets[2].completed,
                segmentedCircleProgressViewData = progress,
                brackets = safetyBufferBrackets,
                insightsData = bufferDetailsInsightsViewDataMapper.createInsight(
                    days = bracketIndex,
                    withBuffer =
                    getUnusedCreditToggleUseCase.isUnusedCreditToggleEnabled(),
                    availableCash = availableCash.amount,
                    unusedCredit = it.unusedCredit.amount
                ),
                furtherReading = getFurtherReadingArticlesUseCase.getFurtherReadingSection(
                    bracketIndex
                ),
                unusedCreditDays = it.unusedCredit.days,
                availableCashDays = availableCash.days,
                waysToImproveViewData = waysToImproveViewDataMapper.getWaysToImprove(
                    score = bracketIndex,
                    spendingPerPointCurrency = availableCash.averageDailySpend
                ).filterNotNull(),
                accountsUsedEnabled = featureFlagService.isEnabled(FeatureToggle.USED_ACCOUNTS)
            )
        }
    }
}
