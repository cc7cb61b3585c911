/*
 * Injects VerifyAppCodeFragment through a Dagger Android subcomponent; with no modules listed,
 * every binding comes from the parent component.
 */
package com.zaltelor.mobile.account.di2

import com.zaltelor.mobile.account.twofactorauth.presentation.view.VerifyAppCodeFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent
interface VerifyAppCodeFragmentSubcomponent : AndroidInjector<VerifyAppCodeFragment> {

    @Subcomponent.Factory
    interface Builder : AndroidInjector.Factory<VerifyAppCodeFragment>
}
