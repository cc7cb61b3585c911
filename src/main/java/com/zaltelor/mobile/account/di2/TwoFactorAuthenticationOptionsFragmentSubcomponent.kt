package com.zaltelor.mobile.account.di2

import com.zaltelor.mobile.account.twofactorauth.presentation.view.TwoFactorAuthenticationOptionsFragment
import dagger.android.AndroidInjector

/**
 * Injects TwoFactorAuthenticationOptionsFragment, the options screen in the two-factor flow.
 */
interface TwoFactorAuthenticationOptionsFragmentSubcomponent : AndroidInjector<TwoFactorAuthenticationOptionsFragment> {

    /**
     * Factory that builds the injector for one TwoFactorAuthenticationOptionsFragment instance.
     */
    interface Builder : AndroidInjector.Factory<TwoFactorAuthenticationOptionsFragment>
}
