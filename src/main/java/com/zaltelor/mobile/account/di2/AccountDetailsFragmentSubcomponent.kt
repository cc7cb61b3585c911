/*
 * Injects AccountDetailsFragment through a Dagger Android subcomponent that lists no modules, so
 * every binding must come from the parent component.
 */
package com.zaltelor.mobile.account.di2

import com.zaltelor.mobile.account.details.presentation.view.AccountDetailsFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent
interface AccountDetailsFragmentSubcomponent : AndroidInjector<AccountDetailsFragment> {

    @Subcomponent.Factory
    interface Builder : AndroidInjector.Factory<AccountDetailsFragment>
}
