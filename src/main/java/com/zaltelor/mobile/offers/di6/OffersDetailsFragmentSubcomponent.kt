package com.zaltelor.mobile.offers.di6

import com.zaltelor.mobile.offers.details.presentation.view.OffersDetailsFragment
import dagger.android.AndroidInjector

/**
 * Injects members of one OffersDetailsFragment per created subcomponent.
 */
interface OffersDetailsFragmentSubcomponent : AndroidInjector<OffersDetailsFragment> {
    interface Builder : AndroidInjector.Factory<OffersDetailsFragment>
}
