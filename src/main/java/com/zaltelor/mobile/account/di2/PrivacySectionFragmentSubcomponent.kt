package com.zaltelor.mobile.account.di2

import com.zaltelor.mobile.account.main.presentation.view.PrivacySectionFragment
import dagger.android.AndroidInjector

/**
 * Injects PrivacySectionFragment from the main account view package.
 */
interface PrivacySectionFragmentSubcomponent : AndroidInjector<PrivacySectionFragment> {

    /**
     * Factory that builds the injector for one PrivacySectionFragment.
     */
    interface Builder : AndroidInjector.Factory<PrivacySectionFragment>
}
