package com.zaltelor.mobile.report.di

import com.zaltelor.mobile.report.searches.presentation.view.SearchesFragment
import com.zaltelor.mobile.report.personal.di.ReportSearchesModule
import com.zaltelor.mobile.report.overview.di2.ReportOverviewModule
import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * Injects SearchesFragment, with a subcomponent created per fragment instance through the factory.
 * The searches come from the user's cached report.
 */
@Subcomponent(modules = [ReportSearchesModule::class, com.zaltelor.mobile.report.overview.di3.ReportOverviewModule::class, ReportOverviewModule::class])
interface SearchesSubcomponent : AndroidInjector<SearchesFragment> {

    @Subcomponent.Factory
    interface Builder : AndroidInjector.Factory<SearchesFragment>
}
