/*
 * Pairs a slide's layout resource id with the name sent in analytics.
 */
package com.zaltelor.mobile.openbankinginsights.feature.onboarding.slides

import androidx.annotation.LayoutRes

internal data class OnBoardingSlide(
    @LayoutRes val layout: Int,
    val slideName: String,
)
