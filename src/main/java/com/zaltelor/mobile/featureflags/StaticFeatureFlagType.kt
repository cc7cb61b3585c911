/*
 * Flag kind that is resolved by the static service rather than by segments.
 */
package com.zaltelor.mobile.featureflags

data class StaticFeatureFlagType(val requiresAppRestart: Boolean = false) : FeatureType()
