/*
 * Maps a provider DTO to SupportedProviderData. A null display name or icon URL becomes an empty
 * string, and providerId is copied unchanged.
 */
package com.zaltelor.mobile.openbanking.accounts.mapper

import com.zaltelor.mobile.openbanking.accounts.dto.SupportedProviderDto
import com.zaltelor.mobile.openbanking.accounts.model.SupportedProviderData

class SupportedProviderMapper {
    fun map(supportedAccountDto: SupportedProviderDto): SupportedProviderData {
        with(supportedAccountDto) {
            return SupportedProviderData(
                displayName = displayName.orEmpty(),
                iconUrl = iconUrl.orEmpty(),
                providerId = providerId
            )
        }
    }
}
