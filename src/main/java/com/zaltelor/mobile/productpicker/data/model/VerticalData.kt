/*
 * One selectable picker entry with display and analytics names, optional image, links and
 * description, and an optional nested child picker.
 */
package com.zaltelor.mobile.productpicker.data.model

data class VerticalData(
    var name: String,
    var analyticsName: String,
    var imageUrl: String?,
    var startUrl: String?,
    var child: ProductPickerData?,
    var deeplink: String?,
    var description: String?,
    val loadingResultsContent: LoadingResultsContentData?,
)
