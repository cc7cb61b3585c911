/*
 * Holds one report-content call to action: text, optional remote icon, destination string and
 * tracking data, usable by carousels as a CarouselCta.
 */
package com.zaltelor.mobile.report.content.presentation.view.model

import com.zaltelor.mobile.report.content.model.ReportContentTrackingData
import com.zaltelor.mobile.design.carousel.CarouselCta
import com.zaltelor.mobile.design.carousel.ImageSource

data class ContentCtaViewData(
    private val text: String,
    override val icon: ImageSource.RemoteImageSource?,
    val destination: String,
    val tracking: ReportContentTrackingData
) : CarouselCta {
    /**
     * Exposes the private text as the carousel label.
     */
    override val label: String
        get() = text
}
