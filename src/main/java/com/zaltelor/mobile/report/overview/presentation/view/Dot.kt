/*
 * Pairs a month number with the colour its dot uses.
 */
package com.zaltelor.mobile.report.overview.presentation.view

import androidx.annotation.ColorInt

internal data class Dot(
    val monthInt: Int,
    @ColorInt
    val color: Int
)
