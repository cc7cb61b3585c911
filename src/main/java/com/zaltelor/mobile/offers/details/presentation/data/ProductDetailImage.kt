/*
 * Wraps a single image URL string for a product detail view.
 */
package com.zaltelor.mobile.offers.details.presentation.data

data class ProductDetailImage(
    val url: String
)
