/*
 * Carries the text, identifier, image link and call-to-action link for one article.
 */
package com.zaltelor.mobile.openbanking.dashboard.model

data class ArticlesData(
    val title: String,
    val subtitle: String,
    val description: String,
    val uniqueId: String,
    val imageUrl: String,
    val ctaUrl: String
)
