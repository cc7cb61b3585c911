/*
 * A special offer; title and offer type are required, the rest optional.
 */
package com.zaltelor.mobile.content.model

data class SpecialOfferData(
    val title: String,
    val offerType: String,
    val subtitle: String?,
    val description: String?,
    val icon: String?
)
