/*
 * Builds a ConsentDateProvider from OpenBankingModule.createConsentDateUseCase, taking the
 * Calendar from an injected Provider. It throws NullPointerException if the module returns null.
 */
package com.zaltelor.mobile.openbanking.di

import com.zaltelor.mobile.openbanking.consent.ConsentDateProvider
import dagger.internal.Factory
import dagger.internal.Preconditions
import java.util.Calendar
import javax.inject.Provider

class ConsentDateUseCaseFactory internal constructor(
    private val module: OpenBankingModule,
    private val calendarProvider: Provider<Calendar>
) : Factory<ConsentDateProvider> {

    /**
     * The calendar provider is queried on every call, so each returned provider is built around
     * whatever Calendar that call yields.
     */
    override fun get(): ConsentDateProvider = provideConsentDateUseCase(
        module, calendarProvider.get()
    )

    companion object ConsentDateUseCaseFactoryCompanion {
        @JvmStatic
        fun create(module: OpenBankingModule, calendarProvider: Provider<Calendar>): ConsentDateUseCaseFactory =
            ConsentDateUseCaseFactory(module, calendarProvider)

        fun provideConsentDateUseCase(instance: OpenBankingModule, calendar: Calendar): ConsentDateProvider =
            Preconditions.checkNotNull(
                instance.createConsentDateUseCase(calendar),
                "Cannot return null from a non-@Nullable @Provides method"
            )

    }
}
