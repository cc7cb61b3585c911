/*
 * Factory in Dagger's style that builds a LenderViewFeedbackAnswersUseCase by passing a repository
 * from the provider to FeedbackModule.provideUseCase. create wraps the module and provider, and
 * get runs the chain anew on each call.
 */
package com.zaltelor.mobile.openbankinginsights.feature.feedback.di

import com.zaltelor.mobile.openbankinginsights.feature.feedback.data.LenderViewFeedbackRepository
import com.zaltelor.mobile.openbankinginsights.feature.feedback.presentation.lenderfeedback.LenderViewFeedbackAnswersUseCase
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class FeedbackUseCaseFactory(
    private val module: FeedbackModule,
    private val provider: Provider<LenderViewFeedbackRepository>
) : Factory<LenderViewFeedbackAnswersUseCase> {

    override fun get(): LenderViewFeedbackAnswersUseCase {
        // The repository provider is asked on every get, so with an unscoped provider each use
        // case gets its own repository.
        return provideUseCase(module, provider.get())
    }

    companion object Providers {
        @JvmStatic
        fun create(
            module: FeedbackModule,
            repositoryProvider: Provider<LenderViewFeedbackRepository>
        ): FeedbackUseCaseFactory {
            return FeedbackUseCaseFactory(module, repositoryProvider)
        }

        fun provideUseCase(
            module: FeedbackModule,
            repository: LenderViewFeedbackRepository
        ): LenderViewFeedbackAnswersUseCase {
            // Throws a NullPointerException with the message below if the module returns null.
            return Preconditions.checkNotNull(
                module.provideUseCase(repository),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
