/*
 * A dagger-android subcomponent whose factory creates one injector per fragment instance.
 * LoginModule's bindings therefore exist only inside each AuthenticationFragment injection.
 */
package com.zaltelor.mobile.authentication.presentation.view.di

import com.zaltelor.mobile.authentication.presentation.view.AuthenticationFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * Builds the injector for AuthenticationFragment (sign-in and unlock) from LoginModule.
 */
@Subcomponent(modules = [LoginModule::class])
interface AuthenticationFragmentSubcomponent : AndroidInjector<AuthenticationFragment> {

    @Subcomponent.Factory
    interface Factory : AndroidInjector.Factory<AuthenticationFragment>
}
