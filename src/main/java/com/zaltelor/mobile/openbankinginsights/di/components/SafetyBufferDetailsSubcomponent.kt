/*
 * Declares a Dagger subcomponent that injects SafetyBufferDetailsFragment, with a factory that
 * dagger-android uses to build one per injection.
 */
package com.zaltelor.mobile.openbankinginsights.di.components

import com.zaltelor.mobile.openbankinginsights.feature.safetybufferdetails.presentation.view.SafetyBufferDetailsFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent
interface SafetyBufferDetailsSubcomponent: AndroidInjector<SafetyBufferDetailsFragment> {

    @Subcomponent.Factory
    interface Builder: AndroidInjector.Factory<SafetyBufferDetailsFragment>
}
