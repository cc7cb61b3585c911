package com.zaltelor.mobile.report.di

import com.zaltelor.mobile.report.personal.presentation.detail.view.ReportPersonalDetailFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * Injects ReportPersonalDetailFragment; the factory builds a subcomponent for each fragment
 * instance.
 */
@Subcomponent
interface ReportPersonalDetailSubcomponent : AndroidInjector<ReportPersonalDetailFragment> {

    @Subcomponent.Factory
    interface Builder : AndroidInjector.Factory<ReportPersonalDetailFragment>
}
