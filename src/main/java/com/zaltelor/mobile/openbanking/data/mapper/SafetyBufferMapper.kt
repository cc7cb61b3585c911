/*
 * Converts a safety buffer section DTO into three SafetyBufferData entries, for available cash,
 * unused credit and the combined figure, unwrapping each amount and average daily spend to its
 * value.
 */
package com.zaltelor.mobile.openbanking.data.mapper

import com.zaltelor.mobile.openbanking.dashboard.model.SafetyBufferData
import com.zaltelor.mobile.openbanking.dashboard.model.SafetyBufferSectionData
import com.zaltelor.mobile.openbanking.dashboard3.SafetyBufferSectionDto

class SafetyBufferMapper {
    fun mapSafetyBuffer(dto: SafetyBufferSectionDto): SafetyBufferSectionData {
        // Every part is asserted with !!: if any of the three groups, or any amount or
        // averageDailySpend inside one, is null, a NullPointerException is thrown and no section
        // is produced; days is copied as is.
        return SafetyBufferSectionData(
            availableCash = SafetyBufferData(
                days = dto.availableCash!!.days,
                amount = dto.availableCash!!.amount!!.value,
                averageDailySpend = dto.availableCash!!.averageDailySpend!!.value,
            ),
            unusedCredit = SafetyBufferData(
                days = dto.unusedCredit!!.days,
                amount = dto.unusedCredit!!.amount!!.value,
                averageDailySpend = dto.unusedCredit!!.averageDailySpend!!.value
            ),
            combined = SafetyBufferData(
                days = dto.combined!!.days,
                amount = dto.combined!!.amount!!.value,
                averageDailySpend = dto.combined!!.averageDailySpend!!.value
            )
        )
    }
}
