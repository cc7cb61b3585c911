/*
 * Declares the contract that turns a whole product picker transfer object into its data model.
 */
package com.zaltelor.mobile.offers.api.productpicker.domain.mapper

import com.zaltelor.mobile.productpicker.data.model.ProductPickerData
import com.zaltelor.mobile.offers.repository.model.dto.ProductPickerDto

interface ProductPickerDataMapper {

    fun dtoToProductPicker(dto: ProductPickerDto): ProductPickerData
}
