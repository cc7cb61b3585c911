/*
 * Converts a whole accounts response DTO into OpenBankingAccountsData by handing each of its three
 * lists to its own element mapper. Any list missing from the DTO becomes an empty list, so the
 * result never holds null lists.
 */
package com.zaltelor.mobile.openbanking.accounts.mapper

import com.zaltelor.mobile.openbanking.accounts.dto.OpenBankingAccountsDto
import com.zaltelor.mobile.openbanking.accounts.model.OpenBankingAccountsData

class OpenBankingAccountsMapper(
    private val supportedAccountsMapper: SupportedAccountMapper,
    private val unsupportedAccountsMapper: UnsupportedAccountMapper,
    private val supportedProviderMapper: SupportedProviderMapper
) {

    fun map(dto: OpenBankingAccountsDto): OpenBankingAccountsData {
        val supportedAccounts = dto.supportedAccountDto.orEmpty().map { supportedAccountsMapper.map(it) }
        val unsupportedAccounts = dto.unsupportedAccountsDto.orEmpty().map { unsupportedAccountsMapper.map(it) }
        val supportedProvider = dto.supportedProvidersDto.orEmpty().map { supportedProviderMapper.map(it) }

        // Arguments are positional and must stay in constructor order: supported accounts,
        // unsupported accounts, then providers.
        return OpenBankingAccountsData(supportedAccounts, unsupportedAccounts, supportedProvider)
    }

}
