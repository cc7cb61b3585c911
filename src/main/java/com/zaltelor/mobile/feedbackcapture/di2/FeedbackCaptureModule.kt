/*
 * Wires the feedback capture screen for Dagger by providing the analytics reporter and form
 * mapper, then passing them, a FeedbackCaptureSource and a SchedulerProvider into the presenter.
 * The source and scheduler are not built here and must be bound elsewhere in the graph, such as
 * the included data module. No provider carries a scope annotation, so each injection request
 * builds fresh instances.
 */
package com.zaltelor.mobile.feedbackcapture.di2

import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.feedback.capture.FeedbackCaptureSource
import com.zaltelor.mobile.feedback_capture.feature.view.mapper.FeedbackCaptureFormMapper
import com.zaltelor.mobile.feedback_capture.feature.view.mapper.FeedbackCaptureFormMapperImpl
import com.zaltelor.mobile.feedbackcapture.analytics.FeedbackCaptureAnalytics
import com.zaltelor.mobile.feedbackcapture.analytics.FeedbackCaptureAnalyticsImpl
import com.zaltelor.mobile.feedbackcapture.presentation.FeedbackCapturePresenter
import com.zaltelor.mobile.feedbackcapture.di.FeedbackCaptureModule as FeedbackCaptureDataModule
import dagger.Module
import dagger.Provides

/**
 * The data module is imported under an alias because its simple name is the same as this class's
 * name.
 */
@Module(includes = [FeedbackCaptureDataModule::class])
class FeedbackCaptureModule {

    @Provides
    fun provideFeedbackCaptureAnalytics(
        segmentWrapper: SegmentWrapper,
        devAnalytics: CrashReporter
    ): FeedbackCaptureAnalytics {
        // Named arguments keep the two collaborators from being swapped, since the constructor
        // takes them in this order.
        return FeedbackCaptureAnalyticsImpl(
            segmentWrapper = segmentWrapper,
            devAnalytics = devAnalytics
        )
    }

    @Provides
    fun provideFeedbackCaptureViewDataMapper(): FeedbackCaptureFormMapper {
        return FeedbackCaptureFormMapperImpl()
    }

    /**
     * The arguments are passed by position, so their order must match the presenter constructor:
     * mapper, source, analytics, then scheduler.
     */
    @Provides
    fun providePresenter(
        feedbackCaptureViewDataMapper: FeedbackCaptureFormMapper,
        getFeedbackCaptureUseCase: FeedbackCaptureSource,
        feedbackCaptureAnalytics: FeedbackCaptureAnalytics,
        schedulerProvider: SchedulerProvider
    ): FeedbackCapturePresenter {
        return FeedbackCapturePresenter(
            feedbackCaptureViewDataMapper,
            getFeedbackCaptureUseCase,
            feedbackCaptureAnalytics,
            schedulerProvider
        )
    }
}
