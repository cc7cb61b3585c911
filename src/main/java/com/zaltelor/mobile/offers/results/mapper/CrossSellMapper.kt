/*
 * Converts cross-sell data into list items: the public mappers call a private builder that copies
 * the placement fields and nests a design-level card built from the display fields.
 */
package com.zaltelor.mobile.offers.results.mapper

import com.zaltelor.mobile.design.offers.viewdata.CrossSellViewData
import com.zaltelor.mobile.design.offers.viewdata.CtaType
import com.zaltelor.mobile.filter.model.CrossSellData
import com.zaltelor.mobile.offers.viewdata.CrossSellItemViewData

class CrossSellMapper {

    private fun mapCrossSellData(crossSellData: CrossSellData): CrossSellItemViewData =
        CrossSellItemViewData(
            id = crossSellData.id,
            categoryId = crossSellData.categoryId,
            index = crossSellData.index,
            linkUrl = crossSellData.linkUrl,
            crossSellViewData = mapDesignOffer(crossSellData),
        )

    /**
     * The CTA type is parsed from its string when one is present, and defaults to DEEP_LINK when
     * it is absent.
     */
    private fun mapDesignOffer(crossSellData: CrossSellData): CrossSellViewData = CrossSellViewData(
        ctaTitle = crossSellData.ctaLabel,
        iconUrl = crossSellData.iconUrl,
        title = crossSellData.title,
        description = crossSellData.description,
        isDismissible = crossSellData.isDismissible,
        ctaType = crossSellData.ctaType?.let { CtaType.fromString(it) } ?: CtaType.DEEP_LINK,
    )

    fun mapCrossSell(crossSellData: CrossSellData): CrossSellItemViewData =
        mapCrossSellData(crossSellData)

    /**
     * A null list maps to null, not to an empty list.
     */
    fun mapCrossSells(list: List<CrossSellData>?) = list?.map {
        mapCrossSell(it)
    }
}
