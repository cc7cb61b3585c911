/*
 * Dagger module wiring the feedback chain, in which the repository feeds the answers use case and
 * the use case feeds the view model. None of the methods has a scope annotation, so each injection
 * builds a new repository and therefore a separate answer store.
 */
package com.zaltelor.mobile.openbankinginsights.feature.feedback.di

import com.zaltelor.mobile.openbankinginsights.feature.feedback.data.LenderViewFeedbackRepository
import com.zaltelor.mobile.openbankinginsights.feature.feedback.presentation.lenderfeedback.LenderViewFeedbackAnswersUseCase
import com.zaltelor.mobile.openbankinginsights.feature.feedback.presentation.lenderfeedback.LenderViewFeedbackViewModel
import dagger.Module
import dagger.Provides

@Module
class FeedbackModule {
    @Provides
    fun provideRepository(): LenderViewFeedbackRepository {
        return LenderViewFeedbackRepository()
    }

    @Provides
    fun provideViewModel(useCase: LenderViewFeedbackAnswersUseCase): LenderViewFeedbackViewModel {
        return LenderViewFeedbackViewModel(useCase)
    }

    @Provides
    fun provideUseCase(repository: LenderViewFeedbackRepository): LenderViewFeedbackAnswersUseCase {
        return LenderViewFeedbackAnswersUseCase(repository)
    }
}
