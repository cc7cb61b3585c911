package com.zaltelor.mobile.account.di2

import com.zaltelor.mobile.account.main.presentation.view.AutoLogoutSectionFragment
import dagger.android.AndroidInjector

/**
 * Injects AutoLogoutSectionFragment from the main account view package.
 */
interface AutoLogoutSectionFragmentSubcomponent : AndroidInjector<AutoLogoutSectionFragment> {

    /**
     * Factory that builds the injector for one AutoLogoutSectionFragment.
     */
    interface Builder : AndroidInjector.Factory<AutoLogoutSectionFragment>
}
