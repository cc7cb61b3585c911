/*
 * Only url is required; the colors and background image URL may each be null.
 */
package com.zaltelor.mobile.content.model

data class ImageData(
    val url: String,
    val imageBackgroundColor: String?,
    val backgroundColor: String?,
    val backgroundImageUrl: String?,
    val contrastColor: String?,
)
