/*
 * Immutable interstitial model holding the image, both titles, the description text and the
 * call-to-action entries.
 */
package com.zaltelor.mobile.offers.productpickerinterstitial.data

import com.zaltelor.mobile.productpicker.data.model.ProductPickerCtaData

data class ProductPickerInterstitialData(
    val imageUrl: String,
    val title: String,
    val toolbarTitle: String,
    val description: String,
    val ctas: List<ProductPickerCtaData>
)
