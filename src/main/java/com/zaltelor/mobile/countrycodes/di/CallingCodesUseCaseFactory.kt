/*
 * Builds a CountryCallingCodesViewModel for Dagger: get pulls a GetCountryCallingCodesUseCase from
 * the provider and hands it to CallingCodesUseCaseModule, so each call produces a fresh view
 * model.
 */
package com.zaltelor.mobile.countrycodes.di

import com.zaltelor.mobile.countrycallingcodes.domain.usecase.GetCountryCallingCodesUseCase
import com.zaltelor.mobile.countrycallingcodes.presentation.view.CountryCallingCodesViewModel
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class CallingCodesUseCaseFactory(private val module: CallingCodesUseCaseModule,
  private val param0: Provider<GetCountryCallingCodesUseCase>) :
    Factory<CountryCallingCodesViewModel> {
  public override fun `get`(): CountryCallingCodesViewModel =
      provideUseCase(module, param0.get())

  public companion object {
    @JvmStatic
    public fun create(module: CallingCodesUseCaseModule,
        param0: Provider<GetCountryCallingCodesUseCase>): CallingCodesUseCaseFactory =
        CallingCodesUseCaseFactory(module, param0)

    // Rejects a null result from the module by throwing NullPointerException with the given
    // message, since the binding is declared non-null.
    public fun provideUseCase(module: CallingCodesUseCaseModule, param0:
        GetCountryCallingCodesUseCase): CountryCallingCodesViewModel = Preconditions.checkNotNull(
        module.provideCountryCallingCodesUseCase(param0),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
