/*
 * Gives a single lazily created LocaleManager shared by every caller.
 */
package com.zaltelor.mobile.locale

object LocaleManagerProvider {
    private val lazyManager = lazy { LocaleManager() }

    @JvmStatic
    fun getLocaleManager(): LocaleManager = lazyManager.value
}
