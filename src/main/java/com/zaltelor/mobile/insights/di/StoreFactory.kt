/*
 * Creates a SafetyBufferDetailsUseCase from an OpenBankingDashboardRepository and a
 * SafetyBufferViewDataMapper. It resolves both providers and hands the values to
 * InsightsModule.provideGetSafetyBufferDetailsUseCase. It sits between ClientFactory, whose output
 * type it consumes, and RepositoryFactory, which consumes the type it returns.
 */
package com.zaltelor.mobile.insights.di

import com.zaltelor.mobile.insights.mapper.SafetyBufferDetailsUseCase
import com.zaltelor.mobile.insights.mapper.SafetyBufferViewDataMapper
import com.zaltelor.mobile.openbanking.dashboard.OpenBankingDashboardRepository
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class StoreFactory(
  private val module: InsightsModule,
  private val openBankingDashboardRepositoryProvider: Provider<OpenBankingDashboardRepository>,
  private val safetyBufferViewDataMapperProvider: Provider<SafetyBufferViewDataMapper>,
) : Factory<SafetyBufferDetailsUseCase> {
  /**
   * On each call the repository provider is asked before the mapper provider, and the module
   * method runs only after both have returned.
   */
  override fun `get`(): SafetyBufferDetailsUseCase = provide(module,
      openBankingDashboardRepositoryProvider.get(), safetyBufferViewDataMapperProvider.get())

  public companion object {
    // The create method just captures the module and both providers, and resolves neither.
    @JvmStatic
    public fun create(
      module: InsightsModule,
      openBankingDashboardRepositoryProvider: Provider<OpenBankingDashboardRepository>,
      safetyBufferViewDataMapperProvider: Provider<SafetyBufferViewDataMapper>,
    ): StoreFactory = StoreFactory(module, openBankingDashboardRepositoryProvider,
        safetyBufferViewDataMapperProvider)

    // If the module returns null, checkNotNull throws a NullPointerException with the message
    // below instead of passing null on.
    public fun provide(
      module: InsightsModule,
      openBankingDashboardRepository: OpenBankingDashboardRepository,
      safetyBufferViewDataMapper: SafetyBufferViewDataMapper,
    ): SafetyBufferDetailsUseCase =
        Preconditions.checkNotNull(module.provideGetSafetyBufferDetailsUseCase(openBankingDashboardRepository,
        safetyBufferViewDataMapper), "Cannot return null from a non-@Nullable @Provides method")
  }
}
