/*
 * Injects the phonenumber package's VerifyNumberFragment, which shares its simple name with the
 * twofactorauth one, through a module-less Dagger Android subcomponent.
 */
package com.zaltelor.mobile.account.di2

import com.zaltelor.mobile.account.phonenumber.presentation.view.VerifyNumberFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent
interface PhoneVerifyNumberFragmentSubcomponent : AndroidInjector<VerifyNumberFragment> {

    @Subcomponent.Factory
    interface Builder : AndroidInjector.Factory<VerifyNumberFragment>
}
