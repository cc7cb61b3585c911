/*
 * A category rating page whose positive and negative CTAs are always present, while its skip CTA
 * and analytics map may be null.
 */
package com.zaltelor.mobile.feedback.capture.model

data class FeedbackCapturePageCategoryRatingData(
    val id: String,
    val imageUrl: String,
    val richTitle: String,
    val positiveCta: CategoryRatingCtaData,
    val negativeCta: CategoryRatingCtaData,
    val skipCta: ScreenCtaData?,
    val analyticsMetaData: Map<String, String>?
) : FeedbackCapturePage()
