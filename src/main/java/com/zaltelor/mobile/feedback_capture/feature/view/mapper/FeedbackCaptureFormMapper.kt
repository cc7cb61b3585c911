/*
 * Declares how fetched feedback capture data becomes the view data of one form, chosen by form id,
 * with a nullable result.
 */
package com.zaltelor.mobile.feedback_capture.feature.view.mapper

import com.zaltelor.mobile.feedback.capture.model.FeedbackCaptureData
import com.zaltelor.mobile.feedback_capture.feature.view.model.FeedbackCaptureFormViewData

interface FeedbackCaptureFormMapper {
    fun map(
        feedbackCaptureData: FeedbackCaptureData,
        formId: String,
        isEnabled: Boolean
    ): FeedbackCaptureFormViewData?
}
