/*
 * Describes one vertical; its optional child picker lets pickers nest into a tree. Product ID,
 * query parameters and filters are var, so they can change after construction, which also changes
 * equals and hashCode.
 */
package com.zaltelor.mobile.offers.productpicker.presentation.data

public data class VerticalViewData(
    val verticalName: String,
    val analyticsName: String,
    val imageUrl: String,
    val startUrl: String?,
    val child: ProductPickerViewData?,
    val deepLink: String?,
    var productId: String?,
    var deepLinkQueryParams: Map<String, String>?,
    var filtersToApply: Map<String, Any?>?,
    val description: String?,
    val shouldUseLegacyResultsLoader: Boolean,
    val loadingResultsContent: LoadingResultsContentViewData?,
)
