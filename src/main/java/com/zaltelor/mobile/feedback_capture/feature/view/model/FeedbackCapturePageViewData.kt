/*
 * Sealed base of page view data, so a when over it can be exhaustive.
 */
package com.zaltelor.mobile.feedback_capture.feature.view.model

sealed class FeedbackCapturePageViewData
