/*
 * Declares the Dagger subcomponent that injects ResolveLandingFragment from the landing page,
 * missed payments and resolve modules.
 */
package com.zaltelor.mobile.resolve.di3

import com.zaltelor.mobile.resolve.landingpage.presentation.view.ResolveLandingFragment
import com.zaltelor.mobile.resolve.landing.di.ResolveLandingPageModule
import com.zaltelor.mobile.resolve.missedpayments.di.MissedPaymentsModule
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [ResolveLandingPageModule::class, MissedPaymentsModule::class, ResolveModule::class])
interface ResolveLandingFragmentSubcomponent : AndroidInjector<ResolveLandingFragment> {
    /**
     * AndroidInjector.Factory supplies the create method that builds this subcomponent for a given
     * fragment instance.
     */
    @Subcomponent.Factory
    interface Builder : AndroidInjector.Factory<ResolveLandingFragment>
}
