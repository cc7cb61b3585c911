/*
 * Top-level details: a product, ordered sections and an optional partner information list.
 */
package com.zaltelor.mobile.content.model

data class DetailsData(
    val product: ProductData,
    val details: List<DetailsComponent>,
    val partnerInfo: List<PartnerInfoData>?
)
