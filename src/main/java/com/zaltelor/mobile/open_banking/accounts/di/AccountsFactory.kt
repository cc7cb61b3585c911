/*
 * Builds a ViewDataSource from an AccountsRepository and an AccountsViewModelMapper by passing
 * both to the module's provideGetBankAccountsDataUseCase. The mapper comes from
 * BankAccountsRepositoryFactory's output type, and the ViewDataSource feeds
 * ManageBankAccountsViewModelFactory.
 */
package com.zaltelor.mobile.open_banking.accounts.di

import com.zaltelor.mobile.open_banking.accounts.ViewDataSource
import com.zaltelor.mobile.open_banking.accounts.mapping.AccountsViewModelMapper
import com.zaltelor.mobile.openbanking.api.accounts.data.AccountsRepository
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class AccountsFactory(
    private val module: ManageBankAccountsModule,
    private val dataSourceProvider: Provider<AccountsRepository>,
    private val repositoryProvider: Provider<AccountsViewModelMapper>,
) : Factory<ViewDataSource> {
    /**
     * Both providers are resolved on every call, in declaration order. The module method runs
     * again each time, so this class caches nothing.
     */
    override public fun `get`(): ViewDataSource = provideAccounts(module,
            dataSourceProvider.get(), repositoryProvider.get())

    public companion object {
        @JvmStatic
        public fun create(
            module: ManageBankAccountsModule,
            dataSourceProvider: Provider<AccountsRepository>,
            repositoryProvider: Provider<AccountsViewModelMapper>,
        ): AccountsFactory = AccountsFactory(module, dataSourceProvider, repositoryProvider)

        public fun provideAccounts(
            `module`: ManageBankAccountsModule,
            dataSourceProvider: AccountsRepository,
            repositoryProvider: AccountsViewModelMapper,
        ): ViewDataSource =
            Preconditions.checkNotNull(`module`.provideGetBankAccountsDataUseCase(dataSourceProvider,
                repositoryProvider), "Cannot return null from a non-@Nullable @Provides method")
    }
}
