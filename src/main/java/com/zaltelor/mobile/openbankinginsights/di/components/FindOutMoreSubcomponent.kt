/*
 * Declares a Dagger subcomponent that injects FindOutMoreFragment, with a factory that
 * dagger-android uses to build one per injection.
 */
package com.zaltelor.mobile.openbankinginsights.di.components

import com.zaltelor.mobile.openbankinginsights.feature.dashboard.presentation.view.findoutmore.FindOutMoreFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent
interface FindOutMoreSubcomponent: AndroidInjector<FindOutMoreFragment> {

    @Subcomponent.Factory
    interface Builder: AndroidInjector.Factory<FindOutMoreFragment>
}
