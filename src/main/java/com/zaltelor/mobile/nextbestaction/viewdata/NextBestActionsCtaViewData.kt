/*
 * Holds a carousel slide's CTA: the private text is exposed only through the CarouselCta label.
 * Alongside it are the parsed CTA type, the URL, and the zero-based section and slide positions
 * set by the mapper.
 */
package com.zaltelor.mobile.nextbestaction.viewdata

import com.zaltelor.mobile.design.carousel.CarouselCta
import com.zaltelor.mobile.design.carousel.ImageSource
import com.zaltelor.mobile.design.offers.viewdata.CtaType

data class NextBestActionsCtaViewData(
    private val text: String,
    override val icon: ImageSource.RemoteImageSource?,
    val ctaType: CtaType,
    val url: String,
    val ctaSectionPosition: Int,
    val ctaRowPosition: Int
) : CarouselCta {
    override val label: String
        get() = text
}
