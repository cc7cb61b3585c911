/*
 * Declares the contract for turning the whole open banking dashboard response DTO into the
 * dashboard model.
 */
package com.zaltelor.mobile.openbanking.data.mapper

import com.zaltelor.mobile.openbanking.dashboard.model.OpenBankingDashboardData
import com.zaltelor.mobile.openbanking.dashboard3.OpenBankingDashboardResponseDto

interface ReportMapper {

    fun map(dto: OpenBankingDashboardResponseDto): OpenBankingDashboardData
}
