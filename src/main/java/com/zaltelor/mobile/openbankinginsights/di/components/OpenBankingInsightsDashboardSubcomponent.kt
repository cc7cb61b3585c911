/*
 * Declares a Dagger subcomponent that injects OpenBankingInsightsDashboardFragment, with a factory
 * dagger-android uses to build one per injection.
 */
package com.zaltelor.mobile.openbankinginsights.di.components

import com.zaltelor.mobile.openbankinginsights.feature.dashboard.presentation.view.OpenBankingInsightsDashboardFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent
interface OpenBankingInsightsDashboardSubcomponent: AndroidInjector<OpenBankingInsightsDashboardFragment> {

    @Subcomponent.Factory
    interface Builder: AndroidInjector.Factory<OpenBankingInsightsDashboardFragment>
}
