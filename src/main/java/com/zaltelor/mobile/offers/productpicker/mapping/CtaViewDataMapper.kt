/*
 * Declares the single operation that converts one product picker call-to-action into view data,
 * with an optional icon.
 */
package com.zaltelor.mobile.offers.productpicker.mapping

import com.zaltelor.mobile.offers.productpicker.presentation.data.ProductPickerCtaViewData
import com.zaltelor.mobile.productpicker.data.model.ProductPickerCtaData

interface CtaViewDataMapper {
    fun dataToCtaViewData(cta: ProductPickerCtaData, imageResourceId: Int? = null): ProductPickerCtaViewData
}
