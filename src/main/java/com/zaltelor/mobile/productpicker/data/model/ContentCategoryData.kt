/*
 * Pairs a category title with its ordered list of content cards.
 */
package com.zaltelor.mobile.productpicker.data.model

public data class ContentCategoryData(val title: String, val cards: List<ContentCardData>)
