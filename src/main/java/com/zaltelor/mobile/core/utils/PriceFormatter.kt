/*
 * Formats and parses whole-unit prices for the region's input currency. formatPrice truncates to a
 * Long, groups digits by the display locale and prepends the currency symbol: 1250.99 under a UK
 * locale with GBP gives "£1,250".
 */
package com.zaltelor.mobile.core.utils

import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import javax.inject.Inject

class PriceFormatter @Inject constructor(private val regionInfoProvider: RegionInfoProvider) {

    private val locale: Locale
        get() = regionInfoProvider.getDisplayLocale()

    fun formatPrice(amount: Number): String =
            prependSymbol(NumberFormat.getNumberInstance(locale).format(amount.toLong()), inputCurrencySymbol)

    /**
     * Removes commas and whitespace, cuts decimals, then drops leading characters until a Long
     * parses: "R 1,250.75" becomes "R1250", then 1250. Input with no parsable suffix, such as ""
     * or "12abc", yields 0.
     */
    fun parsePrice(priceInput: String): Long? {
        return priceInput.replace(",", "")
                .replace("\\s+".toRegex(), "")
                .substringBefore(".")
                .toNumber { it.toLongOrNull() } ?: 0L
    }

    val currency: Currency
    get() = Currency.getInstance(regionInfoProvider.getInputCurrencyIso())

    val inputCurrencySymbol: String
        get() = currencySymbolFor(regionInfoProvider.getInputCurrencyIso())

    fun currencySymbolFor(currencyString: String?): String {
        // ZAR, GBP and AUD use fixed symbols. Other codes come from Currency for the display
        // locale, and a null or unknown code throws.
        return when (currencyString) {
            "ZAR" -> "R "
            "GBP" -> "\u00A3"
            "AUD" -> "$"
            else -> {
                Currency.getInstance(currencyString).getSymbol(locale)
            }
        }
    }

    fun prependSymbol(amount: String?, symbol: String?): String{
        return symbol + amount
    }

    /**
     * prevent numberFormatException causing crashes due to commas and invalid number format
     */
    private fun <R : Number> String.toNumber(transform: (String) -> R?): R? {
        // Yields the string, then each shorter suffix, ending with the empty string.
        return generateSequence(this) {
            if (it.isBlank()) null
            else it.drop(1)
        }.mapNotNull(transform).firstOrNull()
    }
}
