package com.zaltelor.mobile.report.di

import com.zaltelor.mobile.report.personal.presentation.overview.view.ReportPersonalFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * Injects ReportPersonalFragment; the factory builds a subcomponent for each fragment instance.
 */
@Subcomponent
interface ReportPersonalSubcomponent : AndroidInjector<ReportPersonalFragment> {

    @Subcomponent.Factory
    interface Builder : AndroidInjector.Factory<ReportPersonalFragment>
}
