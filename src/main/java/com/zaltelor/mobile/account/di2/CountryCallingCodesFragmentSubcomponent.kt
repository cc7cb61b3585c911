/*
 * Injects CountryCallingCodesFragment through a Dagger Android subcomponent that declares no
 * modules, so every binding comes from the parent component.
 */
package com.zaltelor.mobile.account.di2

import com.zaltelor.mobile.account.countrycallingcodes.presentation.view.CountryCallingCodesFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent
interface CountryCallingCodesFragmentSubcomponent : AndroidInjector<CountryCallingCodesFragment> {

    @Subcomponent.Factory
    interface Builder : AndroidInjector.Factory<CountryCallingCodesFragment>
}
