/*
 * Declares the Dagger subcomponent that injects ResolveOptionsFragment through its nested Builder.
 */
package com.zaltelor.mobile.resolve.di3

import com.zaltelor.mobile.resolve.options.di.ResolveOptionsModule
import com.zaltelor.mobile.resolve.options.di2.OptionsModule
import com.zaltelor.mobile.resolve.options.presentation.view.ResolveOptionsFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * OptionsModule from the di2 package and ResolveOptionsModule are separate modules; both are
 * installed together with ResolveModule.
 */
@Subcomponent(modules = [OptionsModule::class, ResolveOptionsModule::class, ResolveModule::class])
interface ResolveOptionsFragmentSubcomponent : AndroidInjector<ResolveOptionsFragment> {
    @Subcomponent.Factory
    interface Builder : AndroidInjector.Factory<ResolveOptionsFragment>
}
