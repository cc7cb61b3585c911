/*
 * Builds a ConsentViewModel, despite the UseCase naming, by pulling one dependency from each of
 * six injected Providers and passing them to OpenBankingModule.createConsentUseCase. create stores
 * the providers without resolving any of them. Resolution happens on each get(), so nothing is
 * built until a value is requested. provideConsentUseCase can also be called directly with ready
 * instances, and it throws NullPointerException if the module returns null.
 */
package com.zaltelor.mobile.openbanking.di

import com.zaltelor.mobile.settings2.ShowEnhancedOffersUseCase
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.openbanking.analytics.OpenBankingAnalytics
import com.zaltelor.mobile.openbanking.consent.ConsentDateProvider
import com.zaltelor.mobile.openbanking.consent.ConsentViewModel
import com.zaltelor.mobile.openbanking.consent.LegalPagesUrlProvider
import com.zaltelor.mobile.openbanking.enhancedoffers.InitiateUrlUseCase
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Each field is a Provider rather than an instance, so this factory holds no built dependency
 * itself.
 */
class ConsentUseCaseFactory internal constructor(
    private val module: OpenBankingModule,
    private val getConsentDateUseCaseProvider: Provider<ConsentDateProvider>,
    private val getEnhancedOffersUseCaseProvider: Provider<ShowEnhancedOffersUseCase>,
    private val initiateUrlUseCaseProvider: Provider<InitiateUrlUseCase>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val openBankingAnalyticsProvider: Provider<OpenBankingAnalytics>,
    private val legalPagesUrlUseCaseProvider: Provider<LegalPagesUrlProvider>
) : Factory<ConsentViewModel> {

    /**
     * Every call resolves all six providers again, in this order, and builds a new view model from
     * them.
     */
    override fun get(): ConsentViewModel = provideConsentUseCase(
        module, getConsentDateUseCaseProvider.get(),
        getEnhancedOffersUseCaseProvider.get(),
        initiateUrlUseCaseProvider.get(),
        schedulerProviderProvider.get(),
        openBankingAnalyticsProvider.get(),
        legalPagesUrlUseCaseProvider.get()
    )

    companion object ConsentUseCaseFactoryCompanion {
        @JvmStatic
        fun create(
            module: OpenBankingModule,
            getConsentDateUseCaseProvider: Provider<ConsentDateProvider>,
            getEnhancedOffersUseCaseProvider: Provider<ShowEnhancedOffersUseCase>,
            initiateUrlUseCaseProvider: Provider<InitiateUrlUseCase>,
            schedulerProviderProvider: Provider<SchedulerProvider>,
            openBankingAnalyticsProvider: Provider<OpenBankingAnalytics>,
            legalPagesUrlUseCaseProvider: Provider<LegalPagesUrlProvider>): ConsentUseCaseFactory = ConsentUseCaseFactory(
            module,
            getConsentDateUseCaseProvider,
            getEnhancedOffersUseCaseProvider,
            initiateUrlUseCaseProvider,
            schedulerProviderProvider,
            openBankingAnalyticsProvider,
            legalPagesUrlUseCaseProvider
        )

        // The six dependency types are all different, so passing them to createConsentUseCase in
        // the wrong order fails to compile rather than mixing them up.
        fun provideConsentUseCase(
            instance: OpenBankingModule,
            getConsentDateUseCase: ConsentDateProvider,
            getEnhancedOffersUseCase: ShowEnhancedOffersUseCase,
            getInitiateUrlUseCase: InitiateUrlUseCase,
            schedulerProvider: SchedulerProvider,
            openBankingAnalytics: OpenBankingAnalytics,
            getOpenBankingLegalPagesUrlUseCase: LegalPagesUrlProvider
        ): ConsentViewModel = Preconditions.checkNotNull(
            instance.createConsentUseCase(
                getConsentDateUseCase,
                getEnhancedOffersUseCase,
                getInitiateUrlUseCase,
                schedulerProvider,
                openBankingAnalytics,
                getOpenBankingLegalPagesUrlUseCase
            ),
            "Cannot return null from a non-@Nullable @Provides method"
        )

    }
}
