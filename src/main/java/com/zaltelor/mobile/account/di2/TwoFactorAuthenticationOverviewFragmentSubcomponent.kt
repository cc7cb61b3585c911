package com.zaltelor.mobile.account.di2

import com.zaltelor.mobile.account.twofactorauth.presentation.view.TwoFactorAuthenticationOverviewFragment
import dagger.android.AndroidInjector

/**
 * Injects TwoFactorAuthenticationOverviewFragment, the overview screen of the two-factor flow.
 */
interface TwoFactorAuthenticationOverviewFragmentSubcomponent : AndroidInjector<TwoFactorAuthenticationOverviewFragment> {

    /**
     * Factory that creates this injector for a TwoFactorAuthenticationOverviewFragment instance.
     */
    interface Builder : AndroidInjector.Factory<TwoFactorAuthenticationOverviewFragment>
}
