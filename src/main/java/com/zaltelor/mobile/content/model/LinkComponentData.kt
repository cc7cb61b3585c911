/*
 * A DetailsComponent carrying a title, a required linkUrl string and an icon ImageData that may be
 * null.
 */
package com.zaltelor.mobile.content.model

data class LinkComponentData(
    val title: String,
    val icon: ImageData?,
    val linkUrl: String,
) : DetailsComponent()
