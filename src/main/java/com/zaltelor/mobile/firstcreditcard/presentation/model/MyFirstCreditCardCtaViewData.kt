/*
 * Carousel call-to-action that fulfils CarouselCta with a label and an optional local icon, and
 * adds the url it leads to.
 */
package com.zaltelor.mobile.firstcreditcard.presentation.model

import com.zaltelor.mobile.design.carousel.CarouselCta
import com.zaltelor.mobile.design.carousel.ImageSource

data class MyFirstCreditCardCtaViewData(
    override val label: String,
    override val icon: ImageSource.LocalImageSource?,
    val url: String
) : CarouselCta
