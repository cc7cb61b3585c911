/*
 * Loads interstitial content by fetching the raw DTO from the repository source and converting it
 * with the mapper. The fetch keeps its own scheduler. observeOn moves the mapping, and everything
 * downstream of it, onto the computation scheduler, so subscribers receive the result on that
 * thread.
 */
package com.zaltelor.mobile.offers.productpickerinterstitial

import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.offers.productpickerinterstitial.data.ProductPickerInterstitialData
import com.zaltelor.mobile.offers.productpickerinterstitial.mapper.ProductPickerInterstitialDataMapper
import com.zaltelor.mobile.offers.repository.ProductPickerInterstitialDtoSource
import io.reactivex.Single

internal class ProductPickerInterstitialSourceImpl(
    private val repository: ProductPickerInterstitialDtoSource,
    private val mapper: ProductPickerInterstitialDataMapper,
    private val schedulerProvider: SchedulerProvider
) : ProductPickerInterstitialSource {

    override fun loadInterstitialData(url: String): Single<ProductPickerInterstitialData> {
        return repository.getProductPickerInterstitial(url)
            .observeOn(schedulerProvider.computation())
            .map(mapper::dtoToProductPickerInterstitialData)
    }
}
