/*
 * Cross-sell entry for a category, with position index, texts, optional link, icon and CTA fields,
 * and a dismissible flag.
 */
package com.zaltelor.mobile.filter.model

data class CrossSellData(
    val id: String,
    val categoryId: String,
    val ctaLabel: String?,
    val index: Int,
    val linkUrl: String?,
    val iconUrl: String?,
    val title: String,
    val description: String,
    val isDismissible: Boolean,
    val ctaType: String?,
)
