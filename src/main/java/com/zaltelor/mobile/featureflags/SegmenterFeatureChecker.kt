/*
 * Sends each toggle to one of two sources based on its flag type. Static flags go to the injected
 * static service. Segmenter flags are matched against a predicate fetched fresh on every call.
 * When no predicate is available, the error is reported and the flag reads as off.
 */
package com.zaltelor.mobile.featureflags

import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.i.predicates.PredicateProvider

class SegmenterFeatureChecker(
    private val staticFlags: StaticFeatureFlagService,
    private val segmenterProvider: PredicateProvider,
    private val devAnalytics: CrashReporter
) : FeatureChecker {

    /**
     * Fetches the predicate on every call rather than caching it, so a provider that becomes ready
     * later is used from then on.
     */
    private fun isSegmentEnabled(flag: SegmenterFlagType): Boolean {
        val predicate = segmenterProvider.getPredicate()
        if (predicate != null) {
            return predicate.matches(flag)
        }

        // A missing provider counts as disabled, so segment-gated features stay off until a
        // predicate exists.
        devAnalytics.trackCustomError("experiment_provider_not_available")
        return false
    }

    override fun isEnabled(feature: FeatureToggle): Boolean {
        return when (val featureType = feature.flagType) {
            is StaticFeatureFlagType -> staticFlags.isEnabled(feature)
            is SegmenterFlagType -> isSegmentEnabled(featureType)
        }
    }
}
