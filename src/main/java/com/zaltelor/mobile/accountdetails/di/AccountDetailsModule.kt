/*
 * Supplies the personal-detail mapper and view model to Dagger. The view model method takes a
 * PersonalDetailMapper parameter, so Dagger must resolve a mapper binding, such as the first
 * method here, before it can build the view model.
 */
package com.zaltelor.mobile.accountdetails.di

import com.zaltelor.mobile.personaldetails.mapper.PersonalDetailMapper
import com.zaltelor.mobile.personaldetails.presentation.PersonalDetailViewModel
import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.core.utils.PriceFormatter
import com.zaltelor.mobile.settings2.PersonalDetailsSource
import dagger.Module
import dagger.Provides

@Module
class AccountDetailsModule {

    @Provides
    fun provideAccountDetailsMapper(
        currencyUtil: PriceFormatter,
        resourceProvider: ResourceProvider
    ): PersonalDetailMapper {
        // Neither method carries a scope annotation, so Dagger does not reuse their results and
        // each injection builds a new object.
        return PersonalDetailMapper(currencyUtil, resourceProvider)
    }

    @Provides
    fun provideAccountDetailsPresenter(
        getPersonalDetailUseCase: PersonalDetailsSource,
        analytics: CrashReporter,
        resourceProvider: ResourceProvider,
        mapper: PersonalDetailMapper
    ): PersonalDetailViewModel {
        return PersonalDetailViewModel(
            getPersonalDetailUseCase,
            analytics,
            resourceProvider,
            mapper
        )
    }
}
