package com.zaltelor.mobile.account.di2

import com.zaltelor.mobile.account.inputfields.currency.presentation.view.AccountCurrencyInputFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * Injects AccountCurrencyInputFragment from the currency input-field package.
 */
@Subcomponent
interface AccountCurrencyInputFragmentSubcomponent : AndroidInjector<AccountCurrencyInputFragment> {

    /**
     * Factory that builds the injector for one AccountCurrencyInputFragment.
     */
    @Subcomponent.Factory
    interface Builder : AndroidInjector.Factory<AccountCurrencyInputFragment>
}
