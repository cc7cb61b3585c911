package com.zaltelor.mobile.report.di

import com.zaltelor.mobile.crosssell.di.CrossSellModule
import com.zaltelor.mobile.firstexp.di.FirstTimeExperienceModule
import com.zaltelor.mobile.report.overview.di2.ReportOverviewModule
import com.zaltelor.mobile.report.overview.presentation.view.ReportOverviewFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * Injects ReportOverviewFragment; the factory builds a subcomponent for each fragment instance.
 * The report's data, the dismissed offers and cross-sells (the "ReportPreferences" store) and the
 * first-time experience (its own store) come from its modules.
 */
@Subcomponent(modules = [ReportOverviewModule::class, CrossSellModule::class, FirstTimeExperienceModule::class])
interface ReportOverviewSubcomponent : AndroidInjector<ReportOverviewFragment> {

    @Subcomponent.Factory
    interface Builder : AndroidInjector.Factory<ReportOverviewFragment>
}
