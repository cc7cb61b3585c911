/*
 * Product component with ids, title, optional subtitle and image URL, a details path, and its
 * productPosition out of productCount.
 */
package com.zaltelor.mobile.ineligibleoffers.viewdata

data class IneligibleProductViewData(
    val categoryId: String,
    val detailsPath: String,
    val productId: String,
    val title: String,
    val subtitle: String?,
    val imageUrl: String?,
    val productPosition: Int,
    val productCount: Int,
    val offerId: String
) : IneligibleComponentViewData()
