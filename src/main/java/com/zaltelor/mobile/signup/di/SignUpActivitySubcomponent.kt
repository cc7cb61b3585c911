/*
 * Dagger subcomponent that injects SignUpActivity with MarketModule bindings, created through its
 * AndroidInjector Builder factory.
 */
package com.zaltelor.mobile.signup.di

import com.zaltelor.mobile.signup.activities.SignUpActivity
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [(MarketModule::class)])
interface SignUpActivitySubcomponent : AndroidInjector<SignUpActivity> {
    @Subcomponent.Factory
    interface Builder : AndroidInjector.Factory<SignUpActivity>
}
