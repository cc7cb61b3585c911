/*
 * Abstracts fetching the feedback-capture payload so that callers need not depend on the Retrofit
 * interface.
 */
package com.zaltelor.mobile.feedback.capture2

import com.zaltelor.mobile.questionnaire.dto.FeedbackCaptureDto
import io.reactivex.Single

interface FeedbackCaptureRepository {
    fun fetchFeedbackCapture(): Single<FeedbackCaptureDto>
}
