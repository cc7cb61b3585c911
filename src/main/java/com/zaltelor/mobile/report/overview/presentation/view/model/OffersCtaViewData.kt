/*
 * Offers call-to-action item whose image, text and deeplink are all strings.
 */
package com.zaltelor.mobile.report.overview.presentation.view.model

data class OffersCtaViewData(
    override val identifier: Long,
    val image: String,
    val title: String,
    val description: String,
    val deeplink: String,
) : OverviewItem()
