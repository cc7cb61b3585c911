/*
 * Supplies a ProviderDetailsMapper from the module's provideAvailableProvidersDataMapper, which
 * takes no inputs. BankAccountsRepositoryFactory takes this type through its gatewayProvider.
 */
package com.zaltelor.mobile.open_banking.accounts.di

import com.zaltelor.mobile.open_banking.accounts.mapping.ProviderDetailsMapper
import dagger.internal.Factory
import dagger.internal.Preconditions

public class AccountsGatewayFactory(
    private val module: ManageBankAccountsModule,
) : Factory<ProviderDetailsMapper> {
    override public fun `get`(): ProviderDetailsMapper = provideGateway(module)

    public companion object {
        @JvmStatic
        public fun create(module: ManageBankAccountsModule): AccountsGatewayFactory =
            AccountsGatewayFactory(module)

        public fun provideGateway(`module`: ManageBankAccountsModule): ProviderDetailsMapper =
            Preconditions.checkNotNull(`module`.provideAvailableProvidersDataMapper(), "Cannot return null from a non-@Nullable @Provides method")
    }
}
