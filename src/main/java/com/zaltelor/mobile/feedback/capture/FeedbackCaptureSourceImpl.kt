/*
 * Fetches feedback forms from the repository and turns the emitted DTO into the package's data
 * model through the injected mapper; a mapper exception becomes an error of the returned Single.
 */
package com.zaltelor.mobile.feedback.capture

import com.zaltelor.mobile.feedback.capture.mapping.FeedbackCaptureDtoMapper
import com.zaltelor.mobile.feedback.capture.model.FeedbackCaptureData
import com.zaltelor.mobile.feedback.capture2.FeedbackCaptureRepository
import io.reactivex.Single

class FeedbackCaptureSourceImpl(
    private val repository: FeedbackCaptureRepository,
    private val mapper: FeedbackCaptureDtoMapper
) : FeedbackCaptureSource {

    override fun fetchFeedbackCapture(): Single<FeedbackCaptureData> =
        repository.fetchFeedbackCapture().map(mapper::dtoToData)
}
