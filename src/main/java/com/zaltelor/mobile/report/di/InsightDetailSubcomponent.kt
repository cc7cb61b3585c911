package com.zaltelor.mobile.report.di

import com.zaltelor.mobile.report.insight.presentation.view.InsightDetailFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * Injects InsightDetailFragment, with a subcomponent created per fragment instance through the
 * factory.
 */
@Subcomponent
interface InsightDetailSubcomponent : AndroidInjector<InsightDetailFragment> {

    @Subcomponent.Factory
    interface Builder : AndroidInjector.Factory<InsightDetailFragment>
}
