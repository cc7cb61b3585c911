/*
 * Supplies ReportSource for injection: each get() pulls a ReportRepository and a
 * ReportOverviewDataMapper from their providers and hands them, with the ReportModule, to
 * provideReportSource. That method delegates to the module's createReportSource and rejects a null
 * result. Since nothing is cached, each get() yields a new ReportSourceImpl.
 */
package com.zaltelor.mobile.report.overview.summary.di

import com.zaltelor.mobile.report.repository.ReportRepository
import com.zaltelor.mobile.report.overview.summary.source.ReportSource
import com.zaltelor.mobile.report.api.overview.domain.mapper.ReportOverviewDataMapper
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ReportFactory(
  private val module: ReportModule,
  private val repositoryProvider: Provider<ReportRepository>,
  private val mapperProvider: Provider<ReportOverviewDataMapper>
) : Factory<ReportSource> {
  /**
   * Providers are read on every call, so the repository's own scope decides whether the sources
   * share one repository.
   */
  override fun `get`(): ReportSource = provideReportSource(module, repositoryProvider.`get`(),
      mapperProvider.`get`())

  companion object {
    @JvmStatic
    public fun create(
      module: ReportModule,
      repositoryProvider: Provider<ReportRepository>,
      mapperProvider: Provider<ReportOverviewDataMapper>
    ): ReportFactory = ReportFactory(module, repositoryProvider, mapperProvider)

    public fun provideReportSource(
      module: ReportModule,
      repository: ReportRepository,
      mapper: ReportOverviewDataMapper
    ): ReportSource = Preconditions.checkNotNull(module.createReportSource(repository, mapper),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
