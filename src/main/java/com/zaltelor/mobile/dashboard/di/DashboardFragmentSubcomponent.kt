package com.zaltelor.mobile.dashboard.di

import com.zaltelor.mobile.dashboard.presentation.view.DashboardFragment
import com.zaltelor.mobile.app.di.DesignConfigModule
import com.zaltelor.mobile.firstexp.di.FirstTimeExperienceModule
import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * The dashboard's injector: the dashboard's presentation bindings, the first-time experience check
 * (FirstTimeExperienceModule) and the markdown parser (DesignConfigModule); the dashboard's data
 * (DashboardModule), the home's navigator and navigation analytics (HomeModule) come from the
 * user's component, where HomeActivity and the session use them too.
 */
@Subcomponent(modules = [DashboardPresentationModule::class, FirstTimeExperienceModule::class, DesignConfigModule::class])
interface DashboardFragmentSubcomponent : AndroidInjector<DashboardFragment> {

    /**
     * Creates the injector that fills a DashboardFragment's dependencies.
     */
    @Subcomponent.Factory
    interface Builder : AndroidInjector.Factory<DashboardFragment> { }
}
