/*
 * Supplies the CountryCallingCodesApi binding: get resolves a Retrofit from its provider at call
 * time and passes it to CountryCallingCodesModule.provideCountryCallingCodesApi.
 */
package com.zaltelor.mobile.countrycodes.di

import com.zaltelor.mobile.countrycodes.api.CountryCallingCodesApi
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import retrofit2.Retrofit

class CountryCallingCodesApiFactory(private val module: CountryCallingCodesModule,
  private val param0: Provider<Retrofit>) : Factory<CountryCallingCodesApi> {
  public override fun `get`(): CountryCallingCodesApi =
      provideApi(module, param0.get())

  public companion object {
    @JvmStatic
    public fun create(module: CountryCallingCodesModule, param0: Provider<Retrofit>):
        CountryCallingCodesApiFactory = CountryCallingCodesApiFactory(module, param0)

    // Static path for callers that already hold a Retrofit; a null from the module fails fast with
    // NullPointerException instead of being injected.
    public fun provideApi(module: CountryCallingCodesModule, param0: Retrofit):
        CountryCallingCodesApi = Preconditions.checkNotNull(module.provideCountryCallingCodesApi(param0),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
