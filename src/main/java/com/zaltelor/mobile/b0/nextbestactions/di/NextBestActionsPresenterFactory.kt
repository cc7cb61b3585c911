/*
 * Dagger factory that creates the next best actions view model. It holds one provider for each
 * dependency plus the module. Each get resolves all four providers in order: repository, mapper,
 * scheduler, analytics. It then delegates to the module through the static helper, so every call
 * yields a new view model built from the current provider results.
 */
package com.zaltelor.mobile.b0.nextbestactions.di

import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.offers.nextbestactions.data.NextBestActionsRepository
import com.zaltelor.mobile.nextbestaction.analytics.NextBestActionAnalytics
import com.zaltelor.mobile.nextbestaction.mapper.NextBestActionsMapper
import com.zaltelor.mobile.offers.nextbestactions.presentation.NextBestActionsViewModel
import dagger.internal.Factory
import dagger.internal.Preconditions

class NextBestActionsPresenterFactory(
    private val module: NextBestActionsModule,
    private val getNextBestActionsUseCaseProvider: javax.inject.Provider<NextBestActionsRepository>,
    private val nextBestActionsViewDataMapperProvider: javax.inject.Provider<NextBestActionsMapper>,
    private val schedulerProviderProvider: javax.inject.Provider<SchedulerProvider>,
    private val analyticsProvider: javax.inject.Provider<NextBestActionAnalytics>
) : Factory<NextBestActionsViewModel> {
    /**
     * Providers are evaluated left to right, so a provider that fails stops construction before
     * the later ones run.
     */
    override fun get(): NextBestActionsViewModel {
        return provideNextBestActionsPresenter(module, getNextBestActionsUseCaseProvider.get(),
            nextBestActionsViewDataMapperProvider.get(), schedulerProviderProvider.get(), analyticsProvider.get())
    }

    companion object {
        /**
         * Static entry point the generated component can call to wire the factory. It only stores
         * the providers and resolves nothing yet.
         */
        @JvmStatic
        fun create(
            module: NextBestActionsModule,
            getNextBestActionsUseCaseProvider: javax.inject.Provider<NextBestActionsRepository>,
            nextBestActionsViewDataMapperProvider: javax.inject.Provider<NextBestActionsMapper>,
            schedulerProviderProvider: javax.inject.Provider<SchedulerProvider>,
            analyticsProvider: javax.inject.Provider<NextBestActionAnalytics>
        ): NextBestActionsPresenterFactory {
            return NextBestActionsPresenterFactory(
                module, getNextBestActionsUseCaseProvider,
                nextBestActionsViewDataMapperProvider, schedulerProviderProvider, analyticsProvider)
        }

        /**
         * Kept separate from get so code that already has resolved instances can build the view
         * model without providers.
         */
        fun provideNextBestActionsPresenter(
            module: NextBestActionsModule,
            getNextBestActionsUseCase: NextBestActionsRepository,
            nextBestActionsViewDataMapper: NextBestActionsMapper,
            schedulerProvider: SchedulerProvider,
            nextBestActionsAnalytics: NextBestActionAnalytics
        ): NextBestActionsViewModel {
            // A null module result throws the message below, which keeps the non-nullable binding
            // from ever handing out null.
            return Preconditions.checkNotNull(module.provideNextBestActionsPresenter(getNextBestActionsUseCase,
                nextBestActionsViewDataMapper, schedulerProvider, nextBestActionsAnalytics),
                "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
