package com.zaltelor.mobile.report.di

import com.zaltelor.mobile.report.searches.presentation.view.SearchesDetailFragment
import com.zaltelor.mobile.report.personal.di.ReportSearchesModule
import com.zaltelor.mobile.report.overview.di2.ReportOverviewModule
import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * Injects SearchesDetailFragment; the factory builds a subcomponent for each fragment instance.
 * The search group comes from the user's cached report.
 */
@Subcomponent(modules = [ReportSearchesModule::class, com.zaltelor.mobile.report.overview.di3.ReportOverviewModule::class, ReportOverviewModule::class])
interface SearchesDetailSubcomponent : AndroidInjector<SearchesDetailFragment> {

    @Subcomponent.Factory
    interface Builder : AndroidInjector.Factory<SearchesDetailFragment>
}
