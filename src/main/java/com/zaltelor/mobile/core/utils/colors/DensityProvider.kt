/*
 * Declares the density buckets, plus access to the current bucket and its resource qualifier text.
 */
package com.zaltelor.mobile.core.utils.colors

interface DensityProvider {
    enum class Density {
        XXXHDPI, XXHDPI, XHDPI, HDPI, MDPI
    }

    fun getDensity(): Density

    fun getDensityQualifier(): String
}
