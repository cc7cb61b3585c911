/*
 * Builds the DashboardSource for Dagger. Each get() first resolves the repository from its
 * provider, then passes it to OpenBankingModule.provideOpenBankingDataSource, which wraps it in a
 * new DashboardSourceImpl. Whether sources share one repository depends on what the injected
 * provider returns, not on this class.
 */
package com.zaltelor.mobile.openbanking.di4

import com.zaltelor.mobile.openbanking.dashboard.OpenBankingDashboardRepository
import com.zaltelor.mobile.openbanking.dashboard2.DashboardSource
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class OpenBankingDataSourceFactory(
  private val module: OpenBankingModule,
  private val openBankingRepositoryProvider: Provider<OpenBankingDashboardRepository>
) : Factory<DashboardSource> {
  /**
   * The repository provider is read here rather than at construction, so no repository is built
   * until a source is requested.
   */
  override fun get(): DashboardSource =
      proxyOpenBankingDataSource(module, openBankingRepositoryProvider.get())

  companion object {
    @JvmStatic
    fun create(module: OpenBankingModule,
        openBankingRepositoryProvider: Provider<OpenBankingDashboardRepository>):
        OpenBankingDataSourceFactory = OpenBankingDataSourceFactory(module,
        openBankingRepositoryProvider)

    // Takes a repository that is already resolved; a null from the module throws
    // NullPointerException with this message.
    fun proxyOpenBankingDataSource(module: OpenBankingModule,
        openBankingRepository: OpenBankingDashboardRepository): DashboardSource =
        Preconditions.checkNotNull(module.provideOpenBankingDataSource(openBankingRepository),
            "Cannot return null from a non-@Nullable @Provides method")
  }
}
