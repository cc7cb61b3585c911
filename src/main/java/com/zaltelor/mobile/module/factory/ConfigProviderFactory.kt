/*
 * Supplies a SectionHeaderMapper by calling ResultsModule.createRefineMapper on every get(); this
 * class caches nothing, so each get() repeats the module call.
 */
package com.zaltelor.mobile.module.factory

import com.zaltelor.mobile.offers.results.mapper.SectionHeaderMapper
import dagger.internal.Factory
import dagger.internal.Preconditions

class ConfigProviderFactory(
  private val module: ResultsModule
) : Factory<SectionHeaderMapper> {
  override fun get(): SectionHeaderMapper {
    return provideConfig(module)
  }

  companion object {
    @JvmStatic
    fun create(module: ResultsModule): ConfigProviderFactory = ConfigProviderFactory(module)

    @JvmStatic
    fun provideConfig(module: ResultsModule): SectionHeaderMapper = Preconditions.checkNotNull(
        module.createRefineMapper(), "Cannot return null from a non-@Nullable @Provides method")
  }
}
