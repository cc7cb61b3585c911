/*
 * Tells Dagger how to build this screen's analytics sink and view model. provideAnalytics wraps
 * the Segment wrapper in IntentCaptureAnalytics. provideViewModel then receives that
 * IntentCaptureEvents binding as its analytics argument, along with the resource provider and both
 * use cases.
 */
package com.zaltelor.mobile.userintent.di

import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.intentcapture.analytics.IntentCaptureAnalytics
import com.zaltelor.mobile.intentcapture.analytics.IntentCaptureEvents
import com.zaltelor.mobile.userintent.domain.GetUserIntentConfig
import com.zaltelor.mobile.userintent.domain.SubmitUserIntent
import com.zaltelor.mobile.userintent.viewmodel.UserIntentCaptureViewModel
import dagger.Module
import dagger.Provides

/**
 * Dagger Module for User Intent Capture dependencies
 *
 */
@Module
class UserIntentCaptureModule {

    /**
     * Binds the IntentCaptureEvents interface to IntentCaptureAnalytics, so consumers depend only
     * on the interface.
     */
    @Provides
    fun provideAnalytics(segment: SegmentWrapper): IntentCaptureEvents =
        IntentCaptureAnalytics(segment)

    /**
     * Has no scope annotation, so each request builds a new view model. Arguments are passed in
     * the constructor's order.
     */
    @Provides
    fun provideViewModel(
        resourceProvider: ResourceProvider,
        analytics: IntentCaptureEvents,
        getUserIntentCaptureConfigUseCase: GetUserIntentConfig,
        setUserIntentUseCase: SubmitUserIntent
    ) =
        UserIntentCaptureViewModel(
            resourceProvider,
            analytics,
            getUserIntentCaptureConfigUseCase,
            setUserIntentUseCase
        )
}
