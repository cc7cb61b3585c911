/*
 * A hero rating page with required positive and negative CTAs; unlike the category page, it has no
 * skip CTA and a non-null analytics map.
 */
package com.zaltelor.mobile.feedback.capture.model

data class FeedbackCapturePageHeroRatingData(
    val id: String,
    val imageUrl: String,
    val richTitle: String,
    val description: String,
    val positiveCta: HeroRatingCtaData,
    val negativeCta: HeroRatingCtaData,
    val analyticsMetaData: Map<String, String>
) : FeedbackCapturePage()
