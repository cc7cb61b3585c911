/*
 * Sealed root of flag kinds, so checks over FeatureType must handle every subclass.
 */
package com.zaltelor.mobile.featureflags

sealed class FeatureType
