package com.zaltelor.mobile.b0.nextbestactions.di

import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.offers.nextbestactions.data.NextBestActionsRepository
import com.zaltelor.mobile.nextbestaction.analytics.NextBestActionAnalytics
import com.zaltelor.mobile.nextbestaction.mapper.NextBestActionsMapper
import com.zaltelor.mobile.offers.nextbestactions.presentation.NextBestActionsViewModel
import h.a.c
import h.a.f_2

/**
 * Builds the view model from four providers; each get call fetches every dependency again, so the
 * result is not cached.
 */
class NextBestActionsPresenterFactory(
    private val module: NextBestActionsModule,
    private val getNextBestActionsUseCaseProvider: k.a.a<NextBestActionsRepository>,
    private val nextBestActionsViewDataMapperProvider: k.a.a<NextBestActionsMapper>,
    private val schedulerProviderProvider: k.a.a<SchedulerProvider>,
    private val analyticsProvider: k.a.a<NextBestActionAnalytics>
) : c<NextBestActionsViewModel> {
    override fun get(): NextBestActionsViewModel {
        // Argument order must match the module method: repository, mapper, scheduler provider,
        // then analytics.
        return provideNextBestActionsPresenter(module, getNextBestActionsUseCaseProvider.get(),
            nextBestActionsViewDataMapperProvider.get(), schedulerProviderProvider.get(), analyticsProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            module: NextBestActionsModule,
            getNextBestActionsUseCaseProvider: k.a.a<NextBestActionsRepository>,
            nextBestActionsViewDataMapperProvider: k.a.a<NextBestActionsMapper>,
            schedulerProviderProvider: k.a.a<SchedulerProvider>,
            analyticsProvider: k.a.a<NextBestActionAnalytics>
        ): NextBestActionsPresenterFactory {
            return NextBestActionsPresenterFactory(
                module, getNextBestActionsUseCaseProvider,
                nextBestActionsViewDataMapperProvider, schedulerProviderProvider, analyticsProvider)
        }

        /**
         * Static path that bypasses the providers, taking ready-made dependencies and passing them
         * straight through to the module.
         */
        fun provideNextBestActionsPresenter(
            module: NextBestActionsModule,
            getNextBestActionsUseCase: NextBestActionsRepository,
            nextBestActionsViewDataMapper: NextBestActionsMapper,
            schedulerProvider: SchedulerProvider,
            nextBestActionsAnalytics: NextBestActionAnalytics
        ): NextBestActionsViewModel {
            // A null from the module is rejected with the given message, so callers always get a
            // non-null view model.
            return f_2.c(module.provideNextBestActionsPresenter(getNextBestActionsUseCase,
                nextBestActionsViewDataMapper, schedulerProvider, nextBestActionsAnalytics),
                "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
