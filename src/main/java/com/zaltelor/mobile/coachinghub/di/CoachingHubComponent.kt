/*
 * Declares a Dagger subcomponent that combines CoachingHubModule and CoachingModule2 bindings. A
 * parent creates it through Builder, then inject fills a HubHomeFragment.
 */
package com.zaltelor.mobile.coachinghub.di

import com.zaltelor.mobile.hub.presentation.home.view.HubHomeFragment
import com.zaltelor.mobile.coaching.di2.CoachingModule2
import dagger.Subcomponent

@Subcomponent(modules = [CoachingHubModule::class, CoachingModule2::class])
abstract class CoachingHubComponent {
    @Subcomponent.Builder
    interface Builder {
        fun build(): CoachingHubComponent
    }

    abstract fun inject(hubHomeFragment: HubHomeFragment)
}
