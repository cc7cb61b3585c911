/*
 * NavigationAction carrying a vertical's name, analytics value and URL, plus optional product,
 * query, filter and loading details.
 */
package com.zaltelor.mobile.navigation.action

import com.zaltelor.mobile.offers.productpicker.presentation.data.LoadingResultsContentViewData

/**
 * productId, both maps and loadingResultsContent may be null, and filtersToApply may also hold
 * null values.
 */
data class VerticalSelected(
  val verticalName: String,
  val analyticsValue: String,
  val verticalUrl: String,
  val productId: String?,
  val deepLinkQueryParams: Map<String, String>?,
  val filtersToApply: Map<String, Any?>?,
  val shouldUseLegacyResultsLoader: Boolean,
  val loadingResultsContent: LoadingResultsContentViewData?
) : NavigationAction()
