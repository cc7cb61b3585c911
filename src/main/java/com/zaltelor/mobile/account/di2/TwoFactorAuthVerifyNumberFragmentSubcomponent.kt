/*
 * Injects the twofactorauth package's VerifyNumberFragment, which shares its simple name with the
 * phonenumber one, through a module-less Dagger Android subcomponent.
 */
package com.zaltelor.mobile.account.di2

import com.zaltelor.mobile.account.twofactorauth.presentation.view.VerifyNumberFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent
interface TwoFactorAuthVerifyNumberFragmentSubcomponent : AndroidInjector<VerifyNumberFragment> {

    @Subcomponent.Factory
    interface Builder : AndroidInjector.Factory<VerifyNumberFragment>
}
