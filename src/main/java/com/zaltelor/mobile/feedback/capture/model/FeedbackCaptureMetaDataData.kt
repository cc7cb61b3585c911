/*
 * Form metadata as the mapper copies it: account category and issuer.
 */
package com.zaltelor.mobile.feedback.capture.model

data class FeedbackCaptureMetaDataData(val accountCategory: String, val issuer: String)
