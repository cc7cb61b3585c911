/*
 * Offer call-to-action in which only ctaTitle is nullable and every other field is required.
 */
package com.zaltelor.mobile.creditreport.model

data class OffersCtaData(
    val type: String,
    val image: ImageData,
    val title: String,
    val description: String,
    val destination: String,
    val ctaTitle: String?
)
