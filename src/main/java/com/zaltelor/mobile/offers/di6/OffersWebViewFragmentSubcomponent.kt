/*
 * Declares the Dagger injector for OffersWebViewFragment: its factory takes the fragment, and the
 * fragment's fields come from WebViewModule.
 */
package com.zaltelor.mobile.offers.di6

import com.zaltelor.mobile.offers.webview.OffersWebViewFragment
import com.zaltelor.mobile.offers.webview.di.WebViewModule
import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * Any binding beyond WebViewModule must come from the parent component.
 */
@Subcomponent(
  modules = [
    WebViewModule::class,
  ]
)
interface OffersWebViewFragmentSubcomponent : AndroidInjector<OffersWebViewFragment> {
    @Subcomponent.Factory
    interface Builder : AndroidInjector.Factory<OffersWebViewFragment>
}
