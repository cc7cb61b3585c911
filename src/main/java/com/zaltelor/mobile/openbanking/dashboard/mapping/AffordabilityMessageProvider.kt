/*
 * Picks the affordability section headline from three months of money-in and money-out totals.
 * Amounts are formatted through PriceFormatter and text comes from ResourceProvider. The list is
 * read by position: index 1 is treated as the selected month and indices 2 and 0 as its
 * neighbours, which matches the reversed list AffordabilitySectionMapper passes in. Expired
 * accounts short-circuit to a fixed message before any month is read.
 */
package com.zaltelor.mobile.openbanking.dashboard.mapping

import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.core.utils.PriceFormatter
import com.zaltelor.mobile.openbanking.dashboard.R
import com.zaltelor.mobile.openbanking.dashboard.model.MonthData
import kotlin.math.abs

class AffordabilityMessageProvider(
    private val resourceProvider: ResourceProvider,
    private val currencyUtil: PriceFormatter,
) {

    fun getHeaderMessage(months: List<MonthData>, hasAccountsExpired: Boolean): String {
        // Checked first, so with expired accounts the list is never indexed and may hold any
        // number of months.
        if (hasAccountsExpired) {
            return resourceProvider.getString(R.string.expired_header_message)
        }

        // The list needs at least three entries from here on; a shorter list throws
        // IndexOutOfBoundsException.
        val previousMonth = months[2]
        val selectedMonth = months[1]
        val nextMonth = months[0]
        val difference = selectedMonth.moneyOut - selectedMonth.moneyIn

        // Branch order matters: the three spending cases look only at the selected month, and the
        // neighbours are consulted only when it has none. Example: 1000 in and 1200 out gives a
        // difference of 200 and the overspending text with 200 formatted. 1200 in and 1000 out
        // gives -200, shown as 200 underspent. Equal non-zero totals reach the broke-even text.
        return when {
            selectedMonth.hasSpending() && difference > 0 ->
                resourceProvider.getFormattedString(
                    id = R.string.affordability_overspending,
                    currencyUtil.formatPrice(difference)
                )

            selectedMonth.hasSpending() && difference < 0 ->
                resourceProvider.getFormattedString(
                    id = R.string.affordability_underspending,
                    currencyUtil.formatPrice(abs(difference))
                )

            selectedMonth.hasSpending() -> resourceProvider.getString(R.string.affordability_broke_even)

            // When the selected month is empty and both neighbours are empty too, the generic
            // no-spending text is used; otherwise the text names the selected month.
            !previousMonth.hasSpending() && !nextMonth.hasSpending() ->
                resourceProvider.getString(R.string.affordability_no_spending)

            else ->
                resourceProvider.getFormattedString(
                    id = R.string.affordability_no_spending_primary_month,
                    selectedMonth.monthName
                )
        }
    }

    /**
     * A month counts when either amount is non-zero, so 0 in with 300 out reads as 300
     * overspent.
     */
    private fun MonthData.hasSpending() = moneyIn != 0 || moneyOut != 0
}
