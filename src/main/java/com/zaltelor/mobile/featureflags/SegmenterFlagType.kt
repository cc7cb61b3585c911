/*
 * Flag kind that is resolved by matching this segment name against a predicate.
 */
package com.zaltelor.mobile.featureflags

data class SegmenterFlagType(val segmentName: String) : FeatureType()
