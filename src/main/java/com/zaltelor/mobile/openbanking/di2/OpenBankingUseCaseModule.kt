/*
 * Declares two Dagger provides methods with no scope annotation, so each injection builds a new
 * object from its dependencies.
 */
package com.zaltelor.mobile.openbanking.di2

import android.net.UrlQuerySanitizer
import com.zaltelor.mobile.open_banking.accounts.view.viewmodel.ObSourceDestinationUseCase
import com.zaltelor.mobile.openbanking.api.OpenBankingRepository
import com.zaltelor.mobile.openbanking.analytics.OpenBankingAnalytics
import com.zaltelor.mobile.openbanking.enhancedoffers.EnhancedOffersViewModel
import com.zaltelor.mobile.openbanking.enhancedoffers.InitiateUrlUseCase
import com.zaltelor.mobile.openbanking.enhancedoffers.InitiateUrlUseCaseImpl
import com.zaltelor.mobile.settings2.MarketingConsentUpdater
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.openbanking.injection.UrlQuerySanitizerModule.Companion.OPEN_BANKING_QUERY
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class OpenBankingUseCaseModule {

    /**
     * The OPEN_BANKING_QUERY name picks which UrlQuerySanitizer binding is injected, and an
     * unnamed binding does not satisfy this parameter.
     */
    @Provides
    fun provideInitiateUrlUseCase(
        openBankingRepository: OpenBankingRepository, getObSourceDestinationUseCase: ObSourceDestinationUseCase, @Named(OPEN_BANKING_QUERY) urlQuerySanitizer: UrlQuerySanitizer
    ): InitiateUrlUseCase {
        return InitiateUrlUseCaseImpl(openBankingRepository, getObSourceDestinationUseCase, urlQuerySanitizer)
    }

    /**
     * Returns an EnhancedOffersViewModel despite the method name, and it takes no consent date or
     * legal page providers, only the four arguments below.
     */
    @Provides
    fun provideConsentUseCase(
        setEnhancedOffersUseCase: MarketingConsentUpdater,
        getInitiateUrlUseCase: InitiateUrlUseCase,
        schedulerProvider: SchedulerProvider,
        openBankingAnalytics: OpenBankingAnalytics
    ): EnhancedOffersViewModel {
        // Arguments are passed by position, so their order must match the EnhancedOffersViewModel
        // constructor.
        return EnhancedOffersViewModel(
            setEnhancedOffersUseCase,
            getInitiateUrlUseCase,
            schedulerProvider,
            openBankingAnalytics
        )
    }

}
