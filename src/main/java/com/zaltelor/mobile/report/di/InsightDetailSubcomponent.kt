package com.zaltelor.mobile.report.di

import com.zaltelor.mobile.app.di.DesignConfigModule
import com.zaltelor.mobile.crosssell.di.CrossSellModule
import com.zaltelor.mobile.insight.di.ReportInsightModule as InsightDataModule
import com.zaltelor.mobile.insightdetail.di.ReportInsightModule
import com.zaltelor.mobile.report.content.di.ContentModule
import com.zaltelor.mobile.report.content.di2.ReportContentModule
import com.zaltelor.mobile.report.overview.di2.ReportOverviewModule
import com.zaltelor.mobile.report.insight.presentation.view.InsightDetailFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * Injects InsightDetailFragment, with a subcomponent created per fragment instance through the
 * factory. The insight comes from the report API; its components are mapped and shown as the
 * report content page's are; the dismissed cross-sells come from the report's store.
 */
@Subcomponent(modules = [ReportInsightModule::class, InsightDataModule::class, ReportContentModule::class, ContentModule::class, CrossSellModule::class, ReportOverviewModule::class, DesignConfigModule::class])
interface InsightDetailSubcomponent : AndroidInjector<InsightDetailFragment> {

    @Subcomponent.Factory
    interface Builder : AndroidInjector.Factory<InsightDetailFragment>
}
