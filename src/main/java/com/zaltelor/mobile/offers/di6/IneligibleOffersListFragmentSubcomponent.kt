package com.zaltelor.mobile.offers.di6

import com.zaltelor.mobile.offers.resultsineligibleofferslist.presentation.view.IneligibleOffersListFragment
import dagger.android.AndroidInjector

/**
 * Injects members of one IneligibleOffersListFragment per created subcomponent.
 */
interface IneligibleOffersListFragmentSubcomponent : AndroidInjector<IneligibleOffersListFragment> {
    interface Builder : AndroidInjector.Factory<IneligibleOffersListFragment>
}
