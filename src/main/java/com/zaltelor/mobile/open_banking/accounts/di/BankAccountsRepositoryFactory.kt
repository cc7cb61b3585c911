/*
 * Assembles an AccountsViewModelMapper from a BankAccountViewDataMapper, a ProviderDetailsMapper
 * and a ResourceProvider through the module's provideOpenBankingAccountsViewDataMapper. The
 * ProviderDetailsMapper is the type AccountsGatewayFactory supplies. The mapper built here is what
 * AccountsFactory passes on to build the ViewDataSource. create only stores the providers, and
 * nothing is resolved until get is called.
 */
package com.zaltelor.mobile.open_banking.accounts.di

import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.open_banking.accounts.mapping.AccountsViewModelMapper
import com.zaltelor.mobile.open_banking.accounts.mapping.BankAccountViewDataMapper
import com.zaltelor.mobile.open_banking.accounts.mapping.ProviderDetailsMapper
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class BankAccountsRepositoryFactory(
    private val module: ManageBankAccountsModule,
    private val apiProvider: Provider<BankAccountViewDataMapper>,
    private val gatewayProvider: Provider<ProviderDetailsMapper>,
    private val coreProvider: Provider<ResourceProvider>,
) : Factory<AccountsViewModelMapper> {
    /**
     * Each call resolves all three providers afresh and passes them by position. Their order must
     * therefore match the parameter order of provideRepository.
     */
    override public fun `get`(): AccountsViewModelMapper = provideRepository(module,
            apiProvider.get(), gatewayProvider.get(), coreProvider.get())

    public companion object {
        @JvmStatic
        public fun create(
            module: ManageBankAccountsModule,
            apiProvider: Provider<BankAccountViewDataMapper>,
            gatewayProvider: Provider<ProviderDetailsMapper>,
            coreProvider: Provider<ResourceProvider>,
        ): BankAccountsRepositoryFactory = BankAccountsRepositoryFactory(module, apiProvider,
            gatewayProvider, coreProvider)

        public fun provideRepository(
            `module`: ManageBankAccountsModule,
            apiProvider: BankAccountViewDataMapper,
            gatewayProvider: ProviderDetailsMapper,
            coreProvider: ResourceProvider,
        ): AccountsViewModelMapper =
            Preconditions.checkNotNull(`module`.provideOpenBankingAccountsViewDataMapper(apiProvider,
                gatewayProvider, coreProvider), "Cannot return null from a non-@Nullable @Provides method")
    }
}
