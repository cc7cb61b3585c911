/*
 * Sealed base of the page kinds, so a when over pages needs no else branch.
 */
package com.zaltelor.mobile.feedback.capture.model

sealed class FeedbackCapturePage
