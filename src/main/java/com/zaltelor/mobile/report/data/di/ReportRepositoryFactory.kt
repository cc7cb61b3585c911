/*
 * Supplies the ReportRepository: each get() pulls an api, a scheduler provider and a logger from
 * their providers and passes them, with the module, to provideReportRepository. The factory does
 * no caching itself, so every get() builds a new ReportRepositoryImpl through the module.
 */
package com.zaltelor.mobile.report.data.di

import com.zaltelor.mobile.logging.Logger
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.report.repository.ReportRepository
import com.zaltelor.mobile.report.api.service.ReportApi
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ReportRepositoryFactory(
  private val module: ReportApiModule,
  private val apiProvider: Provider<ReportApi>,
  private val schedulerProviderProvider: Provider<SchedulerProvider>,
  private val loggerProvider: Provider<Logger>
) : Factory<ReportRepository> {
  /**
   * The providers are read on every call, and each may build its own value; ReportApiFactory, for
   * example, creates a new api each time.
   */
  override fun `get`(): ReportRepository = provideReportRepository(module, apiProvider.`get`(),
      schedulerProviderProvider.`get`(), loggerProvider.`get`())

  companion object {
    @JvmStatic
    public fun create(
      module: ReportApiModule,
      apiProvider: Provider<ReportApi>,
      schedulerProviderProvider: Provider<SchedulerProvider>,
      loggerProvider: Provider<Logger>
    ): ReportRepositoryFactory = ReportRepositoryFactory(module, apiProvider,
        schedulerProviderProvider, loggerProvider)

    // Null-checks the module's result, so a null repository fails here rather than at first use.
    public fun provideReportRepository(
      module: ReportApiModule,
      api: ReportApi,
      schedulerProvider: SchedulerProvider,
      logger: Logger
    ): ReportRepository = Preconditions.checkNotNull(module.provideReportRepository(api,
        schedulerProvider, logger), "Cannot return null from a non-@Nullable @Provides method")
  }
}
