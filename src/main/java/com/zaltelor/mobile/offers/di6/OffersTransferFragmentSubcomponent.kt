package com.zaltelor.mobile.offers.di6

import com.zaltelor.mobile.offers.transfer.presentation.view.OffersTransferFragment
import dagger.android.AndroidInjector

/**
 * Injects members of one OffersTransferFragment per created subcomponent.
 */
interface OffersTransferFragmentSubcomponent : AndroidInjector<OffersTransferFragment> {

    interface Builder : AndroidInjector.Factory<OffersTransferFragment>
}
