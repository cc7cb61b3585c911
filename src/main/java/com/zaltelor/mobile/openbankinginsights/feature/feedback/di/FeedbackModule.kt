package com.zaltelor.mobile.openbankinginsights.feature.feedback.di

import com.zaltelor.mobile.openbankinginsights.feature.feedback.data.LenderViewFeedbackRepository
import com.zaltelor.mobile.openbankinginsights.feature.feedback.presentation.lenderfeedback.LenderViewFeedbackAnswersUseCase
import com.zaltelor.mobile.openbankinginsights.feature.feedback.presentation.lenderfeedback.LenderViewFeedbackViewModel

/**
 * Each call makes a new instance, so screens share one repository only if the graph scopes or
 * reuses it.
 */
class FeedbackModule {
    fun provideRepository(): LenderViewFeedbackRepository {
        return LenderViewFeedbackRepository()
    }

    fun provideViewModel(useCase: LenderViewFeedbackAnswersUseCase): LenderViewFeedbackViewModel {
        return LenderViewFeedbackViewModel(useCase)
    }

    fun provideUseCase(repository: LenderViewFeedbackRepository): LenderViewFeedbackAnswersUseCase {
        return LenderViewFeedbackAnswersUseCase(repository)
    }
}
