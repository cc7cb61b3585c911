package com.zaltelor.mobile.core.utils

import java.util.Locale

/**
 * Supplies the input currency ISO code and the locale used for display formatting.
 */
interface RegionInfoProvider {
    fun getInputCurrencyIso(): String
    fun getDisplayLocale(): Locale
}
