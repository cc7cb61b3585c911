/*
 * Loads the product list from ProductListSource and maps it into ProductPickerData with
 * ProductPickerDataMapper.
 */
package com.zaltelor.mobile.productpicker.data

import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.productpicker.data.model.ProductPickerData
import com.zaltelor.mobile.offers.api.productpicker.domain.mapper.ProductPickerDataMapper
import com.zaltelor.mobile.offers.repository.ProductListSource
import io.reactivex.Single

public class ProductPickerSourceImpl(
  private val repository: ProductListSource,
  private val mapper: ProductPickerDataMapper,
  private val schedulerProvider: SchedulerProvider,
) : ProductPickerSource {

  /**
   * subscribeOn moves the subscription to the computation scheduler. The mapper runs on the thread
   * the repository emits on, and repository errors pass through without reaching the mapper.
   */
  override fun getProductPickers(): Single<ProductPickerData> = repository.getProductList()
    .subscribeOn(schedulerProvider.computation())
    .map(mapper::dtoToProductPicker)
}
