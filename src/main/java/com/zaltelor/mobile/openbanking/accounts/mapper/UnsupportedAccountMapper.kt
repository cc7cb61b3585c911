/*
 * Maps an unsupported account DTO to UnsupportedAccountData, keeping only the display name and
 * icon URL and turning either into an empty string when it is null.
 */
package com.zaltelor.mobile.openbanking.accounts.mapper

import com.zaltelor.mobile.openbanking.accounts.dto.UnsupportedAccountDto
import com.zaltelor.mobile.openbanking.accounts.model.UnsupportedAccountData

class UnsupportedAccountMapper {
    fun map(unsupportedAccountDto: UnsupportedAccountDto): UnsupportedAccountData {
        return with(unsupportedAccountDto) {
            UnsupportedAccountData(
                    displayName = displayName.orEmpty(),
                    iconUrl = iconUrl.orEmpty()
            )
        }
    }
}
