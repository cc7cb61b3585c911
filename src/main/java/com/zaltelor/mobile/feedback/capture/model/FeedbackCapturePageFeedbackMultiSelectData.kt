/*
 * A multiple-choice page listing its options in DTO order; its CTA and analytics map may be null,
 * unlike on hero rating pages.
 */
package com.zaltelor.mobile.feedback.capture.model

data class FeedbackCapturePageFeedbackMultiSelectData(
    val id: String,
    val theme: String,
    val cta: ScreenCtaData?,
    val analyticsMetaData: Map<String, String>?,
    val imageUrl: String,
    val questionTitle: String,
    val description: String,
    val options: List<MultipleChoiceOptionData>
) : FeedbackCapturePage()
