/*
 * Converts a debt-to-income section DTO into the dashboard model; percentage is copied as is,
 * while annualIncome and debt fall back to their empty value when null.
 */
package com.zaltelor.mobile.openbanking.data.mapper

import com.zaltelor.mobile.openbanking.dashboard.model.DebtToIncomeSectionData
import com.zaltelor.mobile.openbanking.dashboard3.DebtToIncomeSectionDto

class DebtToIncomeMapper {
    fun mapDebtToIncome(dto: DebtToIncomeSectionDto): DebtToIncomeSectionData {
        return DebtToIncomeSectionData(
            percentage = dto.percentage,
            annualIncome = dto.annualIncome.orEmpty(),
            debt = dto.debt.orEmpty(),
        )
    }
}
