/*
 * Injects VerifyEmailFragment through a Dagger Android subcomponent; with no modules listed, every
 * binding comes from the parent component.
 */
package com.zaltelor.mobile.account.di2

import com.zaltelor.mobile.account.twofactorauth.presentation.view.VerifyEmailFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent
interface VerifyEmailFragmentSubcomponent : AndroidInjector<VerifyEmailFragment> {

    @Subcomponent.Factory
    interface Builder : AndroidInjector.Factory<VerifyEmailFragment>
}
