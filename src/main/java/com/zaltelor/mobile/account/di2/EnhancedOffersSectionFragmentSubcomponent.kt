/*
 * Injects EnhancedOffersSectionFragment through a Dagger Android subcomponent that declares no
 * modules, so every binding comes from the parent component.
 */
package com.zaltelor.mobile.account.di2

import com.zaltelor.mobile.account.main.presentation.view.EnhancedOffersSectionFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent
interface EnhancedOffersSectionFragmentSubcomponent : AndroidInjector<EnhancedOffersSectionFragment> {

    @Subcomponent.Factory
    interface Builder : AndroidInjector.Factory<EnhancedOffersSectionFragment>
}
