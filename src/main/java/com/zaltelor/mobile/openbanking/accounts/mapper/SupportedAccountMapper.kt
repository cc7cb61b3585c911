/*
 * Builds one SupportedAccountData from its DTO, turning each nested account into AccountsData and
 * handing status to StatusMapper. A missing display name or icon URL becomes an empty string, and
 * the other nullable fields pass through unchanged.
 */
package com.zaltelor.mobile.openbanking.accounts.mapper

import com.zaltelor.mobile.openbanking.accounts.dto.SupportedAccountDto
import com.zaltelor.mobile.openbanking.accounts.model.AccountsData
import com.zaltelor.mobile.openbanking.accounts.model.SupportedAccountData

class SupportedAccountMapper(
    private val statusMapper: StatusMapper
) {
    fun map(supportedAccount: SupportedAccountDto): SupportedAccountData {
        // A null accounts list maps to an empty list. The four fields of each element are copied
        // by position, so their order must match the AccountsData constructor.
        val accounts = supportedAccount.accounts?.map {
            AccountsData(
                it.accountNumber,
                it.accountType,
                it.balance,
                it.lastUpdated
            )
        }.orEmpty()
        return SupportedAccountData(
            accounts = accounts,
            dateLinked = supportedAccount.dateLinked,
            displayName = supportedAccount.displayName.orEmpty(),
            hexColor = supportedAccount.hexColor,
            iconUrl = supportedAccount.iconUrl.orEmpty(),
            authorisationDue = supportedAccount.authorisationDue,
            expired = supportedAccount.expired,
            providerId = supportedAccount.providerId,
            status = statusMapper.map(supportedAccount.status),
            dateExpires = supportedAccount.dateExpires
        )
    }
}
