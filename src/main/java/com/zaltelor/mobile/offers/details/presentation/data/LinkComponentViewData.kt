package com.zaltelor.mobile.offers.details.presentation.data

/**
 * Both icon and linkUrl may be null. Only title is required.
 */
data class LinkComponentViewData(
    val title: String,
    val icon: ProductDetailImage?,
    val linkUrl: String?
) : ComponentViewData()
