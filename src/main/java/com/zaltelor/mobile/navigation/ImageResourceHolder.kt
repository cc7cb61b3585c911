/*
 * Holds an image as either a loadable path or a drawable resource id.
 */
package com.zaltelor.mobile.navigation

import androidx.annotation.DrawableRes

data class ImageResourceHolder(
    val imagePath: String? = null,
    @DrawableRes val imageResource: Int? = null,
)
