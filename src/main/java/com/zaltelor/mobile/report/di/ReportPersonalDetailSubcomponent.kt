/*
 * Declares the Dagger subcomponent that injects ReportPersonalDetailFragment, one per fragment
 * instance through its factory. Two of its modules share the name ReportOverviewModule, so all
 * three are written by full path.
 */
package com.zaltelor.mobile.report.di

import com.zaltelor.mobile.report.personal.presentation.detail.view.ReportPersonalDetailFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [com.zaltelor.mobile.report.di2.ReportModule::class, com.zaltelor.mobile.k0.k.h.di.ReportOverviewModule::class, com.zaltelor.mobile.report.overview.di2.ReportOverviewModule::class])
interface ReportPersonalDetailSubcomponent : AndroidInjector<ReportPersonalDetailFragment> {

    @Subcomponent.Factory
    interface Builder : AndroidInjector.Factory<ReportPersonalDetailFragment>
}
