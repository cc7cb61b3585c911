/*
 * Declares Dagger bindings that chain the feedback-capture pieces. The user-scoped Retrofit
 * creates the API, the API plus a SchedulerProvider builds the repository, and the repository plus
 * the mapper build the FeedbackCaptureSource. None of these methods carries a scope annotation, so
 * Dagger calls them again for each injection.
 */
package com.zaltelor.mobile.feedbackcapture.di

import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.feedback.capture2.FeedbackCaptureApi
import com.zaltelor.mobile.feedback.capture2.FeedbackCaptureRepository
import com.zaltelor.mobile.feedback.capture2.FeedbackCaptureRepositoryImpl
import com.zaltelor.mobile.feedback.capture.FeedbackCaptureSource
import com.zaltelor.mobile.feedback.capture.FeedbackCaptureSourceImpl
import com.zaltelor.mobile.feedback.capture.mapping.FeedbackCaptureDtoMapper
import com.zaltelor.mobile.feedback.capture.mapping.FeedbackCaptureDtoMapperImpl
import com.zaltelor.mobile.csapi.di.UserScopedMobileApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class FeedbackCaptureModule {

    @Provides
    fun provideFeedbackCaptureApi(@UserScopedMobileApi retrofit: Retrofit): FeedbackCaptureApi = retrofit.create(
        FeedbackCaptureApi::class.java
    )

    @Provides
    fun provideFeedbackCaptureMapper(): FeedbackCaptureDtoMapper = FeedbackCaptureDtoMapperImpl()

    /**
     * The repository and mapper arguments are resolved from the other bindings in this module.
     */
    @Provides
    fun provideFeedbackCaptureInteractor(
        repository: FeedbackCaptureRepository,
        mapper: FeedbackCaptureDtoMapper
    ): FeedbackCaptureSource = FeedbackCaptureSourceImpl(repository, mapper)

    @Provides
    fun provideFeedbackRepository(
        api: FeedbackCaptureApi,
        scheduler: SchedulerProvider
    ): FeedbackCaptureRepository = FeedbackCaptureRepositoryImpl(api, scheduler)
}
