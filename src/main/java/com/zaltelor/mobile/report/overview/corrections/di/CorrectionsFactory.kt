/*
 * Supplies CorrectionsSource for injection: get() reads a ReportRepository and a
 * ReportOverviewDataMapper from their providers and passes them, with the CorrectionsModule, to
 * provideCorrectionsSource. That method calls the module and rejects a null result. Nothing is
 * cached, so every get() yields a new CorrectionsSourceImpl around whatever repository the
 * provider returns.
 */
package com.zaltelor.mobile.report.overview.corrections.di

import com.zaltelor.mobile.report.overview.corrections.source.CorrectionsSource
import com.zaltelor.mobile.report.repository.ReportRepository
import com.zaltelor.mobile.report.api.overview.domain.mapper.ReportOverviewDataMapper
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class CorrectionsFactory(
  private val module: CorrectionsModule,
  private val repositoryProvider: Provider<ReportRepository>,
  private val mapperProvider: Provider<ReportOverviewDataMapper>
) : Factory<CorrectionsSource> {
  override fun `get`(): CorrectionsSource =
      provideCorrectionsSource(module, repositoryProvider.`get`(), mapperProvider.`get`())

  companion object {
    @JvmStatic
    public fun create(
      module: CorrectionsModule,
      repositoryProvider: Provider<ReportRepository>,
      mapperProvider: Provider<ReportOverviewDataMapper>
    ): CorrectionsFactory = CorrectionsFactory(module, repositoryProvider, mapperProvider)

    // Fails with the Dagger null-provides message if the module returns null.
    public fun provideCorrectionsSource(
      module: CorrectionsModule,
      repository: ReportRepository,
      mapper: ReportOverviewDataMapper
    ): CorrectionsSource = Preconditions.checkNotNull(module.createCorrectionsSource(repository,
        mapper), "Cannot return null from a non-@Nullable @Provides method")
  }
}
