/*
 * Supplies a ReAuthenticationViewModel to a Dagger-style graph by delegating to
 * DashboardModule.provideReAuthenticationNavigator. The factory holds the module and two Provider
 * handles. create only stores them, and nothing is resolved until get is called. Each get call
 * pulls a DashboardTracker and a BankAccountsUrlProvider from their providers and hands them, with
 * the module, to the static helper, which rejects a null result from the module.
 */
package com.zaltelor.mobile.di.providers

import com.zaltelor.mobile.dashboard.analytics.DashboardTracker
import com.zaltelor.mobile.openbanking.dashboard.viewmodel.BankAccountsUrlProvider
import com.zaltelor.mobile.openbankinginsights.feature.reauthentication.presentation.ReAuthenticationViewModel
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class DashboardMapperFactory(
    private val module: DashboardModule,
    private val dashboardTrackerProvider: Provider<DashboardTracker>,
    private val bankAccountsUrlProvider: Provider<BankAccountsUrlProvider>,
) : Factory<ReAuthenticationViewModel> {

    /**
     * Calls get on both providers every time, so the module receives whatever each Provider
     * returns at that moment.
     */
    override fun get() = Creator.provideReAuthenticationViewModel(
        module,
        dashboardTrackerProvider.get(),
        bankAccountsUrlProvider.get()
    )

    companion object Creator {
        @JvmStatic
        fun create(
            module: DashboardModule,
            dashboardTrackerProvider: Provider<DashboardTracker>,
            bankAccountsUrlProvider: Provider<BankAccountsUrlProvider>,
        ) = DashboardMapperFactory(
            module,
            dashboardTrackerProvider,
            bankAccountsUrlProvider,
        )

        // Preconditions.checkNotNull throws with the given message if the module method returns
        // null; otherwise the value passes through unchanged.
        fun provideReAuthenticationViewModel(
            module: DashboardModule,
            dashboardTracker: DashboardTracker,
            bankAccountsUrlProvider: BankAccountsUrlProvider,
        ): ReAuthenticationViewModel = Preconditions.checkNotNull(
            module
                .provideReAuthenticationNavigator(
                    dashboardTracker, bankAccountsUrlProvider
                ),
            "Cannot return null from a non-@Nullable @Provides method"
        )
    }
}
