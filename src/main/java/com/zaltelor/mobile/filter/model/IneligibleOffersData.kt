/*
 * Describes a category section of products: heading texts, a list of ProductData, optional
 * call-to-action and view-all actions, and a total count. totalProductCount is stored apart from
 * products, so nothing here ties it to products.size.
 */
package com.zaltelor.mobile.filter.model

import com.zaltelor.mobile.offers.action.model.CtaData

data class IneligibleOffersData(
    val categoryId: String,
    val title: String,
    val description: String,
    val listTitle: String?,
    val products: List<ProductData>,
    val totalProductCount: Int,
    val cta: CtaData?,
    val viewAllCta: ViewAllCtaData?
)
