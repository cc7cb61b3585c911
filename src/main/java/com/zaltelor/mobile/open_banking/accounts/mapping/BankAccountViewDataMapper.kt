/*
 * Turns provider records into row models for BankAccountDelegate. A supported provider yields one
 * row per account, or a single row without an account when it has none. An unsupported provider
 * becomes a row with no provider id, which the delegate shows title-only. The injected mappers
 * supply the description and detail text, and ColorParser turns the hex string into a color.
 */
package com.zaltelor.mobile.open_banking.accounts.mapping

import com.zaltelor.mobile.core.utils.colors.ColorParser
import com.zaltelor.mobile.open_banking.accounts.view.data.BankAccountData
import com.zaltelor.mobile.openbanking.accounts.model.AccountsData
import com.zaltelor.mobile.openbanking.accounts.model.SupportedAccountData
import com.zaltelor.mobile.openbanking.accounts.model.UnsupportedAccountData

class BankAccountViewDataMapper(
    private val descriptionMapper: ProviderDescriptionMapper,
    private val colorParser: ColorParser,
    private val detailsMapper: BankAccountDetailMapper
) {

    // Reported by the color parser when the provider color can't be parsed
    private fun createParseError(hexColor: String?) = ColorParser.ColorErrorConfig(
        service = "BankAccountDetails",
        "incorrectValue" to hexColor.toString()
    )

    fun mapAccounts(accountsData: List<SupportedAccountData>): List<BankAccountData> {
        val banks = mutableListOf<BankAccountData>()
        // Rows come out flattened, keeping provider order and then account order; for example,
        // provider A with two accounts and provider B with none give A1, A2, B.
        accountsData.forEach { banks.addAll(mapProviderAccounts(it)) }
        return banks
    }

    private fun mapProviderAccounts(providerData: SupportedAccountData) = if (providerData.accounts.isNotEmpty()) {
        providerData.accounts.map {
            mapAccount(providerData, it)
        }
    } else {
        // Passing a null account gives the ready-to-link description, alreadyLinked false, and
        // null type, number and balance.
        listOf(mapAccount(providerData, null))
    }

    /**
     * The null providerId is what sends this row down the delegate's title-only path; no other
     * fields are set here.
     */
    fun mapUnsupportedAccount(unsupportedAccount: UnsupportedAccountData) = BankAccountData(
        providerName = unsupportedAccount.displayName,
        providerId = null,
        providerLogo = unsupportedAccount.iconUrl
    )

    private fun mapAccount(providerData: SupportedAccountData, accountsData: AccountsData?): BankAccountData = BankAccountData(
        providerId = providerData.providerId,
        providerName = providerData.displayName,
        providerLogo = providerData.iconUrl,
        isLoaded = providerData.status?.accountsLoaded,
        transactionsLoaded = providerData.status?.transactionsLoaded,
        type = accountsData?.accountType,
        accountNumber = accountsData?.accountNumber,
        balance = accountsData?.balance,
        updatedDate = accountsData?.lastUpdated,
        linkedDate = providerData.dateLinked,
        dueToExpire = providerData.authorisationDue,
        hexColor = colorParser.parseColor(providerData.hexColor, createParseError(providerData.hexColor)),
        dateExpires = providerData.dateExpires,
        description = descriptionMapper.describeProviders(providerData, accountsData),
        alreadyLinked = hasAccount(accountsData),
        detail = detailsMapper.describeDetails(providerData, accountsData),
        expired = providerData.expired
    )

    private fun hasAccount(accountsData: AccountsData?) = accountsData != null
}
