/*
 * Supplies ReportApi instances for injection: each get() fetches a Retrofit from its provider and
 * passes it, with the module, through provideReportApi.
 */
package com.zaltelor.mobile.report.data.di

import com.zaltelor.mobile.report.api.service.ReportApi
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import retrofit2.Retrofit

class ReportApiFactory(
  private val module: ReportApiModule,
  private val retrofitProvider: Provider<Retrofit>
) : Factory<ReportApi> {
  override fun `get`(): ReportApi = provideReportApi(module, retrofitProvider.`get`())

  companion object {
    @JvmStatic
    public fun create(module: ReportApiModule,
        retrofitProvider: Provider<Retrofit>): ReportApiFactory = ReportApiFactory(module,
        retrofitProvider)

    // Delegates to the module and fails through Preconditions.checkNotNull if the module returns
    // null, so callers never receive a null ReportApi.
    public fun provideReportApi(module: ReportApiModule, retrofit: Retrofit): ReportApi =
        Preconditions.checkNotNull(module.provideReportApi(retrofit), "Cannot return null from a non-@Nullable @Provides method")
  }
}
