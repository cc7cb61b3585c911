/*
 * Page view data for a category rating page, holding only its id.
 */
package com.zaltelor.mobile.feedback_capture.feature.view.model

internal data class CategoryRatingPageViewData(val id: String) :
    FeedbackCapturePageViewData()
