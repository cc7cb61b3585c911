package com.zaltelor.mobile.account.di2

import com.zaltelor.mobile.account.details.presentation.view.AccountDetailsFragment
import dagger.android.AndroidInjector

/**
 * Injects AccountDetailsFragment from the account details view package.
 */
interface AccountDetailsFragmentSubcomponent : AndroidInjector<AccountDetailsFragment> {

    /**
     * Factory that creates the injector for an AccountDetailsFragment instance.
     */
    interface Builder : AndroidInjector.Factory<AccountDetailsFragment>
}
