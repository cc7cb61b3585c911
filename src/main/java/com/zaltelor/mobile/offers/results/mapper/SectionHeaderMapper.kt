/*
 * Builds the refine section header from refine data and the vertical's name, and returns null when
 * there is no refine data.
 */
package com.zaltelor.mobile.offers.results.mapper

import com.zaltelor.mobile.filter.model.RefineData
import com.zaltelor.mobile.filter.model.VerticalInfoData
import com.zaltelor.mobile.offers.viewdata.RefineViewData

class SectionHeaderMapper {

    fun mapSectionHeader(
        refine: RefineData?,
        vertical: VerticalInfoData
    ): RefineViewData? {
        return refine?.let {
            // The button text and the link both come from the refine CTA.
            RefineViewData(
                description = refine.description,
                buttonText = refine.cta.title,
                linkUrl = refine.cta.url,
                fpbCategory = vertical.name
            )
        }
    }
}
