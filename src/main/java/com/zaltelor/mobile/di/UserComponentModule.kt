package com.zaltelor.mobile.di

import com.zaltelor.mobile.forms.di.AppComponent as UserComponent
import dagger.Module

/**
 * Makes the signed-in user's component a child of the app's, so its builder can be injected.
 */
@Module(subcomponents = [UserComponent::class])
abstract class UserComponentModule
