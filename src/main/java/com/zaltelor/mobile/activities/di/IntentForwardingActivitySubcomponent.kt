/*
 * Dagger subcomponent that injects IntentForwardingActivity, whose property setters are in
 * ActivityInjector; its Factory builds the injector from the activity.
 */
package com.zaltelor.mobile.activities.di

import com.zaltelor.mobile.activities.IntentForwardingActivity
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent
interface IntentForwardingActivitySubcomponent : AndroidInjector<IntentForwardingActivity> {

    @Subcomponent.Factory
    interface Factory : AndroidInjector.Factory<IntentForwardingActivity>
}
