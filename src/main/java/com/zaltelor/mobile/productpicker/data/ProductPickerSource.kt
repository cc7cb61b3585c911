/*
 * Defines how all product picker data is loaded as one RxJava Single.
 */
package com.zaltelor.mobile.productpicker.data

import com.zaltelor.mobile.productpicker.data.model.ProductPickerData
import io.reactivex.Single

public interface ProductPickerSource {

  public fun getProductPickers(): Single<ProductPickerData>
}
