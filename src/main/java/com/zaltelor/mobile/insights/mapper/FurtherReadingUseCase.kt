/*
 * Loads the dashboard, allowing a cached copy, and hands its articles section with the given day
 * count to FurtherReadingSectionMapper.
 */
package com.zaltelor.mobile.insights.mapper

import com.zaltelor.mobile.openbanking.dashboard.OpenBankingDashboardRepository
import com.zaltelor.mobile.safetybuffer.detail.CarouselViewData

public class FurtherReadingUseCase(
  private val openBankingInsightsDashboardRepository: OpenBankingDashboardRepository,
  private val furtherReadingViewDataMapper: FurtherReadingSectionMapper
) {
  public fun getFurtherReadingSection(daysFromOverdraft: Int): CarouselViewData {
    // blockingGet waits on the calling thread for the Single and rethrows any error it emits.
    return furtherReadingViewDataMapper.mapArticles(
        articleSectionData = openBankingInsightsDashboardRepository
            .getDashboard(allowCache = true)
                .blockingGet()
            .articles
    , days = daysFromOverdraft)
  }
}
