/*
 * Converts the list of risky transaction DTOs into the dashboard section model, one
 * RiskyTransactionData per entry in the same order.
 */
package com.zaltelor.mobile.openbanking.data.mapper

import com.zaltelor.mobile.openbanking.dashboard.model.RiskyTransactionData
import com.zaltelor.mobile.openbanking.dashboard.model.RiskyTransactionsSectionData
import com.zaltelor.mobile.openbanking.dashboard3.RiskyTransactionDto

class RiskyTransactionsMapper {
    /**
     * The list itself must be non-null; a null description becomes an empty string and isRisky is
     * copied unchanged.
     */
    fun mapRiskyTransactions(dto: List<RiskyTransactionDto>): RiskyTransactionsSectionData {
        return RiskyTransactionsSectionData(
            riskyTransactions = dto.map {
                RiskyTransactionData(
                    description = it.description.orEmpty(),
                    isRisky = it.isRisky
                )
            }
        )
    }
}
