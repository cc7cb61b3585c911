/*
 * Configures a BlurView in one call with a root view, radius, StandardBlurAlgorithm and enabled
 * flag, plus an optional overlay color.
 */
@file:JvmName("BlurUtils")

package com.zaltelor.mobile.design.animation

import android.view.View
import androidx.annotation.ColorInt
import com.zaltelor.blurview.BlurView
import com.zaltelor.blurview.StandardBlurAlgorithm

@JvmOverloads
fun BlurView.setupStandardBlur(
    rootView: View,
    enableBlur: Boolean = true,
    @ColorInt overlayColor: Int? = null,
    blurRadius: Float = 10f
) {
    val blurAlgorithm = StandardBlurAlgorithm(context, true)
    setupWith(rootView)
    setBlurRadius(blurRadius)
    setBlurAlgorithm(blurAlgorithm)
    setBlurEnabled(enableBlur)
    // A null color skips setOverlayColor entirely.
    overlayColor?.let { color -> setOverlayColor(color) }
}
