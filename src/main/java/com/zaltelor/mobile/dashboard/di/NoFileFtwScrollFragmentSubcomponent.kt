package com.zaltelor.mobile.dashboard.di

import com.zaltelor.mobile.dashboard.presentation.view.ftw.NoFileFtwScrollFragment
import dagger.android.AndroidInjector

internal interface NoFileFtwScrollFragmentSubcomponent: AndroidInjector<NoFileFtwScrollFragment> {

    /**
     * Creates the injector that fills a NoFileFtwScrollFragment's dependencies.
     */
    interface Builder : AndroidInjector.Factory<NoFileFtwScrollFragment>
}
