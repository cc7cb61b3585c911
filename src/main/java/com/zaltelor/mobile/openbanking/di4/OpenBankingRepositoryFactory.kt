/*
 * Produces the OpenBankingDashboardRepository binding. get() passes the three resolved
 * dependencies through the static proxy to OpenBankingModule.provideOpenBankingRepository, so each
 * call builds a new repository and this class keeps none. The @UserScoped mark on the module
 * method adds no reuse inside this factory.
 */
package com.zaltelor.mobile.openbanking.di4

import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.openbanking.dashboard.OpenBankingDashboardRepository
import com.zaltelor.mobile.openbanking.data.mapper.ReportMapper
import com.zaltelor.mobile.openbanking.api2.OpenBankingApi
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Factory for OpenBankingDashboardRepository; keeps providers for the API, report mapper and
 * schedulers and resolves all three on every get().
 */
class OpenBankingRepositoryFactory(
  private val module: OpenBankingModule,
  private val openBankingApiProvider: Provider<OpenBankingApi>,
  private val openBankingInsightsDataMapperProvider: Provider<ReportMapper>,
  private val schedulerProvider: Provider<SchedulerProvider>
) : Factory<OpenBankingDashboardRepository> {
  /**
   * Arguments follow the module method's parameter order: API, then report mapper, then scheduler
   * provider.
   */
  override fun get(): OpenBankingDashboardRepository = proxyOpenBankingRepository(module,
      openBankingApiProvider.get(), openBankingInsightsDataMapperProvider.get(),
      schedulerProvider.get())

  companion object {
    // Only stores the references; no dependency is resolved until get() runs.
    @JvmStatic
    fun create(
      module: OpenBankingModule,
      openBankingApiProvider: Provider<OpenBankingApi>,
      openBankingInsightsDataMapperProvider: Provider<ReportMapper>,
      schedulerProvider: Provider<SchedulerProvider>
    ): OpenBankingRepositoryFactory = OpenBankingRepositoryFactory(module,
        openBankingApiProvider, openBankingInsightsDataMapperProvider, schedulerProvider)

    // Builds a repository from dependencies that are already resolved; if the module returned
    // null, NullPointerException with the message below is thrown.
    fun proxyOpenBankingRepository(
      module: OpenBankingModule,
      openBankingApi: OpenBankingApi,
      openBankingInsightsDataMapper: ReportMapper,
      schedulerProvider: SchedulerProvider
    ): OpenBankingDashboardRepository = Preconditions.checkNotNull(
        module.provideOpenBankingRepository(openBankingApi,
            openBankingInsightsDataMapper, schedulerProvider),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
