/*
 * Delegates to FeedbackCaptureApi and moves the request's subscription onto the I/O scheduler from
 * SchedulerProvider.
 */
package com.zaltelor.mobile.feedback.capture2

import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.questionnaire.dto.FeedbackCaptureDto
import io.reactivex.Single

class FeedbackCaptureRepositoryImpl(
    private val feedbackCaptureApi: FeedbackCaptureApi,
    private val schedulerProvider: SchedulerProvider
) : FeedbackCaptureRepository {

    /**
     * subscribeOn only sets where the call runs, so an observer that needs results on another
     * thread must add its own observeOn.
     */
    override fun fetchFeedbackCapture(): Single<FeedbackCaptureDto> = feedbackCaptureApi.fetchFeedbackCapture().subscribeOn(schedulerProvider.io())
}
