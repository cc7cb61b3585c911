/*
 * Provides ConnectionsSummaryMapper to Dagger. The only state is the module reference, and both
 * get() and the static proxy end in provideConnectionsSummaryDataMapper, which builds a new mapper
 * on each call.
 */
package com.zaltelor.mobile.openbanking.di4

import com.zaltelor.mobile.openbanking.data.mapper.ConnectionsSummaryMapper
import dagger.internal.Factory
import dagger.internal.Preconditions

class ConnectionsSummaryDataMapperFactory(
  private val module: OpenBankingModule
) : Factory<ConnectionsSummaryMapper> {
  override fun get(): ConnectionsSummaryMapper = proxyConnectionsSummaryDataMapper(module)

  companion object {
    @JvmStatic
    fun create(module: OpenBankingModule): ConnectionsSummaryDataMapperFactory =
        ConnectionsSummaryDataMapperFactory(module)

    // Callers can use this without the factory instance; a null result throws NullPointerException
    // with the message below.
    fun proxyConnectionsSummaryDataMapper(module: OpenBankingModule): ConnectionsSummaryMapper = Preconditions.checkNotNull(module.provideConnectionsSummaryDataMapper(),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
