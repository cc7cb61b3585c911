package com.zaltelor.mobile.feedback.capture

import com.zaltelor.mobile.feedback.capture.model.FeedbackCaptureData
import io.reactivex.Single

interface FeedbackCaptureSource {

    /**
     * Single fetch of every feedback form; the result is a Single, as returned by the repository.
     */
    fun fetchFeedbackCapture(): Single<FeedbackCaptureData>
}
