/*
 * Declares the Dagger subcomponent that injects UserIntentCaptureFragment with
 * UserIntentCaptureModule's bindings. Its nested Factory lets AndroidInjector create an injector
 * for a fragment instance.
 */
package com.zaltelor.mobile.userintent.di

import com.zaltelor.mobile.user_intent_capture.presentation.view.UserIntentCaptureFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * Subcomponent for UserIntentCaptureFragment
 */
@Subcomponent(modules = [UserIntentCaptureModule::class])
interface UserIntentCaptureFragmentSubcomponent : AndroidInjector<UserIntentCaptureFragment> {
    @Subcomponent.Factory
    interface Factory : AndroidInjector.Factory<UserIntentCaptureFragment>
}
