/*
 * Dagger-style factory that builds FeedbackCaptureApi by taking a Retrofit from its provider and
 * passing it to FeedbackCaptureModule.provideFeedbackCaptureApi, with the result null-checked.
 */
package com.zaltelor.mobile.feedbackcapture.di

import com.zaltelor.mobile.feedback.capture2.FeedbackCaptureApi
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import retrofit2.Retrofit

class FeedbackCaptureApiFactory(
        private val module: FeedbackCaptureModule,
        private val retrofitProvider: Provider<Retrofit>
) : Factory<FeedbackCaptureApi> {
    /**
     * Each get() pulls Retrofit from the provider again and calls the module again, so this class
     * caches nothing.
     */
    override fun get(): FeedbackCaptureApi = provideFeedbackCaptureApi(module, retrofitProvider.get())

    companion object {
        @JvmStatic
        fun create(
                module: FeedbackCaptureModule,
                retrofitProvider: Provider<Retrofit>
        ) = FeedbackCaptureApiFactory(module, retrofitProvider)

        // checkNotNull throws a NullPointerException with this message if the module returns null.
        fun provideFeedbackCaptureApi(
                module: FeedbackCaptureModule,
                retrofit: Retrofit
        ): FeedbackCaptureApi = Preconditions.checkNotNull(
                module.provideFeedbackCaptureApi(retrofit),
                "Cannot return null from a non-@Nullable @Provides method"
        )
    }
}
