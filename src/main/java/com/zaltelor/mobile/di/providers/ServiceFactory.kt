/*
 * Supplies a BankAccountsUrlProvider to Dagger by calling
 * DashboardModule.provideReAuthenticationDeepLinkUseCase, which takes no arguments, so this
 * factory needs no providers.
 */
package com.zaltelor.mobile.di.providers

import com.zaltelor.mobile.openbanking.dashboard.viewmodel.BankAccountsUrlProvider
import dagger.internal.Factory
import dagger.internal.Preconditions

public class ServiceFactory(
  private val module: DashboardModule
) : Factory<BankAccountsUrlProvider> {
  public override fun `get`(): BankAccountsUrlProvider = Companion.provideService(module)

  public companion object {
    // Each call goes to the module again; a null result throws a NullPointerException with the
    // message below.
    public fun provideService(module: DashboardModule): BankAccountsUrlProvider =
        Preconditions.checkNotNull(module.provideReAuthenticationDeepLinkUseCase(),
            "Cannot return null from a non-@Nullable @Provides method")

    @JvmStatic
    public fun create(module: DashboardModule): ServiceFactory = ServiceFactory(module)
  }
}
