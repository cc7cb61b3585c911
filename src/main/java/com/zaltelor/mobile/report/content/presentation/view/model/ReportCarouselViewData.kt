/*
 * A titled report component that also acts as a CarouselItemSource, so its items, each typed with
 * ContentCtaViewData, can feed a carousel.
 */
package com.zaltelor.mobile.report.content.presentation.view.model

import com.zaltelor.mobile.design.carousel.CarouselItemSource
import com.zaltelor.mobile.design.carousel.CarouselItemViewData

data class ReportCarouselViewData(
    override val identifier: Long,
    val title: String,
    override val items: List<CarouselItemViewData<ContentCtaViewData>>
) : ReportContentComponentViewData(), CarouselItemSource<ContentCtaViewData>
