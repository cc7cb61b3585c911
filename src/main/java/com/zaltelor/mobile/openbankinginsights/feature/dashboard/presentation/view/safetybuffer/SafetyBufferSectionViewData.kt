/*
 * Holds the input for SafetyBufferSectionView.bind. The text fields are shown as given,
 * availableDays is formatted into a string, and hasAccountsExpired selects either the CTA state or
 * the reauthenticate state.
 */
package com.zaltelor.mobile.openbankinginsights.feature.dashboard.presentation.view.safetybuffer

import com.zaltelor.mobile.design.progress.ProgressData
import com.zaltelor.mobile.design.report.banner.IconBannerViewData

data class SafetyBufferSectionViewData(
    val sectionTitle: String,
    val availableDays: Int,
    val availableCash: String,
    val unusedCreditMoney: String,
    val unusedCreditEnabled: Boolean,
    val segmentedCircleProgressViewData: ProgressData,
    val insightsData: IconBannerViewData,
    val hasAccountsExpired: Boolean
)
