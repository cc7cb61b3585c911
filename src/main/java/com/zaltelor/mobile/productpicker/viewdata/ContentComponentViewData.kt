/*
 * Row data for an image, title and Markdown description block.
 */
package com.zaltelor.mobile.productpicker.viewdata

data class ContentComponentViewData(
    val imageUrl: String,
    val title: String,
    val description: String
) : ComponentViewData()
