/*
 * Declares the Dagger subcomponent that injects ReportCorrectionsFragment from a report content
 * module, a corrections module and the report overview module.
 */
package com.zaltelor.mobile.report.di

import com.zaltelor.mobile.report.corrections.presentation.view.ReportCorrectionsFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [com.zaltelor.mobile.reportcontent.di.ReportContentModule::class, com.zaltelor.mobile.report.overview.corrections.di.CorrectionsModule::class, com.zaltelor.mobile.report.overview.di2.ReportOverviewModule::class])
interface ReportCorrectionsSubcomponent : AndroidInjector<ReportCorrectionsFragment> {

    /**
     * The factory creates one subcomponent for each fragment instance passed to it.
     */
    @Subcomponent.Factory
    interface Builder : AndroidInjector.Factory<ReportCorrectionsFragment>
}
