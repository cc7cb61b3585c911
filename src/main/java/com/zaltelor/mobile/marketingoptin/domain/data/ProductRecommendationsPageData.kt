/*
 * Domain model for the product recommendations page, with two button labels.
 */
package com.zaltelor.mobile.marketingoptin.domain.data

data class ProductRecommendationsPageData(
    val title: String,
    val content: ContentData,
    val positiveButtonLabel: String,
    val negativeButtonLabel: String
)
