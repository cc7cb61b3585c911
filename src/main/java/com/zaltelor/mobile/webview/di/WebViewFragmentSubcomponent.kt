/*
 * Injects a WebViewFragment with bindings from WebViewModule and ReportOverviewModule. Its Builder
 * lets dagger-android create a subcomponent for each fragment instance.
 */
package com.zaltelor.mobile.webview.di

import com.zaltelor.mobile.report.overview.di2.ReportOverviewModule
import com.zaltelor.mobile.webview.view.WebViewFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [WebViewModule::class, ReportOverviewModule::class])
interface WebViewFragmentSubcomponent : AndroidInjector<WebViewFragment> {

    @Subcomponent.Factory
    interface Builder : AndroidInjector.Factory<WebViewFragment>
}
