package com.zaltelor.mobile.account.di2

import com.zaltelor.mobile.account.inputfields.email.presentation.view.AccountEmailInputFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * Injects AccountEmailInputFragment from the email input-field package.
 */
@Subcomponent
interface AccountEmailInputFragmentSubcomponent : AndroidInjector<AccountEmailInputFragment> {

    /**
     * Factory that builds the injector for one AccountEmailInputFragment.
     */
    @Subcomponent.Factory
    interface Builder : AndroidInjector.Factory<AccountEmailInputFragment>
}
