/*
 * Factory that builds a FeedbackCaptureRepository. On each request it fetches the API and a
 * SchedulerProvider from its providers and passes them to
 * FeedbackCaptureModule.provideFeedbackRepository. The result is checked for null.
 */
package com.zaltelor.mobile.feedbackcapture.di

import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.feedback.capture2.FeedbackCaptureApi
import com.zaltelor.mobile.feedback.capture2.FeedbackCaptureRepository
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class FeedbackRepositoryFactory(
        private val module: FeedbackCaptureModule,
        private val apiProvider: Provider<FeedbackCaptureApi>,
        private val schedulerProvider: Provider<SchedulerProvider>
) : Factory<FeedbackCaptureRepository> {

    /**
     * The API provider is read before the scheduler provider, and neither result is kept after the
     * call returns.
     */
    override fun get(): FeedbackCaptureRepository = provideFeedbackRepository(
            module, apiProvider.get(), schedulerProvider.get()
    )

    companion object {

        // @JvmStatic exposes create as a static method to Java callers, and it only calls the
        // constructor.
        @JvmStatic
        fun create(
                module: FeedbackCaptureModule,
                apiProvider: Provider<FeedbackCaptureApi>,
                schedulerProvider: Provider<SchedulerProvider>
        ): FeedbackRepositoryFactory {
            return FeedbackRepositoryFactory(module, apiProvider, schedulerProvider)
        }

        fun provideFeedbackRepository(
                module: FeedbackCaptureModule,
                api: FeedbackCaptureApi,
                scheduler: SchedulerProvider
        ): FeedbackCaptureRepository {
            // Throws NullPointerException with this message if the module returns null.
            return Preconditions.checkNotNull(
                    module.provideFeedbackRepository(api, scheduler),
                    "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
