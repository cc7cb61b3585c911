/*
 * Injects DeleteAccountFragment through a Dagger Android subcomponent; with no modules listed,
 * every binding comes from the parent component.
 */
package com.zaltelor.mobile.account.di2

import com.zaltelor.mobile.account.main.presentation.view.DeleteAccountFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent
interface DeleteAccountFragmentSubcomponent : AndroidInjector<DeleteAccountFragment> {

    @Subcomponent.Factory
    interface Builder : AndroidInjector.Factory<DeleteAccountFragment>
}
