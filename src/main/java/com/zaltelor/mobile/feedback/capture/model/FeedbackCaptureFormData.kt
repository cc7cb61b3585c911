/*
 * One form: its id, metadata, and pages in the order the DTO gave.
 */
package com.zaltelor.mobile.feedback.capture.model

data class FeedbackCaptureFormData(
    val formId: String,
    val metaData: FeedbackCaptureMetaDataData,
    val questions: List<FeedbackCapturePage>
)
