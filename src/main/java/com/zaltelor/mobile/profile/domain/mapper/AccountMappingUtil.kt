/*
 * Converts ID verification status between its enum and its constant-name string, and null or
 * unrecognised names map to null.
 */
package com.zaltelor.mobile.profile.domain.mapper

import com.zaltelor.mobile.profile.domain.verification.AccountIdvStatus

class AccountMappingUtil {

    fun dtoToIdvStatus(status: String?): AccountIdvStatus? =
        try {
            status?.let { AccountIdvStatus.valueOf(it) }
        } catch (e: Exception) {
            null
        }

    fun idvStatusToDto(status: AccountIdvStatus?): String? = status?.name

}
