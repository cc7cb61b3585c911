/*
 * Declares a Retrofit GET call, with no parameters, that delivers the whole feedback-capture
 * payload as one Single.
 */
package com.zaltelor.mobile.feedback.capture2

import com.zaltelor.mobile.questionnaire.dto.FeedbackCaptureDto
import io.reactivex.Single
import retrofit2.http.GET

interface FeedbackCaptureApi {

    @GET("/mob/v1/mobile/feedback-capture")
    fun fetchFeedbackCapture(): Single<FeedbackCaptureDto>
}
