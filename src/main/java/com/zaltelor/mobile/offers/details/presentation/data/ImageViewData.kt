/*
 * Image display data where only imageUrl is required; the colors are @ColorInt packed ARGB ints,
 * null when absent.
 */
package com.zaltelor.mobile.offers.details.presentation.data

import androidx.annotation.ColorInt

data class ImageViewData(
    val imageUrl: String,
    @ColorInt val imageBackgroundColor: Int?,
    val backgroundImageUrl: String?,
    @ColorInt val contrastColor: Int?,
    @ColorInt val backgroundColor: Int?
)
