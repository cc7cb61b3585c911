/*
 * Builds QuestionAnalytics on demand: get pulls a SegmentWrapper from its provider, passes it to
 * QuestionModule.provideQuestionAnalytics and null-checks the result. create only wraps the
 * constructor.
 */
package com.zaltelor.mobile.question.di

import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.question.analytics.QuestionAnalytics
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class QuestionAnalyticsFactory(
    private val module: QuestionModule,
    private val segmentWrapperProvider: Provider<SegmentWrapper>
) : Factory<QuestionAnalytics> {
    /**
     * The provider is queried on every get call, so the wrapper is resolved then, not when the
     * factory is built.
     */
    override fun get(): QuestionAnalytics = provideQuestionAnalytics(module, segmentWrapperProvider.get())

    companion object {
        @JvmStatic
        fun create(
            module: QuestionModule,
            segmentWrapperProvider: Provider<SegmentWrapper>
        ): QuestionAnalyticsFactory = QuestionAnalyticsFactory(module, segmentWrapperProvider)

        fun provideQuestionAnalytics(module: QuestionModule, segmentWrapper: SegmentWrapper): QuestionAnalytics = Preconditions.checkNotNull(module.provideQuestionAnalytics(segmentWrapper), "Cannot return null from a non-@Nullable @Provides method")
    }
}
