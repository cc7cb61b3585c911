package com.zaltelor.mobile.account.di2

import com.zaltelor.mobile.account.phonenumber.presentation.view.FailedCodeVerificationFragment
import dagger.android.AndroidInjector

/**
 * Injects FailedCodeVerificationFragment, which lives in the phonenumber view package.
 */
interface FailedCodeVerificationFragmentSubcomponent : AndroidInjector<FailedCodeVerificationFragment> {

    /**
     * Factory that builds the injector for one FailedCodeVerificationFragment instance.
     */
    interface Builder : AndroidInjector.Factory<FailedCodeVerificationFragment>
}
