package com.zaltelor.mobile.reminders.di

import com.zaltelor.mobile.reminders.presentation.view.RemindersListFragment
import dagger.android.AndroidInjector

/**
 * Injects a RemindersListFragment; its Factory creates one injector per fragment instance.
 */
interface RemindersListSubcomponent : AndroidInjector<RemindersListFragment> {

    interface Factory : AndroidInjector.Factory<RemindersListFragment>
}
