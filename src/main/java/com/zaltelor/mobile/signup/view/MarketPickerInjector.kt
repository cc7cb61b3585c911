/*
 * Sets the fragment's crash reporter field directly, giving a static entry point for supplying
 * that dependency.
 */
package com.zaltelor.mobile.signup.view

import com.zaltelor.mobile.analytics.CrashReporter

internal class MarketPickerInjector {

    companion object {
        @JvmStatic
        fun inject(
            instance: MarketPickerDialogFragment,
            devAnalytics: CrashReporter
        ) {
            instance.devAnalytics = devAnalytics
        }
    }
}
