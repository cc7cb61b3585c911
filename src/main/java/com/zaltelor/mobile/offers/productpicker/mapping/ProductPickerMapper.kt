/*
 * Declares the mapping from page data to view data, leaving out headers whose ids were dismissed.
 */
package com.zaltelor.mobile.offers.productpicker.mapping

import com.zaltelor.mobile.offers.productpicker.presentation.data.ProductPickerViewData
import com.zaltelor.mobile.productpicker.data.model.ProductPickerData

interface ProductPickerMapper {
    fun mapPage(data: ProductPickerData, dismissedHeaderIds: Set<String>): ProductPickerViewData
}
