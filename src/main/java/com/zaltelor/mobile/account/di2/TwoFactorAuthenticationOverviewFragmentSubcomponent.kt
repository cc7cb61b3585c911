/*
 * Injects TwoFactorAuthenticationOverviewFragment through a Dagger Android subcomponent that
 * declares no modules of its own, so every binding comes from the parent component.
 */
package com.zaltelor.mobile.account.di2

import com.zaltelor.mobile.account.twofactorauth.presentation.view.TwoFactorAuthenticationOverviewFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent
interface TwoFactorAuthenticationOverviewFragmentSubcomponent : AndroidInjector<TwoFactorAuthenticationOverviewFragment> {

    @Subcomponent.Factory
    interface Builder : AndroidInjector.Factory<TwoFactorAuthenticationOverviewFragment>
}
