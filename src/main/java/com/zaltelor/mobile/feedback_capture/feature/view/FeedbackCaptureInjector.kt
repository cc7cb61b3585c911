/*
 * Lets a caller assign the presenter factory to a fragment's factory field directly, which is the
 * same field Dagger injection fills.
 */
package com.zaltelor.mobile.feedback_capture.feature.view

import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.feedbackcapture.presentation.FeedbackCapturePresenter

class FeedbackCaptureInjector {
    companion object {
        @JvmStatic
        fun injectFactory(
            fragment: FeedbackCaptureFragment,
            factory: ViewModelFactory<FeedbackCapturePresenter>
        ) =
            with(fragment) {
                this.factory = factory
            }
    }
}
