/*
 * Dagger Android subcomponent that injects a WebDocViewerFragment. It installs WebDocViewerModule
 * so the fragment can receive its view model.
 */
package com.zaltelor.mobile.webdoc.di

import com.zaltelor.mobile.webdoc_viewer.view.WebDocViewerFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [WebDocViewerModule::class])
interface WebDocViewerSubcomponent : AndroidInjector<WebDocViewerFragment> {

    @Subcomponent.Factory
    interface Builder : AndroidInjector.Factory<WebDocViewerFragment>
}
