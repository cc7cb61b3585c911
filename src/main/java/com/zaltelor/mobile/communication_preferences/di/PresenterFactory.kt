/*
 * Builds a ContactOptInViewModel by taking a view mapper, callbacks and a config use case from
 * three providers and handing them to MarketingOptInModule.providePresenter. Neither create nor
 * the constructor builds anything; they only store the module and the providers, and all
 * construction waits until get is called.
 */
package com.zaltelor.mobile.communication_preferences.di

import com.zaltelor.mobile.communicationpreferences.tracking.marketingoptin.MarketingOptInCallbacks
import com.zaltelor.mobile.marketingoptin.domain.MarketingOptInUseCase
import com.zaltelor.mobile.marketingoptin.ui.mapper.ContactOptInViewMapper
import com.zaltelor.mobile.marketingoptin.ui.viewmodel.ContactOptInViewModel
import dagger.internal.Factory
import dagger.internal.Preconditions

public class PresenterFactory(
    private val module: MarketingOptInModule,
    private val viewMapperProvider: javax.inject.Provider<ContactOptInViewMapper>,
    private val analyticsProvider: javax.inject.Provider<MarketingOptInCallbacks>,
    private val getMarketingOptInConfigUseCaseProvider: javax.inject.Provider<MarketingOptInUseCase>
) : Factory<ContactOptInViewModel> {
    /**
     * Kotlin evaluates arguments left to right, so the providers are asked in the order mapper,
     * analytics, use case. Each call returns a new view model because providePresenter constructs
     * one every time.
     */
    override fun get(): ContactOptInViewModel {
        return providePresenter(module, viewMapperProvider.get(), analyticsProvider.get(),
            getMarketingOptInConfigUseCaseProvider.get())
    }

    public companion object {
        @JvmStatic
        public fun create(
            module: MarketingOptInModule,
            viewMapperProvider: javax.inject.Provider<ContactOptInViewMapper>,
            analyticsProvider: javax.inject.Provider<MarketingOptInCallbacks>,
            getMarketingOptInConfigUseCaseProvider: javax.inject.Provider<MarketingOptInUseCase>
        ): PresenterFactory {
            return PresenterFactory(module, viewMapperProvider, analyticsProvider,
                getMarketingOptInConfigUseCaseProvider)
        }

        public fun providePresenter(
            module: MarketingOptInModule,
            viewMapper: ContactOptInViewMapper,
            analytics: MarketingOptInCallbacks,
            getMarketingOptInConfigUseCase: MarketingOptInUseCase
        ): ContactOptInViewModel {
            // Throws NullPointerException with this message if the module ever returns null, so
            // callers never receive null.
            return Preconditions.checkNotNull(
                module.providePresenter(viewMapper, analytics, getMarketingOptInConfigUseCase),
                "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
