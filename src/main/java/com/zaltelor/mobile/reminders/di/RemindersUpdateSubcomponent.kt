package com.zaltelor.mobile.reminders.di

import com.zaltelor.mobile.reminders.presentation.view.RemindersUpdateFragment
import dagger.android.AndroidInjector

/**
 * Injects a RemindersUpdateFragment; its Factory creates one injector per fragment instance.
 */
interface RemindersUpdateSubcomponent : AndroidInjector<RemindersUpdateFragment> {

    interface Factory : AndroidInjector.Factory<RemindersUpdateFragment>
}
