/*
 * Declares a Dagger subcomponent that injects ObOnBoardingFragment, with a factory dagger-android
 * uses to build one per injection.
 */
package com.zaltelor.mobile.openbankinginsights.di.components

import com.zaltelor.mobile.openbankinginsights.feature.onboarding.ObOnBoardingFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent
interface ObOnBoardingSubcomponent : AndroidInjector<ObOnBoardingFragment> {

    @Subcomponent.Factory
    interface Builder : AndroidInjector.Factory<ObOnBoardingFragment>
}
