/*
 * Copies each field of a product picker CTA transfer object into the data model, renaming type to
 * ctaType and filling in a missing url.
 */
package com.zaltelor.mobile.offers.api.productpicker.domain.mapper

import com.zaltelor.mobile.productpicker.data.model.ProductPickerCtaData
import com.zaltelor.mobile.offers.repository.model.dto.ProductPickerCtaDto

class ProductPickerCtaDataMapperImpl : ProductPickerCtaDataMapper {

    override fun dtoToCtaData(cta: ProductPickerCtaDto): ProductPickerCtaData {
        // A null url becomes an empty string, so the model's url is never null.
        return ProductPickerCtaData(
            text = cta.text,
            url = cta.url.orEmpty(),
            urlTitle = cta.urlTitle,
            ctaType = cta.type,
            isSecondary = cta.isSecondary,
            modalTitle = cta.modalTitle,
            modalBody = cta.modalBody,
        )
    }
}
