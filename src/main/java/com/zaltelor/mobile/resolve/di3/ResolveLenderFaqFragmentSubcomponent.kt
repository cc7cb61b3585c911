/*
 * Declares the Dagger subcomponent for ResolveLenderFaqFragment; it installs the same five modules
 * as the lender detail subcomponent, plus DesignConfigModule.
 */
package com.zaltelor.mobile.resolve.di3

import com.zaltelor.mobile.app.di.DesignConfigModule
import com.zaltelor.mobile.lender.di.DataModule
import com.zaltelor.mobile.lenders.di.LendersModule
import com.zaltelor.mobile.resolve.lenders.presentation.view.ResolveLenderFaqFragment
import com.zaltelor.mobile.resolve.options.di2.OptionsModule
import com.zaltelor.mobile.resolve.referral.di.ResolveReferralModule
import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * DesignConfigModule comes from the app.di package, not from ResolveDesignModule in this package.
 */
@Subcomponent(modules = [LendersModule::class, DataModule::class, OptionsModule::class, ResolveReferralModule::class, ResolveModule::class, DesignConfigModule::class])
interface ResolveLenderFaqFragmentSubcomponent : AndroidInjector<ResolveLenderFaqFragment> {
    @Subcomponent.Factory
    interface Builder : AndroidInjector.Factory<ResolveLenderFaqFragment>
}
