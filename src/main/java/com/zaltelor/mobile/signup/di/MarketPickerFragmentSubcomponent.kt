/*
 * Dagger subcomponent that injects MarketPickerDialogFragment with MarketModule bindings; the
 * Android injector creates one per fragment through its Builder factory.
 */
package com.zaltelor.mobile.signup.di

import com.zaltelor.mobile.signup.view.MarketPickerDialogFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [(MarketModule::class)])
interface MarketPickerFragmentSubcomponent : AndroidInjector<MarketPickerDialogFragment> {
    @Subcomponent.Factory
    interface Builder : AndroidInjector.Factory<MarketPickerDialogFragment>
}
