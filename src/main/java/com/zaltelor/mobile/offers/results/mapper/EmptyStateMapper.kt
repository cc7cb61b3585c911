/*
 * Builds the no-results error state for the offers results screen from the search metadata and an
 * optional cross-sell list. Whether the metadata carries refine data decides both the description
 * text and the call to action. Cross-sells are mapped by CrossSellMapper, then kept only when
 * CrossSellTracker reports them as new for the current vertical.
 */
package com.zaltelor.mobile.offers.results.mapper

import com.zaltelor.mobile.offers.R
import com.zaltelor.mobile.filter.model.CrossSellData
import com.zaltelor.mobile.filter.model.MetaDataData
import com.zaltelor.mobile.offers.crosssell.tracking.CrossSellTracker
import com.zaltelor.mobile.offers.viewdata.Cta
import com.zaltelor.mobile.offers.viewdata.OffersError

class EmptyStateMapper(
    private val crossSellMapper: CrossSellMapper,
    private val crossSellManager: CrossSellTracker
) {
    fun buildEmptyState(
        metaData: MetaDataData,
        crossSellData: List<CrossSellData>?
    ): OffersError = metaData.let { meta ->
        OffersError(
            title = R.string.offers_results_error_empty_title,
            description = if (meta.refine != null) {
                R.string.offers_results_error_empty_description_with_edit
            } else {
                R.string.offers_results_error_empty_description_no_edit
            },
            cta = if (meta.refine != null) {
                // With refine data present, the CTA points at the refine URL. A refine block
                // without a CTA or URL yields an empty-string URL rather than null.
                Cta.Refine(
                    url = meta.refine?.cta?.url ?: "",
                    buttonTitle = meta.vertical.overseerVerticalId,
                    spinnerText = meta.vertical.name
                )
            } else {
                Cta.BackToOffers
            },
            crossSellOptions = crossSellMapper.mapCrossSells(crossSellData)
                ?.filter { crossSell ->
                    crossSellManager.isNewCrossSell(
                        overseerVerticalId = meta.vertical.overseerVerticalId,
                        crossSellId = crossSell.id
                    )
                },
            imageResourceName = meta.vertical.overseerVerticalId,
            imageUrl = "no_results",
        )
    }
}
