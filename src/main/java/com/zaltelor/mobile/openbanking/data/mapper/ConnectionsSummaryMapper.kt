/*
 * Converts a connections summary DTO into the dashboard model, copying the three account counts
 * and turning each listed account into ConnectionAccountData.
 */
package com.zaltelor.mobile.openbanking.data.mapper

import com.zaltelor.mobile.openbanking.dashboard.model.ConnectionAccountData
import com.zaltelor.mobile.openbanking.dashboard.model.ConnectionsSummaryData
import com.zaltelor.mobile.openbanking.dashboard3.ConnectionsSummaryDto

class ConnectionsSummaryMapper {
    fun mapConnectionsSummary(connectionsSummaryDto: ConnectionsSummaryDto): ConnectionsSummaryData {
        return ConnectionsSummaryData(
            accountsConnected = connectionsSummaryDto.accountsConnected,
            accountsExpired = connectionsSummaryDto.accountsExpired,
            accountsExpiring = connectionsSummaryDto.accountsExpiring,
            accounts = connectionsSummaryDto.accounts.orEmpty().map {
                // A null accounts list gives an empty list; a missing bank name becomes an empty
                // string, while daysUntilExpiry passes through as the DTO holds it.
                ConnectionAccountData(
                    bankName = it.bankName.orEmpty(),
                    daysUntilExpiry = it.daysUntilExpiry
                )
            }
        )
    }
}
