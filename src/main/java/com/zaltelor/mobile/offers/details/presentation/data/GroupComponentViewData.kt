/*
 * Nests ComponentViewData items under a title, so groups can contain other groups.
 */
package com.zaltelor.mobile.offers.details.presentation.data

data class GroupComponentViewData(
    val title: String,
    val image: ProductDetailImage?,
    val items: List<ComponentViewData>
) : ComponentViewData()
