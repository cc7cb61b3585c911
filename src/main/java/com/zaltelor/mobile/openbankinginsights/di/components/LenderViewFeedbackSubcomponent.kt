/*
 * Declares a Dagger subcomponent that injects LenderViewFeedbackFragment, with a factory that
 * dagger-android uses to build one per injection.
 */
package com.zaltelor.mobile.openbankinginsights.di.components

import com.zaltelor.mobile.openbankinginsights.feature.feedback.presentation.LenderViewFeedbackFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent
interface LenderViewFeedbackSubcomponent : AndroidInjector<LenderViewFeedbackFragment>  {

    @Subcomponent.Factory
    interface Builder : AndroidInjector.Factory<LenderViewFeedbackFragment>
}
