package com.zaltelor.mobile.offers.ctamapping

import com.zaltelor.mobile.design.offers.viewdata.CtaType
import com.zaltelor.mobile.offers.action.model.CtaData
import com.zaltelor.mobile.offers.ctaviewdata.CtaViewData

/**
 * Converts action-model CTA data into view data for the design components.
 */
class CtaViewDataMapper {

    /**
     * The ctaType goes through CtaType.fromString, and title and url are copied as they are.
     */
    fun toCtaViewData(ctaData: CtaData) = CtaViewData(
        CtaType.fromString(ctaData.ctaType),
        ctaData.title,
        ctaData.url
    )

}
