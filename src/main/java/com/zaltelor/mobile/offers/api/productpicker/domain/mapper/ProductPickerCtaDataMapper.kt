/*
 * Declares the contract that turns one product picker CTA transfer object into its data model.
 */
package com.zaltelor.mobile.offers.api.productpicker.domain.mapper

import com.zaltelor.mobile.productpicker.data.model.ProductPickerCtaData
import com.zaltelor.mobile.offers.repository.model.dto.ProductPickerCtaDto

interface ProductPickerCtaDataMapper {

    fun dtoToCtaData(cta: ProductPickerCtaDto): ProductPickerCtaData
}
