/*
 * Defines what the interstitial screen's view calls and observes. The view triggers loads by URL
 * and reports CTA clicks. It then watches the view data state and the navigation events that
 * result.
 */
package com.zaltelor.mobile.offers.productpickerinterstitial.presentation.ui

import androidx.lifecycle.LiveData
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.Resource
import com.zaltelor.mobile.design.offers.viewdata.CtaType
import com.zaltelor.mobile.offers.productpickerinterstitial.presentation.ui.navigation.PickerNavigationEvent
import com.zaltelor.mobile.productpicker.viewdata.ProductPickerInterstitialViewData

interface ProductPickerInterstitialContract {

    fun fetchProductPicker(url: String)

    /**
     * The CTA type decides the follow-up action; the other values feed analytics and the
     * navigation target.
     */
    fun onCtaClicked(
        contentId: String,
        ctaType: CtaType,
        url: String,
        title: String?,
        source: String,
        adTitle: String?,
        cardId: String?
    )

    val viewData: LiveData<Resource<ProductPickerInterstitialViewData>>
    val navigationEvents: LiveData<Event<PickerNavigationEvent>>
}
