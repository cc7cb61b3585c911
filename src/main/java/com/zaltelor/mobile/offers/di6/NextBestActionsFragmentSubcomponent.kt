package com.zaltelor.mobile.offers.di6

import com.zaltelor.mobile.offers.nextbestactions.presentation.view.NextBestActionsFragment
import dagger.android.AndroidInjector

/**
 * Injects members of one NextBestActionsFragment per created subcomponent.
 */
interface NextBestActionsFragmentSubcomponent : AndroidInjector<NextBestActionsFragment> {
    interface Builder : AndroidInjector.Factory<NextBestActionsFragment>
}
