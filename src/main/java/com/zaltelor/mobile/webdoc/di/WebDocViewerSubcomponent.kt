package com.zaltelor.mobile.webdoc.di

import com.zaltelor.mobile.webdoc_viewer.view.WebDocViewerFragment
import dagger.android.AndroidInjector

/**
 * Dagger Android injector that performs member injection into WebDocViewerFragment.
 */
interface WebDocViewerSubcomponent : AndroidInjector<WebDocViewerFragment> {

    interface Builder : AndroidInjector.Factory<WebDocViewerFragment>
}
