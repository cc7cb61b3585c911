package com.zaltelor.mobile.report.di

import com.zaltelor.mobile.report.account.presentation.list.view.ReportAccountsFragment
import com.zaltelor.mobile.crosssell.di.CrossSellModule
import com.zaltelor.mobile.di.modules.PresenterModule
import com.zaltelor.mobile.report.overview.di.OverviewModule
import com.zaltelor.mobile.report.overview.di2.ReportOverviewModule
import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * Injects ReportAccountsFragment; the factory builds a subcomponent for each fragment instance.
 * The accounts come from the user's cached report.
 */
@Subcomponent(modules = [PresenterModule::class, OverviewModule::class, ReportOverviewModule::class, CrossSellModule::class])
interface ReportAccountsSubcomponent : AndroidInjector<ReportAccountsFragment> {

    @Subcomponent.Factory
    interface Builder : AndroidInjector.Factory<ReportAccountsFragment>
}
