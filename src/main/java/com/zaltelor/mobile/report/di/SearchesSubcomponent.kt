package com.zaltelor.mobile.report.di

import com.zaltelor.mobile.report.searches.presentation.view.SearchesFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * Injects SearchesFragment, with a subcomponent created per fragment instance through the factory.
 */
@Subcomponent
interface SearchesSubcomponent : AndroidInjector<SearchesFragment> {

    @Subcomponent.Factory
    interface Builder : AndroidInjector.Factory<SearchesFragment>
}
