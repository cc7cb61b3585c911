/*
 * Carries one further-reading card's text, local icon and target url, and satisfies the carousel
 * CTA contract for display.
 */
package com.zaltelor.mobile.safetybuffer.detail

import com.zaltelor.mobile.design.carousel.CarouselCta
import com.zaltelor.mobile.design.carousel.ImageSource

/**
 * Carousel CTA view data.
 */
data class FurtherReadingCtaViewData(
    val text: String,
    override val icon: ImageSource.LocalImageSource,
    val url: String,
) : CarouselCta {

    /**
     * Returns the text value as the label.
     */
    override val label: String
        get() = text
}
