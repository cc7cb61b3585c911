/*
 * Builds an OpenBankingRepository for injection by passing the OpenBankingApi and
 * SchedulerProvider from their providers to OpenBankingRepositoryModule. get() resolves both
 * providers and calls the module again on every call, so each call can yield a new repository.
 * Preconditions.checkNotNull makes a null module result fail with a NullPointerException.
 */
package com.zaltelor.mobile.openbanking.repository.di

import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.openbanking.api2.OpenBankingApi
import com.zaltelor.mobile.openbanking.repository.OpenBankingRepository
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class OpenBankingRepositoryFactory(
  private val module: OpenBankingRepositoryModule,
  private val param0: Provider<OpenBankingApi>,
  private val param1: Provider<SchedulerProvider>
) : Factory<OpenBankingRepository> {
  /**
   * The provider order (API first, then schedulers) must match provideOpenBankingRepository.
   */
  override fun `get`(): OpenBankingRepository = provideInstance(module, param0.get(), param1.get())

  companion object {
    @JvmStatic
    fun create(
      module: OpenBankingRepositoryModule,
      param0: Provider<OpenBankingApi>,
      param1: Provider<SchedulerProvider>
    ): OpenBankingRepositoryFactory = OpenBankingRepositoryFactory(module, param0, param1)

    fun provideInstance(
      module: OpenBankingRepositoryModule,
      param0: OpenBankingApi,
      param1: SchedulerProvider
    ): OpenBankingRepository {
      return Preconditions.checkNotNull(module.provideOpenBankingRepository(param0, param1),
          "Cannot return null from a non-@Nullable @Provides method")
    }
  }
}
