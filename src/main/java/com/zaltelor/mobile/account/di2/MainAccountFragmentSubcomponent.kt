package com.zaltelor.mobile.account.di2

import com.zaltelor.mobile.account.main.presentation.view.MainAccountFragment
import dagger.android.AndroidInjector

/**
 * Injects MainAccountFragment from the main account view package.
 */
interface MainAccountFragmentSubcomponent : AndroidInjector<MainAccountFragment> {

    /**
     * Factory that builds the injector for a MainAccountFragment.
     */
    interface Builder : AndroidInjector.Factory<MainAccountFragment>
}
