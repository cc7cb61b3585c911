/*
 * Contract for loading interstitial content from a URL as one asynchronous, mapped data value.
 */
package com.zaltelor.mobile.offers.productpickerinterstitial

import com.zaltelor.mobile.offers.productpickerinterstitial.data.ProductPickerInterstitialData
import io.reactivex.Single

interface ProductPickerInterstitialSource {
    fun loadInterstitialData(url: String): Single<ProductPickerInterstitialData>
}
