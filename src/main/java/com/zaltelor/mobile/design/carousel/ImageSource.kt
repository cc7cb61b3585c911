/*
 * Names an image either by remote URL or by local drawable resource id.
 */
package com.zaltelor.mobile.design.carousel

import androidx.annotation.DrawableRes

sealed class ImageSource {
    data class RemoteImageSource(val url: String) : ImageSource()
    data class LocalImageSource(@DrawableRes val resourceId: Int) : ImageSource()
}
