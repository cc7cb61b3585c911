package com.zaltelor.mobile.report.di

import com.zaltelor.mobile.report.content.presentation.view.ReportContentFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * Injects ReportContentFragment, with a subcomponent created per fragment instance through the
 * factory.
 */
@Subcomponent
interface ReportContentSubcomponent : AndroidInjector<ReportContentFragment> {

    @Subcomponent.Factory
    interface Builder : AndroidInjector.Factory<ReportContentFragment>
}
