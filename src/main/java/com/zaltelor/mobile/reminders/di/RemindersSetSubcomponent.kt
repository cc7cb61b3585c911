package com.zaltelor.mobile.reminders.di

import com.zaltelor.mobile.reminders.presentation.view.RemindersSetFragment
import dagger.android.AndroidInjector

/**
 * Injects a RemindersSetFragment; its Factory creates one injector per fragment instance.
 */
interface RemindersSetSubcomponent : AndroidInjector<RemindersSetFragment> {

    interface Factory : AndroidInjector.Factory<RemindersSetFragment>
}
