package com.zaltelor.mobile.dashboard.domain.model

/**
 * The analytics values the server sends with each slide.
 */
data class TemplateAnalyticsData(
    val offerId: String?,
    val slideNumber: Int,
    val primarySlideTemplate: String,
    val primarySlidePurpose: String?,
    val secondaryCopy: String?,
    val slideId: String,
    val slideDestinationArea: Map<String, String>,
    val slideDestinationUrl: Map<String, String>
)
