package com.zaltelor.mobile.report.di

import com.zaltelor.mobile.report.personal.presentation.overview.view.ReportPersonalFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * Injects ReportPersonalFragment; the factory builds a subcomponent for each fragment instance.
 * The personal details come from the user's cached report.
 */
@Subcomponent(modules = [com.zaltelor.mobile.report.di2.ReportModule::class, com.zaltelor.mobile.k0.k.h.di.ReportOverviewModule::class, com.zaltelor.mobile.report.overview.di2.ReportOverviewModule::class])
interface ReportPersonalSubcomponent : AndroidInjector<ReportPersonalFragment> {

    @Subcomponent.Factory
    interface Builder : AndroidInjector.Factory<ReportPersonalFragment>
}
