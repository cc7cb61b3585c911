/*
 * Content for an interstitial: a main image, a description, a Long transferDelay, and an optional
 * secondary image and disclaimer.
 */
package com.zaltelor.mobile.filter.model

data class InterstitialData(
    val image: ImageData,
    val description: String,
    val transferDelay: Long,
    val secondaryImage: ImageData?,
    val disclaimer: String?
)
