/*
 * Answers static toggles; SegmenterFeatureChecker calls it for StaticFeatureFlagType entries.
 */
package com.zaltelor.mobile.featureflags

interface StaticFeatureFlagService {
    fun isEnabled(feature: FeatureToggle): Boolean
}
