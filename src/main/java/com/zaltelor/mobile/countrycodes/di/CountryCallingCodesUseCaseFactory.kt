/*
 * Supplies GetCountryCallingCodesUseCase by resolving a source, a mapper and a SchedulerProvider
 * on each get, in argument order, and passing them to provideUseCase. Only providers are stored,
 * so nothing is built until get runs.
 */
package com.zaltelor.mobile.countrycodes.di

import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.countrycodes.CountryCallingCodesSource
import com.zaltelor.mobile.countrycallingcodes.domain.usecase.GetCountryCallingCodesUseCase
import com.zaltelor.mobile.countrycallingcodes.domain.mapper.CountryCallingCodesMapper
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class CountryCallingCodesUseCaseFactory(private val module: CountryCallingCodesModule,
  private val param0: Provider<CountryCallingCodesSource>,
  private val param1: Provider<CountryCallingCodesMapper>,
  private val param2: Provider<SchedulerProvider>) : Factory<GetCountryCallingCodesUseCase> {
  public override fun `get`(): GetCountryCallingCodesUseCase = provideUseCase(module,
      param0.get(), param1.get(), param2.get())

  public companion object {
    @JvmStatic
    public fun create(module: CountryCallingCodesModule, param0:
        Provider<CountryCallingCodesSource>, param1: Provider<CountryCallingCodesMapper>,
        param2: Provider<SchedulerProvider>): CountryCallingCodesUseCaseFactory =
        CountryCallingCodesUseCaseFactory(module, param0, param1, param2)

    // Arguments go to provideCountryCallingCodesUseCase in the same order: source, mapper, then
    // scheduler. A null return throws NullPointerException with the message.
    public fun provideUseCase(module: CountryCallingCodesModule,
        param0: CountryCallingCodesSource,
        param1: CountryCallingCodesMapper, param2: SchedulerProvider):
        GetCountryCallingCodesUseCase = Preconditions.checkNotNull(
        module.provideCountryCallingCodesUseCase(param0, param1, param2),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
