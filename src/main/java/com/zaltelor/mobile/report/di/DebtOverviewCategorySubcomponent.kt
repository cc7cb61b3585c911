package com.zaltelor.mobile.report.di

import com.zaltelor.mobile.report.debtOverview.presentation.view.DebtOverviewCategoryFragment
import com.zaltelor.mobile.debtoverview.di.DebtOverviewModule
import com.zaltelor.mobile.report.overview.di2.ReportOverviewModule
import com.zaltelor.mobile.report.overview.summary.di.ReportModule
import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * Injects DebtOverviewCategoryFragment; the factory builds a subcomponent for each fragment
 * instance. The category's data comes from the user's cached report (ReportModule's source, with
 * ReportOverviewModule's mapper).
 */
@Subcomponent(modules = [DebtOverviewModule::class, ReportModule::class, ReportOverviewModule::class])
interface DebtOverviewCategorySubcomponent : AndroidInjector<DebtOverviewCategoryFragment> {

    @Subcomponent.Factory
    interface Builder : AndroidInjector.Factory<DebtOverviewCategoryFragment>
}
