/*
 * Holds one optional image string per screen density and returns the one matching a given density.
 */
package com.zaltelor.mobile.creditreport.model

import com.zaltelor.mobile.core.utils.colors.DensityProvider

data class AndroidProviderImageData(
    val mdpi: String? = null,
    val hdpi: String? = null,
    val xhdpi: String? = null,
    val xxhdpi: String? = null,
    val xxxhdpi: String? = null
) {
    /**
     * Returns only the exact density's entry, with no fallback to another density; for example,
     * XHDPI with xhdpi null yields null even when hdpi is set.
     */
    fun getImageForDensity(density: DensityProvider.Density): String? {
        return when(density) {
            DensityProvider.Density.XXXHDPI -> xxxhdpi
            DensityProvider.Density.XXHDPI -> xxhdpi
            DensityProvider.Density.XHDPI -> xhdpi
            DensityProvider.Density.HDPI -> hdpi
            DensityProvider.Density.MDPI -> mdpi
        }
    }
}
