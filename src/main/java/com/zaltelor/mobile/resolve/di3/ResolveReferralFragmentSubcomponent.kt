package com.zaltelor.mobile.resolve.di3

import com.zaltelor.mobile.resolve.referral.presentation.view.ResolveReferralFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * Injects ResolveReferralFragment; built by the nested AndroidInjector.Factory.
 */
@Subcomponent
interface ResolveReferralFragmentSubcomponent : AndroidInjector<ResolveReferralFragment> {
    @Subcomponent.Factory
    interface Builder : AndroidInjector.Factory<ResolveReferralFragment>
}
