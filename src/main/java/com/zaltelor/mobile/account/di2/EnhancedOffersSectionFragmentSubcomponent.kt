package com.zaltelor.mobile.account.di2

import com.zaltelor.mobile.account.main.presentation.view.EnhancedOffersSectionFragment
import dagger.android.AndroidInjector

/**
 * Injects EnhancedOffersSectionFragment from the main account view package.
 */
interface EnhancedOffersSectionFragmentSubcomponent : AndroidInjector<EnhancedOffersSectionFragment> {

    /**
     * Factory that builds the injector for one EnhancedOffersSectionFragment instance.
     */
    interface Builder : AndroidInjector.Factory<EnhancedOffersSectionFragment>
}
