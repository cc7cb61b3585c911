/*
 * Static helper that sets the analytics dependency on a BiometricsFragment by writing its
 * injectable field directly.
 */
package com.zaltelor.mobile.biometrics

import com.zaltelor.mobile.biometrics.analytics.BiometricsAnalytics

internal class BiometricsAnalyticsInjector {
    companion object {
        @JvmStatic
        fun inject(instance: BiometricsFragment, biometricsAnalytics: BiometricsAnalytics) {
            instance.biometricsAnalytics = biometricsAnalytics
        }
    }
}
