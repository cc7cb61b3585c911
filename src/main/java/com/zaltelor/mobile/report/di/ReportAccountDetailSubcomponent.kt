package com.zaltelor.mobile.report.di

import com.zaltelor.mobile.report.account.presentation.detail.view.ReportAccountDetailFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * Injects ReportAccountDetailFragment; the factory builds a subcomponent for each fragment
 * instance.
 */
@Subcomponent
interface ReportAccountDetailSubcomponent : AndroidInjector<ReportAccountDetailFragment> {

    @Subcomponent.Factory
    interface Builder : AndroidInjector.Factory<ReportAccountDetailFragment>
}
