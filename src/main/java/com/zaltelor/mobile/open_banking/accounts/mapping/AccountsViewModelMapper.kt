/*
 * Builds the manage-accounts screen model from OpenBankingAccountsData. The screen gets three
 * sections in a fixed order: supported accounts, the add-account row and unsupported accounts. It
 * also gets the list of providers available to link. BankAccountViewDataMapper maps the supported
 * and unsupported entries, and ProviderDetailsMapper maps the providers.
 */
package com.zaltelor.mobile.open_banking.accounts.mapping

import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.R.string as StringResources
import com.zaltelor.mobile.open_banking.accounts.view.data.AccountsSectionData
import com.zaltelor.mobile.open_banking.accounts.view.data.EmptyAccountsSection
import com.zaltelor.mobile.open_banking.accounts.view.viewmodel.ManageBankAccountsViewData
import com.zaltelor.mobile.open_banking.providerslist.view.data.ProvidersData
import com.zaltelor.mobile.openbanking.accounts.model.OpenBankingAccountsData

class AccountsViewModelMapper(
    private val bankAccountViewDataMapper: BankAccountViewDataMapper,
    availableProvidersDataMapper: ProviderDetailsMapper,
    private val resourceProvider: ResourceProvider
) {

    private val providersMapper: ProviderDetailsMapper = availableProvidersDataMapper

    /**
     * The order of this list sets the row order in the outer adapter. The supported section is
     * never hidden, even when it is empty, while the unsupported section's header is hidden when
     * it has no entries.
     */
    fun toViewModel(accountsData: OpenBankingAccountsData) = ManageBankAccountsViewData(
        sections = listOf(
            AccountsSectionData(
                sectionName = resourceProvider.getString(StringResources.supported_accounts_header),
                hideSection = false,
                accounts = bankAccountViewDataMapper.mapAccounts(accountsData.supportedAccounts)
            ),
            EmptyAccountsSection,
            AccountsSectionData(
                sectionName = resourceProvider.getString(StringResources.unsupported_accounts_header),
                hideSection = accountsData.unsupportedAccounts.isEmpty(),
                accounts = accountsData.unsupportedAccounts.map { bankAccountViewDataMapper.mapUnsupportedAccount(it) }
            )
        ),
        availableProviders = ProvidersData(availableProviders = accountsData.supportedProviders.map { providersMapper.toProviderDetails(it) })
    )
}
