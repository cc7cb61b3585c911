package com.zaltelor.mobile.safetybuffer.detail

import com.zaltelor.mobile.design.progress.ProgressData
import com.zaltelor.mobile.design.report.banner.IconBannerViewData

/**
 * Main container for the safety buffer detail view
 */
data class SafetyBufferDetailedViewData(
    val availableDays: Int,
    val mainDaysLabel: Int,
    val availableCash: String,
    val unusedCredit: String,
    val availableCashAmount: Double,
    val unusedCreditAmount: Double,
    val averageDailySpend: Double,
    val daysToGo: String?,
    val unusedCreditEnabled: Boolean,
    val showTargetLabel: Boolean,
    val segmentedCircleProgressViewData: ProgressData,
    val brackets: List<SafetyBufferBracket>,
    val insightsData: IconBannerViewData,
    val furtherReading: CarouselViewData?,
    val unusedCreditDays: Int,
    val availableCashDays: Int,
    val waysToImproveViewData: List<WaysToImproveViewData>,
    val accountsUsedEnabled: Boolean,
)
