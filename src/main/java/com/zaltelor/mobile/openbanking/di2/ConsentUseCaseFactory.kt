/*
 * Dagger-style factory that builds an EnhancedOffersViewModel by resolving four providers and
 * delegating to OpenBankingUseCaseModule.provideConsentUseCase. create only wraps the providers,
 * get resolves them on each call, and the companion proxy enforces a non-null result.
 */
package com.zaltelor.mobile.openbanking.di2

import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.openbanking.analytics.OpenBankingAnalytics
import com.zaltelor.mobile.openbanking.enhancedoffers.EnhancedOffersViewModel
import com.zaltelor.mobile.openbanking.enhancedoffers.InitiateUrlUseCase
import com.zaltelor.mobile.settings2.MarketingConsentUpdater
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Holds providers rather than instances, so resolution is deferred until get.
 */
class ConsentUseCaseFactory(
    private val module: OpenBankingUseCaseModule,
    private val setEnhancedOffersProvider: Provider<MarketingConsentUpdater>,
    private val initiateUrlProvider: Provider<InitiateUrlUseCase>,
    private val schedulerProvider: Provider<SchedulerProvider>,
    private val analyticsProvider: Provider<OpenBankingAnalytics>
) : Factory<EnhancedOffersViewModel> {
    /**
     * Calls get on every provider each time, and the module constructs a new view model per call,
     * so instances are never shared.
     */
    override fun get() = proxyProvideConsentUseCase(
        module,
        setEnhancedOffersProvider.get(),
        initiateUrlProvider.get(),
        schedulerProvider.get(),
        analyticsProvider.get()
    )

    companion object {
        // JvmStatic exposes create as a static method to Java callers, and it builds the factory
        // without resolving any provider.
        @JvmStatic
        fun create(
            module: OpenBankingUseCaseModule,
            setEnhancedOffersProvider: Provider<MarketingConsentUpdater>,
            initiateUrlProvider: Provider<InitiateUrlUseCase>,
            schedulerProvider: Provider<SchedulerProvider>,
            analyticsProvider: Provider<OpenBankingAnalytics>
        ) = ConsentUseCaseFactory(module, setEnhancedOffersProvider, initiateUrlProvider, schedulerProvider, analyticsProvider)

        // Preconditions.checkNotNull throws NullPointerException with the given message if the
        // module ever returns null.
        fun proxyProvideConsentUseCase(
            module: OpenBankingUseCaseModule,
            setEnhancedOffersUseCase: MarketingConsentUpdater,
            getInitiateUrlUseCase: InitiateUrlUseCase,
            schedulerProvider: SchedulerProvider,
            openBankingAnalytics: OpenBankingAnalytics
        ): EnhancedOffersViewModel = Preconditions.checkNotNull(module.provideConsentUseCase(setEnhancedOffersUseCase, getInitiateUrlUseCase, schedulerProvider, openBankingAnalytics), "Cannot return null from a non-@Nullable @Provides method")
    }
}
