/*
 * Dagger Factory for AccountsRepository. On each get it pulls a ReportRepository and a
 * ReportOverviewDataMapper from their providers and hands them, with the module, to
 * provideAccounts, which calls OverviewModule.provideAccountsRepository and rejects null.
 */
package com.zaltelor.mobile.report.overview.di

import com.zaltelor.mobile.report.api.overview.domain.mapper.ReportOverviewDataMapper
import com.zaltelor.mobile.report.overview.accounts.AccountsRepository
import com.zaltelor.mobile.report.repository.ReportRepository
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class OverviewAccountsFactory(
  private val module: OverviewModule,
  private val param0: Provider<ReportRepository>,
  private val param1: Provider<ReportOverviewDataMapper>
) : Factory<AccountsRepository> {
  /**
   * Nothing is cached, so every call returns whatever new instance the module builds.
   */
  public override fun `get`(): AccountsRepository =
      provideAccounts(module, param0.`get`(), param1.`get`())

  public companion object {
    @JvmStatic
    public fun create(
      module: OverviewModule,
      param0: Provider<ReportRepository>,
      param1: Provider<ReportOverviewDataMapper>
    ): OverviewAccountsFactory = OverviewAccountsFactory(module, param0, param1)

    // checkNotNull throws NullPointerException with the given message if the module returns null.
    public fun provideAccounts(
      module: OverviewModule,
      param0: ReportRepository,
      param1: ReportOverviewDataMapper
    ): AccountsRepository = Preconditions.checkNotNull(module.provideAccountsRepository(
        param0,
        param1), "Cannot return null from a non-@Nullable @Provides method")
  }
}
