package com.zaltelor.mobile.offers.productpicker.mapping

import com.zaltelor.mobile.design.offers.viewdata.CtaType
import com.zaltelor.mobile.offers.productpicker.presentation.data.ProductPickerCtaViewData
import com.zaltelor.mobile.productpicker.data.model.ProductPickerCtaData

/**
 * Copies the call-to-action fields across unchanged, except for two. The type goes through
 * CtaType.fromString. A missing isSecondary counts as false, so a call-to-action is primary unless the
 * data says otherwise.
 */
class DefaultCtaViewDataMapper: CtaViewDataMapper {
    override fun dataToCtaViewData(cta: ProductPickerCtaData, imageResourceId: Int?): ProductPickerCtaViewData {
        return ProductPickerCtaViewData(
            label = cta.text,
            url = cta.url,
            urlTitle = cta.urlTitle,
            ctaType = CtaType.fromString(cta.ctaType),
            isSecondary = cta.isSecondary ?: false,
            iconResource = imageResourceId,
            modalTitle = cta.modalTitle,
            modalBody = cta.modalBody,
        )
    }
}
