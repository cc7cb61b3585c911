/*
 * Contract for turning the repository's interstitial DTO into the data model that the interstitial
 * source returns.
 */
package com.zaltelor.mobile.offers.productpickerinterstitial.mapper

import com.zaltelor.mobile.offers.productpickerinterstitial.data.ProductPickerInterstitialData
import com.zaltelor.mobile.offers.repository.model.dto.ProductPickerInterstitialDto

interface ProductPickerInterstitialDataMapper {
    fun dtoToProductPickerInterstitialData(dto: ProductPickerInterstitialDto): ProductPickerInterstitialData
}
