/*
 * Builds CurrencyFieldViewModel instances for Dagger by pulling one value from each of six
 * providers and handing them to PersonalDetailsModule.providePresenter. Callers get a factory from
 * create, then call get whenever a view model is needed; nothing is cached, so every get call
 * yields a new instance. The providers and module are held for the factory's lifetime, and
 * provideInstance checks the module's result before returning it.
 */
package com.zaltelor.mobile.account.personaldetails.di

import com.zaltelor.mobile.settings2.DetailsSaver
import com.zaltelor.mobile.settings2.GetPersonalDetailSectionUseCase
import com.zaltelor.mobile.personaldetails.editfield.CurrencyFieldViewModel
import com.zaltelor.mobile.account.inputfields.mapper.AccountInputFieldMapper
import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.core.utils.PriceFormatter
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class PersonalDetailsPresenter_Factory(private val module: PersonalDetailsModule, private val usecaseProvider: Provider<GetPersonalDetailSectionUseCase>, private val updateUseCaseProvider: Provider<DetailsSaver>, private val mapperProvider: Provider<AccountInputFieldMapper>, private val analyticsProvider: Provider<CrashReporter>, private val currencyUtilProvider: Provider<PriceFormatter>, private val resourceProviderProvider: Provider<ResourceProvider>) : Factory<CurrencyFieldViewModel> {
    /**
     * Resolves the providers in declaration order (use case, saver, mapper, analytics, formatter,
     * resources) on every call, so each dependency's own scoping decides whether it is shared.
     */
    override fun get(): CurrencyFieldViewModel {
        return provideInstance(module, usecaseProvider.get(), updateUseCaseProvider.get(), mapperProvider.get(), analyticsProvider.get(), currencyUtilProvider.get(), resourceProviderProvider.get())
    }

    companion object {
        /**
         * Static entry point that only wraps the given module and providers in a new factory.
         */
        @JvmStatic
        fun create(module: PersonalDetailsModule, usecaseProvider: Provider<GetPersonalDetailSectionUseCase>, updateUseCaseProvider: Provider<DetailsSaver>, mapperProvider: Provider<AccountInputFieldMapper>, analyticsProvider: Provider<CrashReporter>, currencyUtilProvider: Provider<PriceFormatter>, resourceProviderProvider: Provider<ResourceProvider>): PersonalDetailsPresenter_Factory {
            return PersonalDetailsPresenter_Factory(module, usecaseProvider, updateUseCaseProvider, mapperProvider, analyticsProvider, currencyUtilProvider, resourceProviderProvider)
        }

        /**
         * Arguments follow providePresenter's parameter order, not the view model constructor's
         * order.
         */
        fun provideInstance(module: PersonalDetailsModule, usecase: GetPersonalDetailSectionUseCase, updatePersonalDetailUseCase: DetailsSaver, mapper: AccountInputFieldMapper, analytics: CrashReporter, currencyUtil: PriceFormatter, resourceProvider: ResourceProvider): CurrencyFieldViewModel {
            // Throws with the given message if providePresenter yields null; otherwise returns its
            // result unchanged.
            return Preconditions.checkNotNull(module.providePresenter(usecase, updatePersonalDetailUseCase, mapper, analytics, currencyUtil, resourceProvider), "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
