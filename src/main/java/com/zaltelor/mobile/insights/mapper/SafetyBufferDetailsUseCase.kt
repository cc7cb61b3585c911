/*
 * Serves the safety buffer detail screen. observeSafetyBufferDetails maps the dashboard, cache
 * allowed, through SafetyBufferViewDataMapper, and updateDetailedView recomputes an earlier result
 * after a toggle or bracket change.
 */
package com.zaltelor.mobile.insights.mapper

import com.zaltelor.mobile.openbanking.dashboard.OpenBankingDashboardRepository
import com.zaltelor.mobile.safetybuffer.detail.SafetyBufferDetailedViewData
import io.reactivex.Single

public class SafetyBufferDetailsUseCase(
  private val openBankingInsightsDashboardRepository: OpenBankingDashboardRepository,
  private val safetyBufferDetailsViewDataMapper: SafetyBufferViewDataMapper
) {
  public fun observeSafetyBufferDetails(): Single<SafetyBufferDetailedViewData> {
    return openBankingInsightsDashboardRepository.getDashboard(allowCache = true)
        .map {
      // `!!` turns a null mapping into a NullPointerException, which the Single emits as an error.
      safetyBufferDetailsViewDataMapper.mapDashboardData(it)!!
    }
  }

  public fun updateDetailedView(
    cachedDetailedViewData: SafetyBufferDetailedViewData,
    unusedCreditToggled: Boolean? = null,
    selectedBracketId: Int? = null
  ): SafetyBufferDetailedViewData {
    return safetyBufferDetailsViewDataMapper.mapViewData(cachedDetailedViewData,
        selectedBracketId, unusedCreditToggled)
  }
}
