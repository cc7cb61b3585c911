/*
 * Contract for fetching the raw interstitial DTO from a given URL.
 */
package com.zaltelor.mobile.offers.repository

import com.zaltelor.mobile.offers.repository.model.dto.ProductPickerInterstitialDto
import io.reactivex.Single

interface ProductPickerInterstitialDtoSource {
    fun getProductPickerInterstitial(url: String): Single<ProductPickerInterstitialDto>
}
