/*
 * Maps the display density factor from the context's resources to a DensityProvider bucket, and
 * lowercases the bucket's name for use as a qualifier.
 */
package com.zaltelor.mobile.core.utils.colors

import android.content.Context
import com.zaltelor.mobile.core.utils.colors.DensityProvider.Density.HDPI
import com.zaltelor.mobile.core.utils.colors.DensityProvider.Density.MDPI
import com.zaltelor.mobile.core.utils.colors.DensityProvider.Density.XHDPI
import com.zaltelor.mobile.core.utils.colors.DensityProvider.Density.XXHDPI
import com.zaltelor.mobile.core.utils.colors.DensityProvider.Density.XXXHDPI

import java.util.Locale

class ResourcesDensityProvider(
    private val context: Context
) : DensityProvider {

    override fun getDensity(): DensityProvider.Density = with(context.resources) {

        val density = displayMetrics.density

        // Worked values: 1.33 gives MDPI, only exactly 1.5 gives HDPI, 2.0 gives XHDPI, 2.625
        // gives XXHDPI and 3.5 gives XXXHDPI.
        when {
            density >= 1f && density < 1.5f -> MDPI
            density == 1.5f -> HDPI
            density > 1.5f && density <= 2f -> XHDPI
            density > 2f && density <= 3f -> XXHDPI
            else -> XXXHDPI
        }
    }

    /**
     * For example, XXHDPI becomes "xxhdpi"; Locale.US keeps the lowercasing the same whatever the
     * device language is.
     */
    override fun getDensityQualifier(): String = getDensity().toString().lowercase(Locale.US)
}
