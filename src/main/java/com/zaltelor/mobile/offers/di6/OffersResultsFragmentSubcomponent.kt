package com.zaltelor.mobile.offers.di6

import com.zaltelor.mobile.offers.results.presentation.view.OffersResultsFragment
import dagger.android.AndroidInjector

/**
 * Injects members of one OffersResultsFragment per created subcomponent.
 */
interface OffersResultsFragmentSubcomponent : AndroidInjector<OffersResultsFragment> {

    interface Builder : AndroidInjector.Factory<OffersResultsFragment>
}
