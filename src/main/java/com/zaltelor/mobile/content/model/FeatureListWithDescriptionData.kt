/*
 * Groups an image URL, title and description, all three non-null strings.
 */
package com.zaltelor.mobile.content.model

data class FeatureListWithDescriptionData(
    val imageUrl: String,
    val title: String,
    val description: String,
)
