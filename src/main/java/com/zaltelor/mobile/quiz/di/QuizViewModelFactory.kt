/*
 * Builds QuestionViewModel instances for Dagger from five providers. create() only stores the
 * providers and does not resolve them. Each get() resolves all five and passes the values to
 * QuizModule.providePresenter, so dependencies are fetched only when a view model is requested. A
 * null view model from the module is rejected with an exception.
 */
package com.zaltelor.mobile.quiz.di

import com.zaltelor.mobile.settings2.UserQuestionFinder
import com.zaltelor.mobile.quiz.mapper.QuizMapper
import com.zaltelor.mobile.questions.tracking.QuestionsTracker
import com.zaltelor.mobile.quiz.question.viewmodel.QuestionViewModel
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.analytics.CrashReporter
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class QuizViewModelFactory(
  private val module: QuizModule,
  private val resourceProviderProvider: Provider<ResourceProvider>,
  private val useCaseProvider: Provider<UserQuestionFinder>,
  private val mapperProvider: Provider<QuizMapper>,
  private val quizAnalyticsProvider: Provider<QuestionsTracker>,
  private val analyticsProvider: Provider<CrashReporter>
) : Factory<QuestionViewModel> {
  /**
   * Every call resolves each provider again, so whether the view model receives shared or new
   * collaborators depends on how those providers are scoped.
   */
  override fun `get`(): QuestionViewModel = provideQuizPresenter(module, resourceProviderProvider.get(),
      useCaseProvider.get(), mapperProvider.get(), quizAnalyticsProvider.get(),
      analyticsProvider.get())

  companion object {
    @JvmStatic
    fun create(
      module: QuizModule,
      resourceProviderProvider: Provider<ResourceProvider>,
      useCaseProvider: Provider<UserQuestionFinder>,
      mapperProvider: Provider<QuizMapper>,
      quizAnalyticsProvider: Provider<QuestionsTracker>,
      analyticsProvider: Provider<CrashReporter>
    ): QuizViewModelFactory = QuizViewModelFactory(module, resourceProviderProvider, useCaseProvider, mapperProvider, quizAnalyticsProvider, analyticsProvider)

    // Arguments are forwarded by position in the order resources, question finder, mapper,
    // tracker, crash reporter, which must match providePresenter's parameter list.
    @JvmStatic
    fun provideQuizPresenter(
      module: QuizModule,
      resourceProvider: ResourceProvider,
      useCase: UserQuestionFinder,
      mapper: QuizMapper,
      quizAnalytics: QuestionsTracker,
      analytics: CrashReporter
    ): QuestionViewModel = Preconditions.checkNotNull(module.providePresenter(resourceProvider, useCase, mapper, quizAnalytics, analytics),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
