/*
 * Static flag service backed by a string set in shared preferences, always disabled on production
 * builds.
 */
package com.zaltelor.mobile.featureflags

import android.content.SharedPreferences
import com.zaltelor.mobile.core.provider.BuildInfoProvider

class SharedPrefsFeatureFlagService(
    private val preferences: SharedPreferences,
    private val buildInfoProvider: BuildInfoProvider
) : StaticFeatureFlagService {
    override fun isEnabled(feature: FeatureToggle): Boolean {
        // This is true only on non-production builds where the stored set holds the enum name. A
        // missing set gives null, which does not equal true, so the flag reads false.
        return buildInfoProvider.isProduction.not() && preferences.getStringSet(
            "pref_static_feature_flags",
            null
        )?.contains(feature.name) == true
    }
}
