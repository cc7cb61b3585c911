/*
 * Its factory makes one injector per OAuthLoginActivity instance, which dagger-android uses to
 * inject that activity with WebAuthModule's bindings.
 */
package com.zaltelor.mobile.authentication.presentation.view.di

import com.zaltelor.mobile.auth.webauth.WebAuthModule
import com.zaltelor.mobile.authentication.presentation.view.OAuthLoginActivity
import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * Builds the injector for OAuthLoginActivity, which receives the web sign-in's redirect.
 */
@Subcomponent(modules = [WebAuthModule::class])
interface OAuthLoginActivitySubcomponent : AndroidInjector<OAuthLoginActivity> {

    @Subcomponent.Factory
    interface Factory : AndroidInjector.Factory<OAuthLoginActivity>
}
