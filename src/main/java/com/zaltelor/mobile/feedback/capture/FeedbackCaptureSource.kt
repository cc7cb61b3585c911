package com.zaltelor.mobile.feedback.capture

import com.zaltelor.mobile.feedback.capture.model.FeedbackCaptureData
import j.b.y

interface FeedbackCaptureSource {

    /**
     * Single fetch of every feedback form; the result type is the one named y, as returned by the
     * repository.
     */
    fun fetchFeedbackCapture(): y<FeedbackCaptureData>
}
