package com.zaltelor.mobile.offers.productpickerinterstitial.mapper

import com.zaltelor.mobile.offers.productpickerinterstitial.data.ProductPickerInterstitialData
import com.zaltelor.mobile.offers.repository.model.dto.ProductPickerInterstitialDto

/**
 * Turns an interstitial DTO into the model the screen uses.
 */
internal interface ProductPickerInterstitialDataMapper {
    fun dtoToProductPickerInterstitialData(dto: ProductPickerInterstitialDto): ProductPickerInterstitialData
}
