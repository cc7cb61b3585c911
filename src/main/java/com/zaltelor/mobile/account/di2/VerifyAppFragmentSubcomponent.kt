/*
 * Injects VerifyAppFragment through a Dagger Android subcomponent; with no modules listed, every
 * binding comes from the parent component.
 */
package com.zaltelor.mobile.account.di2

import com.zaltelor.mobile.account.twofactorauth.presentation.view.VerifyAppFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent
interface VerifyAppFragmentSubcomponent : AndroidInjector<VerifyAppFragment> {

    @Subcomponent.Factory
    interface Builder : AndroidInjector.Factory<VerifyAppFragment>
}
