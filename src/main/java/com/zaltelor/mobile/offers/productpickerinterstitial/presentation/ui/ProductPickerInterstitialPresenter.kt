/*
 * Loads interstitial data for a URL, maps it to view data and exposes the result through LiveData
 * as a loading, data or error state. A CTA click is first tracked for analytics, then routed by
 * type. Deep link and web clicks emit navigation events, content clicks load a new interstitial
 * from the clicked URL, and unknown types are reported to the crash reporter. Each load
 * subscription is passed to bind.
 */
package com.zaltelor.mobile.offers.productpickerinterstitial.presentation.ui

import androidx.lifecycle.MutableLiveData
import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.core.observe.DisposableViewModel
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.Resource
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.design.offers.viewdata.CtaType
import com.zaltelor.mobile.offers.analytics.OfferNavigationAnalytics
import com.zaltelor.mobile.offers.productpickerinterstitial.ProductPickerInterstitialSource
import com.zaltelor.mobile.offers.productpickerinterstitial.presentation.mapper.ProductPickerViewDataMapper
import com.zaltelor.mobile.offers.productpickerinterstitial.presentation.ui.navigation.GoToDeeplink
import com.zaltelor.mobile.offers.productpickerinterstitial.presentation.ui.navigation.GoToWeb
import com.zaltelor.mobile.offers.productpickerinterstitial.presentation.ui.navigation.PickerNavigationEvent
import com.zaltelor.mobile.productpicker.viewdata.ProductPickerInterstitialViewData

class ProductPickerInterstitialPresenter(
    private val getProductPickerInterstitialUseCase: ProductPickerInterstitialSource,
    private val viewDataMapper: ProductPickerViewDataMapper,
    private val schedulerProvider: SchedulerProvider,
    private val productPickerAnalytics: OfferNavigationAnalytics,
    private val devAnalytics: CrashReporter
) : DisposableViewModel(), ProductPickerInterstitialContract {

    /**
     * Starts as Loading before the first fetch. A later fetch does not reset it, so the old data
     * stays until the new result arrives.
     */
    override val viewData = MutableLiveData<Resource<ProductPickerInterstitialViewData>>().apply {
        value = Resource.Loading()
    }

    override val navigationEvents = MutableLiveData<Event<PickerNavigationEvent>>()

    private fun onError(error: Throwable) {
        viewData.value = Resource.Error(throwable = error)
    }

    private fun onSuccess(data: ProductPickerInterstitialViewData) {
        viewData.value = Resource.Data(data = data)
    }

    /**
     * Mapping runs before the switch to the main thread, so only the LiveData writes happen there;
     * a mapper exception also reaches onError.
     */
    override fun fetchProductPicker(url: String) {
        getProductPickerInterstitialUseCase.loadInterstitialData(url)
            .map(viewDataMapper::mapDataToViewData)
            .observeOn(schedulerProvider.mainThread())
            .subscribe(::onSuccess, ::onError)
            .let(this::bind)
    }

    override fun onCtaClicked(
        contentId: String,
        ctaType: CtaType,
        url: String,
        title: String?,
        source: String,
        adTitle: String?,
        cardId: String?
    ) {
        // Tracking happens before routing, for every CTA type including unknown ones.
        productPickerAnalytics.trackCardClicked(
            contentId,
            url,
            "details_screen",
            source
        )

        when (ctaType) {
            CtaType.DEEP_LINK -> navigationEvents.value = Event(GoToDeeplink(deepLink = url, source = source))
            // A null title becomes an empty string because GoToWeb needs a non-null title.
            CtaType.WEB -> navigationEvents.value = Event(GoToWeb(url = url, title = title.orEmpty()))
            // Writes into the same viewData, so the screen shows the new interstitial in place.
            CtaType.CONTENT -> fetchProductPicker(url)
            CtaType.UNKNOWN ->
                devAnalytics.trackCustomError(
                    title = "offers_product_picker_interstitial_unknown_cta_type"
                )
            else -> Unit
        }
    }
}
