/*
 * Declares the Dagger subcomponent, with its factory, that dagger.android uses for fragment
 * injection.
 */
package com.zaltelor.mobile.feedbackcapture.di2

import com.zaltelor.mobile.feedback_capture.feature.view.FeedbackCaptureFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * Subcomponent that injects [FeedbackCaptureFragment].
 */
@Subcomponent(
    modules = [
        FeedbackCaptureModule::class
    ]
)
interface FeedbackCaptureSubcomponent : AndroidInjector<FeedbackCaptureFragment> {
    /**
     * The factory receives the fragment instance being injected and builds a subcomponent for it.
     */
    @Subcomponent.Factory
    interface Factory : AndroidInjector.Factory<FeedbackCaptureFragment>
}
