package com.zaltelor.mobile.account.di2

import com.zaltelor.mobile.account.main.presentation.view.DeleteAccountFragment
import dagger.android.AndroidInjector

/**
 * Injects DeleteAccountFragment from the main account view package.
 */
interface DeleteAccountFragmentSubcomponent : AndroidInjector<DeleteAccountFragment> {

    /**
     * Factory that builds the injector for a DeleteAccountFragment.
     */
    interface Builder : AndroidInjector.Factory<DeleteAccountFragment>
}
