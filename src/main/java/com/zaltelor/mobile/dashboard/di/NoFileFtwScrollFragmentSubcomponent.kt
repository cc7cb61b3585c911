/*
 * Injects a NoFileFtwScrollFragment with only DashboardPresentationModule bindings, and its nested
 * factory builds a new subcomponent for each fragment instance.
 */
package com.zaltelor.mobile.dashboard.di

import com.zaltelor.mobile.dashboard.presentation.view.ftw.NoFileFtwScrollFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [DashboardPresentationModule::class])
interface NoFileFtwScrollFragmentSubcomponent: AndroidInjector<NoFileFtwScrollFragment> {

    @Subcomponent.Factory
    interface Builder : AndroidInjector.Factory<NoFileFtwScrollFragment>
}
