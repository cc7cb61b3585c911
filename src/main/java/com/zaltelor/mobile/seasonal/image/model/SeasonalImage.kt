package com.zaltelor.mobile.seasonal.image.model

/**
 * @property url Image url
 * @property fromCache Indicates if the image data was taken from the in-memory cache
 * @property signature Signature of the image, built from market, revision and score band
 */
data class SeasonalImage(
    val url: String,
    val fromCache: Boolean,
    val signature: String
)
