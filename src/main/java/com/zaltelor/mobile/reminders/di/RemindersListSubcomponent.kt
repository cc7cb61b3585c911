/*
 * Dagger subcomponent that injects RemindersListFragment with bindings from both RemindersModule
 * and ReminderModule.
 */
package com.zaltelor.mobile.reminders.di

import com.zaltelor.mobile.reminders.presentation.view.RemindersListFragment
import com.zaltelor.mobile.di.factories2.ReminderModule
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [RemindersModule::class, ReminderModule::class])
interface RemindersListSubcomponent : AndroidInjector<RemindersListFragment> {

    /**
     * A parent component uses this to build one subcomponent per fragment instance passed to
     * create.
     */
    @Subcomponent.Factory
    interface Factory : AndroidInjector.Factory<RemindersListFragment>
}
