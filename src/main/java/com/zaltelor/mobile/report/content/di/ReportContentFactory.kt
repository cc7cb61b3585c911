/*
 * Dagger Factory for ReportContentRepository. On each get it resolves the ReportRepository and
 * mapper from their providers, then hands them with the module to provideReportContent, which
 * calls ContentModule and rejects a null result.
 */
package com.zaltelor.mobile.report.content.di

import com.zaltelor.mobile.report.content.ReportContentRepository
import com.zaltelor.mobile.reportcontent.mapper.ReportContentMapper
import com.zaltelor.mobile.report.repository.ReportRepository
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ReportContentFactory(
  private val module: ContentModule,
  private val param0: Provider<ReportRepository>,
  private val param1: Provider<ReportContentMapper>
) : Factory<ReportContentRepository> {
  /**
   * Providers are read on every call, so nothing is cached here, and each get yields whatever
   * instance the module builds.
   */
  public override fun `get`(): ReportContentRepository =
      provideReportContent(module, param0.`get`(), param1.`get`())

  public companion object {
    @JvmStatic
    public fun create(
      module: ContentModule,
      param0: Provider<ReportRepository>,
      param1: Provider<ReportContentMapper>
    ): ReportContentFactory = ReportContentFactory(module, param0, param1)

    // Static entry point that takes dependencies that are already resolved; checkNotNull throws
    // NullPointerException with the message if the module returns null.
    public fun provideReportContent(
      module: ContentModule,
      param0: ReportRepository,
      param1: ReportContentMapper
    ): ReportContentRepository =
        Preconditions.checkNotNull(module.provideReportContent(param0,
        param1), "Cannot return null from a non-@Nullable @Provides method")
  }
}
