package com.zaltelor.mobile.account.di2

import com.zaltelor.mobile.account.twofactorauth.presentation.view.VerifyAppFragment
import dagger.android.AndroidInjector

/**
 * Injects VerifyAppFragment from the twofactorauth view package.
 */
interface VerifyAppFragmentSubcomponent : AndroidInjector<VerifyAppFragment> {

    /**
     * Factory that builds the injector for a VerifyAppFragment.
     */
    interface Builder : AndroidInjector.Factory<VerifyAppFragment>
}
