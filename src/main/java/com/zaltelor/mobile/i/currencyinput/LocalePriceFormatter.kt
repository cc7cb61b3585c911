/*
 * Puts the currency's symbol, with no space, before the number grouped by the locale's rules, for
 * example 1234 becomes "$1,234" for US dollars in a US locale; null yields the symbol alone.
 */
package com.zaltelor.mobile.i.currencyinput

import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

internal class LocalePriceFormatter(
    private val locale: Locale,
    private val currency: Currency
) : PriceFormatter {

    private val currencySymbol = currency.symbol
    private val numberFormat = NumberFormat.getNumberInstance(locale)

    override fun format(number: Number?): String =
        when (number) {
            null -> currencySymbol
            else -> "$currencySymbol${numberFormat.format(number)}"
        }
}
