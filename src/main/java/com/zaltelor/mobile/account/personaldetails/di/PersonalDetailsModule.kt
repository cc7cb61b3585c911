/*
 * Binds CurrencyFieldViewModel for Dagger, building it from six injected collaborators that the
 * enclosing component must supply.
 */
package com.zaltelor.mobile.account.personaldetails.di

import com.zaltelor.mobile.settings2.DetailsSaver
import com.zaltelor.mobile.settings2.GetPersonalDetailSectionUseCase
import com.zaltelor.mobile.personaldetails.editfield.CurrencyFieldViewModel
import com.zaltelor.mobile.account.inputfields.mapper.AccountInputFieldMapper
import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.core.utils.PriceFormatter
import dagger.Module
import dagger.Provides

@Module
class PersonalDetailsModule {

    /**
     * Unscoped, so each request gets a new view model; the constructor takes arguments in a
     * different order than this method's parameters: usecase, mapper, analytics, DetailsSaver,
     * resourceProvider, then currencyUtil.
     */
    @Provides
    fun providePresenter(
        usecase: GetPersonalDetailSectionUseCase,
        updatePersonalDetailUseCase: DetailsSaver,
        mapper: AccountInputFieldMapper,
        analytics: CrashReporter,
        currencyUtil: PriceFormatter,
        resourceProvider: ResourceProvider
    ) = CurrencyFieldViewModel(usecase, mapper, analytics, updatePersonalDetailUseCase, resourceProvider, currencyUtil)
}
