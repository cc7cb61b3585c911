/*
 * Wraps Android provider image data, which defaults to null.
 */
package com.zaltelor.mobile.creditreport.model

data class ImageData(
    val android: AndroidProviderImageData? = null,
)
