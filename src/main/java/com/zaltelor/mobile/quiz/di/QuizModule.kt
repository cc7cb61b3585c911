/*
 * Declares how the quiz feature's dependencies are built: a SegmentQuestionsTracker around the
 * SegmentWrapper serves as the QuestionsTracker, a fresh QuizMapper is made on each call, and a
 * QuestionViewModel is assembled from resources, the question finder, the mapper, the tracker and
 * the crash reporter. The factory classes call these methods directly, so their signatures must
 * stay in step.
 */
package com.zaltelor.mobile.quiz.di

import com.zaltelor.mobile.settings2.UserQuestionFinder
import com.zaltelor.mobile.quiz.mapper.QuizMapper
import com.zaltelor.mobile.questions.tracking.QuestionsTracker
import com.zaltelor.mobile.questions.tracking.SegmentQuestionsTracker
import com.zaltelor.mobile.quiz.question.viewmodel.QuestionViewModel
import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.analytics.CrashReporter
import dagger.Module
import dagger.Provides

@Module
class QuizModule {

    @Provides
    fun providePresenter(resourceProvider: ResourceProvider,
                         useCase: UserQuestionFinder,
                         mapper: QuizMapper,
                         quizAnalytics: QuestionsTracker,
                         analytics: CrashReporter): QuestionViewModel {
        return QuestionViewModel(resourceProvider, useCase, mapper, quizAnalytics, analytics)
    }

    @Provides
    fun provideQuizAnalytics(segmentWrapper: SegmentWrapper): QuestionsTracker {
        return SegmentQuestionsTracker(segmentWrapper)
    }

    /**
     * No return type is written, so the binding's type is inferred from the expression; changing
     * the expression changes what gets bound.
     */
    @Provides
    fun provideQuizMapper() = QuizMapper()
}
