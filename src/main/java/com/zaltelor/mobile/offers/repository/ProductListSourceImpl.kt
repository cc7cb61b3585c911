/*
 * Fetches the product picker list on the io scheduler and keeps the first successful result in
 * memory for the life of this instance. Later calls return it at once. A failure stores nothing,
 * and every call made before the first success goes to the API.
 */
package com.zaltelor.mobile.offers.repository

import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.offers.repository.model.dto.ProductPickerDto
import com.zaltelor.mobile.offers.remote.adapters.ProductPickerApi
import io.reactivex.Single

internal class ProductListSourceImpl(
    private val api: ProductPickerApi,
    private val schedulerProvider: SchedulerProvider
) : ProductListSource {

    private var cachedProductList: ProductPickerDto? = null

    override fun getProductList(): Single<ProductPickerDto> {
        cachedProductList?.let {
            return Single.just(it)
        }

        return api.getProductPicker()
            .doOnSuccess { cachedProductList = it }
            .subscribeOn(schedulerProvider.io())
    }
}
