package com.zaltelor.mobile.account.di2

import com.zaltelor.mobile.account.countrycallingcodes.presentation.view.CountryCallingCodesFragment
import dagger.android.AndroidInjector

/**
 * Injects CountryCallingCodesFragment from the country calling codes view package.
 */
interface CountryCallingCodesFragmentSubcomponent : AndroidInjector<CountryCallingCodesFragment> {

    /**
     * Factory that builds the injector for one CountryCallingCodesFragment instance.
     */
    interface Builder : AndroidInjector.Factory<CountryCallingCodesFragment>
}
