/*
 * Wraps carousel slides so they fit in the component list and also act as a CarouselItemSource.
 */
package com.zaltelor.mobile.nextbestaction.viewdata

import com.zaltelor.mobile.design.carousel.CarouselItemSource
import com.zaltelor.mobile.design.carousel.CarouselItemViewData

data class CarouselViewData(
    override val items: List<CarouselItemViewData<NextBestActionsCtaViewData>>
) : ComponentViewData(), CarouselItemSource<NextBestActionsCtaViewData>
