package com.zaltelor.mobile.universalnotifier.feature.view.model

/** What the banner shows: its title, optional message and call-to-action label. */
data class BannerViewData(
    val title: String,
    val message: String?,
    val ctaText: String,
)
