package com.zaltelor.mobile.resolve.di3

import com.zaltelor.mobile.resolve.landingpage.presentation.view.ResolveLandingFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * Injects ResolveLandingFragment; built by the nested AndroidInjector.Factory.
 */
@Subcomponent
interface ResolveLandingFragmentSubcomponent : AndroidInjector<ResolveLandingFragment> {
    @Subcomponent.Factory
    interface Builder : AndroidInjector.Factory<ResolveLandingFragment>
}
