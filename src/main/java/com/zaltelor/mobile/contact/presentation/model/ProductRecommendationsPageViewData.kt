/*
 * Text, one required drawable and two button labels for a product recommendations page.
 */
package com.zaltelor.mobile.contact.presentation.model

import androidx.annotation.DrawableRes

data class ProductRecommendationsPageViewData(
    val title: String,
    val content: ContentViewData,
    @DrawableRes val contentIcon: Int,
    val positiveButtonLabel: String,
    val negativeButtonLabel: String
)
