package com.zaltelor.mobile.offers.di6

import com.zaltelor.mobile.offers.webview.OffersWebViewFragment
import dagger.android.AndroidInjector

/**
 * Injects members of one OffersWebViewFragment per created subcomponent.
 */
interface OffersWebViewFragmentSubcomponent : AndroidInjector<OffersWebViewFragment> {
    interface Builder : AndroidInjector.Factory<OffersWebViewFragment>
}
