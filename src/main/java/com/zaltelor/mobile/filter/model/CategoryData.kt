/*
 * Groups products under an id, with an optional title and description.
 */
package com.zaltelor.mobile.filter.model

data class CategoryData(
    val id: String,
    val title: String?,
    val description: String?,
    val products: List<ProductData>
)
