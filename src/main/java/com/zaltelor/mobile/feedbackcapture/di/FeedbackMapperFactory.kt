/*
 * Factory that returns the FeedbackCaptureDtoMapper made by
 * FeedbackCaptureModule.provideFeedbackCaptureMapper, null-checked, without taking any other
 * dependency.
 */
package com.zaltelor.mobile.feedbackcapture.di

import com.zaltelor.mobile.feedback.capture.mapping.FeedbackCaptureDtoMapper
import dagger.internal.Factory
import dagger.internal.Preconditions

class FeedbackMapperFactory(private val module: FeedbackCaptureModule) : Factory<FeedbackCaptureDtoMapper> {

    /**
     * Each call asks the module again, so the mapper is not cached here.
     */
    override fun get(): FeedbackCaptureDtoMapper = provideFeedbackCaptureMapper(module)

    companion object {

        @JvmStatic
        fun create(
                module: FeedbackCaptureModule
        ): FeedbackMapperFactory {
            return FeedbackMapperFactory(module)
        }

        fun provideFeedbackCaptureMapper(module: FeedbackCaptureModule): FeedbackCaptureDtoMapper {
            // A null from the module becomes a NullPointerException carrying this message.
            return Preconditions.checkNotNull(
                    module.provideFeedbackCaptureMapper(),
                    "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
