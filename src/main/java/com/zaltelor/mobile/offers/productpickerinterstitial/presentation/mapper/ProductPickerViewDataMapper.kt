/*
 * Contract for converting loaded interstitial data into view data; the presenter depends on this
 * interface rather than on a concrete mapper.
 */
package com.zaltelor.mobile.offers.productpickerinterstitial.presentation.mapper

import com.zaltelor.mobile.offers.productpickerinterstitial.data.ProductPickerInterstitialData
import com.zaltelor.mobile.productpicker.viewdata.ProductPickerInterstitialViewData

interface ProductPickerViewDataMapper {
    fun mapDataToViewData(data: ProductPickerInterstitialData): ProductPickerInterstitialViewData
}
