package com.zaltelor.mobile.report.di

import com.zaltelor.mobile.report.overview.presentation.view.ReportOverviewFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * Injects ReportOverviewFragment; the factory builds a subcomponent for each fragment instance.
 */
@Subcomponent
interface ReportOverviewSubcomponent : AndroidInjector<ReportOverviewFragment> {

    @Subcomponent.Factory
    interface Builder : AndroidInjector.Factory<ReportOverviewFragment>
}
