/*
 * Screen data holding the toolbar title and the ordered component rows.
 */
package com.zaltelor.mobile.productpicker.viewdata

data class ProductPickerInterstitialViewData(
    val toolbarTitle: String,
    val components: List<ComponentViewData>
)
