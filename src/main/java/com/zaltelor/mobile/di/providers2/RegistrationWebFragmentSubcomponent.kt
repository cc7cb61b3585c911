/*
 * Declares the subcomponent that injects RegistrationWebFragment using only
 * RegistrationBridgeModule, so the fragment's view model comes from that module.
 */
package com.zaltelor.mobile.di.providers2

import com.zaltelor.mobile.registration.presentation.view.RegistrationWebFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [RegistrationBridgeModule::class])
interface RegistrationWebFragmentSubcomponent : AndroidInjector<RegistrationWebFragment> {

    /**
     * Inherits create(instance) from AndroidInjector.Factory, which returns the injector for a
     * given fragment.
     */
    @Subcomponent.Factory
    interface Factory : AndroidInjector.Factory<RegistrationWebFragment>

}
