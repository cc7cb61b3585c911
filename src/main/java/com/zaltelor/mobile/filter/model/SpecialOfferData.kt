/*
 * Describes a special offer; only title and offerType are required.
 */
package com.zaltelor.mobile.filter.model

data class SpecialOfferData(
    val title: String,
    val offerType: String,
    val subtitle: String?,
    val description: String?,
    val icon: String?,
)
