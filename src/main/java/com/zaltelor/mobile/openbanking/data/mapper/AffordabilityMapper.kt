/*
 * Converts an affordability section DTO into the dashboard model, one MonthData per month entry.
 */
package com.zaltelor.mobile.openbanking.data.mapper

import com.zaltelor.mobile.openbanking.dashboard.model.AffordabilitySectionData
import com.zaltelor.mobile.openbanking.dashboard.model.MonthData
import com.zaltelor.mobile.openbanking.dashboard3.AffordabilitySectionDto

class AffordabilityMapper {
    fun mapAffordability(it: AffordabilitySectionDto): AffordabilitySectionData {
        // A null months list becomes an empty list, a null month name becomes blank, and moneyIn
        // and moneyOut pass through unchanged.
        return AffordabilitySectionData(
            months = it.months.orEmpty().map { MonthData(
                monthName = it.monthName.orEmpty(),
                moneyIn = it.moneyIn,
                moneyOut = it.moneyOut
            ) }
        )
    }
}
