/*
 * Dagger subcomponent that injects SignUpFragment with MarketModule bindings, created through its
 * AndroidInjector Builder factory.
 */
package com.zaltelor.mobile.signup.di

import com.zaltelor.mobile.signup.view.SignUpFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [MarketModule::class])
interface SignUpFragmentSubcomponent : AndroidInjector<SignUpFragment> {
    @Subcomponent.Factory
    interface Builder : AndroidInjector.Factory<SignUpFragment>
}
