package com.zaltelor.mobile.account.di2

import com.zaltelor.mobile.account.inputfields.list.presentation.view.AccountListInputFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * Injects AccountListInputFragment from the list input-field package.
 */
@Subcomponent
interface AccountListInputFragmentSubcomponent : AndroidInjector<AccountListInputFragment> {

    /**
     * Factory that builds the injector for one AccountListInputFragment.
     */
    @Subcomponent.Factory
    interface Builder : AndroidInjector.Factory<AccountListInputFragment>
}
