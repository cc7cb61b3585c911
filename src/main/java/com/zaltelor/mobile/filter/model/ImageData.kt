/*
 * Describes an image: a required URL plus four optional color and background strings.
 */
package com.zaltelor.mobile.filter.model

data class ImageData(
    val url: String,
    val imageBackgroundColor: String?,
    val backgroundColor: String?,
    val backgroundImageUrl: String?,
    val contrastColor: String?
)
