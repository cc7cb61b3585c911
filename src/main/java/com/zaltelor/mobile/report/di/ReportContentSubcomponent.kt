package com.zaltelor.mobile.report.di

import com.zaltelor.mobile.app.di.DesignConfigModule
import com.zaltelor.mobile.crosssell.di.CrossSellModule
import com.zaltelor.mobile.report.content.di.ContentModule
import com.zaltelor.mobile.report.content.di2.ReportContentModule
import com.zaltelor.mobile.report.overview.di2.ReportOverviewModule
import com.zaltelor.mobile.report.content.presentation.view.ReportContentFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * Injects ReportContentFragment, with a subcomponent created per fragment instance through the
 * factory. The page comes from the report API, the dismissed cross-sells from the
 * report's store ("ReportPreferences").
 */
@Subcomponent(modules = [ReportContentModule::class, ContentModule::class, CrossSellModule::class, ReportOverviewModule::class, DesignConfigModule::class])
interface ReportContentSubcomponent : AndroidInjector<ReportContentFragment> {

    @Subcomponent.Factory
    interface Builder : AndroidInjector.Factory<ReportContentFragment>
}
