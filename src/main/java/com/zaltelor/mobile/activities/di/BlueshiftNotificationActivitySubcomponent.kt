/*
 * Dagger subcomponent that injects members into BlueshiftNotificationActivity; the nested Factory
 * builds one injector from the activity being injected.
 */
package com.zaltelor.mobile.activities.di

import com.zaltelor.mobile.activities.BlueshiftNotificationActivity
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent
interface BlueshiftNotificationActivitySubcomponent : AndroidInjector<BlueshiftNotificationActivity> {
    @Subcomponent.Factory
    interface Factory : AndroidInjector.Factory<BlueshiftNotificationActivity>
}
