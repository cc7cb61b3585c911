/*
 * Injects AccountProtectFragment through a Dagger Android subcomponent that adds
 * AccountProtectModule to the bindings it inherits from its parent component, creating one
 * subcomponent per fragment instance.
 */
package com.zaltelor.mobile.account.di2

import com.zaltelor.mobile.account.protect.presentation.view.AccountProtectFragment
import com.zaltelor.mobile.account.protect.di.AccountProtectModule
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [AccountProtectModule::class])
interface AccountProtectFragmentSubcomponent : AndroidInjector<AccountProtectFragment> {

    @Subcomponent.Factory
    interface Builder : AndroidInjector.Factory<AccountProtectFragment>
}
