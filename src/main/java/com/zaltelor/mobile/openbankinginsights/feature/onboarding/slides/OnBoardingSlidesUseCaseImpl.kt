/*
 * Serves a fixed three-slide list. It maps the list to layout ids for display and indexes into it
 * for tracking names.
 */
package com.zaltelor.mobile.openbankinginsights.feature.onboarding.slides

import com.zaltelor.mobile.R.layout as LayoutIds

internal class OnBoardingSlidesUseCaseImpl() : GetOnBoardingSlidesUseCase {

    private val slideEntries = listOf(
        OnBoardingSlide(LayoutIds.layout_fix_data_issues, "reauth"),
        OnBoardingSlide(LayoutIds.layout_feature_debt_income, "dti"),
        OnBoardingSlide(LayoutIds.layout_feature_risky_transactions, "risky_transactions"),
    )

    override fun getSlideLayouts(): List<Int> = slideEntries.map { it.layout }

    /**
     * Indexes straight into the list, so index 1 gives dti and any index outside 0 to 2 throws
     * IndexOutOfBoundsException.
     */
    override fun getSlideName(index: Int): String = slideEntries[index].slideName
}
