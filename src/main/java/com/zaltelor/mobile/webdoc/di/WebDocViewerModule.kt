package com.zaltelor.mobile.webdoc.di

import com.zaltelor.mobile.webdoc.viewmodel.WebDocViewerViewModel

/**
 * Each call creates a new view model; nothing here caches it.
 */
class WebDocViewerModule {

    fun provideViewModel() =
        WebDocViewerViewModel()
}
