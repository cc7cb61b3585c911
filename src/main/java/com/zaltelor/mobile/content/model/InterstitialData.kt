/*
 * Required image, description and Long transferDelay, plus a secondary ImageData and disclaimer
 * that may be null.
 */
package com.zaltelor.mobile.content.model

data class InterstitialData(
    val image: ImageData,
    val description: String,
    val transferDelay: Long,
    val secondaryImage: ImageData?,
    val disclaimer: String?,
)
