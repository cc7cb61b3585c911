/*
 * Dagger module that wires the question details screen. It builds the view model from two use
 * cases, the view mapper, question analytics, crash reporting and a resource provider. It binds
 * QuestionAnalytics to the Segment-backed implementation and creates the mapper with no arguments.
 * No method carries a scope annotation, so each request gets a new instance.
 */
package com.zaltelor.mobile.question.di

import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.question.analytics.QuestionAnalytics
import com.zaltelor.mobile.question.analytics.SegmentQuestionAnalytics
import com.zaltelor.mobile.questions.mapper.QuestionViewMapper
import com.zaltelor.mobile.questions.viewmodel.QuestionDetailsViewModel
import com.zaltelor.mobile.settings2.DetailsUpdater
import com.zaltelor.mobile.settings2.UserQuestionFinder
import dagger.Module
import dagger.Provides

@Module
class QuestionModule {

    @Provides
    fun provideViewModel(
        getUserQuestionByIdUseCase: UserQuestionFinder,
        answerQuestionUseCase: DetailsUpdater,
        mapper: QuestionViewMapper,
        questionAnalytics: QuestionAnalytics,
        devAnalytics: CrashReporter,
        resourceProvider: ResourceProvider
    ): QuestionDetailsViewModel {
        return QuestionDetailsViewModel(
            getUserQuestionByIdUseCase,
            answerQuestionUseCase,
            mapper,
            questionAnalytics,
            devAnalytics,
            resourceProvider
        )
    }

    @Provides
    fun provideQuestionAnalytics(
        segmentWrapper: SegmentWrapper
    ): QuestionAnalytics {
        // Changing this return value changes where every injected QuestionAnalytics sends its
        // events.
        return SegmentQuestionAnalytics(segmentWrapper)
    }

    @Provides
    fun provideMapper() : QuestionViewMapper {
        return QuestionViewMapper()
    }
}
