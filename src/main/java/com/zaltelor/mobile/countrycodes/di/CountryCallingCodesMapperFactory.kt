/*
 * Supplies the CountryCallingCodesMapper binding by asking CountryCallingCodesModule for a mapper
 * on each get; it needs no other dependency, so it holds only the module.
 */
package com.zaltelor.mobile.countrycodes.di

import com.zaltelor.mobile.countrycallingcodes.domain.mapper.CountryCallingCodesMapper
import dagger.internal.Factory
import dagger.internal.Preconditions

class CountryCallingCodesMapperFactory(private val module: CountryCallingCodesModule) :
    Factory<CountryCallingCodesMapper> {
  public override fun `get`(): CountryCallingCodesMapper = provideMapper(module)

  public companion object {
    @JvmStatic
    public fun create(module: CountryCallingCodesModule): CountryCallingCodesMapperFactory =
        CountryCallingCodesMapperFactory(module)

    // Throws NullPointerException with the message if the module returns null.
    public fun provideMapper(module: CountryCallingCodesModule): CountryCallingCodesMapper =
        Preconditions.checkNotNull(module.provideCountryCallingCodesMapper(),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
