/*
 * A page of image, rich title and description with an optional CTA, and no rating CTAs or options.
 */
package com.zaltelor.mobile.feedback.capture.model

data class FeedbackCapturePageThanksData(
    val id: String,
    val imageUrl: String,
    val richTitle: String,
    val description: String,
    val cta: ScreenCtaData?
) : FeedbackCapturePage()
