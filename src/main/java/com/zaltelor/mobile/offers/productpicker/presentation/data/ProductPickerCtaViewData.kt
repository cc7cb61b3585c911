/*
 * Call-to-action data that implements CarouselCta, adding a URL, CTA type, secondary flag,
 * optional icon resource and optional modal text to the shared label.
 */
package com.zaltelor.mobile.offers.productpicker.presentation.data

import com.zaltelor.mobile.design.carousel.CarouselCta
import com.zaltelor.mobile.design.carousel.ImageSource
import com.zaltelor.mobile.design.offers.viewdata.CtaType

public data class ProductPickerCtaViewData(
    override val label: String,
    val url: String,
    val urlTitle: String?,
    val ctaType: CtaType,
    val isSecondary: Boolean,
    val iconResource: Int?,
    val modalTitle: String?,
    val modalBody: String?,
) : CarouselCta {
    /**
     * Wraps a non-null iconResource in a local image source; a null resource yields no icon.
     */
    override val icon: ImageSource?
        get() = iconResource?.let { ImageSource.LocalImageSource(it) }
}
