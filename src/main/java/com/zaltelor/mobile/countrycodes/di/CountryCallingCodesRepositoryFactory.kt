/*
 * Supplies the CountryCallingCodesSource binding: get resolves the API and then the
 * SchedulerProvider from their providers and hands both to provideCountryCallingCodesRepository.
 * The factory holds providers rather than values, so neither dependency is built until get is
 * called.
 */
package com.zaltelor.mobile.countrycodes.di

import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.countrycodes.CountryCallingCodesSource
import com.zaltelor.mobile.countrycodes.api.CountryCallingCodesApi
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class CountryCallingCodesRepositoryFactory(private val module: CountryCallingCodesModule,
  private val param0: Provider<CountryCallingCodesApi>,
  private val param1: Provider<SchedulerProvider>) : Factory<CountryCallingCodesSource> {
  public override fun `get`(): CountryCallingCodesSource =
      provideRepository(module, param0.get(), param1.get())

  public companion object {
    @JvmStatic
    public fun create(module: CountryCallingCodesModule, param0: Provider<CountryCallingCodesApi>,
        param1: Provider<SchedulerProvider>): CountryCallingCodesRepositoryFactory =
        CountryCallingCodesRepositoryFactory(module, param0, param1)

    // A null from the module becomes a NullPointerException carrying the message, never an
    // injected null.
    public fun provideRepository(module: CountryCallingCodesModule,
        param0: CountryCallingCodesApi, param1: SchedulerProvider):
        CountryCallingCodesSource =
        Preconditions.checkNotNull(module.provideCountryCallingCodesRepository(param0, param1),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
