/*
 * Holds a collapsible details component. Its rows come from detailData, and its open or closed
 * state lives in the mutable isExpanded.
 */
package com.zaltelor.mobile.offers.details.presentation.data

/**
 * isExpanded is a constructor var, so toggling it changes equals and hashCode.
 */
data class DetailsComponentV2ViewData(val title: String,
                              val subtitle: String?,
                              val description: String?,
                              val image: ProductDetailImage?,
                              val icon: ProductDetailImage?,
                              val detailData : List<CollapsibleProductDetailViewData>,
                              var isExpanded: Boolean) : ComponentViewData()
