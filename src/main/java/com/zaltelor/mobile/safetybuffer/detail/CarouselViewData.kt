/*
 * Exposes the further-reading CTA items through the shared carousel's item-source contract, so the
 * carousel component can render them.
 */
package com.zaltelor.mobile.safetybuffer.detail

import com.zaltelor.mobile.design.carousel.CarouselItemSource
import com.zaltelor.mobile.design.carousel.CarouselItemViewData

data class CarouselViewData(
    override val items: List<CarouselItemViewData<FurtherReadingCtaViewData>>,
) : CarouselItemSource<FurtherReadingCtaViewData>
