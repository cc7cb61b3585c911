/*
 * Fetches interstitial content from the product picker API for the given URL and subscribes on the
 * io scheduler. No caching or mapping happens here, and API errors reach subscribers unchanged.
 */
package com.zaltelor.mobile.offers.repository

import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.offers.repository.model.dto.ProductPickerInterstitialDto
import com.zaltelor.mobile.offers.remote.adapters.ProductPickerApi
import io.reactivex.Single

internal class ProductPickerInterstitialDtoSourceImpl(
    private val api: ProductPickerApi,
    private val schedulerProvider: SchedulerProvider
) : ProductPickerInterstitialDtoSource {

    override fun getProductPickerInterstitial(url: String): Single<ProductPickerInterstitialDto> {
        return api.getProductPickerInterstitialContent(url)
            .subscribeOn(schedulerProvider.io())
    }
}
