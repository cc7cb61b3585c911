/*
 * Contract for loading the product picker list as one asynchronous result.
 */
package com.zaltelor.mobile.offers.repository

import com.zaltelor.mobile.offers.repository.model.dto.ProductPickerDto
import io.reactivex.Single

interface ProductListSource {
    fun getProductList(): Single<ProductPickerDto>
}
