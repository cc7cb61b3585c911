/*
 * Factory that produces a FeedbackCaptureSource by taking a repository and a mapper from their
 * providers and passing them to FeedbackCaptureModule.provideFeedbackCaptureInteractor. The result
 * is null-checked before it is returned.
 */
package com.zaltelor.mobile.feedbackcapture.di

import com.zaltelor.mobile.feedback.capture2.FeedbackCaptureRepository
import com.zaltelor.mobile.feedback.capture.FeedbackCaptureSource
import com.zaltelor.mobile.feedback.capture.mapping.FeedbackCaptureDtoMapper
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class FeedbackCaptureUseCaseFactory(
        private val module: FeedbackCaptureModule,
        private val repositoryProvider: Provider<FeedbackCaptureRepository>,
        private val mapperProvider: Provider<FeedbackCaptureDtoMapper>
) : Factory<FeedbackCaptureSource> {

    /**
     * Repository is fetched before mapper, and both are fetched again on every get(), so this
     * class keeps no instance between calls.
     */
    override fun get(): FeedbackCaptureSource = provideFeedbackCaptureInteractor(
            module, repositoryProvider.get(), mapperProvider.get()
    )

    companion object {

        // @JvmStatic lets Java callers use create as a static method; it only wraps the
        // constructor.
        @JvmStatic
        fun create(
                module: FeedbackCaptureModule,
                repositoryProvider: Provider<FeedbackCaptureRepository>,
                mapperProvider: Provider<FeedbackCaptureDtoMapper>
        ): FeedbackCaptureUseCaseFactory {
            return FeedbackCaptureUseCaseFactory(module, repositoryProvider, mapperProvider)
        }

        fun provideFeedbackCaptureInteractor(
                module: FeedbackCaptureModule,
                repository: FeedbackCaptureRepository,
                mapper: FeedbackCaptureDtoMapper
        ): FeedbackCaptureSource {
            // Throws NullPointerException with the given message if the module method returns
            // null.
            return Preconditions.checkNotNull(
                    module.provideFeedbackCaptureInteractor(repository, mapper),
                    "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
