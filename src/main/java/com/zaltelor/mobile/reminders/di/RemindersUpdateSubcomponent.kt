/*
 * Dagger subcomponent that injects RemindersUpdateFragment with bindings from both RemindersModule
 * and ReminderModule.
 */
package com.zaltelor.mobile.reminders.di

import com.zaltelor.mobile.reminders.presentation.view.RemindersUpdateFragment
import com.zaltelor.mobile.di.factories2.ReminderModule
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [RemindersModule::class, ReminderModule::class])
interface RemindersUpdateSubcomponent : AndroidInjector<RemindersUpdateFragment> {

    /**
     * A parent component uses this to build a subcomponent for each RemindersUpdateFragment
     * instance passed to create.
     */
    @Subcomponent.Factory
    interface Factory : AndroidInjector.Factory<RemindersUpdateFragment>
}
