package com.zaltelor.mobile.report.di

import com.zaltelor.mobile.report.searches.presentation.view.SearchesDetailFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * Injects SearchesDetailFragment; the factory builds a subcomponent for each fragment instance.
 */
@Subcomponent
interface SearchesDetailSubcomponent : AndroidInjector<SearchesDetailFragment> {

    @Subcomponent.Factory
    interface Builder : AndroidInjector.Factory<SearchesDetailFragment>
}
