/*
 * Ordered page view data of one form and the shown page index.
 */
package com.zaltelor.mobile.feedback_capture.feature.view.model

data class FeedbackCaptureFormViewData(
    val pages: List<FeedbackCapturePageViewData>,
    val currentPage: Int = 0
)
