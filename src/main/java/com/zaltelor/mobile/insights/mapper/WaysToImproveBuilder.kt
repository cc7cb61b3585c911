/*
 * Builds the "ways to improve" items for a score. The first item has a reduce-spending text that
 * depends on which score bracket the value falls in. The second item is a cash-over-credit tip
 * that is present only while the unused-credit toggle is enabled.
 */
package com.zaltelor.mobile.insights.mapper

import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.core.utils.PriceFormatter
import com.zaltelor.mobile.R.string as WaysToImproveStrings
import com.zaltelor.mobile.safetybuffer.detail.WaysToImproveViewData
import javax.inject.Inject

class WaysToImproveBuilder @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val getUnusedCreditToggleUseCase: SafetyBufferPreferences,
    private val currencyUtil: PriceFormatter
) {

    /**
     * Always returns two entries, and the second is null when the toggle is off.
     */
    fun getWaysToImprove(score: Int, spendingPerPointCurrency: Double): List<WaysToImproveViewData?> {

        // Branches are checked in order, so each one covers only scores not caught above. For
        // example, score 28 with spendingPerPointCurrency 2.0 reaches the good bracket with 31 -
        // 28 = 3 points and a formatted amount of 6.0.
        val reduceSpendingText = when {
            score == 0 ->
                resourceProvider.getFormattedString(WaysToImproveStrings.ways_to_improve_zero, currencyUtil.formatPrice(spendingPerPointCurrency))
            // Negative scores also land here, because only zero is caught before.
            score < 25 ->
                resourceProvider.getFormattedString(WaysToImproveStrings.ways_to_improve_general, currencyUtil.formatPrice(spendingPerPointCurrency * 5))
            score < 31 ->
                resourceProvider.getFormattedString(WaysToImproveStrings.ways_to_improve_good_bracket, currencyUtil.formatPrice(spendingPerPointCurrency * (31 - score)), 31 - score)
            // Covers 31 to 54 and uses the same fixed five-point amount as the general branch
            // below 25.
            score < 55 ->
                resourceProvider.getFormattedString(WaysToImproveStrings.ways_to_improve_general, currencyUtil.formatPrice(spendingPerPointCurrency * 5))
            // Covers 55 to 60. For example, score 58 needs 61 - 58 = 3 points, costing three times
            // spendingPerPointCurrency.
            score < 61 ->
                resourceProvider.getFormattedString(WaysToImproveStrings.ways_to_improve_great_bracket, currencyUtil.formatPrice(spendingPerPointCurrency * (61 - score)), 61 - score)
            score <= 90 ->
                resourceProvider.getFormattedString(WaysToImproveStrings.ways_to_improve_general, currencyUtil.formatPrice(spendingPerPointCurrency * 5))
            score > 90 ->
                resourceProvider.getString(WaysToImproveStrings.ways_to_improve_over_90)
            else -> ""
        }

        // The reduce-spending item always comes first, so the toggle only decides whether the
        // second slot is filled.
        val waysToImprove = listOf(
            WaysToImproveViewData(
                resourceProvider.getString(WaysToImproveStrings.ways_to_improve_reduce_spending),
                reduceSpendingText,
            ),
            if (getUnusedCreditToggleUseCase.isUnusedCreditToggleEnabled()) {
                WaysToImproveViewData(
                    resourceProvider.getString(WaysToImproveStrings.ways_to_improve_cash_over_credit),
                    resourceProvider.getString(WaysToImproveStrings.ways_to_improve_rely_on_cash)
                )
            } else null
        )
        return waysToImprove
    }
}
