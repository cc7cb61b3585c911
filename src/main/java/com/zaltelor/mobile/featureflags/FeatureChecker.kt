/*
 * Single query point that answers whether a feature toggle is on.
 */
package com.zaltelor.mobile.featureflags

interface FeatureChecker {
    fun isEnabled(feature: FeatureToggle): Boolean
}
