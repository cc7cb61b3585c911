/*
 * Factory in Dagger's style that builds a LenderViewFeedbackViewModel by passing a use case from
 * the provider to FeedbackModule.provideViewModel. create wraps the module and provider, and get
 * rebuilds the chain each time.
 */
package com.zaltelor.mobile.openbankinginsights.feature.feedback.di

import com.zaltelor.mobile.openbankinginsights.feature.feedback.presentation.lenderfeedback.LenderViewFeedbackAnswersUseCase
import com.zaltelor.mobile.openbankinginsights.feature.feedback.presentation.lenderfeedback.LenderViewFeedbackViewModel
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class FeedbackViewModelFactory(
    private val module: FeedbackModule,
    private val provider: Provider<LenderViewFeedbackAnswersUseCase>
) : Factory<LenderViewFeedbackViewModel> {

    override fun get(): LenderViewFeedbackViewModel {
        // The use case provider is asked on every get, so each view model can end up with its own
        // use case and repository.
        return provideViewModel(module, provider.get())
    }

    companion object Providers {
        @JvmStatic
        fun create(
            module: FeedbackModule,
            useCaseProvider: Provider<LenderViewFeedbackAnswersUseCase>
        ): FeedbackViewModelFactory {
            return FeedbackViewModelFactory(module, useCaseProvider)
        }

        fun provideViewModel(
            module: FeedbackModule,
            answersUseCase: LenderViewFeedbackAnswersUseCase
        ): LenderViewFeedbackViewModel {
            // Throws a NullPointerException with the message below if the module returns null.
            return Preconditions.checkNotNull(
                module.provideViewModel(answersUseCase),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
