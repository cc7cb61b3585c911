/*
 * Builds the text banners shown as insights. One says how long the available money lasts, and the
 * other gives the cost of dropping between two day counts. Amounts are formatted by PriceFormatter
 * and filled into localized templates from ResourceProvider.
 */
package com.zaltelor.mobile.insights.mapper

import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.core.utils.PriceFormatter
import com.zaltelor.mobile.design.report.banner.IconBannerViewData
import com.zaltelor.mobile.R.string as WaysToImproveStrings

public class InsightViewDataMapper(
  private val currencyUtil: PriceFormatter,
  private val resourceProvider: ResourceProvider
) {

  // Picks the insight text for the number of days the available funds last.
  private fun buildCreditMessage(
    days: Int,
    withBuffer: Boolean,
    availableCash: Double,
    unusedCredit: Double
  ): String {
    val sum = availableCash + unusedCredit
    // With the buffer the amount is cash plus unused credit, so 200.0 and 300.0 format 500.0.
    // Without it, only cash is shown.
    val amount =
        if (withBuffer) currencyUtil.formatPrice(sum)
        else currencyUtil.formatPrice(availableCash)
    // Checked in order: zero days with no money, zero days with credit only, under 91 days without
    // buffer, over 91 days, then everything else. The last case includes exactly 91 days and
    // buffered counts up to 91.
    return when {
      days == 0 && availableCash == 0.0 && unusedCredit == 0.0 ->
          resourceProvider.getString(WaysToImproveStrings.insight_no_available_cash_credit)
      days == 0 && availableCash == 0.0 && unusedCredit != 0.0 ->
          resourceProvider.getString(WaysToImproveStrings.insight_no_available_cash)
      days < 91 && !withBuffer ->
          resourceProvider.getFormattedString(WaysToImproveStrings.insight_lasting_income, amount,
              days)
      days > 91 ->
          resourceProvider.getFormattedString(WaysToImproveStrings.insight_completed_brackets,
              amount, days)
      else ->
          resourceProvider.getFormattedString(WaysToImproveStrings.insight_credit_available,
              amount, days)
    }
  }

  public fun createInsight(
    days: Int,
    withBuffer: Boolean,
    availableCash: Double,
    unusedCredit: Double
  ): IconBannerViewData {
    return IconBannerViewData(
      text = buildCreditMessage(days, withBuffer, availableCash, unusedCredit),
      null,
      2
    )
  }

  public fun createReduceSpendingInsight(
    fromDays: Int,
    toDays: Int,
    dailySpend: Double,
    selectedBracketName: String
  ): IconBannerViewData {
    // The loss is the day difference times daily spend, e.g. from 30 to 60 days at 12.5 a day
    // gives 375.0. The same difference fills the day slot, so fromDays above toDays gives negative
    // numbers.
    val lossAmount = (toDays - fromDays) * dailySpend
    val message = resourceProvider.getFormattedString(WaysToImproveStrings.insight_reduce_spending,
        currencyUtil.formatPrice(lossAmount), toDays - fromDays, selectedBracketName)
    return IconBannerViewData(
      text = message,
      null,
      2
    )
  }
}
