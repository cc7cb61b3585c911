/*
 * Factory in Dagger's style that yields a LenderViewFeedbackRepository from
 * FeedbackModule.provideRepository. create is the static entry point, and get calls the module
 * each time, so every get returns a new, empty repository.
 */
package com.zaltelor.mobile.openbankinginsights.feature.feedback.di

import com.zaltelor.mobile.openbankinginsights.feature.feedback.data.LenderViewFeedbackRepository
import dagger.internal.Factory
import dagger.internal.Preconditions

class FeedbackRepositoryFactory(
    private val module: FeedbackModule
) : Factory<LenderViewFeedbackRepository> {
    override fun get(): LenderViewFeedbackRepository = provideRepository(module)

    companion object Providers {
        @JvmStatic
        fun create(module: FeedbackModule): FeedbackRepositoryFactory {
            return FeedbackRepositoryFactory(module)
        }

        // Throws a NullPointerException with the message below if the module returns null.
        fun provideRepository(module: FeedbackModule): LenderViewFeedbackRepository {
            return Preconditions.checkNotNull(
                module.provideRepository(),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
