/*
 * Declares the Dagger subcomponent that injects ResolveReferralFragment, installing the referral,
 * options and resolve modules.
 */
package com.zaltelor.mobile.resolve.di3

import com.zaltelor.mobile.resolve.options.di2.OptionsModule
import com.zaltelor.mobile.resolve.referral.di.ResolveReferralModule
import com.zaltelor.mobile.resolve.referral.presentation.view.ResolveReferralFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [ResolveReferralModule::class, OptionsModule::class, ResolveModule::class])
interface ResolveReferralFragmentSubcomponent : AndroidInjector<ResolveReferralFragment> {
    /**
     * AndroidInjector.Factory supplies create, which builds one subcomponent bound to the given
     * fragment.
     */
    @Subcomponent.Factory
    interface Builder : AndroidInjector.Factory<ResolveReferralFragment>
}
