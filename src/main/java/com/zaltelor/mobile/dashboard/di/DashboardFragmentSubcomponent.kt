package com.zaltelor.mobile.dashboard.di

import com.zaltelor.mobile.dashboard.presentation.view.DashboardFragment
import dagger.android.AndroidInjector

interface DashboardFragmentSubcomponent : AndroidInjector<DashboardFragment> {

    /**
     * Creates the injector that fills a DashboardFragment's dependencies.
     */
    interface Builder : AndroidInjector.Factory<DashboardFragment> { }
}
