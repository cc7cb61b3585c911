/*
 * Copies a nullable status DTO's two loaded flags into StatusData and passes null straight
 * through, so callers need no null check.
 */
package com.zaltelor.mobile.openbanking.accounts.mapper

import com.zaltelor.mobile.openbanking.accounts.dto.StatusDto
import com.zaltelor.mobile.openbanking.accounts.model.StatusData

class StatusMapper {
    fun map(statusDto: StatusDto?): StatusData? {
        return statusDto?.let {
            StatusData(
                accountsLoaded = it.accountsLoaded,
                transactionsLoaded = it.transactionsLoaded
            )
        }
    }
}
