/*
 * Holds a collapsible details component with the same fields as DetailsComponentV2ViewData.
 * Because it is a separate ComponentViewData subtype, a when over components treats the two as
 * different cases.
 */
package com.zaltelor.mobile.offers.details.presentation.data

/**
 * isExpanded is mutable and part of equals, so the same instance compares unequal to a copy taken
 * before it was toggled.
 */
data class DetailsComponentViewData(val title: String,
                                       val subtitle: String?,
                                       val description: String?,
                                       val image: ProductDetailImage?,
                                       val icon: ProductDetailImage?,
                                       val detailData: List<CollapsibleProductDetailViewData>,
                                       var isExpanded: Boolean) : ComponentViewData()
