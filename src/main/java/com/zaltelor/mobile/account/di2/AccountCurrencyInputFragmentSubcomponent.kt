/*
 * Injects AccountCurrencyInputFragment through a Dagger Android subcomponent that adds
 * PersonalDetailsModule, MarkdownMapperModule and DesignConfigModule to its parent's bindings;
 * PersonalDetailsModule supplies the CurrencyFieldViewModel.
 */
package com.zaltelor.mobile.account.di2

import com.zaltelor.mobile.account.inputfields.currency.presentation.view.AccountCurrencyInputFragment
import com.zaltelor.mobile.account.personaldetails.di.PersonalDetailsModule
import com.zaltelor.mobile.app.di.DesignConfigModule
import com.zaltelor.mobile.app.di.MarkdownMapperModule
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [PersonalDetailsModule::class, MarkdownMapperModule::class, DesignConfigModule::class])
interface AccountCurrencyInputFragmentSubcomponent : AndroidInjector<AccountCurrencyInputFragment> {

    /**
     * Dagger Android calls this factory with each fragment instance to be injected, building a
     * fresh subcomponent for it.
     */
    @Subcomponent.Factory
    interface Builder : AndroidInjector.Factory<AccountCurrencyInputFragment>
}
