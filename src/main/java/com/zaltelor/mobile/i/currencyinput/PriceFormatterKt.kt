/*
 * Public entry that returns the internal locale-based formatter implementation.
 */
package com.zaltelor.mobile.i.currencyinput

import java.util.Currency
import java.util.Locale

fun createPriceFormatter(locale: Locale, currency: Currency): PriceFormatter = LocalePriceFormatter(locale, currency)
