/*
 * Injects FailedCodeVerificationFragment through a Dagger Android subcomponent that declares no
 * modules, so every binding comes from the parent component.
 */
package com.zaltelor.mobile.account.di2

import com.zaltelor.mobile.account.phonenumber.presentation.view.FailedCodeVerificationFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent
interface FailedCodeVerificationFragmentSubcomponent : AndroidInjector<FailedCodeVerificationFragment> {

    @Subcomponent.Factory
    interface Builder : AndroidInjector.Factory<FailedCodeVerificationFragment>
}
