/*
 * Injects the phonenumber package's VerifyCodeFragment, which shares its simple name with the
 * twofactorauth one, through a module-less Dagger Android subcomponent.
 */
package com.zaltelor.mobile.account.di2

import com.zaltelor.mobile.account.phonenumber.presentation.view.VerifyCodeFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent
interface PhoneVerifyCodeFragmentSubcomponent : AndroidInjector<VerifyCodeFragment> {

    @Subcomponent.Factory
    interface Builder : AndroidInjector.Factory<VerifyCodeFragment>
}
