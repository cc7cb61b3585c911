/*
 * Produces the ManageBankAccountsViewModel at the end of the chain. It passes a ViewDataSource
 * (the type AccountsFactory builds), a ResourceProvider, a SchedulerProvider, an
 * OpenBankingAnalytics and an ObSourceDestinationUseCase to the module's
 * provideManageBankAccountsViewModel. create wraps the five providers without resolving them, and
 * get resolves them. provideViewModel takes ready instances, so a caller that already holds
 * concrete objects can skip the providers.
 */
package com.zaltelor.mobile.open_banking.accounts.di

import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.open_banking.accounts.ViewDataSource
import com.zaltelor.mobile.open_banking.accounts.view.viewmodel.ManageBankAccountsViewModel
import com.zaltelor.mobile.open_banking.accounts.view.viewmodel.ObSourceDestinationUseCase
import com.zaltelor.mobile.openbanking.analytics.OpenBankingAnalytics
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class ManageBankAccountsViewModelFactory(
    private val module: ManageBankAccountsModule,
    private val accountsProvider: Provider<ViewDataSource>,
    private val coreProvider: Provider<ResourceProvider>,
    private val sessionProvider: Provider<SchedulerProvider>,
    private val configProvider: Provider<OpenBankingAnalytics>,
    private val navigatorProvider: Provider<ObSourceDestinationUseCase>,
) : Factory<ManageBankAccountsViewModel> {
    /**
     * Every call resolves all five providers in parameter order and asks the module again.
     * Repeated calls therefore share a view model only if the module itself returns the same one.
     */
    override public fun `get`(): ManageBankAccountsViewModel = provideViewModel(module,
            accountsProvider.get(), coreProvider.get(), sessionProvider.get(),
            configProvider.get(), navigatorProvider.get())

    public companion object {
        // @JvmStatic lets Java callers call ManageBankAccountsViewModelFactory.create directly,
        // without going through Companion.
        @JvmStatic
        public fun create(
            module: ManageBankAccountsModule,
            accountsProvider: Provider<ViewDataSource>,
            coreProvider: Provider<ResourceProvider>,
            sessionProvider: Provider<SchedulerProvider>,
            configProvider: Provider<OpenBankingAnalytics>,
            navigatorProvider: Provider<ObSourceDestinationUseCase>,
        ): ManageBankAccountsViewModelFactory = ManageBankAccountsViewModelFactory(module,
            accountsProvider, coreProvider, sessionProvider, configProvider, navigatorProvider)

        public fun provideViewModel(
            `module`: ManageBankAccountsModule,
            accountsProvider: ViewDataSource,
            coreProvider: ResourceProvider,
            sessionProvider: SchedulerProvider,
            configProvider: OpenBankingAnalytics,
            navigatorProvider: ObSourceDestinationUseCase,
        ): ManageBankAccountsViewModel =
            Preconditions.checkNotNull(`module`.provideManageBankAccountsViewModel(accountsProvider,
                coreProvider, sessionProvider, configProvider, navigatorProvider), "Cannot return null from a non-@Nullable @Provides method")
    }
}
