/*
 * Holds every mapped feedback form, in the order the DTO listed them.
 */
package com.zaltelor.mobile.feedback.capture.model

data class FeedbackCaptureData(val feedbackCapture: List<FeedbackCaptureFormData>)
