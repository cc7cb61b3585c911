/*
 * Dagger module that supplies a new WebDocViewerViewModel with no dependencies.
 */
package com.zaltelor.mobile.webdoc.di

import com.zaltelor.mobile.webdoc.viewmodel.WebDocViewerViewModel
import dagger.Module
import dagger.Provides

@Module
class WebDocViewerModule {

    @Provides
    fun provideViewModel() =
        WebDocViewerViewModel()
}
