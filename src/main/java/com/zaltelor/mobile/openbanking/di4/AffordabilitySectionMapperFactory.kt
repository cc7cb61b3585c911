/*
 * Hands Dagger an AffordabilityMapper on demand. get() goes through the static proxy to
 * OpenBankingModule.provideAffordabilitySectionMapper, so each call returns the new mapper the
 * module builds, and nothing is cached here.
 */
package com.zaltelor.mobile.openbanking.di4

import com.zaltelor.mobile.openbanking.data.mapper.AffordabilityMapper
import dagger.internal.Factory
import dagger.internal.Preconditions

class AffordabilitySectionMapperFactory(
  private val module: OpenBankingModule
) : Factory<AffordabilityMapper> {
  override fun get(): AffordabilityMapper = proxyAffordabilitySectionMapper(module)

  companion object {
    @JvmStatic
    fun create(module: OpenBankingModule): AffordabilitySectionMapperFactory =
        AffordabilitySectionMapperFactory(module)

    // A null from the module throws NullPointerException with this message.
    fun proxyAffordabilitySectionMapper(module: OpenBankingModule): AffordabilityMapper = Preconditions.checkNotNull(module.provideAffordabilitySectionMapper(),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
