package com.zaltelor.mobile.report.di

import com.zaltelor.mobile.report.account.presentation.detail.view.ReportAccountDetailFragment
import com.zaltelor.mobile.crosssell.di.CrossSellModule
import com.zaltelor.mobile.di.modules.PresenterModule
import com.zaltelor.mobile.report.overview.di.OverviewModule
import com.zaltelor.mobile.report.overview.di2.ReportOverviewModule
import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * Injects ReportAccountDetailFragment; the factory builds a subcomponent for each fragment
 * instance. The account comes from the user's cached report.
 */
@Subcomponent(modules = [PresenterModule::class, OverviewModule::class, ReportOverviewModule::class, CrossSellModule::class])
interface ReportAccountDetailSubcomponent : AndroidInjector<ReportAccountDetailFragment> {

    @Subcomponent.Factory
    interface Builder : AndroidInjector.Factory<ReportAccountDetailFragment>
}
