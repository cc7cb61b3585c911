/*
 * Dagger module that turns an injected GetCountryCallingCodesUseCase into a new
 * CountryCallingCodesViewModel; with no scope annotation, each request for the view model builds a
 * new one.
 */
package com.zaltelor.mobile.countrycodes.di

import com.zaltelor.mobile.countrycallingcodes.domain.usecase.GetCountryCallingCodesUseCase
import com.zaltelor.mobile.countrycallingcodes.presentation.view.CountryCallingCodesViewModel
import dagger.Module
import dagger.Provides

@Module
class CallingCodesUseCaseModule {

    @Provides
    fun provideCountryCallingCodesUseCase(getCountryCallingCodesUseCase: GetCountryCallingCodesUseCase): CountryCallingCodesViewModel {
        return CountryCallingCodesViewModel(getCountryCallingCodesUseCase)
    }
}
