/*
 * Report component wrapping a design-system CrossSellViewData, with an optional call to action and
 * optional dismiss tracking; its String id sits alongside the inherited Long identifier.
 */
package com.zaltelor.mobile.report.content.presentation.view.model

import com.zaltelor.mobile.report.content.model.ReportContentTrackingData
import com.zaltelor.mobile.design.offers.viewdata.CrossSellViewData

data class ReportContentCrossSellViewData(
    override val identifier: Long,
    val id: String,
    val crossSellViewData: CrossSellViewData,
    val cta: ContentCtaViewData?,
    val dismissTracking: ReportContentTrackingData?
) : ReportContentComponentViewData()
