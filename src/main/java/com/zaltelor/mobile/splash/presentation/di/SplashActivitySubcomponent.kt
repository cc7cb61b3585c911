/*
 * A Dagger subcomponent injects a SplashActivity with bindings from SplashModule, and its Factory
 * creates one for each activity instance it is given.
 */
package com.zaltelor.mobile.splash.presentation.di

import com.zaltelor.mobile.splash.presentation.SplashActivity
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [SplashModule::class])
interface SplashActivitySubcomponent : AndroidInjector<SplashActivity> {

    @Subcomponent.Factory
    interface Factory : AndroidInjector.Factory<SplashActivity>
}
