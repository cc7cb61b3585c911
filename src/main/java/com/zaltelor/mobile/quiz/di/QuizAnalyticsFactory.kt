/*
 * Supplies a QuestionsTracker to Dagger's graph. Each get() pulls a SegmentWrapper from its
 * provider and passes it to QuizModule.provideQuizAnalytics. The static helpers let callers build
 * the factory or run the provision directly.
 */
package com.zaltelor.mobile.quiz.di

import com.zaltelor.mobile.questions.tracking.QuestionsTracker
import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class QuizAnalyticsFactory(
  private val module: QuizModule,
  private val segmentWrapperProvider: Provider<SegmentWrapper>
) : Factory<QuestionsTracker> {
  override fun `get`(): QuestionsTracker = provideQuizAnalytics(module, segmentWrapperProvider.get())

  companion object {
    @JvmStatic
    fun create(module: QuizModule,
        segmentWrapperProvider: Provider<SegmentWrapper>): QuizAnalyticsFactory =
        QuizAnalyticsFactory(module, segmentWrapperProvider)

    // Throws a NullPointerException with the given message if the module returns null, so a null
    // tracker never reaches an injection site.
    @JvmStatic
    fun provideQuizAnalytics(module: QuizModule,
        segmentWrapper: SegmentWrapper): QuestionsTracker =
        Preconditions.checkNotNull(module.provideQuizAnalytics(segmentWrapper),
            "Cannot return null from a non-@Nullable @Provides method")
  }
}
