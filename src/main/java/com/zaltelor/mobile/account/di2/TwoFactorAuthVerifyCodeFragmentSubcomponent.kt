/*
 * Injects the twofactorauth package's VerifyCodeFragment, which shares its simple name with the
 * phonenumber one, through a module-less Dagger Android subcomponent.
 */
package com.zaltelor.mobile.account.di2

import com.zaltelor.mobile.account.twofactorauth.presentation.view.VerifyCodeFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent
interface TwoFactorAuthVerifyCodeFragmentSubcomponent : AndroidInjector<VerifyCodeFragment> {

    @Subcomponent.Factory
    interface Builder : AndroidInjector.Factory<VerifyCodeFragment>
}
