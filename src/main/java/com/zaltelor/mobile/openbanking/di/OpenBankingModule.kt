/*
 * Declares how the injection graph builds a Calendar, a ConsentDateProvider, a
 * LegalPagesUrlProvider and a ConsentViewModel. Its methods are called through the matching
 * Factory classes. The consent view model's date dependency chains back through
 * createConsentDateUseCase to createCalendar.
 */
package com.zaltelor.mobile.openbanking.di

import com.zaltelor.mobile.settings2.ShowEnhancedOffersUseCase
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.openbanking.analytics.OpenBankingAnalytics
import com.zaltelor.mobile.openbanking.consent.CalendarConsentDateProvider
import com.zaltelor.mobile.openbanking.consent.ConsentDateProvider
import com.zaltelor.mobile.openbanking.consent.ConsentViewModel
import com.zaltelor.mobile.openbanking.consent.DefaultLegalPagesUrlProvider
import com.zaltelor.mobile.openbanking.consent.LegalPagesUrlProvider
import com.zaltelor.mobile.openbanking.enhancedoffers.InitiateUrlUseCase
import dagger.Module
import dagger.Provides
import java.util.Calendar

/**
 * The consent screen's bindings of the open banking graph. Each call builds a new instance, and
 * nothing here caches one.
 */
@Module
class OpenBankingModule {

    @Provides
    fun createCalendar(): Calendar {
        // Calendar.getInstance returns a calendar set to the current time in the default time zone
        // and locale, so the value reflects when this method ran.
        return Calendar.getInstance()
    }

    /**
     * Forwards its arguments unchanged and in the same order to the ConsentViewModel constructor.
     */
    @Provides
    fun createConsentUseCase(getConsentDateUseCase: ConsentDateProvider,
                             getEnhancedOffersUseCase: ShowEnhancedOffersUseCase,
                             getInitiateUrlUseCase: InitiateUrlUseCase,
                             schedulerProvider: SchedulerProvider,
                             openBankingAnalytics: OpenBankingAnalytics,
                             getOpenBankingLegalPagesUrlUseCase: LegalPagesUrlProvider): ConsentViewModel =
        ConsentViewModel(
            getConsentDateUseCase,
            getEnhancedOffersUseCase,
            getInitiateUrlUseCase,
            schedulerProvider,
            openBankingAnalytics,
            getOpenBankingLegalPagesUrlUseCase
        )

    /**
     * Wraps whatever Calendar the graph supplies, normally the one from createCalendar.
     */
    @Provides
    fun createConsentDateUseCase(calendar: Calendar): ConsentDateProvider =
        CalendarConsentDateProvider(calendar)

    /**
     * Takes no inputs; each call returns a new DefaultLegalPagesUrlProvider.
     */
    @Provides
    fun createLegalPagesUrlUseCase(): LegalPagesUrlProvider =
        DefaultLegalPagesUrlProvider()

}
